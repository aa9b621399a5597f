package app.image.mapper;

import j6.u_2;

import q1.n_2;

public final class UrlStringMapper implements Mapper {
    @Override
    public Object map(Object data, n_2 options) {
        // Throws ClassCastException unless data is a u_2.
        return toUrlString((u_2) data, options);
    }

    public String toUrlString(u_2 data, n_2 options) {
        return data.toString();
    }
}
