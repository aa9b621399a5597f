package app.image.mapper;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import coil.request.Options;

public final class ResourceIdMapper  implements Mapper {

    private final boolean isResourceValid(int resId, Context ctx) {
        try {
            // getResourceEntryName throws NotFoundException for an unknown id, and that throw is
            // what rejects the id here.
            String resName = ctx.getResources().getResourceEntryName(resId);
            if (resName != null)
                return true;
        } catch (Resources.NotFoundException r) {
            return false;
        }
        return false;
    }

    @Override
    public Object map(Object data, Options options) {
        // Any Number is accepted and narrowed by intValue, so a Long id is truncated to int.
        return toUri(((Number) data).intValue(), options);
    }

    public Uri toUri(int data, Options options) {
        if (!isResourceValid(data, options.getContext()))
            return null;

        String uri = "android.resource://" + options.getContext().getPackageName() + "/" + data;
        return Uri.parse(uri);
    }
}
