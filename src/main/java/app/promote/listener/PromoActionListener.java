/*
 * Listener contract with two no-argument hooks, for a primary and a secondary action.
 */
package app.promote.listener;

public interface PromoActionListener {

    void onPrimaryAction();

    void onSecondaryAction();
}
