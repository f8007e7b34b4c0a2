package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.browser.tabs.TabHolderScreenViewState;

/**
 * Base for a selectable row with a check box. viewModel is its only binding variable.
 */
public abstract class SelectableItemBaseBinding extends ViewDataBinding {

    public final LinearLayout itemContainer;

    public final AppCompatTextView extraText;

    public final CheckBox selectCheckBox;

    public final TextView countText;

    public final AppCompatTextView nameText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView sizeText;

    public final AppCompatTextView durationText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView titleText;

    public TabHolderScreenViewState viewModel;

    /**
     * Views are assigned by position, not by parameter name: sourceTextView goes to countText,
     * extraTextView to nameText, statusWievView to extraText. Callers must pass views in this
     * order.
     */
    public SelectableItemBaseBinding(
            Object component,
            View view,
            int id,
            AppCompatTextView titleTextView,
            AppCompatTextView subtitleTextView,
            AppCompatTextView sizeTextView,
            CheckBox checkBox,
            LinearLayout containerView,
            AppCompatTextView dateTextView,
            AppCompatTextView durationTextView,
            AppCompatTextView statusTextView,
            TextView sourceTextView,
            AppCompatTextView extraTextView,
            AppCompatTextView statusWievView

    ) {
        super(component, view, id);
        this.titleText = titleTextView;
        this.subtitleText = subtitleTextView;
        this.sizeText = sizeTextView;
        this.selectCheckBox = checkBox;
        this.itemContainer = containerView;
        this.dateText = dateTextView;
        this.durationText = durationTextView;
        this.statusText = statusTextView;
        this.countText = sourceTextView;
        this.nameText = extraTextView;
        this.extraText = statusWievView;
    }

    public abstract void setViewModel(TabHolderScreenViewState v);
}
