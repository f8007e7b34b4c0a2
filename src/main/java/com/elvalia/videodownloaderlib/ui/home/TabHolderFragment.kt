/*
 * Runs one browser screen that switches between a home page and a WebView, tracks tabs held in an
 * activity-wide CommonViewModel, and offers downloads of detected videos. The WebView clients feed
 * each page change back into this class: they update currentUrl, the URL field, the selected tab's
 * title, icon and last URL, and the history table. They also queue the site inject runnables and
 * flag matching video URLs through BrowserViewModel.showBrowserWithVideo. The observer and
 * listener classes attached in onViewCreated call back into the public methods here. Hiding,
 * showing, pausing and resuming the fragment pause or resume page media, and onDestroy drops
 * queued callbacks and listeners.
 */
package com.elvalia.videodownloaderlib.ui.home

import android.Manifest
import android.animation.ObjectAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.elvalia.videodownloaderlib.R
import app.databinding.HomeActivityBinding
import app.res.drawable.drawableToBase64
import app.res.drawable.setupRecyclerView
import app.res.drawable.showSnackbar
import app.permission.PermissionHelper
import app.viewmodel.DownloadViewModel
import app.viewmodel.BrowserViewModel
import app.browser.tabs.*
import app.network.SearchUrlKt.loadSearchUrl
import unnamed.DesktopSiteClickListener
import app.viewmodel.ViewModelFactory
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.data.app.SocialMediaType
import com.elvalia.videodownloaderlib.data.app.TabItem
import com.elvalia.videodownloaderlib.data.browser.BrowserActionButtonType
import com.elvalia.videodownloaderlib.data.browser.TabScreenType
import com.elvalia.videodownloaderlib.data.browser.db.BookmarkItem
import com.elvalia.videodownloaderlib.data.browser.db.HistoryItem
import com.elvalia.videodownloaderlib.data.contract.AbstractDrawerListener
import com.elvalia.videodownloaderlib.data.contract.AbstractTextWatcher
import com.elvalia.videodownloaderlib.data.videoinfo.DownloadVideoInfo
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo
import com.elvalia.videodownloaderlib.data.web.ExpireDate
import com.elvalia.videodownloaderlib.data.web.FacebookVideoInjectRunnable
import com.elvalia.videodownloaderlib.data.web.InstagramVideoInjectRunnable
import com.elvalia.videodownloaderlib.data.web.TiktokVideoInjectRunnable
import com.elvalia.videodownloaderlib.data.web.VideoInfoJavaScriptInterface
import com.elvalia.videodownloaderlib.data.web.WebViewState
import com.elvalia.videodownloaderlib.ui.boookmark.BookmarkFragment
import com.elvalia.videodownloaderlib.ui.history.HistoryFragment
import com.elvalia.videodownloaderlib.ui.settings.SettingsFragment
import com.elvalia.videodownloaderlib.ui.videoinfo.VideoInfoBottomSheetDialog
import com.elvalia.videodownloaderlib.util.app.NetworkType
import com.elvalia.videodownloaderlib.vm.CommonViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream

class TabHolderFragment : Fragment() {

    /**
     * The binding is built by the delegate from the tab-holder layout; onCreateView only wires it
     * up and returns its root.
     */
    val binding: HomeActivityBinding by ViewBindingDelegate(R.layout.fragment_tab_holder)
    val tabItemAdapter = TabListAdapter()
    /**
     * Scoped to the activity, so the last chosen VideoInfo and download start are shared with
     * other screens of the same activity.
     */
    private val downloadViewModel: DownloadViewModel by lazy {
        val viewModelProvider = ViewModelProvider(requireActivity(), ViewModelFactory(requireContext()))
        viewModelProvider.get(DownloadViewModel::class.java)
    }

    /**
     * Scoped to this fragment: screen state, action button state, search engine and the pending
     * videoInfo live only as long as this tab holder.
     */
    val tabViewModel: BrowserViewModel by lazy {
        val viewModelProvider = ViewModelProvider(this, ViewModelFactory(requireContext()))
        viewModelProvider.get(BrowserViewModel::class.java)
    }

    /**
     * Scoped to the activity: the tab list, selected index, preferences, repository and composite
     * disposable are shared, so edits made here are seen by the other screens.
     */
    val commonViewModel: CommonViewModel by lazy {
        val viewModelProvider = ViewModelProvider(requireActivity(), ViewModelFactory(requireContext()))
        viewModelProvider.get(CommonViewModel::class.java)
    }

