/*
 * Holds the four views of a saved-video list row, fixed at construction, and the row's current
 * view state in mItem. The constructor passes the binding component, root and observed-field count
 * to ViewDataBinding before it stores the views. A subclass implements setItem and decides how the
 * state reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.privatevideo.adapter.PrivateSavedVideoItemViewState;

public abstract class DownloadItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sizeText;

  public PrivateSavedVideoItemViewState mItem;

  public DownloadItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatImageView moreButton, TextView titleText,
      TextView sizeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.moreButton = moreButton;
    this.titleText = titleText;
    this.sizeText = sizeText;
  }

  public abstract void setItem(@Nullable PrivateSavedVideoItemViewState item);
}
