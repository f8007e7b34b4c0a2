/*
 * On click, builds a share message from the share_app string plus a Play Store link for this
 * package, and offers it through the system share chooser.
 */
package com.elvalia.videodownloaderlib.ui.home

import android.content.Intent
import android.view.View
import com.elvalia.videodownloaderlib.R

class ShareAppClickListener(private val fragment: TabHolderFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.runDrawerAction {
            val context = fragment.requireContext()

            val packageName = context.packageName
            var shareBody = context.getString(R.string.share_app) + " "
            shareBody += "https://play.google.com/store/apps/details?id=$packageName"
            // The referrer is appended only when packageName is non-null. For package a.b the link
            // ends ?id=a.b&referrer=utm_source%3Da.b, where %3D is an encoded equals sign.
            shareBody += context.packageName?.run { "&referrer=utm_source%3D$this" }.orEmpty()

            // Any exception raised while starting the chooser is caught and dropped, so the click
            // then shows nothing.
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_via)))
            } catch (e: Exception) {
            }
        }
    }
}
