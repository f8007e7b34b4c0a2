/*
 * Holds a tab panel's views: two included layouts with their own bindings and a RecyclerView. A
 * TabListAdapter variable is set through an abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.tabs.TabListAdapter;

public abstract class TabContentBinding extends ViewDataBinding {

    public final BaseIconBinding drawerActionLayout;
    public final IconTextBinding tabNavHeader;
    public final RecyclerView recyclerView;
    public TabListAdapter mViewModel;

    public TabContentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BaseIconBinding drawerActionLayout
            , IconTextBinding tabNavHeader
            , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        this.drawerActionLayout = drawerActionLayout;
        // setContainedBinding makes this binding the containing binding of each included one, so
        // their rebind requests are forwarded here and both rebind together.
        setContainedBinding(this.drawerActionLayout);
        this.tabNavHeader = tabNavHeader;
        setContainedBinding(this.tabNavHeader);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(TabListAdapter viewModel);
}
