package app.cache.sync;

import j.c.p_2;

import java.util.List;

import k.k.b.g;

public final class ListToFlowableMapper<T, R> implements j.c.d0.e {

    /**
     * Stateless, so this one raw-typed instance is shared for any element type.
     */
    public static final ListToFlowableMapper INSTANCE = new ListToFlowableMapper<Object, Object>();

    @Override
    public Object apply(Object value) {
        List list = (List) value;
        g.f(list, "it");
        return p_2.m(list);
    }
}
