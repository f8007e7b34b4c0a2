/*
 * Abstract binding for the edit-bookmark dialog. It holds the dialog's title, title field, URL
 * field and submit button, and has a static inflate that builds the binding through the data
 * binding framework.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

public abstract class DialogEditBookmarkBinding extends ViewDataBinding {
    public final TextView submitButton;

    public final EditText titleEditText;

    public final TextView titleView;

    public final EditText urlEditText;
    public DialogEditBookmarkBinding(Object obj, View view, int i2, TextView textView, TextView textView2, EditText editText, EditText editText2) {
        super(obj, view, i2);
        this.submitButton = textView;
        this.titleView = textView2;
        this.titleEditText = editText;
        this.urlEditText = editText2;
    }

    /**
     * Uses the default DataBindingComponent and the dialog_edit_bookmark layout. The boolean
     * decides whether the inflated root is attached to the given parent.
     */
    public static DialogEditBookmarkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent dVar = DataBindingUtil.getDefaultComponent();
        return (DialogEditBookmarkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_edit_bookmark, viewGroup, z, dVar);
    }
}
