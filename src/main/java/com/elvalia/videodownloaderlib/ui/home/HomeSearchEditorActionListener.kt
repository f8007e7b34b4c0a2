/*
 * Handles the keyboard Go action on the home screen toolbar search field. It takes the typed text,
 * then empties and unfocuses the field. It switches the tab to browser mode with its WebView
 * resumed and hands the text to loadSearchUrl, which either loads a URL or posts the query. The
 * keyboard is hidden afterwards.
 */
package com.elvalia.videodownloaderlib.ui.home

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import app.network.SearchUrlKt.loadSearchUrl

import com.elvalia.videodownloaderlib.data.browser.BrowserActionButtonType
import com.elvalia.videodownloaderlib.data.browser.TabScreenType
import com.elvalia.videodownloaderlib.data.web.WebViewState

/**
 * Handles ACTION_GO for the home screen search field — clears, sets browser mode, loads URL.
 */
class HomeSearchEditorActionListener(
    private val fragment: TabHolderFragment
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean = with(fragment) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            // The text is copied before clear() below, since clearing first would leave an empty
            // query.
            val query = binding.toolbarInclude.searchEditText.text.toString()
            binding.toolbarInclude.searchEditText.text?.clear()
            val searchEngine = tabViewModel.getSearchEngine()
            binding.toolbarInclude.searchEditText.clearFocus()
            tabViewModel.setActionButtonType(BrowserActionButtonType.RELOAD)
            setBrowserMode(true, TabScreenType.BROWSER)
            updateWebViewState(WebViewState.RESUME)

            // No emptiness check happens here, so even blank text reaches loadSearchUrl.
            loadSearchUrl(
                query,
                searchEngine,
                { url ->
                    binding.webView.loadUrl(url)
                },
                { url, searchQuery ->
                    binding.webView.postUrl(url, searchQuery.toByteArray())
                }
            )
            hideKeyboard(v)
            return true
        }
        false
    }
}
