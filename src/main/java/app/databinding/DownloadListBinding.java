/*
 * Holds the views of a list layout (a container, a RecyclerView, an icon and a title) plus one
 * AppFamilyAdapter variable. A concrete subclass decides in setItem how a new adapter reaches
 * those views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.family.adapter.AppFamilyAdapter;

public abstract class DownloadListBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final RecyclerView recyclerView;
    public final AppCompatImageView iconView;
    public final TextView titleView;
    /**
     * This field is public and not final, so it can be assigned directly as well as through
     * setItem. getItem returns whatever was stored last, or null before any assignment.
     */
    public AppFamilyAdapter mItem;

    public DownloadListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , RecyclerView recyclerView
            , AppCompatImageView iconView
            , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.container = container;
        this.recyclerView = recyclerView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    public AppFamilyAdapter getItem() {
        return mItem;
    }

    public abstract void setItem(AppFamilyAdapter item);
}
