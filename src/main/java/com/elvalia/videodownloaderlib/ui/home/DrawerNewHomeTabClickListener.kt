/*
 * Adds a new tab through commonViewModel inside runDrawerAction. The new TabItem has the internet
 * drawable encoded by drawableToBase64 as its icon, the home page string as its title, and
 * isTabSelected set to true.
 */
package com.elvalia.videodownloaderlib.ui.home

import android.view.View

import app.res.drawable.DrawableResources
import com.elvalia.videodownloaderlib.R
import app.res.drawable.drawableToBase64

import com.elvalia.videodownloaderlib.data.app.TabItem

/**
 * Handles new tab click in the drawer (opens a new home tab).
 */
class DrawerNewHomeTabClickListener(
    private val fragment: TabHolderFragment
) : View.OnClickListener {
    override fun onClick(view: View?) = with(fragment) {
        runDrawerAction {
            commonViewModel.addTab(
                TabItem(
                    iconAsBase64 = drawableToBase64(requireContext(), DrawableResources.ic_internet),
                    title = getString(R.string.home_page),
                    isTabSelected = true
                )
            )
        }
    }
}
