package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;

/**
 * Abstract binding for the tab header overflow menu, which has two text items.
 */
public abstract class TabHeaderMoreMenuBinding extends ViewDataBinding {

    public final AppCompatTextView primaryItem;

    public final AppCompatTextView secondaryItem;

    public TabHeaderMoreMenuBinding(Object obj, View view, int i, AppCompatTextView primaryItem, AppCompatTextView secondaryItem) {
        super(obj, view, i);
        this.primaryItem = primaryItem;
        this.secondaryItem = secondaryItem;
    }

    /**
     * Each call inflates a new view tree. The viewGroup argument is passed on as the parent.
     */
    public static TabHeaderMoreMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // The layout is inflated with the given parent view.
        return (TabHeaderMoreMenuBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.tab_header_more_menu, viewGroup, attachToRoot, bindingComponent);
    }
}
