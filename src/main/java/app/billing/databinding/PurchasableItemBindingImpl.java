/*
 * Binds one purchasable product's view state to a list row of seven views: a root layout, a
 * divider, name, period and price texts, a discount badge and a title. Setting the item or
 * invalidating sets bits in dirtyFlags under the object's lock and requests a rebind.
 * executeBindings later takes and clears those bits, computes every text, background and
 * visibility from the item, then writes them all to the views. Subscription rows are told apart by
 * comparing the product's sku with the ids that findProductId looks up for each SubscriptionType
 * in the BillingManager's subscription list.
 */
package app.billing.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;

import app.billing.BillingManager;
import app.billing.sku.SubscriptionInfo;
import app.core.purchase.R;
import app.billing.ui.PurchasableProductListItemViewState;

import com.elvalia.billinglib.datasource.products.subscriptions.SubscriptionType;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

/**
 * Extends HeaderItemBinding, which supplies dividerView, titleView and the mHeaderItem field used
 * below.
 */
public class PurchasableItemBindingImpl extends HeaderItemBinding  {

    /**
     * Pending-change bits: 0x1 means a new item was set and 0x2 means a full invalidation. After
     * construction they are changed only inside synchronized(this), and executeBindings acts on
     * either bit.
     */
    public long dirtyFlags;
    public final RelativeLayout rootLayout;
    public final AppCompatTextView nameText;
    public final AppCompatTextView periodText;
    public final AppCompatTextView priceText;
    public final View discountBadge;