    /**
     * Gate for the clipboard path: it is cleared when a copied URL is handled, and only the
     * ExpireDate listener sets it again.
     */
    private var canDownload = true
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment, so every
     * posted runnable runs there.
     */
    private var mainHandler: Handler = Handler()
    private val expireDate = ExpireDate().apply {
        // Whatever Boolean the ExpireDate check reports becomes the new value of the clipboard
        // gate.
        setOnExpireDateConditionListener { canDownload = it }
    }
    /**
     * These Thread objects are only passed to Handler.postDelayed, never started, so Thread.run
     * calls the wrapped runnable on the handler's thread.
     */
    private val expireDateThread = Thread(expireDate)
    private val instagramVideoInjectRunnable = InstagramVideoInjectRunnable()
    private val instagramThread = Thread(instagramVideoInjectRunnable)
    private val facebookVideoInjectRunnable = FacebookVideoInjectRunnable()
    private val facebookThread = Thread(facebookVideoInjectRunnable)
    private val tiktokVideoInjectRunnable = TiktokVideoInjectRunnable()
    private val tiktokThread = Thread(tiktokVideoInjectRunnable)
    /**
     * Guards against stacking download sheets; reset only by the sheet's download or cancel
     * callbacks.
     */
    private var isVideoDialogShown = false
    /**
     * Last page URL seen by onLoadResource; used for bookmarks, copy, share and the sheet's base
     * URL.
     */
    var currentUrl = ""
    private val webViewClient = TabWebViewClient()
    private val webChromeClient = TabWebChromeClient()

    private val clipboardManager: ClipboardManager by lazy {
        requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * Fires for every clip change in the system, including clips set by copyUrlToClipboard here,
     * but only acts while this fragment is visible.
     */
    private val clipboardListener = ClipboardManager.OnPrimaryClipChangedListener {
        if (isVisible) {
            // Only the first clip item's text is read; a clip with no text gives null and is
            // ignored.
            val copiedText = clipboardManager.primaryClip?.getItemAt(0)?.text

            if (copiedText != null && copiedText.contains("twitter")) {
                // The expiry check is queued on every matching copy, even when the gate is closed,
                // so a later run can reopen it.
                mainHandler.postDelayed(expireDateThread, 500)

                if (canDownload) {
                    // Closing the gate first means a second matching copy before the check runs is
                    // dropped.
                    canDownload = false
                    tabViewModel.showBrowserWithVideo(
                        DownloadVideoInfo(copiedText.toString(), "https://wallpaper.dog/large/961984.jpg")
                    )

                    // Shakes the menu button sideways for one second through ten keyframes, from 0
                    // to ±35, ±25, ±15 px and back to 0, about 111 ms per step, to point at the
                    // download action.
                    ObjectAnimator.ofFloat(
                        binding.menuButton,
                        "translationX",
                        0f,
                        35f,
                        -35f,
                        35f,
                        -35f,
                        25f,
                        -25f,
                        15f,
                        -15f,
                        0f
                    ).apply { duration = 1000; start() }
                }
            }
        }
    }

    /**
     * Any edit to the URL field switches the action button to CLEAR, including setText calls made
     * by the WebView client.
     */
    private val urlTextWatcher = object : AbstractTextWatcher() {
        override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(charSequence, start, before, count)
            tabViewModel.setActionButtonType(BrowserActionButtonType.CLEAR)
        }
    }

    /**
     * Created lazily so the callback can hold this fragment; it is registered with the WebView
     * under "JsInterface" in onViewCreated, before any page loads.
     */
    private val javaScriptInterface: VideoInfoJavaScriptInterface by lazy {
        VideoInfoJavaScriptInterface().apply {
            setOnVideoUrlCameListener(VideoInfoCallback(this@TabHolderFragment))
        }
    }

    /**
     * Enabled only while this fragment is shown (see onHiddenChanged), so hidden tab holders do
     * not take back presses.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // In the browser, Back walks the WebView history first and drops to the home page
                // only at its first entry; on the home page it asks the activity to handle exit.
                if (tabViewModel.isBrowserScreen()) {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        setBrowserMode(false, TabScreenType.HOME_PAGE)
                    }
                } else {
                    setActivityDrawerOpen(false)
                }
            }
        }

    /**
     * Makes the activity's fragment container visible; it does nothing when the host is not a
     * VideoDownloaderActivity.
     */
    fun showFrameLayout() {
        (activity as? VideoDownloaderActivity)?.binding?.fragmentContainer?.visibility = View.VISIBLE
    }

    /**
     * Stores the selected tab's icon and title with currentUrl; if no tab is selected, icon and
     * title are null.
     */
    fun bookmarkCurrentPage() {
        val bookmarkItem = BookmarkItem(
            commonViewModel.getSelectedTab()?.iconAsBase64,
            commonViewModel.getSelectedTab()?.title,
            currentUrl
        )
        // The insert runs on the IO scheduler; its Disposable goes into the shared composite so it
        // can be disposed with the view model's other work.
        commonViewModel.compositeDisposable.add(
            commonViewModel.browserRepository.insertBookmark(bookmarkItem)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        )
    }

