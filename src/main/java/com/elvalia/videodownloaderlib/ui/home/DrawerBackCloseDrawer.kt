package com.elvalia.videodownloaderlib.ui.home

/**
 * Drawer back action — closes the drawer.
 */
class DrawerBackCloseDrawer(
    private val fragment: TabHolderFragment
) : () -> Unit {
    /**
     * The trailing Unit keeps invoke matching () -> Unit, whatever setActivityDrawerOpen returns.
     */
    override fun invoke() = with(fragment) {
        setActivityDrawerOpen(isOpen = false)
        Unit
    }
}
