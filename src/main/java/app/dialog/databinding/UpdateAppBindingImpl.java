/*
 * Binds an UpdateAppDialogViewState to an update dialog. The config's update type picks the title,
 * the action button text, and whether the later button and its layout appear, while its app name,
 * icon and optional description fill the rest. setUpdateState and invalidateAll mark dirtyFlags
 * and request a rebind. executeBindings takes and clears the flags, resolves strings and drawables
 * through the root view's context, and writes nine view properties in one pass.
 */
package app.dialog.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import app.update.dialog.UpdateAppDialogViewState;
import androidx.databinding.adapters.TextViewBindingAdapter;

import kotlin.NoWhenBranchMatchedException;

public class UpdateAppBindingImpl extends UpdateAppBindingBase {
  public long dirtyFlags = -1L;
  public final LinearLayout rootLayout;
  public final AppCompatTextView titleView;
  public final AppCompatTextView messageView;
  public final AppCompatImageView iconView;
  public final AppCompatTextView appNameView;
  public final AppCompatTextView actionButtonView;
  public final AppCompatTextView laterButtonView;

  public UpdateAppBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine tagged slots: 0 root, 1 title, 2 message, 3 icon, 4 app name, 5 first layout, 6 action
    // button, 7 second layout, 8 later button.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
  }

  private UpdateAppBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[7]
        );
    this.firstLayout.setTag(null);
    this.secondLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (AppCompatTextView) bindings[1];
    this.titleView.setTag(null);
    this.messageView = (AppCompatTextView) bindings[2];
    this.messageView.setTag(null);
    this.iconView = (AppCompatImageView) bindings[3];
    this.iconView.setTag(null);
    this.appNameView = (AppCompatTextView) bindings[4];
    this.appNameView.setTag(null);
    this.actionButtonView = (AppCompatTextView) bindings[6];
    this.actionButtonView.setTag(null);
    this.laterButtonView = (AppCompatTextView) bindings[8];
    this.laterButtonView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setUpdateState(UpdateAppDialogViewState updateState) {
    this.updateState = updateState;
    synchronized(this) {
        dirtyFlags |= 1;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and zeroed under one lock, so a concurrent setUpdateState keeps its bit for
    // the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    UpdateAppDialogViewState updateState = this.updateState;
    java.lang.String titleText = null;
    java.lang.String laterButtonText;
    java.lang.String actionButtonText;
    java.lang.String appName;
    java.lang.String messageText;
    Drawable appIcon;
    int messageVisibility;
    int laterLayoutVisibility;

    if ((dirtyFlags & 0x3L) != 0 && updateState != null) {
        Integer messageRes = updateState.config.getDescriptionRes();
        // Starts hidden and is shown only for the third update type further down.
        laterLayoutVisibility = View.GONE;
        // A null description id hides the message view, which also gets empty text below.
        messageVisibility = messageRes == null ? View.GONE : View.VISIBLE;
        Context context = getRoot().getContext();

        // 1-based position of the update type, so case 3 is the third type
        int updateTypeCase = updateState.config.getUpdateType().ordinal() + 1;
        // Only case 3, which is ordinal 2, gets the later text; other types get an empty string
        // rather than null.
        switch (updateTypeCase) {
          case 3:
            laterButtonText = context.getString(R.string.update_app_later);
            break;
          default:
            laterButtonText = "";
            break;
        }

        // Ordinals 0 to 2 are the only handled values; any further enum constant throws
        // NoWhenBranchMatchedException here and in the title switch.
        switch (updateState.config.getUpdateType().ordinal()) {
          case 0:
            actionButtonText = context.getString(R.string.install);
            break;
          case 1:
          case 2:
            actionButtonText = context.getString(R.string.update_app);
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }

        // The app name string is passed through Kotlin's capitalize, which upper-cases its first
        // character.
        appName = kotlin.text.StringsKt.capitalize(context.getString(updateState.config.getAppNameRes()));

        if (messageRes != null) {
          messageText = context.getString(messageRes);
        } else {
          messageText = "";
        }

        switch (updateTypeCase) {
          case 3:
            laterLayoutVisibility = View.VISIBLE;
            break;
          default:
            break;
        }

        appIcon = ContextCompat.getDrawable(context, updateState.config.getAppIconRes());

        // Example: ordinal 2 makes updateTypeCase 3, so the later button reads
        // R.string.update_app_later, its layout shows, the action reads R.string.update_app and
        // the title reads R.string.update_available.
        switch (updateState.config.getUpdateType().ordinal()) {
          case 0:
            titleText = context.getString(R.string.download_now);
            break;
          case 1:
            titleText = context.getString(R.string.update_required);
            break;
          case 2:
            titleText = context.getString(R.string.update_available);
            break;
          default:
            throw new NoWhenBranchMatchedException();
        }
    } else {
        // With no state both visibilities are 0, which equals View.VISIBLE, while every text and
        // the icon become null.
        messageVisibility = 0;
        laterLayoutVisibility = 0;
        laterButtonText = null;
        actionButtonText = null;
        appIcon = null;
        appName = null;
        messageText = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The first layout is set visible on every pass, whatever the state.
      this.firstLayout.setVisibility(View.VISIBLE);
      this.secondLayout.setVisibility(laterLayoutVisibility);
      TextViewBindingAdapter.setText(this.titleView, titleText);
      TextViewBindingAdapter.setText(this.messageView, messageText);
      this.messageView.setVisibility(messageVisibility);
      this.iconView.setImageDrawable(appIcon);
      TextViewBindingAdapter.setText(this.appNameView, appName);
      TextViewBindingAdapter.setText(this.actionButtonView, actionButtonText);
      TextViewBindingAdapter.setText(this.laterButtonView, laterButtonText);
    }
  }
}
