/*
 * Renders an OkHttp HttpUrl as its full URL string through toString; the Options argument is
 * ignored.
 */
package app.image.mapper;

import coil.request.Options;

import okhttp3.HttpUrl;

public final class UrlStringMapper implements Mapper {
    @Override
    public Object map(Object data, Options options) {
        // Throws ClassCastException unless data is an HttpUrl.
        return toUrlString((HttpUrl) data, options);
    }

    public String toUrlString(HttpUrl data, Options options) {
        return data.toString();
    }
}
