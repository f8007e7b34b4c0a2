/*
 * Abstract binding base that only keeps the select-photo and take-photo containers passed in by
 * its subclass, with no bindable variables.
 */
package app.dialog.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PhotoSelectBaseBinding extends ViewDataBinding {
    public final LinearLayout layoutSelectPhoto;
    public final LinearLayout layoutTakePhoto;

    public PhotoSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutSelectPhoto, LinearLayout layoutTakePhoto) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSelectPhoto = layoutSelectPhoto;
        this.layoutTakePhoto = layoutTakePhoto;
    }
}
