package app.image.loader;

import kotlin.coroutines.Continuation;

import q1.i_2;

public interface ImageLoaderFactory {

    public interface Dependencies {
        i_2 getCacheManager();
        r1.i_2 getImageLoader();
    }

    /**
     * Suspend function in JVM form: the Continuation carries the caller's coroutine.
     */
    Object createLoader(Dependencies dependencies, Continuation continuation);
}
