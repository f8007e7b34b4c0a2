/*
 * Callback contract with two no-argument hooks, for a primary and a secondary action.
 */
package app.update.dialog;

public interface UpdateAppCallback {
    void onPrimaryAction();

    void onSecondaryAction();
}
