/*
 * Adapts cookie clearing into a no-argument function; requireContext throws if the fragment is
 * detached when it is invoked.
 */
package com.elvalia.videodownloaderlib.ui.settings

internal class ClearCookiesAction(
    private val settingsFragment: SettingsFragment
) : () -> Unit {

    override fun invoke() {
        SettingsFragment.clearCookies(settingsFragment, settingsFragment.requireContext())
    }
}
