/*
 * Zips two lists into an InvalidDataState: the first source's list becomes the files and the
 * second becomes the records.
 */
package app.cache.sync;

import app.cache.sync.state.InvalidDataState;

import io.reactivex.functions.BiFunction;

import java.util.List;

import k.k.b.g;

public final class InvalidDataZipper implements BiFunction {

    @Override
    public Object apply(Object t1, Object t2) {
        // The casts are raw, so sources given in swapped order are not detected here and land in
        // the wrong slots.
        List invalidFiles = (List) t1;
        List invalidRecords = (List) t2;
        g.f(invalidFiles, "t1");
        g.f(invalidRecords, "t2");
        return new InvalidDataState(invalidFiles, invalidRecords);
    }
}
