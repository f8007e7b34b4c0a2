package app.image;

import app.files.core.cache.LoadResult;

import j.c.d0.f;

/**
 * Passes only file and error results, so the blocking read stops at the first final outcome.
 */
public final class ImageResultFilter<T> implements f {
    public static final ImageResultFilter INSTANCE = new ImageResultFilter<Object>();

    @Override
    public boolean b(Object item) {
        LoadResult loadResult = (LoadResult) item;
        return (loadResult instanceof LoadResult.FileResult) || (loadResult instanceof LoadResult.ErrorResult);
    }
}
