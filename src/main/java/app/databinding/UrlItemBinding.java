/*
 * Base binding for a URL list row. It keeps the icon, the more button and the URL text as final
 * fields set by the constructor, plus the public mItem reference that an implementing setItem
 * fills. UrlItemBindingImpl is the subclass that writes mItem and the text.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.model.UrlItem;

public abstract class UrlItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final TextView urlText;

  public UrlItem mItem;

  public UrlItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, AppCompatImageView moreButton, TextView urlText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.moreButton = moreButton;
    this.urlText = urlText;
  }

  public abstract void setItem(@Nullable UrlItem item);
}
