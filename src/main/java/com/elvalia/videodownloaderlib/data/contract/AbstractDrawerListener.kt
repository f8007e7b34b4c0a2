package com.elvalia.videodownloaderlib.data.contract

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Basic implementation of {@link DrawerLayout.DrawerListener}. Using this empty implementation may
 * be simpler than implementing the entire interface.
 *
 */
abstract class AbstractDrawerListener : DrawerLayout.DrawerListener {
    /**
     * Every callback is empty, so subclasses override only the drawer events they need.
     */
    override fun onDrawerSlide(
        drawerView: View,
        slideOffset: Float
    ) {}

    override fun onDrawerOpened(drawerView: View) {}

    override fun onDrawerClosed(drawerView: View) {}

    override fun onDrawerStateChanged(newState: Int) {}
}
