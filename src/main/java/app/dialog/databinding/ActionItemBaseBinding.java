/*
 * Abstract data-binding base for a layout with two LinearLayout containers and one bindable
 * DialogBasicActionViewState. The subclass passes the container views through the constructor and
 * must implement setState so that a new state schedules a rebind. getState returns the last state
 * set, which is null until then.
 */
package app.dialog.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.dialog.basicaction.DialogBasicActionViewState;

/**
 * DataBinding Base Class
 */
public abstract class ActionItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final LinearLayout layoutSave;
    /**
     * Marked Bindable so the state takes part in property-change notification; it stays null until
     * setState runs.
     */
    @Bindable
    @Nullable
    protected DialogBasicActionViewState state;

    public ActionItemBaseBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout containerLayout,
            LinearLayout layoutSave
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.layoutSave = layoutSave;
    }

    public DialogBasicActionViewState getState() {
        return state;
    }

    public abstract void setState(@Nullable DialogBasicActionViewState state);
}
