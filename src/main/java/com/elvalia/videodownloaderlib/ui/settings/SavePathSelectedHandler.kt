/*
 * Handles a chosen save path by storing it under the save-path preference key through the settings
 * view model, then asking the host activity to go back.
 */
package com.elvalia.videodownloaderlib.ui.settings

import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity

internal class SavePathSelectedHandler(
    private val savePathFragment: SavePathManagementFragment,
    private val settingsFragment: SettingsFragment
) : (String) -> Unit {

    /**
     * If the picker has no activity, or its activity is not a VideoDownloaderActivity, the path is
     * still saved but no back navigation happens.
     */
    override fun invoke(path: String) {
        // Update path in preferences
        SettingsFragment.getViewModel(settingsFragment).updatePreference(
            "key_save_path_preference",
            path
        )
        (savePathFragment.activity as? VideoDownloaderActivity)?.handleBackPress()
    }
}
