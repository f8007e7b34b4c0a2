package app.dialog.basicaction;

/**
 * Receives the two button clicks of the basic action dialog.
 */
public interface BasicActionListener {
    /**
     * callback for secondary clicked
     */
    void onSecondaryClick();

    /**
     * callback for primary clicked
     */
    void onPrimaryClick();
}
