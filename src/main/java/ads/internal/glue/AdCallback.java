/*
 * Callback interface through which one AdResult is handed to its receiver.
 */
package ads.internal.glue;

public interface AdCallback {
    void onResult(AdResult result);
}
