/*
 * Holds the image view and the container layout of a promoted feature item together with the
 * PromoteFeatureBottomViewState shown in them.
 */
package app.dialog.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.promote.bottom.PromoteFeatureBottomViewState;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemBindingBase extends ViewDataBinding {
  protected PromoteFeatureBottomViewState itemState;

  public final ShapeableImageView imageView;
  public final LinearLayout containerLayout;

  public ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageView, LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.containerLayout = containerLayout;
  }

  public PromoteFeatureBottomViewState getItemState() {
    return itemState;
  }

  /**
   * Implementations store the state and request a rebind; the image and container change only when
   * bindings next execute.
   */
  public abstract void setItemState(PromoteFeatureBottomViewState itemState);
}
