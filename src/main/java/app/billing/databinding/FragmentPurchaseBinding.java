/*
 * Binds a PurchaseProductViewState to the purchase screen. setViewState stores the state and marks
 * bit 0x1, and invalidateAll marks bit 0x2. executeBindings snapshots and clears those bits under
 * the object lock and, if either was set, derives visibilities, the free-trial label and the
 * product list from the state's productListDataResource and writes them to the views. The
 * constructor maps seventeen view slots, hands fifteen of them to the PurchaseBinding constructor,
 * keeps the root layout and the text view that receives the free-trial label, then schedules a
 * first full binding.
 */
package app.billing.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.R;
import app.promote.products.PurchasableProductItem;
import app.promote.products.PurchasableProductListData;
import app.billing.purchase.PurchaseProductViewState;
import app.billing.Resource;

import com.elvalia.billinguilib.fragment.purchase.header.HeaderView;
import com.elvalia.billinguilib.view.PurchasableProductListView;

import java.io.IOException;

import org.threeten.bp.Period;

public class FragmentPurchaseBinding extends PurchaseBinding  {

    /**
     * Maps layout view ids to binding slot indexes 6 to 16 for views found by id; slots 0 to 5 are
     * not listed here, and mapBindings fills them from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headerView, 6);
        sViewsWithIds.put(R.id.imageViewPurchaseCover, 7);
        sViewsWithIds.put(R.id.buttonCancel, 8);
        sViewsWithIds.put(R.id.recyclerViewFeatures, 9);
        sViewsWithIds.put(R.id.buttonRetry, 10);
        sViewsWithIds.put(R.id.cardViewPlayBillingNotAvailable, 11);
        sViewsWithIds.put(R.id.bottomLayout, 12);
        sViewsWithIds.put(R.id.textViewRestore, 13);
        sViewsWithIds.put(R.id.textViewPrivacyPolicyLink, 14);
        sViewsWithIds.put(R.id.textViewTermsOfUseLink, 15);
        sViewsWithIds.put(R.id.textViewMySubscription, 16);
    }
    // views
    public final LinearLayout mboundView0;
    public final AppCompatTextView mboundView1;

    public FragmentPurchaseBinding(DataBindingComponent bindingComponent, View root) {
        // Delegating through this(...) lets the 17-slot array be computed once and still be read
        // in the super(...) arguments, which must come first.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentPurchaseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[12]
                , (AppCompatImageView) bindings[8]
                , (LinearLayout) bindings[2]
                , (AppCompatTextView) bindings[10]
                , (CardView) bindings[5]
                , (CardView) bindings[11]
                , (HeaderView) bindings[6]
                , (AppCompatImageView) bindings[7]
                , (PurchasableProductListView) bindings[1]
                , (RecyclerView) bindings[9]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[4]
        );
        this.layoutContent.setTag(null);
        this.cardViewMonthly.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[3];
        this.mboundView1.setTag(null);
        this.productListView.setTag(null);
        this.textViewRestore.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Starts the first binding pass with only bit 0x2 set.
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
    public void setViewState(PurchaseProductViewState viewState) {
        this.viewState = viewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PurchaseProductViewState viewState = this.viewState;
        // Bits 0x1 (new view state) and 0x2 (full invalidation, per the flag mapping) both count
        // as a change.
        long changedFlags = dirtyFlags & 0x3L;
        String freeTrialText = null;
        // Starts at 0, which is View.VISIBLE, so the content stays shown unless the resource is
        // not a success; with a null state all three visibilities end as 0 as well.
        int layoutContentVisibility = 0;
        int textViewProductInfoVisibility;
        int cardViewMonthlyVisibility;
        Resource<PurchasableProductListData> productListDataResult;

        if (changedFlags != 0 && viewState != null) {
            // The restore text view is visible only for a successful resource.
            textViewProductInfoVisibility = viewState.productListDataResource.isSuccess() ? View.VISIBLE : View.GONE;
            Context context = getRoot().getContext();

            // the selected subscription is preferred over the selected in-app product
            PurchasableProductItem selectedItem = null;
            // data may be null, in which case both loops are skipped and no item is selected.
            PurchasableProductListData productListData = viewState.productListDataResource.data;
            if (productListData != null && productListData.subscriptionProducts != null) {
                for (PurchasableProductItem item : productListData.subscriptionProducts) {
                    if (item.isSelected) {
                        selectedItem = item;
                        break;
                    }
                }
            }
            PurchasableProductItem selectedInAppItem = null;
            productListData = viewState.productListDataResource.data;
            if (productListData != null && productListData.inAppProducts != null) {
                for (PurchasableProductItem item : productListData.inAppProducts) {
                    if (item.isSelected) {
                        selectedInAppItem = item;
                        break;
                    }
                }
            }
            // Example: subscriptions [A, B selected] and in-app [C selected] give B; with no
            // subscription selected, C is used; with neither, selectedItem stays null.
            if (selectedItem == null) {
                selectedItem = selectedInAppItem;
            }

            // No selection yields an empty label; a selected item whose SKU has a non-empty
            // ISO-8601 trial period such as "P3D" gets days_free_trial formatted with "3"; a null
            // or empty period gets no_trial.
            if (selectedItem == null) {
                freeTrialText = "";
            } else {
                String freeTrialPeriod = selectedItem.skuDetail.getFreeTrialPeriod();
                if (freeTrialPeriod != null && freeTrialPeriod.length() != 0) {
                    Period freeTrial = Period.parse(selectedItem.skuDetail.getFreeTrialPeriod());
                    freeTrialText = context.getString(R.string.days_free_trial, String.valueOf(freeTrial.getDays()));
                } else {
                    freeTrialText = context.getString(R.string.no_trial);
                }
            }

            // The monthly card is shown only for an error whose throwable is an IOException; other
            // errors and non-error states hide it.
            cardViewMonthlyVisibility = viewState.productListDataResource.isError()
                    && viewState.productListDataResource.throwable instanceof IOException ? View.VISIBLE : View.GONE;
            if (!viewState.productListDataResource.isSuccess()) {
                layoutContentVisibility = View.GONE;
            }
            productListDataResult = viewState.productListDataResource;
        } else {
            // With a null state, freeTrialText stays null and the product list view is given null.
            productListDataResult = null;
            textViewProductInfoVisibility = 0;
            cardViewMonthlyVisibility = 0;
        }

        // A pass with neither bit set leaves every view untouched.
        if (changedFlags != 0) {
            this.layoutContent.setVisibility(layoutContentVisibility);
            this.cardViewMonthly.setVisibility(cardViewMonthlyVisibility);
            h.a.b.b.g.i_2.k0(this.mboundView1, freeTrialText);
            this.productListView.setPurchasableProducts(productListDataResult);
            this.textViewRestore.setVisibility(textViewProductInfoVisibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState
        flag 1 (0x2L): null
    flag mapping end*/
}
