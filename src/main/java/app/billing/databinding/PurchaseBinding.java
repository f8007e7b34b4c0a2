/*
 * Base binding for the purchase screen: it gathers fifteen views, from the close icon and header
 * to the monthly and yearly cards, the product list views and the price and restore texts, and
 * exposes them as final fields set once by a subclass. The screen's state lives in the public
 * viewState field, which starts null and is written by whatever implements setViewState; there is
 * no getter, so readers use the field directly.
 */
package app.billing.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.purchase.PurchaseProductViewState;

import com.elvalia.billinguilib.fragment.purchase.header.HeaderView;
import com.elvalia.billinguilib.view.PurchasableProductListView;

public abstract class PurchaseBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final AppCompatImageView imageViewClose;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final AppCompatTextView textViewHeader;

    @NonNull
    public final CardView cardViewMonthly;

    @NonNull
    public final CardView cardViewYearly;

    /**
     * A header view type from the billing UI library, held alongside the plain header text view.
     */
    @NonNull
    public final HeaderView headerView;

    @NonNull
    public final AppCompatImageView imageViewBadge;

    /**
     * Both this library list view and the RecyclerView below are declared non-null, so a layout
     * has to provide both.
     */
    @NonNull
    public final PurchasableProductListView productListView;

    @NonNull
    public final RecyclerView recyclerViewProducts;

    @NonNull
    public final AppCompatTextView textViewTitle;

    @NonNull
    public final AppCompatTextView textViewDescription;

    @NonNull
    public final AppCompatTextView textViewPrice;

    @NonNull
    public final AppCompatTextView textViewPriceInfo;

    @NonNull
    public final AppCompatTextView textViewRestore;

    /**
     * Public rather than protected, so outside code can read or overwrite it without going through
     * setViewState and without triggering a rebind.
     */
    @Nullable
    public PurchaseProductViewState viewState;

    public PurchaseBinding(
            Object dataBindingComponent,
            @NonNull View rootView,
            int localFieldCount,
            @NonNull LinearLayout layoutRoot,
            @NonNull AppCompatImageView imageViewClose,
            @NonNull LinearLayout layoutContent,
            @NonNull AppCompatTextView textViewHeader,
            @NonNull CardView cardViewMonthly,
            @NonNull CardView cardViewYearly,
            @NonNull HeaderView headerView,
            @NonNull AppCompatImageView imageViewBadge,
            @NonNull PurchasableProductListView productListView,
            @NonNull RecyclerView recyclerViewProducts,
            @NonNull AppCompatTextView textViewTitle,
            @NonNull AppCompatTextView textViewDescription,
            @NonNull AppCompatTextView textViewPrice,
            @NonNull AppCompatTextView textViewPriceInfo,
            @NonNull AppCompatTextView textViewRestore
    ) {
        // Every argument is stored as given; the parameter order here is the order in which a
        // subclass must pass the views.
        super(dataBindingComponent, rootView, localFieldCount);

        this.layoutRoot = layoutRoot;
        this.imageViewClose = imageViewClose;
        this.layoutContent = layoutContent;
        this.textViewHeader = textViewHeader;
        this.cardViewMonthly = cardViewMonthly;
        this.cardViewYearly = cardViewYearly;
        this.headerView = headerView;
        this.imageViewBadge = imageViewBadge;
        this.productListView = productListView;
        this.recyclerViewProducts = recyclerViewProducts;
        this.textViewTitle = textViewTitle;
        this.textViewDescription = textViewDescription;
        this.textViewPrice = textViewPrice;
        this.textViewPriceInfo = textViewPriceInfo;
        this.textViewRestore = textViewRestore;
    }

    public abstract void setViewState(@Nullable PurchaseProductViewState viewState);
}
