/*
 * Builder for RequestMessage that starts from its DEFAULT_INSTANCE.
 */
package ads.internal.glue;

public final class RequestBuilder extends MessageBuilderBase<RequestMessage, RequestBuilder> implements MessageBase {
    public RequestBuilder() {
        super(RequestMessage.DEFAULT_INSTANCE);
    }
}
