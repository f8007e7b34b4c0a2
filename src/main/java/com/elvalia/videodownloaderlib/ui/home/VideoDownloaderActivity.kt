package com.elvalia.videodownloaderlib.ui.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ads.internal.glue.iq2
import app.ads.nativedialog.NativeAdViewModel
import app.browser.tabs.SocialItemViewState
import app.databinding.VideoDownloaderBinding
import app.dialog.basicaction.BasicActionListener
import app.errorreporter.ErrorReporter
import app.viewmodel.NoOpErrorConsumer
import app.viewmodel.OpenedTabsObservable
import app.viewmodel.TabsLoadObserver
import app.viewmodel.ViewModelFactory
import com.elvalia.adlib.AdInterstitial
import com.elvalia.adlib.AdNativeDialog
import com.elvalia.adlib.AdUtil
import com.elvalia.billinguilib.fragment.SubscriptionConfig
import com.elvalia.billinguilib.fragment.SubscriptionFragment
import com.elvalia.dialogslib.basic.BasicActionDialogConfig
import com.elvalia.dialogslib.nativeadbasic.BasicNativeAdActionBottomDialogFragment
import com.elvalia.videodownloaderlib.R
import com.elvalia.videodownloaderlib.data.app.AppCloseType
import com.elvalia.videodownloaderlib.data.app.TabItem
import com.elvalia.videodownloaderlib.data.browser.FragmentPositionGenerator
import com.elvalia.videodownloaderlib.ui.download.progress.ProgressTrackFragment
import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment
import com.elvalia.videodownloaderlib.vm.CommonViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The app's one screen: the browser, progress and saved-files tabs under a bottom navigation, with
 * the other screens pushed over the current tab in fragment_container and the subscription
 * screens in subs_container.
 */
class VideoDownloaderActivity : AppCompatActivity() {

    @JvmField
    var binding: VideoDownloaderBinding? = null

    var navigator: Navigator? = null

