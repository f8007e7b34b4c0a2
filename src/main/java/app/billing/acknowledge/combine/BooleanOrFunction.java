package app.billing.acknowledge.combine;

import j.c.d0.c_2;

public final class BooleanOrFunction implements c_2
 {

    /**
     * Returns true if either value is true. A null argument throws NullPointerException on
     * unboxing.
     */
    @Override
    public Object a(Object obj, Object obj2) {
        boolean booleanValue = (Boolean) obj;
        boolean booleanValue2 = (Boolean) obj2;
        return booleanValue ? true : booleanValue2;
    }
}
