/*
 * Exposes the views of a dialog that shows a file location as final fields set once by the
 * constructor: a title, the path text, two dividers and copy and OK actions. The static inflate
 * method builds the dialog_video_location layout through the data binding library and casts the
 * result. For that cast to succeed, the layout must produce a binding of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;

public abstract class LocationDialogBinding extends ViewDataBinding {
    public final View actionDivider;
    public final TextView copyButton;
    public final View divider;
    public final TextView filePathView;
    public final TextView okButton;
    public final TextView titleView;

    public LocationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View actionDivider
            , TextView copyButton
            , View divider
            , TextView filePathView
            , TextView okButton
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionDivider = actionDivider;
        this.copyButton = copyButton;
        this.divider = divider;
        this.filePathView = filePathView;
        this.okButton = okButton;
        this.titleView = titleView;
    }

    public static LocationDialogBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
        // Uses the process-wide default component, which DataBindingUtil returns as null when none
        // has been set.
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        return (LocationDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_location, group,
                attachToRoot, bindingComponent);
    }
}