    public PurchasableItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the seven views under root into an array indexed 0 to 6, which the private
        // constructor casts into each field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private  PurchasableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 1 and 6 go to the superclass as the divider and title views, while index 0 is
        // the root layout.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (AppCompatTextView) bindings[6]
            );
        // Starts with every bit set, but invalidateAll at the end of the constructor replaces this
        // with 0x2 before the first bind.
        this.dirtyFlags = -1L;
        this.dividerView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        this.periodText = (AppCompatTextView) bindings[3];
        this.periodText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[4];
        this.priceText.setTag(null);
        this.discountBadge = (View) bindings[5];
        this.discountBadge.setTag(null);
        this.titleView.setTag(null);
        // Tags the root with this binding so the binding can be found again from its view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first bind, so the views are filled even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so an earlier 0x1 bit is replaced, but the 0x3
                // mask in executeBindings covers both bits either way.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a setHeaderItem call during binding
        // sets fresh bits and triggers another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the item once so every value below comes from the same state.
        PurchasableProductListItemViewState headerItem = mHeaderItem;
        java.lang.String nameTextText = null;
        java.lang.String periodTextText = null;
        java.lang.String priceTextText = null;
        java.lang.String titleViewText = null;
        // With a null item, these defaults are written as they are: null texts and backgrounds,
        // and visibility 0, which is View.VISIBLE.
        int priceTextVisibility = 0;
        int discountBadgeVisibility = 0;
        android.graphics.drawable.Drawable dividerViewBackground = null;
        android.graphics.drawable.Drawable rootLayoutBackground = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if(headerItem != null) {
                Context context = this.getRoot().getContext();

                // Highlighted background only for the selected product
                if (headerItem.purchasableProductItem.isSelected) {
                    rootLayoutBackground = ContextCompat.getDrawable(context, R.drawable.background_product_selected);
                } else {
                    rootLayoutBackground = null;
                }

                // Name: the subscription period for subscriptions, the product title otherwise
                Iterable<SubscriptionInfo> nameProducts = BillingManager.Companion.getInstance(context.getApplicationContext()).subscriptions;
                // findProductId returns null for a missing type, and Objects.equals treats two
                // nulls as equal, so a null sku would match the branch of the first missing type.
                String nameWeekly = findProductId(nameProducts, SubscriptionType.WEEKLY);
                String nameMonthly = findProductId(nameProducts, SubscriptionType.MONTHLY);
                String nameYearly = findProductId(nameProducts, SubscriptionType.YEARLY);
                // Ordinal 0 shows the sku title, ordinal 1 picks a label by matching the sku, and
                // any other ordinal throws.
                switch (headerItem.purchasableProductItem.type.ordinal()) {
                    case 0:
                        nameTextText = headerItem.purchasableProductItem.skuDetail.getTitle();
                        break;
                    case 1: {
                        String sku = headerItem.purchasableProductItem.skuDetail.getSku();
                        if (Objects.equals(sku, nameWeekly)) {
                            nameTextText = context.getString(R.string.one_week);
                        } else if (Objects.equals(sku, nameMonthly)) {
                            // Monthly gives single_month formatted with 1, and yearly gives
                            // multi_months formatted with 12.
                            nameTextText = context.getString(R.string.single_month, String.format("%d", 1));
                        } else if (Objects.equals(sku, nameYearly)) {
                            nameTextText = context.getString(R.string.multi_months, String.format("%d", 12));
                        } else {
                            nameTextText = headerItem.purchasableProductItem.skuDetail.getTitle();
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                // Period text: the full price for monthly and yearly subscriptions
                Iterable<SubscriptionInfo> periodProducts = BillingManager.Companion.getInstance(context.getApplicationContext()).subscriptions;
                String periodWeekly = findProductId(periodProducts, SubscriptionType.WEEKLY);
                String periodMonthly = findProductId(periodProducts, SubscriptionType.MONTHLY);
                String periodYearly = findProductId(periodProducts, SubscriptionType.YEARLY);
                switch (headerItem.purchasableProductItem.type.ordinal()) {
                    case 0:
                        periodTextText = headerItem.purchasableProductItem.skuDetail.getTitle();
                        break;
                    case 1: {
                        String sku = headerItem.purchasableProductItem.skuDetail.getSku();
                        if (Objects.equals(sku, periodWeekly)) {
                            periodTextText = context.getString(R.string.one_week);
                        } else if (Objects.equals(sku, periodMonthly)) {
                            // Dividing micros by one million gives whole units, so 9,990,000
                            // micros becomes 9.99 before getReadablePrice formats it.
                            periodTextText = headerItem.getReadablePrice(headerItem.purchasableProductItem.skuDetail.getPriceAmountMicros() / 1E06);
                        } else if (Objects.equals(sku, periodYearly)) {
                            periodTextText = headerItem.getReadablePrice(headerItem.purchasableProductItem.skuDetail.getPriceAmountMicros() / 1E06);
                        } else {
                            periodTextText = headerItem.purchasableProductItem.skuDetail.getTitle();
                        }
                        break;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                // The badge is hidden when there is no saving text
                discountBadgeVisibility = headerItem.getSavePercentText(context).length() == 0 ? View.GONE : View.VISIBLE;
                // The title shows the same saving text that decides the badge.
                titleViewText = headerItem.getSavePercentText(this.getRoot().getContext());

                // The divider gets a selected or unselected circle drawable, following the same
                // isSelected flag as the row background.
                if (headerItem.purchasableProductItem.isSelected) {
                    dividerViewBackground = ContextCompat.getDrawable(context, R.drawable.circle_selected);
                } else {
                    dividerViewBackground = ContextCompat.getDrawable(context, R.drawable.circle_unselected);
                }

                // Price converted to a monthly amount (a month counted as four weeks)
                Iterable<SubscriptionInfo> priceProducts = BillingManager.Companion.getInstance(context.getApplicationContext()).subscriptions;
                String priceWeekly = findProductId(priceProducts, SubscriptionType.WEEKLY);
                String priceMonthly = findProductId(priceProducts, SubscriptionType.MONTHLY);
                String priceYearly = findProductId(priceProducts, SubscriptionType.YEARLY);
                String priceSku = headerItem.purchasableProductItem.skuDetail.getSku();
                if (Objects.equals(priceSku, priceWeekly)) {
                    // Weekly multiplies by four in long arithmetic first, so 2,990,000 micros
                    // becomes 11,960,000 and then 11.96 after the double division.
                    priceTextText = headerItem.getReadablePrice(4 * headerItem.purchasableProductItem.skuDetail.getPriceAmountMicros() / 1E06) + context.getString(R.string.price_per_month);
                } else if (Objects.equals(priceSku, priceMonthly)) {
                    priceTextText = headerItem.getReadablePrice(headerItem.purchasableProductItem.skuDetail.getPriceAmountMicros() / 1E06) + context.getString(R.string.price_per_month);
                } else if (Objects.equals(priceSku, priceYearly)) {
                    // For yearly, the long division by 12 truncates the micros before the double
                    // division, so 59,990,000 becomes 4,999,166 and then 4.999166.
                    priceTextText = headerItem.getReadablePrice(headerItem.purchasableProductItem.skuDetail.getPriceAmountMicros() / 12 / 1E06) + context.getString(R.string.price_per_month);
                } else {
                    // An sku matching no known subscription id shows its title with no per-month
                    // suffix.
                    priceTextText = headerItem.purchasableProductItem.skuDetail.getTitle();
                }

                // The monthly price is shown only for the yearly subscription
                Iterable<SubscriptionInfo> visibilityProducts = BillingManager.Companion.getInstance(context.getApplicationContext()).subscriptions;
                String visibilityYearly = findProductId(visibilityProducts, SubscriptionType.YEARLY);
                // Only the yearly sku makes the price VISIBLE. Weekly and monthly rows still
                // compute priceTextText but hide it with GONE.
                priceTextVisibility = Objects.equals(headerItem.purchasableProductItem.skuDetail.getSku(), visibilityYearly) ? View.VISIBLE : View.GONE;
            }
        }
        // Views are written only when bit 0x1 or 0x2 was pending, in one pass after all values are
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {
            this.dividerView.setBackground(dividerViewBackground);
            this.rootLayout.setBackground(rootLayoutBackground);
            h.a.b.b.g.i_2.k0(this.nameText, nameTextText);
            h.a.b.b.g.i_2.k0(this.periodText, periodTextText);
            h.a.b.b.g.i_2.k0(this.priceText, priceTextText);
            this.priceText.setVisibility(priceTextVisibility);
            this.discountBadge.setVisibility(discountBadgeVisibility);
            h.a.b.b.g.i_2.k0(this.titleView, titleViewText);
        }
    }

    // Product id of the first subscription of the given type, or null
    private static String findProductId(Iterable<SubscriptionInfo> products, SubscriptionType type) {
        // Returns the first match by enum identity. Later entries of the same type are ignored,
        // and an empty list gives null.
        for (SubscriptionInfo product : products) {
            if (product.subscriptionType == type) {
                return product.subscriptionName;
            }
        }
        return null;
    }

    @Override
    public void setHeaderItem(PurchasableProductListItemViewState HeaderItem) {
        // The item is stored before taking the lock, and only the flag update is synchronized.
        this.mHeaderItem = HeaderItem;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 29, then schedules executeBindings.
        notifyPropertyChanged(29);
        requestRebind();
    }
}
