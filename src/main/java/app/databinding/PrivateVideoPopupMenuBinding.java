/*
 * Abstract binding for a private-video popup menu that holds a divider and two text views. inflate
 * builds it from the private_video_popup_menu layout through the library's default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;

public abstract class PrivateVideoPopupMenuBinding extends ViewDataBinding {

    public final View divider;
    public final AppCompatTextView titleView;
    public final AppCompatTextView shareView;

    public PrivateVideoPopupMenuBinding(Object obj, View view, int localFieldCount, View dividerView, AppCompatTextView appCompatTextView1, AppCompatTextView appCompatTextView2) {
        super(obj, view, localFieldCount);
        this.divider = dividerView;
        this.titleView = appCompatTextView1;
        this.shareView = appCompatTextView2;
    }

    public static PrivateVideoPopupMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The cast holds only if that layout is a data-binding layout whose binding class extends
        // this one. With attachToParent true, the inflated root is added to viewGroup.
        return (PrivateVideoPopupMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.private_video_popup_menu, viewGroup, attachToParent, component);
    }
}
