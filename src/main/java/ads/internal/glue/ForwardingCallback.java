/*
 * Progress listener that passes each percentage unchanged to its ProgressTarget and does nothing
 * on completion.
 */
package ads.internal.glue;

import ads.core.callbacks.ProgressListener;

public final class ForwardingCallback implements ProgressListener {

	public final ProgressTarget target;

    public ForwardingCallback(ProgressTarget target) {
        this.target = target;
    }

    @Override
    public final void onProgress(int percentage) {
        target.setProgress(percentage);
    }

    @Override
    public final void onCompleted(boolean completed) {}
}
