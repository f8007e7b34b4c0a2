/*
 * Callback contract with a single no-argument onDismiss hook for implementers.
 */
package app.promote.bottom;

public interface BottomViewListener {
    void onDismiss();
}
