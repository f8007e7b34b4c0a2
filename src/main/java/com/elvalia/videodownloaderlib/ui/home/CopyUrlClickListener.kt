/*
 * On click, copies the web view's original URL to the clipboard inside runDrawerAction.
 */
package com.elvalia.videodownloaderlib.ui.home

import android.view.View

class CopyUrlClickListener(private val fragment: TabHolderFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.runDrawerAction {
            // A null originalUrl copies nothing.
            fragment.binding.webView.originalUrl?.let { url ->
                fragment.copyUrlToClipboard(url)
            }
        }
    }
}
