package com.elvalia.videodownloaderlib.ui.home

/**
 * Drawer forward action — goes forward in WebView.
 */
class DrawerForwardWebViewGoForward(
    private val fragment: TabHolderFragment
) : () -> Unit {
    /**
     * The trailing Unit makes the with block return Unit, which the () -> Unit type of invoke
     * requires.
     */
    override fun invoke() = with(fragment) {
        binding.webView.goForward()
        Unit
    }
}
