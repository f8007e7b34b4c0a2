/*
 * Handles a click by adding a new tab, marked as selected, to the shared view model. The tab is
 * titled with the home-page string and carries the internet drawable encoded as Base64.
 */
package com.elvalia.videodownloaderlib.ui.home

import android.view.View
import app.res.drawable.DrawableResources
import com.elvalia.videodownloaderlib.R
import app.res.drawable.drawableToBase64
import com.elvalia.videodownloaderlib.data.app.TabItem

class AddHomeTabClickListener(private val fragment: TabHolderFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        // As in the fragment's other drawer listeners, the work runs inside runDrawerAction.
        fragment.runDrawerAction {
            fragment.commonViewModel.addTab(
                TabItem(
                    iconAsBase64 = drawableToBase64(fragment.requireContext(), DrawableResources.ic_internet),
                    title = fragment.getString(R.string.home_page),
                    isTabSelected = true
                )
            )
        }
    }
}
