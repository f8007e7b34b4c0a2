/*
 * Rx predicate over a LoadResult stream that keeps FileResult and ErrorResult items and drops
 * every other kind; one shared instance is exposed.
 */
package app.image;

import app.files.core.cache.LoadResult;

import io.reactivex.functions.Predicate;

public final class ImageResultFilter<T> implements Predicate {
    public static final ImageResultFilter INSTANCE = new ImageResultFilter<Object>();

    @Override
    public boolean test(Object item) {
        LoadResult loadResult = (LoadResult) item;
        return (loadResult instanceof LoadResult.FileResult) || (loadResult instanceof LoadResult.ErrorResult);
    }
}
