package app.image.mapper;

import android.net.Uri;

import q1.n_2;

public final class StringUriMapper implements Mapper {
    @Override
    public Object map(Object data, n_2 options) {
        return toUri((String) data, options);
    }

    public Uri toUri(String data, n_2 options) {
        // Uri.parse does not validate, so any string yields a Uri.
        return Uri.parse(data);
    }
}
