/*
 * Abstract binding that holds the views of the yes/no dialog layout: two divider views and three
 * text views for the title and the no and yes choices. The static inflate builds the view tree
 * from the dialog_yes_no layout using the default binding component and casts the result to this
 * type. A concrete subclass supplies the view references through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class DialogYesNoBinding extends ViewDataBinding {

    public final View actionDivider;
    public final View divider;
    public final TextView noButton;
    public final TextView titleView;
    public final TextView yesButton;

    /**
     * The views are passed in already found, not looked up here; bindingComponent and
     * localFieldCount go unchanged to ViewDataBinding.
     */
    public DialogYesNoBinding(Object bindingComponent, View view, int localFieldCount, View actionDivider, View divider, TextView noButton, TextView titleView, TextView yesButton) {
        super(bindingComponent, view, localFieldCount);
        this.actionDivider = actionDivider;
        this.divider = divider;
        this.noButton = noButton;
        this.titleView = titleView;
        this.yesButton = yesButton;
    }

    public static DialogYesNoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        // The cast works only if the binding created for this layout extends DialogYesNoBinding;
        // any other type throws ClassCastException here.
        return (DialogYesNoBinding) inflateInternal(layoutInflater, R.layout.dialog_yes_no, viewGroup, attachToParent, component);
    }
}
