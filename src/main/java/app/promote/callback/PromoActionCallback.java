/*
 * Callback contract with two no-argument hooks, for a primary and a secondary action.
 */
package app.promote.callback;

public interface PromoActionCallback {
    void onPrimaryAction();

    void onSecondaryAction();
}
