/*
 * Holds the views of a full-screen promotion dialog (the action button layout and its text, the
 * promotion layout and a ViewPager) with the PromoFullScreenViewState they show; a subclass
 * decides how the state reaches the views.
 */
package app.dialog.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.promote.fullscreen.PromoFullScreenViewState;

public abstract class PromotionDialogBindingBase extends ViewDataBinding {
  protected PromoFullScreenViewState promotionState;

  public final RelativeLayout actionButtonLayout;
  public final RelativeLayout promotionLayout;
  public final AppCompatTextView actionTextView;
  public final ViewPager viewPager;

  public PromotionDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionButtonLayout, RelativeLayout promotionLayout,
      AppCompatTextView actionTextView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtonLayout = actionButtonLayout;
    this.promotionLayout = promotionLayout;
    this.actionTextView = actionTextView;
    this.viewPager = viewPager;
  }

  public PromoFullScreenViewState getPromotionState() {
    return promotionState;
  }

  /**
   * Implementations store the state, mark it dirty and request a rebind instead of updating the
   * views immediately.
   */
  public abstract void setPromotionState(PromoFullScreenViewState promotionState);
}
