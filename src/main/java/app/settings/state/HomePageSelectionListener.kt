/*
 * Stores the clicked choice's position in the shared selectedIndex reference without saving it;
 * HomePageDialogClickListener persists the value later.
 */
package app.settings.state

import android.content.DialogInterface
import com.elvalia.videodownloaderlib.ui.settings.SettingsFragment
import kotlin.jvm.internal.Ref

class HomePageSelectionListener(
    fragment: SettingsFragment,
    private val selectedIndex: Ref.IntRef,
    tgs: Array<String>,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
            selectedIndex.element = which
    }
}
