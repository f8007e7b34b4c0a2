/*
 * Flattens an emitted list into an Observable that emits each element in list order and then
 * completes.
 */
package app.cache.sync;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import k.k.b.g;

public final class ListToFlowableMapper<T, R> implements Function {

    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final ListToFlowableMapper INSTANCE = new ListToFlowableMapper<Object, Object>();

    @Override
    public Object apply(Object value) {
        List list = (List) value;
        g.f(list, "it");
        return Observable.fromIterable(list);
    }
}
