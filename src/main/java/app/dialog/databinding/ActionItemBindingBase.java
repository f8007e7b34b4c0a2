/*
 * Holds the three views of an action row (icon, container, label) and the action item state they
 * display, leaving how that state reaches the views to a subclass.
 */
package app.dialog.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.dialog.continueediting.ActionItemViewState;

public abstract class ActionItemBindingBase extends ViewDataBinding {
  public ActionItemViewState actionItem;

  public final AppCompatImageView iconView;
  public final LinearLayout containerLayout;
  public final AppCompatTextView textView;

  public ActionItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconView, LinearLayout containerLayout, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    this.textView = textView;
  }

  /**
   * Implementations store the item, mark it dirty and request a rebind rather than touching the
   * views at once.
   */
  public abstract void setActionItem(ActionItemViewState actionItem);
}
