/*
 * Combines two Boolean values with logical OR as an RxJava BiFunction; for example, false and true
 * give true.
 */
package app.billing.acknowledge.combine;

import io.reactivex.functions.BiFunction;

public final class BooleanOrFunction implements BiFunction
 {

    @Override
    public Object apply(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        boolean booleanValue2 = (Boolean) obj2;
        return booleanValue ? true : booleanValue2;
    }
}
