package app.media;

import res.R;

import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;

public final class ImageLoading {

    public static final ImageLoading INSTANCE = new ImageLoading();

    private ImageLoading() {
    }

    /**
     * Each call builds a new request and submits it to the context's loader; crossfade(true) and
     * a new CircleCropTransformation are applied in every method here.
     */
    public static final void loadResourceInto(ImageView imageView, int resource) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Integer data = Integer.valueOf(resource);
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext()).data(data).target(imageView);
        builder.crossfade(true);
        builder.transformations(new CircleCropTransformation());
        imageLoader.enqueue(builder.build());
    }

    public static final void clearImage(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        // Goes through loadResourceInto with -1, so no placeholder is set, unlike the file and
        // Uri loads.
        loadResourceInto(imageView, -1);
    }

    public static final void loadFileInto(ImageView imageView, File file) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(file, "file");
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext()).data(file).target(imageView);
        // File and Uri loads set the placeholder R.drawable.default_photo; resource loads do not.
        builder.placeholder(R.drawable.default_photo);
        builder.crossfade(true);
        builder.transformations(new CircleCropTransformation());
        imageLoader.enqueue(builder.build());
    }

    public static final void loadUriInto(ImageView imageView, Uri uri) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(uri, "uri");
        ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext()).data(uri).target(imageView);
        builder.placeholder(R.drawable.default_photo);
        builder.crossfade(true);
        builder.transformations(new CircleCropTransformation());
        imageLoader.enqueue(builder.build());
    }
}
