/*
 * Shows a popup menu with two items, anchored to the clicked view, and each item dismisses the
 * popup before acting. The primary item opens the activity drawer. The secondary item keeps only
 * the tabs flagged as selected and the fragment at selectedTabIndex, then resets the index, posts
 * the new count and refreshes the adapter.
 */
package com.elvalia.videodownloaderlib.ui.home

import android.view.View
import app.res.drawable.createPopupWindow
import app.databinding.TabHeaderMoreMenuBinding

class TabMoreMenuClickListener(private val fragment: TabHolderFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val menuBinding = TabHeaderMoreMenuBinding.inflate(fragment.layoutInflater, null, false)
        val popupWindow = createPopupWindow(menuBinding.root)

        menuBinding.primaryItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                popupWindow.dismiss()
                fragment.setActivityDrawerOpen(true)
            }
        })

        menuBinding.secondaryItem.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                popupWindow.dismiss()

                fragment.runDrawerAction {
                    fragment.commonViewModel.run {

                        // Keep only the selected tab and the fragment at the selected index
                        tabItems = tabItems
                            .filter { it.isTabSelected }
                            .toMutableList()

                        // This filter reads selectedTabIndex, so it must run before the index is
                        // reset to 0 below.
                        fragments = fragments
                            .filterIndexed { index, _ -> index == selectedTabIndex }
                            .toMutableList()

                        // For example, tabs [A, B*, C] with index 1 leave [B] with index 0.
                        selectedTabIndex = 0
                        // postValue delivers the new count to observers on the main thread.
                        tabCountLiveData.postValue(tabItems.size)
                    }

                    fragment.commonViewModel.tabItems.let { tabItems ->
                        if (fragment.isVisible) {
                            fragment.tabItemAdapter.setItems(tabItems)
                        }
                    }
                }
            }
        })

        // The offsets place the popup 380 px left of and 20 px below the anchor's bottom-left
        // corner.
        popupWindow.showAsDropDown(v, -380, 20)
    }
}
