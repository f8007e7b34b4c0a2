/*
 * RecyclerView adapter for the drawer's tab list. It keeps its own list of tab items, replaced
 * wholesale by setItems, and binds each row to a new TabItemViewState. Each holder wires its row
 * root and its share button to the tabActionListener callback, which receives the row's adapter
 * position together with OPEN or CLOSE. Holders read the listener when they are created, so it has
 * to be set before rows are first built.
 */
package app.browser.tabs;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ads.internal.glue.iq2;

import app.databinding.StatusActionsBinding;
import com.elvalia.videodownloaderlib.R;

import com.elvalia.videodownloaderlib.data.actiontype.TabActionType;
import com.elvalia.videodownloaderlib.data.app.TabItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Drawer tab item adapter
 */
public final class TabListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Called with the row's adapter position and the action; while it is null, row clicks do
     * nothing.
     */
    public Function2<? super Integer, ? super TabActionType, Unit> tabActionListener;

    public static final class TabViewHolder extends RecyclerView.ViewHolder {

        /**
         * One listener class serves both views: index 0 sends OPEN for the row itself and index 1
         * sends CLOSE for the share button.
         */
        public static final class TabItemClickListener implements View.OnClickListener {
            public final int index;
            public final Object holder;
            public final Object listener;

            public TabItemClickListener(int i, Object obj, Object obj2) {
                this.index = i;
                this.holder = obj;
                this.listener = obj2;
            }

            @Override
            public final void onClick(View view) {
                int i = this.index;
                if (i != 0) {
                    if (i != 1) {
                        throw null;
                    }
                    Function2 actionListener = (Function2) this.listener;
                    if (actionListener != null) {
                        // getAdapterPosition is read at click time, so it reflects the current
                        // list; during a pending change it can be NO_POSITION, which is -1.
                        Unit n = (Unit) actionListener.invoke(Integer.valueOf(((TabViewHolder) this.holder).getAdapterPosition()), TabActionType.CLOSE);
                    }
                } else {
                    Function2 actionListener2 = (Function2) this.listener;
                    if (actionListener2 != null) {
                        Unit n2 = (Unit) actionListener2.invoke(Integer.valueOf(((TabViewHolder) this.holder).getAdapterPosition()), TabActionType.OPEN);
                    }
                }
            }
        }

        public final StatusActionsBinding binding;

        public TabViewHolder(StatusActionsBinding binding2, Function2<? super Integer, ? super TabActionType, Unit> actionListener) {
            super(binding2.getRoot());
            Intrinsics.checkNotNullParameter(binding2, "binding");
            this.binding = binding2;
            binding2.getRoot().setOnClickListener(new TabItemClickListener(0, this, actionListener));
            // Clicking the share button reports CLOSE, not any sharing action.
            this.binding.shareButton.setOnClickListener(new TabItemClickListener(1, this, actionListener));
        }
    }

    /**
     * The adapter owns this list: setItems copies entries into it, so later changes to the
     * caller's list are not seen until the next setItems.
     */
    public List<TabItem> tabItems = new ArrayList();

    @Override
    public int getItemCount() {
        return tabItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TabViewHolder tabViewHolder = (TabViewHolder) holder;
        Intrinsics.checkNotNullParameter(tabViewHolder, "holder");
        // Marking holders non-recyclable keeps each bound row's views from being reused for other
        // positions.
        tabViewHolder.setIsRecyclable(false);
        TabItem tabItem = (TabItem) this.tabItems.get(i);
        Intrinsics.checkNotNullParameter(tabItem, "tabItem");
        tabViewHolder.binding.setViewModel(new TabItemViewState(tabItem));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // The holder captures tabActionListener's current value here, so reassigning the field
        // later does not affect rows already created.
        return new TabViewHolder((StatusActionsBinding) iq2.I0(viewGroup, R.layout.adapter_drawer_tab_item), tabActionListener);
    }

    /**
     * Updating tab items
     */
    public final void setItems(List<TabItem> tabItemList) {
        Intrinsics.checkNotNullParameter(tabItemList, "items");
        this.tabItems.clear();
        this.tabItems.addAll(tabItemList);
        // notifyDataSetChanged rebinds every row with no per-item animations.
        notifyDataSetChanged();
    }

}
