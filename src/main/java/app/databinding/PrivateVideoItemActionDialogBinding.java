/*
 * Abstract binding for the private video item action dialog. It holds eight views passed in by a
 * subclass constructor, plus two variables, the dialog and the item view state, whose setters are
 * left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.saved.files.ActionScreenViewState;

import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoItemActionDialog;

public abstract class PrivateVideoItemActionDialogBinding extends ViewDataBinding {

  public final View actionDivider;
  public final AppCompatImageView actionIcon;
  public final TextView actionTitle;
  public final AppCompatImageView itemThumb;
  public final TextView itemTitle;
  public final AppCompatImageView playIcon;
  public final TextView action;
  public final TextView videoLocation;
  // variables
  public PrivateVideoItemActionDialog mDialog;
  /**
   * The getters read both variables, but this class never writes them, so they stay null until a
   * subclass setter stores a value.
   */
  public ActionScreenViewState mItem;

  public PrivateVideoItemActionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View actionDivider,
      AppCompatImageView actionIcon,
      TextView actionTitle, AppCompatImageView itemThumb,
      TextView itemTitle, AppCompatImageView playIcon,
      TextView action,
      TextView videoLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionDivider = actionDivider;
    this.actionIcon = actionIcon;
    this.actionTitle = actionTitle;
    this.itemThumb = itemThumb;
    this.itemTitle = itemTitle;
    this.playIcon = playIcon;
    this.action = action;
    this.videoLocation = videoLocation;
  }

  public PrivateVideoItemActionDialog getDialog() {
    return mDialog;
  }

  public ActionScreenViewState getItem() {
    return mItem;
  }

  /**
   * Subclasses decide how storing a new dialog or item marks dirty state and triggers a rebind.
   */
  public abstract void setDialog(PrivateVideoItemActionDialog dialog);

  public abstract void setItem(ActionScreenViewState item);

}