    /**
     * Takes a HistoryItem, BookmarkItem or String and copies its URL under a matching label; any
     * other type leaves the clipboard untouched.
     */
    fun copyUrlToClipboard(url: Any) {
        val clipData = when (url) {
            is HistoryItem -> ClipData.newPlainText("historyItemURL", url.url)
            is BookmarkItem -> ClipData.newPlainText("bookmarkURL", url.url)
            is String -> ClipData.newPlainText("normalURL", url)
            else -> null
        }

        clipData?.let {
            clipboardManager.setPrimaryClip(it)
        }
    }

    fun clearUrlFocus() {
        binding.urlInput.clearFocus()
    }

    /**
     * Hides the soft keyboard of the window that holds the given view.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Runs a search or URL from the address or toolbar field: it resumes media, enters browser
     * mode, shows the text and loads it, then drops focus from the URL field.
     */
    fun loadUrlFromSearch(url: String) {
        hideKeyboard(binding.root)
        resumeWebMedia()
        setBrowserMode(true, TabScreenType.BROWSER)
        binding.urlInput.setText(url)
        // Set before loading so TabWebChromeClient clears the back stack when this page reaches
        // 100%, making it the first history entry.
        webChromeClient.shouldClearHistory = true
        // Passes one loader for plain URLs and one for POST bodies; loadSearchUrl chooses between
        // them with the current search engine, and POST bodies use the platform's default UTF-8
        // bytes.
        loadSearchUrl(url, tabViewModel.getSearchEngine(), { binding.webView.loadUrl(it) }, { postUrl, query ->
            binding.webView.postUrl(postUrl, query.toByteArray())
        })
        clearUrlFocus()
    }

    /**
     * Plays every video and then every audio element on the page through javascript: URLs, then
     * resumes the WebView's own timers and processing.
     */
    fun resumeWebMedia() {
        with(binding){
            webView.loadUrl("javascript:(function(){\n    var videos = document.querySelectorAll('video');\n        for(i=0;i<videos.length;i++){\n            videos[i].play();\n        }\n})()")
            webView.loadUrl("javascript:(function(){\n    var audios = document.querySelectorAll('audio');\n        for(i=0;i<audios.length;i++){\n            audios[i].play();\n        }\n})()")
            webView.onResume()
        }
    }

