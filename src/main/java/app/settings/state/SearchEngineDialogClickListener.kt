/*
 * Saves the index last stored in the shared selectedIndex reference under
 * key_search_engine_preference, then dismisses the dialog; SearchEngineSelectionListener sets that
 * index on each item click.
 */
package app.settings.state

import android.content.DialogInterface
import com.elvalia.videodownloaderlib.ui.settings.SettingsFragment
import kotlin.jvm.internal.Ref

class SearchEngineDialogClickListener(
    private val fragment: SettingsFragment,
    private val selectedIndex: Ref.IntRef,
    tgs: Array<String>,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        SettingsFragment.getViewModel(fragment)
            .saveInt("key_search_engine_preference", selectedIndex.element)
        dialog.dismiss()
    }
}
