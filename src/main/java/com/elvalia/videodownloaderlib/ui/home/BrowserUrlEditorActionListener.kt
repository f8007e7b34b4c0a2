/*
 * Handles the keyboard Go action on the browser URL field. Non-empty text is passed to
 * loadSearchUrl, which either loads a URL in the WebView or posts the query to it. The keyboard is
 * then hidden. Binding and tabViewModel are read from the owning fragment.
 */
package com.elvalia.videodownloaderlib.ui.home

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import app.network.SearchUrlKt.loadSearchUrl

import com.elvalia.videodownloaderlib.data.browser.BrowserActionButtonType

/**
 * Handles ACTION_GO for the browser URL edit text (search or load URL).
 */
class BrowserUrlEditorActionListener(
    private val fragment: TabHolderFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean = with(fragment) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            val value = binding.urlInput.text.toString()

            when {
                // Returning false leaves the action unconsumed, both for an empty Go press and for
                // any other action id, so the system handles it as usual.
                value.isEmpty() -> {
                    return false
                }
                else -> {
                    val searchEngine = tabViewModel.getSearchEngine()
                    binding.urlInput.clearFocus()
                    tabViewModel.setActionButtonType(BrowserActionButtonType.RELOAD)

                    // loadSearchUrl decides which callback runs; for the POST branch the query is
                    // sent as UTF-8 bytes.
                    loadSearchUrl(
                        value,
                        searchEngine,
                        { url ->
                            binding.webView.loadUrl(url)
                        },
                        { url, query ->
                            binding.webView.postUrl(url, query.toByteArray())
                        }
                    )
                    hideKeyboard(v)
                    return true
                }
            }
        }
        false
    }
}
