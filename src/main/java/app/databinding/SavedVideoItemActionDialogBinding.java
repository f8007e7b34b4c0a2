/*
 * Abstract data-binding base for the saved-video action dialog. It holds the icon and label views
 * for delete, download location, go to website, move to private, rename, a sample app and share,
 * plus the video name text. The two bound variables, an ActionScreenViewState item and the dialog,
 * live in protected fields behind plain getters. The setters are abstract, so storing a value and
 * refreshing the views is left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.saved.files.ActionScreenViewState;
import com.elvalia.videodownloaderlib.ui.download.saved.SavedVideoItemActionDialog;

public abstract class SavedVideoItemActionDialogBinding extends ViewDataBinding {

    public final View rootView;
    public final AppCompatImageView deleteIcon;
    public final TextView deleteText;
    public final AppCompatImageView downloadLocationIcon;
    public final TextView downloadLocationText;
    public final AppCompatImageView goToWebsiteIcon;
    public final TextView goToWebsiteText;
    public final AppCompatImageView moveToPrivateIcon;
    public final TextView moveToPrivateText;
    public final AppCompatImageView renameIcon;
    public final TextView renameText;
    public final AppCompatImageView sampleAppIcon;
    public final TextView sampleAppText;
    public final AppCompatImageView shareIcon;
    public final TextView shareText;
    public final TextView videoNameText;

    /**
     * Protected so that a concrete setItem and setDialog can assign them. getItem and getDialog
     * return null until then.
     */
    protected ActionScreenViewState item;
    protected SavedVideoItemActionDialog dialog;

    /**
     * The constructor only stores the view references, in parameter order. Callers must pass them
     * in exactly this sequence: many parameters share a type, so a swap would compile without
     * error.
     */
    public SavedVideoItemActionDialogBinding(Object obj, View view, int localFieldCount, View rootView, AppCompatImageView deleteIcon, TextView deleteText, AppCompatImageView downloadLocationIcon, TextView downloadLocationText, AppCompatImageView goToWebsiteIcon, TextView goToWebsiteText, AppCompatImageView moveToPrivateIcon, TextView moveToPrivateText, AppCompatImageView renameIcon, TextView renameText, AppCompatImageView sampleAppIcon, TextView sampleAppText, AppCompatImageView shareIcon, TextView shareText, TextView videoNameText) {
        super(obj, view, localFieldCount);
        this.rootView = rootView;
        this.deleteIcon = deleteIcon;
        this.deleteText = deleteText;
        this.downloadLocationIcon = downloadLocationIcon;
        this.downloadLocationText = downloadLocationText;
        this.goToWebsiteIcon = goToWebsiteIcon;
        this.goToWebsiteText = goToWebsiteText;
        this.moveToPrivateIcon = moveToPrivateIcon;
        this.moveToPrivateText = moveToPrivateText;
        this.renameIcon = renameIcon;
        this.renameText = renameText;
        this.sampleAppIcon = sampleAppIcon;
        this.sampleAppText = sampleAppText;
        this.shareIcon = shareIcon;
        this.shareText = shareText;
        this.videoNameText = videoNameText;
    }

    public ActionScreenViewState getItem() {
        return item;
    }

    public SavedVideoItemActionDialog getDialog() {
        return dialog;
    }

    public abstract void setItem(ActionScreenViewState actionScreenViewState);
    public abstract void setDialog(SavedVideoItemActionDialog savedVideoItemActionDialog);
}
