/*
 * Builds the display text for one purchasable product row: a price string in the product's
 * currency, and a save-percent label. For the label, it takes the first monthly and first yearly
 * entries from the BillingManager singleton's subscriptions and pairs each entry's name through
 * g.a with a subscription item in allPurchasableItems. It then compares the two items with integer
 * arithmetic. equals, hashCode and toString cover the same two fields the constructor sets.
 */
package app.billing.ui;

import android.content.Context;

import app.billing.BillingManager;
import app.billing.sku.SubscriptionInfo;
import app.promote.products.PurchasableProductItem;
import app.text.StringUtils;

import com.elvalia.billinglib.ProductType;
import com.elvalia.billinglib.datasource.products.subscriptions.SubscriptionType;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import k.k.b.g;

public final class PurchasableProductListItemViewState
{

    public final PurchasableProductItem purchasableProductItem;


    public final List<PurchasableProductItem> allPurchasableItems;


    public PurchasableProductListItemViewState(PurchasableProductItem purchasableProductItem, List<PurchasableProductItem> allPurchasableItems)
    {
        this.purchasableProductItem = purchasableProductItem;
        this.allPurchasableItems = allPurchasableItems;
    }


    public String getReadablePrice(double price)
    {
        NumberFormat format;
        String zeroDecimal;
        String priceStr;

        format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        // Currency.getInstance throws IllegalArgumentException when the code read here is not a
        // known ISO 4217 code, so a missing or malformed code fails the whole call.
        format.setCurrency(Currency.getInstance(this.purchasableProductItem.skuDetail.b.optString("price_currency_code")));

        int i = 4;

        // With a default locale that formats zero as "$0.00", the leftover is "$". Formatting 4.99
        // then gives "$4.99", and the "$" in it is replaced by g.k applied to "$" and a space. In
        // a locale that writes "0,00 €", the text "0.00" is absent, so the leftover is the whole
        // zero string and a nonzero price comes back unchanged.
        String zeroFormatted = format.format(0.0);

        // What is left of a formatted zero without "0.00" is the currency symbol; a space is put after it
        zeroDecimal = zeroFormatted.replace("0.00", "");

        priceStr = format.format(price);

        return priceStr.replace(zeroDecimal, g.k(zeroDecimal, " "));
    }


    public String getSavePercentText(final Context context)
    {
        SubscriptionInfo monthlySubscription;
        SubscriptionInfo yearlySubscription;
        PurchasableProductItem subsItemMonthly;
        PurchasableProductItem subsItemYearly;

        PurchasableProductItem purchasableProductItem = this.purchasableProductItem;

        // The subscriptions are walked twice, each pass with a fresh iterator, so the Iterable
        // must yield the same entries on both passes.
        Iterable<SubscriptionInfo> subscriptions = BillingManager.Companion.getInstance(context.getApplicationContext())
                .subscriptions;

        monthlySubscription = null;

        Iterator iterator = subscriptions.iterator();

        SubscriptionInfo t;
        // Only the first MONTHLY entry counts and later ones are ignored; if none exists,
        // monthlyID stays null.
        while (iterator.hasNext()) {
            t = (SubscriptionInfo) iterator.next();
            if (t.subscriptionType == SubscriptionType.MONTHLY) {
                monthlySubscription = t;
                break;
            }
        }

        String monthlyID;

        if(monthlySubscription == null)
        {
            monthlyID = null;
        }
        else
        {
            monthlyID = monthlySubscription.subscriptionName;
        }

        yearlySubscription = null;

        iterator = subscriptions.iterator();

        while(iterator.hasNext())
        {
            t = (SubscriptionInfo) iterator.next();
            if(t.subscriptionType == SubscriptionType.YEARLY)
            {
                yearlySubscription = t;
                break;
            }
        }

        String yearlyID;

        if(yearlySubscription == null)
        {
            yearlyID = null;
        }
        else
        {
            yearlyID = yearlySubscription.subscriptionName;
        }

        subsItemMonthly = null;

        iterator = allPurchasableItems.iterator();

        PurchasableProductItem t2;

        boolean satisfied;
        
        while(iterator.hasNext())
        {
            t2 = (PurchasableProductItem) iterator.next();
            // An item qualifies only if its type is SUBSCRIPTION and g.a holds between its
            // skuDetail.c() and the monthly name; the first such item is kept.
            satisfied = (t2.type == ProductType.SUBSCRIPTION && g.a(t2.skuDetail.c(), monthlyID));

            if(satisfied)
            {
                subsItemMonthly = t2;
                break;
            }
        }

        subsItemYearly = null;

        iterator = allPurchasableItems.iterator();

        while(iterator.hasNext())
        {
            t2 = (PurchasableProductItem) iterator.next();
            satisfied = (t2.type == ProductType.SUBSCRIPTION && g.a(t2.skuDetail.c(), yearlyID));

            if(satisfied)
            {
                subsItemYearly = t2;
                break;
            }
        }

        // A label needs both subscription items to be found, this row's type ordinal to be 1, and
        // its skuDetail.c() to pair with the yearly name through g.a. Every other row falls
        // through to the empty string.
        if(subsItemMonthly != null && subsItemYearly != null)
        {
            switch (purchasableProductItem.type.ordinal())
            {
                case 1:
                    if (g.a(purchasableProductItem.skuDetail.c(), yearlyID))
                    {
                        // Saving of the yearly plan against paying the monthly plan for a year, in percent
                        long yearlyPricePerMonth = purchasableProductItem.skuDetail.b() / 12;
                        // Integer arithmetic truncates. With a monthly b() of 1000 and a yearly
                        // b() of 10000, the per-month value is 10000 / 12 = 833, then (1000 - 833)
                        // * 100 / 1000 = 16. A yearly value above twelve monthly values gives a
                        // negative percent, and a monthly value of 0 throws ArithmeticException.
                        long percent = (subsItemMonthly.skuDetail.b() - yearlyPricePerMonth) * 100 / subsItemMonthly.skuDetail.b();
                        return context.getString(R.string.save_percent, g.k("%", String.format("%d", percent)));
                    }
                    break;
                default:
                    break;
            }
        }

        return "";
    }


    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof PurchasableProductListItemViewState))
        {
            return false;
        }
        PurchasableProductListItemViewState viewState = (PurchasableProductListItemViewState) other;
        // Both fields take part through g.a, so two rows for the same item but with different full
        // lists are not equal.
        if (!g.a(this.purchasableProductItem, viewState.purchasableProductItem))
        {
            return false;
        }
        if (!g.a(this.allPurchasableItems, viewState.allPurchasableItems))
        {
            return false;
        }
        return true;
    }


    @Override
    public int hashCode()
    {
        // Dereferences both fields, so neither may be null here; the result is item hash * 31 +
        // list hash.
        return this.allPurchasableItems.hashCode() + (this.purchasableProductItem.hashCode() * 31);
    }


    @Override
    public String toString()
    {
        StringBuilder stringBuilder = StringUtils.newBuilderFromString("PurchasableProductListItemViewState(purchasableProductItem=");
        stringBuilder.append(this.purchasableProductItem);
        stringBuilder.append(", allPurchasableItems=");
        stringBuilder.append(this.allPurchasableItems);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
