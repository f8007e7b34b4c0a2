/*
 * A LiveData observer of Integer values that treats each value as a position in a string-array
 * resource and shows the chosen label in a SettingsFragment text view. Index 0 uses the home page
 * options and index 1 the search engine options. Nulls are ignored and any other index throws a
 * NullPointerException.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.elvalia.videodownloaderlib.R;

import com.elvalia.videodownloaderlib.ui.settings.SettingsFragment;

public final class SettingsTextObserver implements Observer<Integer> {
    public final int index;
    public final Object owner;

    public SettingsTextObserver(int i, Object obj) {
        this.index = i;
        this.owner = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Integer num) {
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else if (num != null) {
                int intValue = num.intValue();
                TextView textView = ((SettingsFragment) this.owner).getBinding().twentySecondText;
                // The value must be a valid position in search_engine_options; for example 1 shows
                // the second entry, and a value outside the array throws
                // ArrayIndexOutOfBoundsException.
                textView.setText(((SettingsFragment) this.owner).getResources().getStringArray(R.array.search_engine_options)[intValue]);
            }
        } else if (num != null) {
            int intValue2 = num.intValue();
            TextView textView2 = ((SettingsFragment) this.owner).getBinding().twelfthText;
            // The home page option is looked up the same way, so the value must lie within the
            // bounds of home_page_options.
            textView2.setText(((SettingsFragment) this.owner).getResources().getStringArray(R.array.home_page_options)[intValue2]);
        }
    }
}
