/*
 * A LiveData observer of Boolean values that pushes each change into one part of a
 * SettingsFragment's binding, chosen by index. Index 0 sets the fourth switch and 3 the second
 * switch. Index 1 binds a SyncGalleryViewState as the section item, and 2 binds a
 * BlockAdsPreferenceViewState as the about item. Null values are ignored in every branch. Any
 * other index throws a NullPointerException.
 */
package unnamed;

import androidx.appcompat.widget.SwitchCompat;

import androidx.lifecycle.Observer;

import app.settings.state.BlockAdsPreferenceViewState;
import app.settings.state.SyncGalleryViewState;

import com.elvalia.videodownloaderlib.ui.settings.SettingsFragment;

public final class SettingsSwitchObserver implements Observer<Boolean> {
    public final int index;
    public final Object owner;

    public SettingsSwitchObserver(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Boolean bool) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Only indexes 0 to 3 are valid; throw null raises a NullPointerException.
                        throw null;
                    }
                    // A null emission is skipped here and in each other branch, since unboxing it
                    // would throw.
                    if (bool != null) {
                        boolean booleanValue = bool.booleanValue();
                        SwitchCompat switchCompat = ((SettingsFragment) this.owner).getBinding().secondSwitch;
                        switchCompat.setChecked(booleanValue);
                    }
                    // Index 2 sets the about item to a BlockAdsPreferenceViewState built from the
                    // value.
                    return;
                } else if (bool != null) {
                    ((SettingsFragment) this.owner).getBinding().setAboutItem(new BlockAdsPreferenceViewState(bool.booleanValue()));
                    return;
                } else {
                    return;
                }
            } else if (bool != null) {
                ((SettingsFragment) this.owner).getBinding().setSectionItem(new SyncGalleryViewState(bool.booleanValue()));
                // Index 1 ends here after binding a SyncGalleryViewState, or after doing nothing
                // on null.
                return;
            } else {
                return;
            }
        } else if (bool != null) {
            // Index 0 reflects the value directly in the fourth switch.
            boolean booleanValue2 = bool.booleanValue();
            SwitchCompat switchCompat2 = ((SettingsFragment) this.owner).getBinding().fourthSwitch;
            switchCompat2.setChecked(booleanValue2);
        }
    }
}
