/*
 * Resolves a data binding object for an inflated view from its layout resource id, for the eight
 * layouts registered here. A static SparseIntArray turns each layout id into a small index. The
 * single-view getDataBinder switches on that index, checks that the view's tag names the expected
 * layout, and constructs the matching binding class. Unknown layout ids yield null, while a
 * missing or mismatched tag throws. collectDependencies supplies the base adapters mapper as this
 * mapper's one dependency.
 */
package com.elvalia.billinguilib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.billing.databinding.FragmentPurchaseBinding;
import app.billing.databinding.FrameContentBindingImpl;
import app.billing.databinding.FeatureItemBindingImpl;
import app.billing.databinding.OnBoardingBindingImpl;
import app.billing.databinding.OnBoardingItemBindingImpl;
import app.billing.databinding.ProductsBindingImpl;
import app.billing.databinding.PromoteTrialBindingImpl;
import app.billing.databinding.PurchasableItemBindingImpl;
import app.text.StringUtils;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal binding indices used below.
    public static final SparseIntArray layoutIdMap = new SparseIntArray(8);

    static {
        // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 is free
        // to mean a layout this mapper does not know.
        layoutIdMap.put(R.layout.dialog_promote_trial, 1);
        layoutIdMap.put(R.layout.fragment_onboarding, 2);
        layoutIdMap.put(R.layout.fragment_onboarding_item, 3);
        layoutIdMap.put(R.layout.fragment_purchase_product, 4);
        layoutIdMap.put(R.layout.fragment_subscription, 5);
        layoutIdMap.put(R.layout.item_feature, 6);
        layoutIdMap.put(R.layout.view_purchasable_product_list, 7);
        layoutIdMap.put(R.layout.view_purchasable_product_list_item, 8);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a fresh list on each call, holding one new instance of the base adapters
        // mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a single root view. The layout id picks the case, and the view's tag
     * must equal that layout's string, otherwise an exception is thrown.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Yields 0 for a layout id not registered above, which skips the switch and reaches the
        // final return null.
        int id = layoutIdMap.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            // Every case compares against the tag, so a view without one is rejected before the
            // switch. A null view fails earlier, with a NullPointerException from getTag.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (id) {
                case 1: {
                    // Tags follow the pattern "layout/" + layout name + "_0". equals is called on
                    // the literal, so a tag that is not a String simply fails the match and throws
                    // below.
                    if ("layout/dialog_promote_trial_0".equals(tag)) {
                        return new PromoteTrialBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for dialog_promote_trial is invalid. Received: ", tag));
                }
                case 2: {
                    if ("layout/fragment_onboarding_0".equals(tag)) {
                        return new OnBoardingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_onboarding is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/fragment_onboarding_item_0".equals(tag)) {
                        return new OnBoardingItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_onboarding_item is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/fragment_purchase_product_0".equals(tag)) {
                        return new FragmentPurchaseBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_purchase_product is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/fragment_subscription_0".equals(tag)) {
                        return new FrameContentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for fragment_subscription is invalid. Received: ", tag));
                }
                // Example: a view inflated from item_feature has layoutId R.layout.item_feature,
                // which maps to 6. With tag "layout/item_feature_0" it gets a
                // FeatureItemBindingImpl, while tag "layout/item_feature_1" throws
                // IllegalArgumentException.
                case 6: {
                    if ("layout/item_feature_0".equals(tag)) {
                        return new FeatureItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for item_feature is invalid. Received: ", tag));
                }
                case 7: {
                    if ("layout/view_purchasable_product_list_0".equals(tag)) {
                        return new ProductsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for view_purchasable_product_list is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/view_purchasable_product_list_item_0".equals(tag)) {
                        return new PurchasableItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for view_purchasable_product_list_item is invalid. Received: ", tag));
                }
            }
        }
        // Reached when the layout id is absent from layoutIdMap, since SparseIntArray then returns
        // 0.
        return null;
    }

    /**
     * Multi-root overload. It returns null for a null or empty array, and otherwise also returns
     * null. Before that it throws only when the layout is registered and the first view has no
     * tag; the other array elements are not read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        if (view == null || view.length == 0) {
            return null;
        }
        int id = layoutIdMap.get(layoutId);
        if (id > 0) {
            Object tag = view[0].getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
