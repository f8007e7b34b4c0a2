/*
 * One action run against one listener; it may throw any exception.
 */
package ads.internal.glue;

public interface ListenerInvoker<ListenerT> {
    void invoke(ListenerT listener) throws Exception;
}
