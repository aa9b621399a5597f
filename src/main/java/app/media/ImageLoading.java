package app.media;

import res.R;

import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import q1.i_2;

public final class ImageLoading {

    public static final ImageLoading INSTANCE = new ImageLoading();

    private ImageLoading() {
    }

    /**
     * Each call builds a new request and submits it to the context's loader; c(true) and a new
     * t1.a_2 are applied in every method here.
     */
    public static final void loadResourceInto(ImageView imageView, int resource) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Integer data = Integer.valueOf(resource);
        f1.e_2 imageLoader = f1.a_2.a(imageView.getContext());
        i_2.a_2 builder = new i_2.a_2(imageView.getContext()).d(data).l(imageView);
        builder.c(true);
        builder.o(new t1.a_2());
        imageLoader.b(builder.a());
    }

    public static final void clearImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Goes through loadResourceInto with -1, so no f placeholder is set, unlike the file and
        // Uri loads.
        loadResourceInto(imageView, -1);
    }

    public static final void loadFileInto(ImageView imageView, File file) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(file, "file");
        f1.e_2 imageLoader = f1.a_2.a(imageView.getContext());
        i_2.a_2 builder = new i_2.a_2(imageView.getContext()).d(file).l(imageView);
        // File and Uri loads set f with R.drawable.default_photo; resource loads do not.
        builder.f(R.drawable.default_photo);
        builder.c(true);
        builder.o(new t1.a_2());
        imageLoader.b(builder.a());
    }

    public static final void loadUriInto(ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        f1.e_2 imageLoader = f1.a_2.a(imageView.getContext());
        i_2.a_2 builder = new i_2.a_2(imageView.getContext()).d(uri).l(imageView);
        builder.f(R.drawable.default_photo);
        builder.c(true);
        builder.o(new t1.a_2());
        imageLoader.b(builder.a());
    }
}
