/*
 * Abstract binding base for a product-list header row: it keeps the divider and title views passed
 * in by a subclass and the current PurchasableProductListItemViewState, which getHeaderItem
 * returns and which subclasses update through setHeaderItem.
 */
package app.billing.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.billing.ui.PurchasableProductListItemViewState;

public abstract class HeaderItemBinding extends ViewDataBinding {
  public HeaderItemBinding(Object bindingComponent, View root, int localFieldCount, View dividerView,
      AppCompatTextView titleView) {
    super(bindingComponent, root, localFieldCount);
    this.dividerView = dividerView;
    this.titleView = titleView;
  }

  public PurchasableProductListItemViewState getHeaderItem() {
    return mHeaderItem;
  }

  public abstract void setHeaderItem(PurchasableProductListItemViewState headerItem);

  public PurchasableProductListItemViewState mHeaderItem;
  public final View dividerView;
  public final AppCompatTextView titleView;

}
