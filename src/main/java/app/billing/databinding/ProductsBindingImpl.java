/*
 * Binds a product list state to a loading spinner and an empty-state text. setProducts stores the
 * state and marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings snapshots and clears
 * the bits under the lock and, if either was set, shows the spinner while the product resource is
 * loading and the empty text only when both product groups are present and empty. The two
 * container layouts are only mapped and passed up, not bound here.
 */
package app.billing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.billing.R;
import app.promote.products.PurchasableProductListData;

import java.util.Collection;

public class ProductsBindingImpl extends ProductsBinding  {

    /**
     * The two containers are found by id at slots 3 and 4; slots 0 to 2 come from the layout's
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.inAppProductsContainer, 3);
        sViewsWithIds.put(R.id.subscriptionProductsContainer, 4);
    }
    // views
    public final RelativeLayout loadingContainer;
    public final ProgressBar progressBar;
    public final AppCompatTextView emptyText;

    public ProductsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[4]
        );
        this.loadingContainer = (RelativeLayout) bindings[0];
        this.loadingContainer.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.emptyText = (AppCompatTextView) bindings[2];
        this.emptyText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setProducts(app.billing.ui.PurchasableProductListData products) {
        this.products = products;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under one lock means a setProducts arriving after this
        // point marks bit 0x1 again and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.billing.ui.PurchasableProductListData products = this.products;
        long changedFlags = dirtyFlags & 0x3L;
        // 0 is View.VISIBLE, so the spinner stays shown unless the resource reports it is not
        // loading, and both views stay visible when products is null.
        int progressBarVisibility = 0;
        int emptyTextVisibility;

        if (changedFlags != 0 && products != null) {
            PurchasableProductListData productsProductListDataData = products.productListData.data;
            Collection<?> inAppProducts = productsProductListDataData == null ? null : productsProductListDataData.inAppProducts;
            // Example: in-app [] with subscriptions [] shows the text; in-app [] with
            // subscriptions [x], null data, or a null in-app list hides it.
            if (inAppProducts != null && inAppProducts.isEmpty()) {
                productsProductListDataData = products.productListData.data;
                Collection<?> subscriptionProducts = productsProductListDataData != null ? productsProductListDataData.subscriptionProducts : null;
                // shown only when both product groups are empty
                if (subscriptionProducts != null && subscriptionProducts.isEmpty()) {
                    emptyTextVisibility = View.VISIBLE;
                } else {
                    emptyTextVisibility = View.GONE;
                }
            } else {
                emptyTextVisibility = View.GONE;
            }
            // Any resource that does not report loading hides the spinner.
            if (!products.productListData.isLoading()) {
                progressBarVisibility = View.GONE;
            }
        } else {
            emptyTextVisibility = 0;
        }
        if (changedFlags != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.emptyText.setVisibility(emptyTextVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): products
        flag 1 (0x2L): null
    flag mapping end*/
}