    private val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(applicationContext))[CommonViewModel::class.java]
    }

    private val disposables = CompositeDisposable()

    /**
     * Set by MainActivity: back on the browser's home page asks before the app closes.
     */
    private var asksBeforeExit = false

    fun getBinding(): VideoDownloaderBinding? = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Every screen is rebuilt from the view models, so the fragment manager restores none.
        super.onCreate(null)
        asksBeforeExit = intent.getBooleanExtra(KEY_SHOW_EXIT_DIALOG, false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_downloader)
        navigator = Navigator()

        binding?.bottomNavView?.setOnNavigationItemSelectedListener { item ->
            navigator?.showTab(TAB_ITEM_IDS.indexOf(item.itemId))
            true
        }
        // Pushed screens hide the bottom navigation; it comes back with the tab's root screen.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                binding?.bottomNavView?.visibility = View.VISIBLE
            }
        }

        // The exit sheet shows a native ad from this holder, which only a non-pro user gets.
        val nativeAdViewModel = ViewModelProvider(this)[NativeAdViewModel::class.java]
        if (asksBeforeExit && !iq2.J0(this) && nativeAdViewModel.nativeAdDialog == null) {
            nativeAdViewModel.nativeAdDialog = AdNativeDialog(this, ContextCompat.getColor(this, R.color.res_text_primary))
        }
        // The interstitial's waterfall comes from the remote ad config cached last time, and the
        // first ad loads now; the fetch caches the config for the next start.
        if (!iq2.J0(this)) {
            AdInterstitial.initFromConfig(this)
            AdUtil.fetchRemoteConfig(this)
        }

        // A new selected browser tab (or the restored ones) replaces the one on screen.
        commonViewModel.tabItemsLiveData.observe(this, Observer {
            if (navigator?.currentTab == 0 && supportFragmentManager.backStackEntryCount == 0) {
                navigator?.showCurrentTab()
            }
        })

        if (commonViewModel.tabItems.isEmpty()) {
            disposables.add(
                Observable.create(OpenedTabsObservable<List<TabItem>>(commonViewModel))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TabsLoadObserver<List<TabItem>>(commonViewModel, this), NoOpErrorConsumer.instance)
            )
        } else {
            // A recreated screen gets new tab fragments; the old ones belonged to the old one.
            commonViewModel.fragments = commonViewModel.tabItems.mapTo(mutableListOf()) {
                TabHolderFragment.newInstance(FragmentPositionGenerator.generatePosition())
            }
            navigator?.showCurrentTab()
        }

        loadSocialVisibility()
    }

    override fun onStop() {
        super.onStop()
        if (isFinishing && commonViewModel.appCloseTypeLiveData.value == AppCloseType.TAB_CLOSE) {
            // An exit by closing the tabs leaves none for the next start, which then opens one
            // home tab; onCleared saves the emptied list again.
            commonViewModel.tabItems = mutableListOf()
            commonViewModel.saveOpenedTabs(commonViewModel.tabItems)
        } else if (commonViewModel.tabItems.isNotEmpty()) {
            // Saved on every stop, since a process stopped in the background may never see
            // onCleared; not before the saved tabs have been read back.
            commonViewModel.saveOpenedTabs(commonViewModel.tabItems)
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Which home-page shortcuts show: Remote Config's "social_visibility" JSON; without it, all.
     */
    private fun loadSocialVisibility() {
        val remoteConfig = commonViewModel.remoteConfig
        remoteConfig.fetchAndActivate().addOnCompleteListener(this) {
            val json = remoteConfig.getString(KEY_SOCIAL_VISIBILITY)
            if (json.isNotEmpty()) {
                try {
                    commonViewModel.socialVisibilityLiveData.value =
                        SocialItemViewState(commonViewModel.parseSocialVisibility(json))
                } catch (exception: Exception) {
                    ErrorReporter.report(exception)
                }
            }
        }
    }

    /**
     * Pushes fragment over the current tab, on the back stack: back shows the tab again.
     */
    fun addFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments
            .filter { it.id == R.id.fragment_container && !it.isHidden }
            .forEach { transaction.hide(it) }
        transaction.add(R.id.fragment_container, fragment)
            .addToBackStack(null)
            .commit()
    }

    fun replaceFragment(fragment: Fragment) = addFragment(fragment)

    fun openFragment(fragment: Fragment) = addFragment(fragment)

    fun showFragment(fragment: Fragment) = addFragment(fragment)

    /**
     * Closes the top pushed screen; on a tab's root screen, goes to the browser tab, and there
     * asks to exit.
     */
    fun handleBackPress() {
        when {
            supportFragmentManager.backStackEntryCount > 0 -> supportFragmentManager.popBackStack()
            navigator?.currentTab != 0 -> navigator?.switchTab(0)
            else -> handleExitRequest(false)
        }
    }

    fun navigateBack() = handleBackPress()

    /**
     * The user leaves: from the home page (false) or by closing the last tab (true).
     */
    fun handleExitRequest(isTabClose: Boolean) {
        commonViewModel.setAppCloseType(if (isTabClose) AppCloseType.TAB_CLOSE else AppCloseType.NORMAL_EXIT)
        if (!asksBeforeExit) {
            finish()
        } else if (supportFragmentManager.findFragmentByTag(EXIT_DIALOG_TAG) == null) {
            BasicNativeAdActionBottomDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(
                        "KEY_BUNDLE_BASIC_CONFIG",
                        BasicActionDialogConfig(
                            title = R.string.exit_dialog_title,
                            primaryButtonText = R.string.yes,
                            secondaryButtonText = R.string.no
                        )
                    )
                }
                eventListener = object : BasicActionListener {
                    override fun onPrimaryClick() {
                        finish()
                    }

                    override fun onSecondaryClick() {
                    }
                }
            }.show(supportFragmentManager, EXIT_DIALOG_TAG)
        }
    }

    fun showSubscriptionScreen() {
        SubscriptionFragment.launch(supportFragmentManager, R.id.subs_container, SubscriptionConfig(), null, null)
    }

    /**
     * The bottom navigation's tabs: 0 the browser (the selected TabHolderFragment of
     * CommonViewModel), 1 the downloads in progress, 2 the saved files.
     */
    inner class Navigator {

        var currentTab = 0

        private val tabFragments = arrayOfNulls<Fragment>(TAB_ITEM_IDS.size)

        /**
         * Selects the tab in the bottom navigation, whose listener shows it.
         */
        fun switchTab(index: Int) {
            binding?.bottomNavView?.selectedItemId = TAB_ITEM_IDS[index]
        }

        /**
         * Closes every pushed screen and shows the tab's root screen.
         */
        fun showTab(index: Int) {
            supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            currentTab = index
            showCurrentTab()
        }

        /**
         * Shows the current tab's root screen and hides the others; closed browser tabs go.
         */
        fun showCurrentTab() {
            val root = when (currentTab) {
                0 -> commonViewModel.fragments.getOrNull(commonViewModel.selectedTabIndex)
                else -> tabFragments[currentTab]
                    ?: (if (currentTab == 1) ProgressTrackFragment() else SavedFilesFragment())
                        .also { tabFragments[currentTab] = it }
            } ?: return
            val transaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.fragments
                .filter { it.id == R.id.fragment_container && it !== root }
                .forEach {
                    if (it is TabHolderFragment && it !in commonViewModel.fragments) {
                        transaction.remove(it)
                    } else if (!it.isHidden) {
                        transaction.hide(it)
                    }
                }
            if (root.isAdded) transaction.show(root) else transaction.add(R.id.fragment_container, root)
            transaction.commitNowAllowingStateLoss()
            binding?.bottomNavView?.visibility = View.VISIBLE
        }
    }

    companion object {
        const val KEY_SHOW_EXIT_DIALOG = "KEY_SHOW_EXIT_DIALOG"
        private const val KEY_SOCIAL_VISIBILITY = "social_visibility"
        private const val EXIT_DIALOG_TAG = "ExitDialog"
        private val TAB_ITEM_IDS = listOf(R.id.navigation_browser, R.id.navigation_progress, R.id.navigation_saved_files)

        /**
         * The interstitial ad, which a pro user never gets. The Java callers use the form of a
         * Kotlin default-argument call (activity, flag, mask); the flag is false in every call.
         */
        @JvmStatic
        fun showInterstitialAd(activity: VideoDownloaderActivity, isForced: Boolean, mask: Int) {
            if (!iq2.J0(activity)) {
                AdInterstitial.showInterstitial(activity)
            }
        }

        @JvmStatic
        fun `showInterstitialAd$default`(activity: VideoDownloaderActivity, isForced: Boolean, mask: Int) =
            showInterstitialAd(activity, isForced, mask)
    }
}
