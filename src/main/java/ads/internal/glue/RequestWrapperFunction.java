/*
 * Function that wraps a QueryData.Item in a new QueryItemWrapper with a null second argument; null
 * input throws NullPointerException.
 */
package ads.internal.glue;

import ads.query.QueryData;

import java.util.Objects;

public final class RequestWrapperFunction implements Function {
    public static final Function instance = new RequestWrapperFunction();

    @Override
    public final Object apply(Object input) {
        return new QueryItemWrapper(Objects.requireNonNull((QueryData.Item) input), null);
    }
}
