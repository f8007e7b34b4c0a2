/*
 * Binds a PromoFullScreenViewState to a full-screen promotion: the countdown seconds go to a
 * counter, and the showing state decides whether the promotion layout takes clicks and which of
 * the counter and the close icon is visible. setPromotionState and invalidateAll mark dirtyFlags
 * and request a rebind. executeBindings takes and clears the flags and applies all four view
 * properties in one pass.
 */
package app.dialog.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elvalia.videodownloaderlib.R;
import app.promote.fullscreen.PromoFullScreenViewState;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elvalia.dialogslib.promotefeaturefull.PromotionShowingState;

public class PromotionDialogBindingImpl extends PromotionDialogBindingBase {
  /**
   * Ids of views found without binding tags, mapped to bindings-array slots 4 to 6 for the pager,
   * the action layout and the action text.
   */
  public static final SparseIntArray idToIndex = new SparseIntArray();

  static {
    idToIndex.put(R.id.viewPagerPromotion, 4);
    idToIndex.put(R.id.layoutActionButton, 5);
    idToIndex.put(R.id.textViewAction, 6);
  }

  public long dirtyFlags = -1L;
  public final RelativeLayout rootLayout;
  public final AppCompatTextView counterView;
  public final AppCompatImageView closeIconView;

  public PromotionDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idToIndex));
  }

  private PromotionDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[1]
        , (AppCompatTextView) bindings[6]
        , (ViewPager) bindings[4]
        );
    // Only views taken from binding tags get their tag cleared; the three id-mapped views are left
    // as they are.
    this.promotionLayout.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.counterView = (AppCompatTextView) bindings[2];
    this.counterView.setTag(null);
    this.closeIconView = (AppCompatImageView) bindings[3];
    this.closeIconView.setTag(null);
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
  public void setPromotionState(PromoFullScreenViewState promotionState) {
    this.promotionState = promotionState;
    synchronized(this) {
        dirtyFlags |= 1;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing in one locked step keeps a bit set by a concurrent setter for the next
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String promotionStateCountDownSecondString = null;
    PromoFullScreenViewState promotionState = this.promotionState;
    boolean promotionLayoutClickable = false;
    int counterVisibility;
    int closeIconVisibility;

    if ((dirtyFlags & 0x3L) != 0 && promotionState != null) {
        PromotionShowingState showingState = promotionState.promotionShowingState;
        // 1 when the promotion can be skipped, 0 while it is counting down
        int showingStateCase = showingState == PromotionShowingState.SKIPPABLE ? 1 : 0;

        // SKIPPABLE makes the layout clickable, shows the close icon and hides the counter; every
        // other state does the reverse.
        switch (showingStateCase) {
          case 1:
            promotionLayoutClickable = true;
            break;
          default:
            promotionLayoutClickable = false;
            break;
        }
        // read promotionState.countDownSecond
        promotionStateCountDownSecondString = String.valueOf(promotionState.countDownSecond);
        switch (showingStateCase) {
          case 1:
            closeIconVisibility = View.VISIBLE;
            break;
          default:
            closeIconVisibility = View.GONE;
            break;
        }
        switch (showingStateCase) {
          case 1:
            counterVisibility = View.GONE;
            break;
          default:
            counterVisibility = View.VISIBLE;
            break;
        }
    } else {
        // With no state both values are 0, which equals View.VISIBLE, so the counter (with null
        // text) and the close icon are both shown while the layout stays unclickable.
        counterVisibility = 0;
        closeIconVisibility = 0;
    }
    // Example: a non-skippable state with countDownSecond 5 shows counter text "5", hides the
    // close icon and leaves the layout unclickable.
    if ((dirtyFlags & 0x3L) != 0) {
      this.promotionLayout.setClickable(promotionLayoutClickable);
      TextViewBindingAdapter.setText(this.counterView, promotionStateCountDownSecondString);
      this.counterView.setVisibility(counterVisibility);
      this.closeIconView.setVisibility(closeIconVisibility);
    }
  }
}
