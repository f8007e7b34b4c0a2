package com.elvalia.videodownloaderlib.ui.home

/**
 * Drawer back action — goes back in WebView.
 */
class DrawerBackWebViewGoBack(
    private val fragment: TabHolderFragment
) : () -> Unit {
    /**
     * The trailing Unit makes the with block return Unit, which the () -> Unit type of invoke
     * requires.
     */
    override fun invoke() = with(fragment) {
        binding.webView.goBack()
        Unit
    }
}
