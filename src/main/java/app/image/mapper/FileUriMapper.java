/*
 * Maps a Uri that denotes an absolute local path to a File. map casts the input to Uri; toFile
 * returns null for anything isFileUri rejects, and otherwise drops the scheme and uses the rest of
 * the URI string as the path.
 */
package app.image.mapper;

import android.net.Uri;

import java.io.File;
import java.util.List;

import coil.request.Options;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileUriMapper implements Mapper {
    private final boolean isFileUri (Uri uri) {
        if (!(Intrinsics.areEqual(uri.getScheme(), "file") && Intrinsics.areEqual(firstPathSegment(uri), "android_asset")) &&
                (uri.getScheme() == null || Intrinsics.areEqual(uri.getScheme(), "file")) &&
                StringsKt.startsWith(
                        uri.getPath() == null ? "" : uri.getPath(),
                        '/',
                        false
                ) &&
                firstPathSegment(uri) != null
        )
            return true;
        return false;
    }

    private static String firstPathSegment(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.isEmpty() ? null : segments.get(0);
    }

    @Override
    public Object map(Object data, Options options) {
        return toFile((Uri) data, options);
    }

    public File toFile(Uri data, Options options) {
        if (!isFileUri(data))
            return null;
        if (data.getScheme() != null)
            data = data.buildUpon().scheme(null).build();
        return new File(data.toString());
    }
}
