package app.image.mapper;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import coil.request.Options;

public final class AndroidResourceUriMapper implements Mapper {

    /**
     * True only for scheme android.resource with a non-blank authority and exactly two path
     * segments, the type and then the name.
     */
    private final boolean isAndroidResourceUri(Uri uri) {
        if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            String authority = uri.getAuthority();

            if (authority != null && !StringsKt.isBlank(authority) &&
                    uri.getPathSegments().size() == 2) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object map(Object data, Options options) {
        return toResourceUri((Uri) data, options);
    }

    public Uri toResourceUri(Uri data, Options options) {
        Resources res;
        if (!isAndroidResourceUri (data))
            return null;

        String packageName = data.getAuthority() == null ? "" : data.getAuthority();
        try {
            res = options.getContext().getPackageManager().getResourcesForApplication(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name surfaces as the checked NameNotFoundException, rethrown
            // unchanged.
            throw sneakyThrow(e);
        }

        List<String> pathSegments = data.getPathSegments();
        String type = pathSegments.get(0);
        String name = pathSegments.get(1);
        // getIdentifier takes the name first and then the type, the reverse of the path order; it
        // returns 0 when there is no such resource.
        int finalResId = res.getIdentifier(name, type, packageName);

        if (finalResId == 0)
            throw new IllegalStateException(("Invalid android.resource URI: " + data).toString());
        String resUri = "android.resource://" + packageName + "/" + finalResId;
        return Uri.parse(resUri);
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