    /**
     * Runs the block once on the next drawer close, since the listener removes itself after the
     * call; drawers are closed here only if one is open.
     */
    fun runAfterDrawerClosed(block: () -> Unit) {
        val drawerLayout = binding.drawerLayout
        val drawerListener = object : AbstractDrawerListener() {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                block()
                binding.drawerLayout.removeDrawerListener(this)
            }
        }
        drawerLayout.addDrawerListener(drawerListener)
        if (drawerLayout.isDrawerOpen(Gravity.START) || drawerLayout.isDrawerOpen(Gravity.END)) {
            drawerLayout.closeDrawers()
        }
    }

    fun showVideoDownloadDialog(url: String, artworkUrl: String) {
        if (isVideoDialogShown.not()) {
            isVideoDialogShown = true
            // Order matters: a URL that contains both "twitter" and "tiktok" is treated as TWITTER
            // because that check comes first.
            val socialMediaType = when {
                url.contains("twitter") -> SocialMediaType.TWITTER
                url.contains("instagram") -> SocialMediaType.INSTAGRAM
                url.contains("dailymotion") -> SocialMediaType.DAILY_MOTION
                url.contains("vimeo") -> SocialMediaType.VIMEO
                url.contains("tiktok") -> SocialMediaType.TIKTOK
                else -> SocialMediaType.FACEBOOK
            }
            val videoInfoBottomSheetDialogFragment = VideoInfoBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("KEY_SOCIAL_MEDIA_TYPE", socialMediaType)
                    putString("KEY_URL", url)
                    putString("KEY_ICON_URL", artworkUrl)
                    putString("KEY_BASE_URL", currentUrl)
                }
                // The sheet cannot be dismissed by tapping outside or Back, so isVideoDialogShown
                // is cleared only through the download or cancel callbacks.
                isCancelable = false
                // On download the choice is stored in the shared view model first; startDownload
                // then works from that stored VideoInfo.
                onDownloadClickListener = { videoInfo: VideoInfo ->
                    downloadViewModel.setLastVideoInfo(videoInfo)
                    isVideoDialogShown = false
                    if (commonViewModel.liveSharedPreferences.sharedPreferences.getBoolean("key_only_wifi_preference", false)) {
                        var networkType = NetworkType.MOBILE
                        val connectivityManager =
                            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        // API 29 and later use NetworkCapabilities of the active network; older
                        // releases read the legacy NetworkInfo type, and no active network counts
                        // as mobile.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val networkCapabilities =
                                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                                networkType = NetworkType.WIFI
                            }
                        } else {
                            val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
                            if (activeNetworkInfo != null && activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                                networkType = NetworkType.WIFI
                            }
                        }
                        if (networkType == NetworkType.WIFI) {
                            downloadViewModel.startDownload()
                        } else {
                            // The tab's own binding: inside apply the bare name is the sheet's, which closes now.
                            this@TabHolderFragment.binding.showSnackbar(getString(R.string.connect_wifi_error_message), 0)
                        }
                    } else {
                        downloadViewModel.startDownload()
                    }
                }
                onCancelClickListener = {
                    isVideoDialogShown = false
                }
            }
            // Shown on the activity's fragment manager, so the sheet is not a child of this
            // fragment.
            videoInfoBottomSheetDialogFragment.show(requireActivity().supportFragmentManager, "VideoInfo")
        }
    }

    /**
     * Posts the new screen type, then updates the selected tab; selectedTabIndex must be a valid
     * index into tabItems or the list access throws.
     */
    fun setBrowserMode(isBrowserMode: Boolean, tabScreenType: TabScreenType) {
        tabViewModel.postTabScreenState(TabHolderScreenViewState(tabScreenType, null))
        val context = requireContext()
        // Leaving the browser replaces the tab item with a copy that has the globe icon, the home
        // page title and hidden web content; the WebView itself is not cleared.
        if (!isBrowserMode) {
            val tabItems = commonViewModel.tabItems
            val selectedTabIndex = commonViewModel.selectedTabIndex
            tabItems[selectedTabIndex] = tabItems[selectedTabIndex].copy(
                iconAsBase64 = drawableToBase64(context, R.drawable.ic_internet),
                title = context.getString(R.string.home_page),
                isWebContentVisible = false
            )
        } else {
            // Entering the browser only flips the flag on the existing item and keeps its title,
            // icon and last URL.
            commonViewModel.tabItems[commonViewModel.selectedTabIndex].isWebContentVisible = isBrowserMode
        }
    }

    fun openSettingsScreen() {
        (activity as? VideoDownloaderActivity)?.replaceFragment(SettingsFragment())
    }

    /**
     * Back button in the drawer: in the browser it goes back after the drawer closes, or returns
     * to the home page at once and refreshes the tab list; on the home page it asks for exit after
     * the close.
     */
    fun handleDrawerBackEvent() {
        if (tabViewModel.isBrowserScreen()) {
            if (binding.webView.canGoBack()) {
                runAfterDrawerClosed {
                    binding.webView.goBack()
                }
            } else {
                setBrowserMode(false, TabScreenType.HOME_PAGE)
                updateTabItems(commonViewModel.tabItems)
            }
        } else {
            runAfterDrawerClosed {
                setActivityDrawerOpen(false)
            }
        }
    }

    /**
     * Forward button in the drawer: in the browser it moves forward only if history allows; on the
     * home page it reopens the browser only if the WebView has already loaded a page.
     */
    fun handleDrawerForwardEvent() {
        if (tabViewModel.isBrowserScreen()) {
            if (binding.webView.canGoForward()) {
                runAfterDrawerClosed {
                    binding.webView.goForward()
                }
            }
        } else {
            if (binding.webView.originalUrl != null) {
                setBrowserMode(true, TabScreenType.BROWSER)
                updateTabItems(commonViewModel.tabItems)
            }
        }
    }

    /**
     * Opening or closing a tab waits for the drawer to close, then runs the action and redraws the
     * tab list from the shared items.
     */
    fun handleTabOpenClickEvent(position: Int) {
        runAfterDrawerClosed {
            TabOpenClickAction(this, position).invoke()
            updateTabItems(commonViewModel.tabItems)
        }
    }

    fun handleTabCloseClickEvent(position: Int) {
        runAfterDrawerClosed {
            TabCloseClickAction(this, position).invoke()
            updateTabItems(commonViewModel.tabItems)
        }
    }

    /**
     * Forwards the flag to the activity's handleExitRequest; both Back paths call it with false.
     */
    fun setActivityDrawerOpen(isOpen: Boolean) {
        (activity as? VideoDownloaderActivity)?.handleExitRequest(isOpen)
    }

    /**
     * Reloads the selected tab's last URL; nothing happens if there is no selected tab or it has
     * no URL yet.
     */
    fun loadLastVisitedUrl() {
        commonViewModel.getSelectedTab()?.lastVisitedUrl?.let { binding.webView.loadUrl(it) }
    }

    /**
     * Media is paused or resumed only when the selected tab shows web content, so home-page tabs
     * are left alone.
     */
    fun updateWebViewState(webViewState: WebViewState, dispatchGlobal: Boolean = true) {
        val selectedTab = commonViewModel.getSelectedTab() ?: return
        if (selectedTab.isWebContentVisible) {
            when (webViewState) {
                WebViewState.RESUME -> {
                    resumeWebMedia()
                }
                WebViewState.PAUSE -> {
                    // Pauses every video and then every audio element through javascript: URLs
                    // before WebView.onPause stops its own processing.
                    binding.webView.loadUrl("javascript:(function(){\n    var videos = document.querySelectorAll('video');\n        for(i=0;i<videos.length;i++){\n            videos[i].pause();\n        }\n})()")
                    binding.webView.loadUrl("javascript:(function(){\n    var audios = document.querySelectorAll('audio');\n        for(i=0;i<audios.length;i++){\n            audios[i].pause();\n        }\n})()")
                    binding.webView.onPause()
                }
            }
        }
    }

    /**
     * Called by the WebView clients, which can fire while this fragment is hidden behind another
     * screen.
     */
    fun updateTabItemsIfVisible(tabItems: List<TabItem>) {
        if (isVisible) {
            updateTabItems(tabItems)
        }
    }

    /**
     * Adds the bookmark screen through the activity and gives it actions for loading a URL,
     * opening it in a tab, and the item itself.
     */
    fun openBookmarkScreen() {
        (activity as? VideoDownloaderActivity)?.addFragment(BookmarkFragment().apply {
            onUrlSelected = BookmarkUrlSelectedAction(this, this@TabHolderFragment)
            onTabSelected = BookmarkTabSelectedAction(this, this@TabHolderFragment)
            onBookmarkSelected = BookmarkItemSelectedAction(this@TabHolderFragment)
        })
    }

    fun openHistoryScreen() {
        (activity as? VideoDownloaderActivity)?.addFragment(HistoryFragment().apply {
            onUrlSelected = HistoryUrlSelectedAction(this, this@TabHolderFragment)
            onTabSelected = HistoryTabSelectedAction(this, this@TabHolderFragment)
            onHistoryItemSelected = HistoryItemSelectedAction(this@TabHolderFragment)
        })
    }

    /**
     * Any press first makes sure the browser is shown, then does what the current button state
     * says: reload, clear the field, or stop loading.
     */
    fun handleBrowserActionButton() {
        if (tabViewModel.isBrowserScreen().not()) {
            setBrowserMode(true, TabScreenType.BROWSER)
        }

        // The state comes from the text watcher (CLEAR) and from load progress (CANCEL while
        // loading, RELOAD at 100%); with no value set, nothing happens beyond entering the
        // browser.
        when (tabViewModel.actionButtonState.value) {
            BrowserActionButtonType.RELOAD -> {
                binding.webView.reload()
            }
            BrowserActionButtonType.CLEAR -> {
                binding.urlInput.text?.clear()
            }
            BrowserActionButtonType.CANCEL -> {
                binding.webView.stopLoading()
            }
            null -> {
            }
        }
    }

    /**
     * The adapter is refreshed only while the fragment is visible; hidden updates are picked up by
     * later explicit calls.
     */
    fun updateTabItems(tabItems: List<TabItem>) {
        if (isVisible) {
            tabItemAdapter.setItems(tabItems)
        }
    }

    fun runDrawerAction(action: () -> Unit) {
        runAfterDrawerClosed {
            action()
        }
    }

    /**
     * Binds the tab adapter and this fragment into the layout and ties data binding to the view's
     * lifecycle rather than the fragment's.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding.setSessionItem(tabItemAdapter)
        binding.fragment = this
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Removes every queued inject and expiry run from the shared handler, plus the text and
     * clipboard listeners, so none fires after the fragment is gone.
     */
    override fun onDestroy() {
        mainHandler.removeCallbacks(instagramThread)
        mainHandler.removeCallbacks(facebookThread)
        mainHandler.removeCallbacks(tiktokThread)
        mainHandler.removeCallbacks(expireDateThread)
        binding.urlInput.removeTextChangedListener(urlTextWatcher)
        clipboardManager.removePrimaryClipChangedListener(clipboardListener)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Show and hide come from fragment transactions, so this keeps the Back callback, container
     * visibility, pending history clears and media state in step with what is on screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        backPressedCallback.isEnabled = hidden.not()

        if (hidden.not()) {
            showFrameLayout()
        }
        // Settings flags the tabs while this screen stays hidden under it, with its view kept.
        if (hidden.not()) {
            clearWebHistoryIfFlagged()
        }

        // Hiding pauses page media and showing resumes it, for example when settings or bookmarks
        // are added on top.
        updateWebViewState(if (hidden.not()) WebViewState.RESUME else WebViewState.PAUSE)
    }

    /** Clears the WebView's history once when settings has flagged the selected tab for it. */
    private fun clearWebHistoryIfFlagged() {
        // The flag lives on the tab item in the shared view model, so it survives while this view
        // is hidden; resetting it makes the clear happen once.
        if (commonViewModel.getSelectedTab()?.isWebHistoryWillBeCleared == true) {
            binding.webView.clearHistory()
            commonViewModel.tabItems[commonViewModel.selectedTabIndex].isWebHistoryWillBeCleared = false
        }
    }

    /**
     * Pauses media when the activity leaves the foreground; updateWebViewState skips tabs without
     * web content.
     */
    override fun onPause() {
        super.onPause()
        updateWebViewState(WebViewState.PAUSE)
    }

    /**
     * Handles only the storage request code defined here; other codes pass through to the default
     * handling.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE) {
            // A grant reopens the download sheet for the video that BrowserViewModel kept, if any;
            // an empty result array counts as a denial.
            if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                val videoInfo = tabViewModel.videoInfo
                if (videoInfo != null) {
                    showVideoDownloadDialog(videoInfo.source, videoInfo.poster)
                }
            } else {
                val showPermissionSnackbar =
                    Snackbar.make(binding.root, getString(R.string.give_permission_title), Snackbar.LENGTH_LONG)
                showPermissionSnackbar.setAction(R.string.ok_title) {
                    // If a rationale may be shown, the permission is asked for again; if not, the
                    // system will not ask again, so OK opens this app's details screen in Settings
                    // instead.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionHelper.requestPermissionsIfMissing(
                            this@TabHolderFragment,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE
                        )
                    } else {
                        val appSettingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", requireContext().applicationContext.packageName, null)
                        appSettingsIntent.data = uri
                        startActivity(appSettingsIntent)
                    }
                }
                showPermissionSnackbar.show()
            }
        }
    }

    /**
     * A hidden fragment still gets onResume, so media resumes only when this one is the shown
     * screen.
     */
    override fun onResume() {
        super.onResume()
        if (isHidden.not()) {
            updateWebViewState(WebViewState.RESUME)
        }
    }

    /**
     * Wires the WebView, restores the selected tab, registers observers tied to the view lifecycle
     * and sets every click, editor and focus listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showFrameLayout()
        setOnBackPressDispatchers()

        binding.webView.addJavascriptInterface(javaScriptInterface, "JsInterface")
        // The desktop-mode preference selects one of two user-agent strings and also turns
        // overview mode, wide viewport and zoom controls on or off together.
        val isDesktop = commonViewModel.liveSharedPreferences.sharedPreferences
            .getBoolean("key_browser_desktop_mode_preference", false)
        binding.webView.settings.userAgentString = if (isDesktop) {
            "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/84.0.4147.111 Safari/537.36"
        } else {
            "Mozilla/5.0 (Linux; Android 10; SM-M205F Build/QP1A.190711.020; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/86.0.4240.198 Mobile Safari/537.36"
        }
        with(binding.webView) {
            settings.loadWithOverviewMode = isDesktop
            settings.useWideViewPort = isDesktop
            settings.builtInZoomControls = isDesktop
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = webViewClient
        binding.webView.webChromeClient = webChromeClient
        // When the selected tab was showing a page, the browser view is restored and its last URL
        // is loaded, unless the WebView already shows that exact URL.
        val selectedTab = commonViewModel.getSelectedTab()
        if (selectedTab != null && selectedTab.isWebContentVisible) {
            setBrowserMode(true, TabScreenType.BROWSER)
            commonViewModel.getSelectedTab()?.lastVisitedUrl?.let {
                if (binding.webView.url != it) {
                    binding.urlInput.setText(it)
                    clearUrlFocus()
                    binding.webView.loadUrl(it)
                }
            }
        }

        tabViewModel.tabScreenState.observe(viewLifecycleOwner, TabScreenObserver(this))
        tabViewModel.actionButtonState.observe(viewLifecycleOwner, ActionButtonStateObserver(this))
        commonViewModel.tabCountLiveData.observe(viewLifecycleOwner, PageCounterObserver(this))
        commonViewModel.tabItemsLiveData.observe(viewLifecycleOwner, TabItemsObserver(this))

        // Run after the observers are attached, so a tab flagged while this view did not exist is
        // still cleared once.
        clearWebHistoryIfFlagged()

        commonViewModel.socialVisibilityLiveData.observe(viewLifecycleOwner, SocialItemObserver(this))

        clipboardManager.addPrimaryClipChangedListener(clipboardListener)

        setupRecyclerView(binding.navigationInclude.recyclerView)
        tabItemAdapter.tabActionListener = TabActionSelectListener(this)

        binding.navigationInclude.tabNavHeader.icon.setOnClickListener(TabMoreMenuClickListener(this))
        // The IME action on the URL field loads its text and reports the action as handled.
        binding.urlInput.setOnEditorActionListener { textView, _, _ ->
            loadUrlFromSearch(textView.text.toString())
            true
        }
        with(binding){
            toolbarInclude.searchEditText.setOnUserStartSearchListener(HomeStartSearchListener(this@TabHolderFragment))
            toolbarInclude.searchEditText.setOnEditorActionListener { textView, _, _ ->
                loadUrlFromSearch(textView.text.toString())
                true
            }
        }
        binding.shareButton.setOnClickListener(TabHolderClickListener(this))
        binding.urlInput.onFocusChangeListener = SearchFocusListener(this)
        binding.urlInput.addTextChangedListener(urlTextWatcher)
        binding.menuButton.setOnClickListener(DownloadClickListener(this))
        binding.tabsButton.setOnClickListener(OpenDrawerClickListener(this))
        // The forward button gets the reload listener and the drawer icons get back, new tab and
        // forward actions; each listener class receives this fragment.
        binding.forwardButton.setOnClickListener(ReloadClickListener(this))
        binding.navigationInclude.drawerActionLayout.secondIcon.setOnClickListener(TabHolderBackClickListener(this))
        binding.navigationInclude.drawerActionLayout.firstIcon.setOnClickListener(DrawerNewHomeTabClickListener(this))
        binding.navigationInclude.drawerActionLayout.thirdIcon.setOnClickListener {
            handleDrawerForwardEvent()
        }
        with(binding){
            homeButton.setOnClickListener(DesktopSiteClickListener(0,this@TabHolderFragment))
            footerInclude.addBookmark.setOnClickListener {
                bookmarkCurrentPage()
            }
            footerInclude.statusText.setOnClickListener(AddHomeTabClickListener(this@TabHolderFragment))
            footerInclude.extraText.setOnClickListener(ShareAppClickListener(this@TabHolderFragment))
            // Shares currentUrl as plain text through the system chooser; before any page loads,
            // currentUrl is empty.
            footerInclude.openInBrowser.setOnClickListener {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, currentUrl)
                startActivity(Intent.createChooser(shareIntent, null))
            }
            // The checkbox starts from the stored desktop preference; later changes go through
            // DesktopModeCheckListener.
            footerInclude.desktopModeCheckBox.isChecked = commonViewModel.liveSharedPreferences.sharedPreferences
                .getBoolean("key_browser_desktop_mode_preference", false)
            footerInclude.desktopModeLayout.setOnClickListener(DesktopSiteClickListener(1,this@TabHolderFragment))
            footerInclude.desktopModeCheckBox.setOnCheckedChangeListener(DesktopModeCheckListener(this@TabHolderFragment))
            footerInclude.subtitleText.setOnClickListener {
                openBookmarkScreen()
            }
            footerInclude.dateText.setOnClickListener {
                openHistoryScreen()
            }
            // The footer's download entry simply clicks the menu button, so both share
            // DownloadClickListener.
            footerInclude.root.findViewById<View>(R.id.download_option).setOnClickListener {
                menuButton.performClick()
            }
            footerInclude.root.findViewById<View>(R.id.settings_option).setOnClickListener {
                openSettingsScreen()
            }
            footerInclude.copyLink.setOnClickListener {
                copyUrlToClipboard(currentUrl)
            }
            footerInclude.refresh.setOnClickListener {
                loadLastVisitedUrl()
            }
        }
        binding.backButton.setOnClickListener(TutorialClickListener(this))
    }

    /**
     * Tied to the view lifecycle, so the callback is removed from the dispatcher when the view is
     * destroyed.
     */
    private fun setOnBackPressDispatchers() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    inner class TabWebViewClient : WebViewClient() {
        /**
         * Runs for every resource a page loads. When the WebView URL differs from currentUrl, it
         * updates currentUrl, the URL field and the tab's last URL, and then queues the inject
         * runnables again.
         */
        override fun onLoadResource(view: WebView?, s: String?) {
            super.onLoadResource(view, s)
            if (binding.webView.url != currentUrl) {
                currentUrl = binding.webView.url ?: ""
                binding.urlInput.setText(currentUrl)
                clearUrlFocus()
                commonViewModel.updateLastVisitedUrl(binding.webView.url ?: "")
            }

            instagramVideoInjectRunnable.setCurrentWebView(view)
            // Each call queues the same runnable one more time, one second later; pending runs are
            // only cleared in onDestroy.
            mainHandler.postDelayed(instagramThread, 1000)
            facebookVideoInjectRunnable.setCurrentWebView(view)
            mainHandler.postDelayed(facebookThread, 1000)
            tiktokVideoInjectRunnable.setCurrentWebView(view)
            mainHandler.postDelayed(tiktokThread, 1000)

            if ((s?.contains("https://www.dailymotion.com/player/metadata/video/") == true || s?.matches("https://player.vimeo.com/video/[0-9]+/config+.*".toRegex()) == true) && s != null) {
                // The flagged resource URL is used as the video source, with the fixed image URL
                // as its artwork.
                tabViewModel.showBrowserWithVideo(DownloadVideoInfo(s, "https://wallpaper.dog/large/961984.jpg"))

                ObjectAnimator.ofFloat(
                    binding.menuButton,
                    "translationX",
                    0f,
                    35f,
                    -35f,
                    35f,
                    -35f,
                    25f,
                    -25f,
                    15f,
                    -15f,
                    0f
                ).apply { duration = 1000; start() }
            }
        }

        /**
         * Records the finished page URL (empty if null), queues the inject runnables once more and
         * applies the same video URL test to the page URL itself.
         */
        override fun onPageFinished(view: WebView?, s: String?) {
            super.onPageFinished(view, s)
            commonViewModel.updateLastVisitedUrl(s ?: "")
            instagramVideoInjectRunnable.setCurrentWebView(view)
            mainHandler.postDelayed(instagramThread, 1000)
            facebookVideoInjectRunnable.setCurrentWebView(view)
            mainHandler.postDelayed(facebookThread, 1000)
            tiktokVideoInjectRunnable.setCurrentWebView(view)
            mainHandler.postDelayed(tiktokThread, 1000)

            if ((s?.contains("https://www.dailymotion.com/player/metadata/video/") == true || s?.matches("https://player.vimeo.com/video/[0-9]+/config+.*".toRegex()) == true) && s != null) {
                tabViewModel.showBrowserWithVideo(DownloadVideoInfo(s, "https://wallpaper.dog/large/961984.jpg"))

                ObjectAnimator.ofFloat(
                    binding.menuButton,
                    "translationX",
                    0f,
                    35f,
                    -35f,
                    35f,
                    -35f,
                    25f,
                    -25f,
                    15f,
                    -15f,
                    0f
                ).apply { duration = 1000; start() }
            }
        }

        /**
         * Uses the WebView's current URL rather than the passed one, and skips the update when
         * either is null.
         */
        override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
            super.onPageStarted(p0, p1, p2)
            p0?.url?.let {
                commonViewModel.updateLastVisitedUrl(it)
            }
        }

        /**
         * Only the default handling runs, which cancels the request that raised the certificate
         * error.
         */
        override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, error: SslError?) {
            super.onReceivedSslError(webView, handler, error)
        }
    }

    inner class TabWebChromeClient : WebChromeClient() {
        /**
         * Set by loadUrlFromSearch and consumed at the next 100% progress.
         */
        var shouldClearHistory = false

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The progress bar appears only on the first report under 100%, which is also when the
            // action button becomes CANCEL.
            if (newProgress < 100 && binding.progressBar.visibility == View.GONE) {
                binding.progressBar.visibility = View.VISIBLE
                tabViewModel.setActionButtonType(BrowserActionButtonType.CANCEL)
            }
            binding.progressBar.progress = newProgress
            if (newProgress == 100) {
                // Clearing at 100% leaves the finished page as the only back entry, so Back from
                // it returns to the home page.
                if (shouldClearHistory) {
                    shouldClearHistory = false
                    binding.webView.clearHistory()
                }
                tabViewModel.setActionButtonType(BrowserActionButtonType.RELOAD)
                binding.progressBar.visibility = View.GONE
                updateTabItemsIfVisible(commonViewModel.tabItems)
                val title = view?.title
                val url = view?.url
                // Every load that reaches 100% with a title and URL adds a history row on the IO
                // scheduler, so reloads add repeat rows.
                if (title != null && url != null) {
                    val historyItem = HistoryItem(url, title)
                    commonViewModel.compositeDisposable.add(
                        commonViewModel.browserRepository.insertHistory(historyItem)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe()
                    )
                }
            }
        }

        /**
         * The favicon is stored on the currently selected tab as Base64 PNG; the quality of 100 is
         * ignored for PNG, and Base64.DEFAULT wraps lines.
         */
        override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
            super.onReceivedIcon(view, icon)
            if (icon != null) {
                val tabItem = commonViewModel.tabItems[commonViewModel.selectedTabIndex]
                val byteArrayOutputStream = ByteArrayOutputStream()
                icon.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
                val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
                val iconAsBase64 = Base64.encodeToString(byteArray, Base64.DEFAULT)
                tabItem.iconAsBase64 = iconAsBase64
                updateTabItemsIfVisible(commonViewModel.tabItems)
            }
        }

        /**
         * The title goes to the selected tab only when the list has items, yet the adapter is
         * refreshed either way.
         */
        override fun onReceivedTitle(view: WebView?, webTitle: String?) {
            super.onReceivedTitle(view, webTitle)
            if (webTitle != null) {
                if (commonViewModel.tabItems.isNotEmpty()) {
                    commonViewModel.tabItems[commonViewModel.selectedTabIndex].title = webTitle
                }
                updateTabItemsIfVisible(commonViewModel.tabItems)
            }
        }
    }

    companion object {
        private const val KEY_POSITION = "KEY_POSITION"
        /**
         * Request code used both when asking for storage permission and when matching the result
         * in onRequestPermissionsResult.
         */
        private const val EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 1967

        /**
         * Builds the fragment with the position stored in its arguments under KEY_POSITION.
         */
        fun newInstance(position: Int): TabHolderFragment {
            val fragment = TabHolderFragment()
            val args = Bundle()
            args.putInt(KEY_POSITION, position)
            fragment.arguments = args
            return fragment
        }
    }
}
