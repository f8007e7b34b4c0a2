/*
 * Binds a drawer layout that contains two included layouts, tab_nav_header and
 * drawer_action_layout, plus a RecyclerView that shows the TabListAdapter given as the view model.
 * mapBindings builds a binding for each include, and this class forwards lifecycle owner, pending
 * checks, invalidation and execution to both of them. Its own dirtyFlags uses bit 4 for a new view
 * model and bit 8 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elvalia.videodownloaderlib.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.browser.tabs.TabListAdapter;

public class DrawerTabBinding extends TabContentBinding {

  /**
   * Four binding slots in total: 0 root, 1 list, and 2 and 3 for the included layouts.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
  public static final SparseIntArray viewIdIndex;

  static {
    // The includes sit inside slot 0, the root; tab_nav_header fills slot 2 and
    // drawer_action_layout fills slot 3.
    includedLayouts.setIncludes(0, new String[]{"tab_nav_header", "drawer_action_layout"}, new int[]{2, 3},
            new int[]{R.layout.tab_nav_header, R.layout.drawer_action_layout});
    // No views are found by id, only by binding tags.
    viewIdIndex = null;
  }

  public final LinearLayout rootLayout;
  public long dirtyFlags = -1L;

  public DrawerTabBinding(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 4, includedLayouts, viewIdIndex));
  }

  private DrawerTabBinding(DataBindingComponent component, View view, Object[] bindings) {
    // The 2 tells the base it tracks two observed fields; slot 3 (drawer_action_layout) comes
    // before slot 2 (tab_nav_header) to match the superclass parameter order.
    super(component, view, 2, (BaseIconBinding) bindings[3], (IconTextBinding) bindings[2],
            (RecyclerView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.tabNavHeader.setLifecycleOwner(lifecycleOwner);
    this.drawerActionLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0)
        return true;
    }
    // The included bindings are checked outside the lock; any pending work in either one counts as
    // pending here.
    if (this.tabNavHeader.hasPendingBindings())
      return true;
    if (this.drawerActionLayout.hasPendingBindings())
      return true;
    return false;
  }

  @Override
  public void setViewModel(TabListAdapter myAdapter) {
    this.mViewModel = myAdapter;
    synchronized (this) {
      dirtyFlags |= 4;
    }
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TabListAdapter myAdapter = this.mViewModel;
    // Mask 0xC covers bit 4 from setViewModel and bit 8 from invalidateAll; for example, from 0 a
    // setViewModel makes the flags 4, 4 & 0xC = 4, so the adapter is replaced.
    if ((dirtyFlags & 0xC) != 0)
      this.recyclerView.setAdapter(myAdapter);
    // The included bindings run every pass, whatever this binding's own flags say.
    executeBindingsOn(this.tabNavHeader);
    executeBindingsOn(this.drawerActionLayout);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 8;
    }
    this.tabNavHeader.invalidateAll();
    this.drawerActionLayout.invalidateAll();
    requestRebind();
  }
}
