/*
 * Parses any String into a Uri with Uri.parse, without checking its scheme or form.
 */
package app.image.mapper;

import android.net.Uri;

import coil.request.Options;

public final class StringUriMapper implements Mapper {
    @Override
    public Object map(Object data, Options options) {
        return toUri((String) data, options);
    }

    public Uri toUri(String data, Options options) {
        return Uri.parse(data);
    }
}
