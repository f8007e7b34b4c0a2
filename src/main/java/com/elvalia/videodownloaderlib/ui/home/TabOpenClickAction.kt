/*
 * Selects the tab at the given position when it differs from selectedTabIndex. The index is
 * updated, and tabItems is rebuilt from copies that flag only that position as selected. The new
 * list is then posted to tabItemsLiveData. Tapping the already selected tab does nothing.
 */
package com.elvalia.videodownloaderlib.ui.home

/**
 * Tab open/select action — selects tab at this index and updates LiveData.
 */
class TabOpenClickAction(
    private val fragment: TabHolderFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() = with(fragment) {
        val vm = commonViewModel
        val selectedIndex = vm.selectedTabIndex
        if (selectedIndex != position) {
            vm.selectedTabIndex = position
            vm.tabItems = vm.tabItems.mapIndexed { index, tabItem ->
                if (index == position) {
                    tabItem.copy(isTabSelected = true)
                } else {
                    tabItem.copy(isTabSelected = false)
                }
            }.toMutableList()

            vm.tabItemsLiveData.postValue(vm.tabItems)
        }
        Unit
    }
}
