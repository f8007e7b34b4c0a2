/*
 * Abstract binding base for the product list: it holds the in-app and subscription container
 * layouts supplied by a subclass and the current PurchasableProductListData, which getProducts
 * returns and which subclasses store and rebind through setProducts.
 */
package app.billing.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.billing.ui.PurchasableProductListData;

public abstract class ProductsBinding extends ViewDataBinding {
  public ProductsBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout inAppContainer, LinearLayout subscriptionContainer) {
    super(bindingComponent, root, localFieldCount);
    this.inAppContainer = inAppContainer;
    this.subscriptionContainer = subscriptionContainer;
  }

  public PurchasableProductListData getProducts() {
    return products;
  }

  public abstract void setProducts(PurchasableProductListData products);
  public final LinearLayout inAppContainer;
  protected PurchasableProductListData products;
  public final LinearLayout subscriptionContainer;

}
