/*
 * Suspending loader-builder contract, where getCacheManager returns an ImageRequest and
 * getImageLoader returns a Size.
 */
package app.image.loader;

import kotlin.coroutines.Continuation;

import coil.request.ImageRequest;
import coil.size.Size;

public interface ImageLoaderFactory {

    public interface Dependencies {
        ImageRequest getCacheManager();
        Size getImageLoader();
    }

    Object createLoader(Dependencies dependencies, Continuation continuation);
}
