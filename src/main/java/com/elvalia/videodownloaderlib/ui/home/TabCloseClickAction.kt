/*
 * Closes the tab at the given position in commonViewModel, where tabItems and fragments are
 * parallel lists. With a single tab nothing is removed and the drawer is opened instead. Otherwise
 * both entries are dropped and selectedTabIndex shifts where needed. The list then goes to the
 * adapter or to LiveData, and the new count is posted.
 */
package com.elvalia.videodownloaderlib.ui.home

/**
 * Tab close action — removes tab at this index and updates selection accordingly.
 */
class TabCloseClickAction(
    private val fragment: TabHolderFragment,
    private val position: Int
) : () -> Unit {
    override fun invoke() = with(fragment) {
        val vm = commonViewModel

        val onRemoveLastTab = {
            fragment.setActivityDrawerOpen(isOpen = true)
        }

        val onRemoveTab = {
            tabItemAdapter.setItems(vm.tabItems)
        }

        when (vm.tabItems.size) {
            1 -> onRemoveLastTab.invoke()
            else -> {
                // Both lists must lose the same index so each tab stays paired with its fragment.
                vm.tabItems.removeAt(position)
                vm.fragments.removeAt(position)
                val selectedIndex = vm.selectedTabIndex
                when (selectedIndex) {
                    0 -> {
                        if (position == 0) {
                            vm.tabItems[selectedIndex].isTabSelected = true
                            vm.tabItemsLiveData.postValue(vm.tabItems)
                        } else {
                            onRemoveTab.invoke()
                        }
                    }
                    else -> {
                        when {
                            // Example: with four tabs and tab 2 selected, closing tab 1 lowers the
                            // index to 1, so the same tab stays selected; closing tab 3 leaves it
                            // at 2.
                            position < selectedIndex -> {
                                vm.selectedTabIndex--
                                onRemoveTab.invoke()
                            }
                            position > selectedIndex -> {
                                onRemoveTab.invoke()
                            }
                            else -> {
                                vm.selectedTabIndex--
                                val index = vm.selectedTabIndex
                                vm.tabItems[index].isTabSelected = true
                                vm.tabItemsLiveData.postValue(vm.tabItems)
                            }
                        }
                    }
                }
                vm.tabCountLiveData.postValue(vm.tabItems.size)
            }
        }
        Unit
    }
}
