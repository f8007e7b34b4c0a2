/*
 * Abstract binding for a pair of status action buttons, share and save, plus a TabItemViewState
 * variable that subclasses set through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.browser.tabs.TabItemViewState;

public abstract class StatusActionsBinding extends ViewDataBinding {

    public final AppCompatImageView saveButton;
    public final AppCompatImageView shareButton;
    /**
     * This public field has no getter; it can be read directly or assigned without going through
     * setViewModel.
     */
    public TabItemViewState viewModel;

    public abstract void setViewModel(TabItemViewState tabItemViewState);

    /**
     * Share comes before save here; both are AppCompatImageView, so a swapped order would still
     * compile.
     */
    public StatusActionsBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView shareButton, AppCompatImageView saveButton) {
        super(bindingComponent, view, localFieldCount);
        this.shareButton = shareButton;
        this.saveButton = saveButton;
    }

}
