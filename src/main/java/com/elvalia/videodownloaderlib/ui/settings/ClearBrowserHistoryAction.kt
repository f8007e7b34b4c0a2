/*
 * Adapts the clear-history action into a no-argument function that calls
 * SettingsFragment.clearBrowserHistory.
 */
package com.elvalia.videodownloaderlib.ui.settings

internal class ClearBrowserHistoryAction(
    private val settingsFragment: SettingsFragment
) : () -> Unit {

    override fun invoke() {
        SettingsFragment.clearBrowserHistory(settingsFragment)
    }
}
