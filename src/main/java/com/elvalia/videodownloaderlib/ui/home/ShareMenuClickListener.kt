/*
 * Shares the fragment's currentUrl as plain text through the system share chooser, run inside
 * runDrawerAction.
 */
package com.elvalia.videodownloaderlib.ui.home

import android.content.Intent
import android.view.View

import com.elvalia.videodownloaderlib.R

/**
 * Handles options menu "Share" click (shares the current URL).
 */
class ShareMenuClickListener(
    private val fragment: TabHolderFragment
) : View.OnClickListener {
    override fun onClick(view: View?) = with(fragment) {
        runDrawerAction {
            val message = currentUrl
            val context = requireContext()
            try {
                // ACTION_SEND with EXTRA_TEXT and the text/plain type lets any app accepting plain
                // text receive the URL. createChooser always shows the picker titled share_via
                // rather than going straight to a default app.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, message)
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)))
            } catch (e: Exception) {
                // Sharing is best-effort; failures are ignored.
            }
        }
    }
}
