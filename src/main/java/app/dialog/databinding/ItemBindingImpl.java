/*
 * Binds a PromoteFeatureBottomViewState to a promoted feature card: a promotion image, a title,
 * and a button whose background, text and text color come from the state's resource ids.
 * setItemState and invalidateAll mark dirtyFlags and request a rebind. executeBindings snapshots
 * and clears the flags, resolves every resource through the root view's context, then writes all
 * five view properties together.
 */
package app.dialog.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.promote.bottom.PromoteFeatureBottomViewState;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;

public class ItemBindingImpl extends ItemBindingBase {
  public long dirtyFlags = -1L;
  public final LinearLayout rootLayout;
  public final AppCompatTextView titleView;
  public final AppCompatTextView buttonView;

  public ItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five tagged views are collected: index 0 is the root layout, 1 the image, 2 the title, 3 the
    // container that takes the button background, and 4 the button text.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
  }

  private ItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[1]
        , (LinearLayout) bindings[3]
        );
    this.imageView.setTag(null);
    this.containerLayout.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (AppCompatTextView) bindings[2];
    this.titleView.setTag(null);
    this.buttonView = (AppCompatTextView) bindings[4];
    this.buttonView.setTag(null);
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
  public void setItemState(PromoteFeatureBottomViewState itemState) {
    this.itemState = itemState;
    synchronized(this) {
        dirtyFlags |= 1;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and reset in one locked step, so a setItemState arriving mid-bind leaves
    // its bit for the following pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PromoteFeatureBottomViewState itemState = this.itemState;
    int itemStatePromotionDrawableRes = 0;
    java.lang.String itemStateTitleText;
    java.lang.String itemStateButtonText;
    int itemStateButtonTextColor;
    Drawable itemStateButtonBackground;

    if ((dirtyFlags & 0x3L) != 0 && itemState != null) {
        // Each id must name an existing resource of the right kind; getDrawable, getColor and
        // getString throw Resources.NotFoundException otherwise.
        Context context = getRoot().getContext();
        // read itemState.buttonBackgroundDrawableRes
        itemStateButtonBackground = ContextCompat.getDrawable(context, itemState.buttonBackgroundDrawableRes);
        // read itemState.buttonTextColor
        itemStateButtonTextColor = ContextCompat.getColor(context, itemState.buttonTextColor);
        // read itemState.promotionDrawableRes
        itemStatePromotionDrawableRes = itemState.promotionDrawableRes;
        // read itemState.titleTextRes
        itemStateTitleText = context.getString(itemState.titleTextRes);
        // read itemState.buttonTextRes
        itemStateButtonText = context.getString(itemState.buttonTextRes);
    } else {
        // With no state the container loses its background, both texts become empty, the button
        // color becomes 0 (fully transparent), and the image keeps resource 0.
        itemStateButtonBackground = null;
        itemStateButtonText = null;
        itemStateTitleText = null;
        itemStateButtonTextColor = 0;
    }
    // Either bit passes 0x3, so a full refresh (2) and a new state (1) both rewrite every view.
    if ((dirtyFlags & 0x3L) != 0) {
      this.imageView.setImageResource(itemStatePromotionDrawableRes);
      this.containerLayout.setBackground(itemStateButtonBackground);
      TextViewBindingAdapter.setText(this.titleView, itemStateTitleText);
      TextViewBindingAdapter.setText(this.buttonView, itemStateButtonText);
      this.buttonView.setTextColor(itemStateButtonTextColor);
    }
  }
}
