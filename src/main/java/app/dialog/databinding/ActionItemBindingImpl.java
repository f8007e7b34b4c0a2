/*
 * Binds an ActionItemViewState to an action row: the icon resource goes to the image view, and the
 * text resource, resolved through the root view's context, goes to the label. Setters and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings then takes and clears
 * the bits, and updates the views when either bit of mask 0x3 was set.
 */
package app.dialog.databinding;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog.continueediting.ActionItemViewState;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionItemBindingImpl extends ActionItemBindingBase {
  /**
   * Bit value 1 marks a new item and 2 a full refresh; the all-ones start lasts only until the
   * constructor's invalidateAll sets 2.
   */
  public long dirtyFlags = -1L;

  public ActionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private ActionItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (AppCompatTextView) bindings[2]
        );
    this.iconView.setTag(null);
    this.containerLayout.setTag(null);
    this.textView.setTag(null);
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
  public void setActionItem(ActionItemViewState actionItem) {
    this.actionItem = actionItem;
    synchronized(this) {
        dirtyFlags |= 1;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing together under the lock keeps a bit set by a concurrent setter for the
    // next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ActionItemViewState actionItem = this.actionItem;
    int actionItemActionItemIconRes = 0;
    java.lang.String actionItemActionItemText = null;

    if ((dirtyFlags & 0x3L) != 0 && actionItem != null) {
        // read actionItem.actionItemIconRes
        actionItemActionItemIconRes = actionItem.actionItemIconRes;
        Context context = getRoot().getContext();
        // read actionItem.actionItemTextRes
        actionItemActionItemText = context.getString(actionItem.actionItemTextRes);
    }
    // Example: invalidateAll leaves 2, setActionItem makes 3, and 3 & 0x3 is nonzero, so both
    // views update; a null item applies icon 0 and null text.
    if ((dirtyFlags & 0x3L) != 0) {
      this.iconView.setImageResource(actionItemActionItemIconRes);
      TextViewBindingAdapter.setText(this.textView, actionItemActionItemText);
    }
  }
}
