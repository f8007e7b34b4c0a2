/*
 * Exposes the views of a rename dialog as final fields set by the constructor: a title, a text
 * field for the new name, and cancel and rename buttons. The static inflate method builds the
 * dialog_video_rename layout with the default binding component and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;

public abstract class RenameDialogBinding extends ViewDataBinding {
    public final TextView cancelButton;
    /**
     * No variable is bound to this field, so its text is reachable only through this view.
     */
    public final AppCompatEditText nameField;
    public final TextView renameButton;
    public final TextView titleView;

    public RenameDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView cancelButton
            , AppCompatEditText nameField
            , TextView renameButton
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.nameField = nameField;
        this.renameButton = renameButton;
        this.titleView = titleView;
    }

    public static RenameDialogBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // The cast assumes the dialog_video_rename layout maps to this binding class.
        return (RenameDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_video_rename, group,
                attachToRoot, bindingComponent);
    }
}
