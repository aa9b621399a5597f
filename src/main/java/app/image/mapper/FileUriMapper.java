package app.image.mapper;

import Q5.s_2;

import Z5.h_2;

import android.net.Uri;

import java.io.File;

import q1.n_2;

import v1.j_2;

public final class FileUriMapper implements Mapper {
    /**
     * All four checks must pass; any failure makes toFile return null instead of throwing.
     */
    private final boolean isFileUri (Uri uri) {
        if (!j_2.q(uri) &&
                (uri.getScheme() == null || s_2.a(uri.getScheme(), "file")) &&
                h_2.x0(
                        uri.getPath() == null ? "" : uri.getPath(),
                        '/',
                        false,
                        2,
                        null
                ) &&
                j_2.h(uri) != null
        )
            return true;
        return false;
    }

    @Override
    public Object map(Object data, n_2 options) {
        return toFile((Uri) data, options);
    }

    public File toFile(Uri data, n_2 options) {
        // Inputs that fail the check yield null, not an exception.
        if (!isFileUri(data))
            return null;
        // The scheme is stripped so the path string carries no "file:" prefix.
        if (data.getScheme() != null)
            data = data.buildUpon().scheme(null).build();
        return new File(data.toString());
    }
}
