// Stand-in for androidx.databinding:databinding-adapters' CompoundButtonBindingAdapter, which no
// registry serves: the android:checked binding, which sets the state only when it differs.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
