/*
 * Takes the loaded tab list and sets up the shared CommonViewModel from it. It stores the list,
 * settles a selected index, adds one TabHolderFragment per tab and posts the tab count and the
 * list. An empty list gets a single home-page tab instead.
 */
package app.viewmodel;

import android.content.Context;

import app.res.drawable.DrawableResources;
import com.elvalia.videodownloaderlib.R;
import app.res.drawable.ViewUtils;

import com.elvalia.videodownloaderlib.data.app.TabItem;
import com.elvalia.videodownloaderlib.data.browser.FragmentPositionGenerator;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;
import com.elvalia.videodownloaderlib.vm.CommonViewModel;

import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

public final class TabsLoadObserver<T> implements Consumer<List<TabItem>> {
    public final CommonViewModel viewModel;
    public final Context context;

    public TabsLoadObserver(CommonViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    public void accept(List<TabItem> it) {
        viewModel.tabItems = it;
        if (!viewModel.tabItems.isEmpty()) {
            Iterator<TabItem> tabItem = viewModel.tabItems.iterator();
            int selectedIndex = 0;
            // Finds the first tab marked selected, so for [A, B selected, C] the index is 1. If no
            // tab is marked, the loop ends with -1.
            while (true) {
                if (!tabItem.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                if (tabItem.next().isTabSelected()) {
                    break;
                }
                selectedIndex++;
            }


            viewModel.selectedTabIndex = selectedIndex;
            // With no tab selected, the first one is marked, so [A, B] with neither selected ends
            // at index 0 with A selected.
            if (viewModel.selectedTabIndex == -1) {
                viewModel.selectedTabIndex = 0;
                viewModel.tabItems.get(0).setTabSelected(true);
            }

            // Fragments are appended to whatever viewModel.fragments already holds, one per tab,
            // each with a newly generated position.
            for (int isI = 0; isI < this.viewModel.tabItems.size(); ++isI) {
                this.viewModel.fragments.add(TabHolderFragment.Companion.newInstance(FragmentPositionGenerator.INSTANCE.generatePosition()));
            }
            viewModel.tabCountLiveData.postValue(viewModel.tabItems.size());
        } else {
            List<TabItem> items = viewModel.tabItems;
            Context context = this.context;

            TabItem tabItem = new TabItem(ViewUtils.drawableToBase64(context, DrawableResources.ic_internet), context.getString(R.string.home_page), true,
                    false, null, false);
            // The received list must accept add, since the home-page tab is appended to it in
            // place.
            items.add(tabItem);
            this.viewModel.fragments.add(TabHolderFragment.Companion.newInstance(FragmentPositionGenerator.INSTANCE.generatePosition()));
            viewModel.tabCountLiveData.postValue(1);
        }

        List<TabItem> items = viewModel.tabItems;
        viewModel.tabItemsLiveData.postValue(items);
    }
}
