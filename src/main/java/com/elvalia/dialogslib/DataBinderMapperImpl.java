/*
 * Maps the ten dialog layouts registered here to their binding classes for the data binding
 * runtime. The static layoutIdMap assigns each layout resource id an index from 1 to 10.
 * getDataBinder for a single view looks that index up, demands a tag, and returns a new binding
 * only when the tag equals "layout/<name>_0" for that layout. Layouts missing from the map give
 * null. collectDependencies names the base adapters mapper as the sole extra mapper.
 */
package com.elvalia.dialogslib;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.databinding.ActionItemBinding;
import app.dialog.databinding.ActionItemBindingImpl;
import app.dialog.databinding.BasicActionBinding;
import app.dialog.databinding.ContinueEditingBinding;
import app.dialog.databinding.ItemBindingImpl;
import app.dialog.databinding.PhotoSelectBinding;
import app.dialog.databinding.ProDialogBindingImpl;
import app.dialog.databinding.PromotionDialogBindingImpl;
import app.dialog.databinding.SaveToGalleryBinding;
import app.dialog.databinding.UpdateAppBindingImpl;
import app.text.StringUtils;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal binding indices used below.
    public static final SparseIntArray layoutIdMap = new SparseIntArray(10);

    static {
        // Numbering begins at 1 so that SparseIntArray's default of 0 for a missing key can signal
        // an unknown layout in getDataBinder.
        layoutIdMap.put(R.layout.dialog_basic_action, 1);
        layoutIdMap.put(R.layout.dialog_basic_action_bottom, 2);
        layoutIdMap.put(R.layout.dialog_continue_editing, 3);
        layoutIdMap.put(R.layout.dialog_native_ad_basic_action_bottom, 4);
        layoutIdMap.put(R.layout.dialog_picker_options, 5);
        layoutIdMap.put(R.layout.dialog_pro, 6);
        layoutIdMap.put(R.layout.dialog_promote_feature, 7);
        layoutIdMap.put(R.layout.dialog_promote_feature_full, 8);
        layoutIdMap.put(R.layout.dialog_update_app, 9);
        layoutIdMap.put(R.layout.include_item_continue_editing, 10);
    }

    /**
     * A new list holding one new base adapters mapper is built on every call; nothing is kept
     * between calls.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Each call constructs a fresh binding over the given view. The layout id selects both the
     * expected tag and the binding class, and the view's tag must agree or an exception is thrown.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // An unregistered layout id reads back as 0, so control skips straight to the final return
        // null.
        int id = layoutIdMap.get(layoutId);
        if (id > 0) {
            Object tag = view.getTag();
            // A null tag is rejected with a RuntimeException before any case runs, since every
            // case needs a tag to compare.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // The two failures stay distinct. A missing tag raises RuntimeException, while a tag
            // that is present but different raises IllegalArgumentException naming the expected
            // layout.
            switch (id) {
                case 1: {
                    if ("layout/dialog_basic_action_0".equals(tag)) {
                        return new BasicActionBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for dialog_basic_action is invalid. Received: ", tag));
                }
                // Example: R.layout.dialog_basic_action_bottom maps to 2. Tag
                // "layout/dialog_basic_action_bottom_0" returns an ActionItemBinding, whereas a
                // view tagged "layout/dialog_basic_action_0" throws here even though that tag is
                // valid for case 1.
                case 2: {
                    if ("layout/dialog_basic_action_bottom_0".equals(tag)) {
                        return new ActionItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for dialog_basic_action_bottom is invalid. Received: ", tag));
                }
                case 3: {
                    if ("layout/dialog_continue_editing_0".equals(tag)) {
                        return new ContinueEditingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for dialog_continue_editing is invalid. Received: ", tag));
                }
                case 4: {
                    if ("layout/dialog_native_ad_basic_action_bottom_0".equals(tag)) {
                        return new SaveToGalleryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for dialog_native_ad_basic_action_bottom is invalid. Received: ", tag));
                }
                case 5: {
                    if ("layout/dialog_picker_options_0".equals(tag)) {
                        return new PhotoSelectBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for dialog_picker_options is invalid. Received: ", tag));
                }
                case 6: {
                    if ("layout/dialog_pro_0".equals(tag)) {
                        return new ProDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for dialog_pro is invalid. Received: ", tag));
                }
                case 7: {
                    if ("layout/dialog_promote_feature_0".equals(tag)) {
                        return new ItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for dialog_promote_feature is invalid. Received: ", tag));
                }
                case 8: {
                    if ("layout/dialog_promote_feature_full_0".equals(tag)) {
                        return new PromotionDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for dialog_promote_feature_full is invalid. Received: ", tag));
                }
                case 9: {
                    if ("layout/dialog_update_app_0".equals(tag)) {
                        return new UpdateAppBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for dialog_update_app is invalid. Received: ", tag));
                }
                // The last index, 10, belongs to include_item_continue_editing. Adding a layout
                // needs both a new map entry and a new case using the next free index.
                case 10: {
                    if ("layout/include_item_continue_editing_0".equals(tag)) {
                        return new ActionItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringUtils.concatObject("The tag for include_item_continue_editing is invalid. Received: ", tag));
                }
            }
        }
        // Null tells the caller this mapper has no binding for the layout id.
        return null;
    }

    /**
     * For a view array, null or empty input returns null. For a registered layout the first view
     * must still carry a tag, and apart from that exception the method returns null in every path.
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
