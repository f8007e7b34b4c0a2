/*
 * Starts a search from the home search bar. For a non-empty query it switches the tab to browser
 * mode, resumes the WebView and loads whatever loadSearchUrl resolves, copying the final URL into
 * the URL bar. An empty query does nothing.
 */
package com.elvalia.videodownloaderlib.ui.home

import app.network.SearchUrlKt.loadSearchUrl

import com.elvalia.videodownloaderlib.data.browser.TabScreenType
import com.elvalia.videodownloaderlib.data.web.WebViewState

/**
 * Start search action for home search bar — loads URL and updates UI.
 */
class HomeStartSearchListener(
    private val fragment: TabHolderFragment
) : (String) -> Unit {
    override fun invoke(query: String) = with(fragment) {
        if (query.isNotEmpty()) {
            val searchEngine = tabViewModel.getSearchEngine()
            setBrowserMode(true, TabScreenType.BROWSER)
            updateWebViewState(WebViewState.RESUME)

            // Each callback writes the resolved URL into urlInput and calls clearUrlFocus. The
            // POST branch clears focus before posting, while the GET branch does so after loading.
            loadSearchUrl(
                query,
                searchEngine,
                { url ->
                    binding.urlInput.setText(url)
                    binding.webView.loadUrl(url)
                    clearUrlFocus()
                },
                { url, searchQuery ->
                    binding.urlInput.setText(url)
                    clearUrlFocus()
                    binding.webView.postUrl(url, searchQuery.toByteArray())
                }
            )
            binding.toolbarInclude.searchEditText.clearFocus()
            hideKeyboard(binding.toolbarInclude.searchEditText)
        }
        Unit
    }
}
