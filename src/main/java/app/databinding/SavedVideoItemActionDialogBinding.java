package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.saved.files.ActionScreenViewState;
import com.elvalia.videodownloaderlib.ui.download.saved.SavedVideoItemActionDialog;

/**
 * Base binding for the saved video action dialog. It has a header, an icon and label each for
 * share, delete, rename and move, and an info text. It also holds the view state and the dialog,
 * which stay null until the two abstract setters run.
 */
public abstract class SavedVideoItemActionDialogBinding extends ViewDataBinding {

    public final View rootView;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    public final AppCompatImageView checkIcon;
    public final TextView subtitleView;
    public final AppCompatImageView actionIcon;
    public final TextView actionTitleView;
    public final AppCompatImageView shareIcon;
    public final TextView shareText;
    public final AppCompatImageView deleteIcon;
    public final TextView deleteText;
    public final AppCompatImageView renameIcon;
    public final TextView renameText;
    public final AppCompatImageView moveIcon;
    public final TextView moveText;
    public final TextView infoText;

    public ActionScreenViewState item;
    public SavedVideoItemActionDialog dialog;

    /**
     * Views must be passed in the order the fields are declared. Two views of the same type passed
     * in swapped order would bind to the wrong fields without any cast failure.
     */
    public SavedVideoItemActionDialogBinding(Object obj, View view, int localFieldCount, View rootView, AppCompatImageView iconView, TextView titleView, AppCompatImageView checkIcon, TextView subtitleView, AppCompatImageView actionIcon, TextView actionTitleView, AppCompatImageView shareIcon, TextView shareText, AppCompatImageView deleteIcon, TextView deleteText, AppCompatImageView renameIcon, TextView renameText, AppCompatImageView moveIcon, TextView moveText, TextView infoText) {
        super(obj, view, localFieldCount);
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.checkIcon = checkIcon;
        this.subtitleView = subtitleView;
        this.actionIcon = actionIcon;
        this.actionTitleView = actionTitleView;
        this.shareIcon = shareIcon;
        this.shareText = shareText;
        this.deleteIcon = deleteIcon;
        this.deleteText = deleteText;
        this.renameIcon = renameIcon;
        this.renameText = renameText;
        this.moveIcon = moveIcon;
        this.moveText = moveText;
        this.infoText = infoText;
    }

    public abstract void setItem(ActionScreenViewState actionScreenViewState);
    public abstract void setDialog(SavedVideoItemActionDialog savedVideoItemActionDialog);
}
