/*
 * Declares the abstract binding for a tab option list: a desktop-mode row with a checkbox and
 * several action and text views. A generated subclass passes the views to the constructor and
 * implements setViewModel for the TabHolderScreenViewState.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.browser.tabs.TabHolderScreenViewState;

public abstract class SelectableItemBaseBinding extends ViewDataBinding {

    public final LinearLayout desktopModeLayout;

    public final AppCompatTextView extraText;

    public final CheckBox desktopModeCheckBox;

    public final TextView countText;

    public final AppCompatTextView refresh;

    public final AppCompatTextView dateText;

    public final AppCompatTextView addBookmark;

    public final AppCompatTextView openInBrowser;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView statusText;

    public final AppCompatTextView copyLink;

    /**
     * Public and not final; it is left to the setViewModel implementation to assign it, so it
     * stays null until then.
     */
    public TabHolderScreenViewState viewState;

    /**
     * Views are assigned by position, not by parameter name: sourceTextView goes to countText,
     * extraTextView to refresh, statusWievView to extraText. Callers must pass views in this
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
        // Besides the mappings noted above, titleTextView becomes copyLink, sizeTextView
        // addBookmark, durationTextView openInBrowser, checkBox desktopModeCheckBox and
        // containerView desktopModeLayout.
        super(component, view, id);
        this.copyLink = titleTextView;
        this.subtitleText = subtitleTextView;
        this.addBookmark = sizeTextView;
        this.desktopModeCheckBox = checkBox;
        this.desktopModeLayout = containerView;
        this.dateText = dateTextView;
        this.openInBrowser = durationTextView;
        this.statusText = statusTextView;
        this.countText = sourceTextView;
        this.refresh = extraTextView;
        this.extraText = statusWievView;
    }

    public abstract void setViewModel(TabHolderScreenViewState v);
}
