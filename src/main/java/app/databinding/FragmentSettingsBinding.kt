/*
 * Binds the settings screen layout to three preference view states and a SettingsFragment, and
 * routes the clicks of sixteen views through one method. Each setter stores its object, sets a bit
 * in dirtyFlags under a lock and requests a rebind. executeBindings then takes and clears those
 * bits and refreshes only the views tied to the bits that were set. Each of the sixteen
 * PositionClickListener fields carries a numeric id, and onItemClick switches on that id.
 * Depending on the id, it writes a preference, opens a dialog, or asks the hosting
 * VideoDownloaderActivity to show a screen. Every click handler reads the fragment at click time
 * and does nothing while it is null.
 */
package app.databinding

import android.app.AlertDialog
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.elvalia.videodownloaderlib.R
import app.res.drawable.showConfirmDialog
import app.settings.state.BlockAdsPreferenceViewState
import app.settings.state.DialogDismissListener
import app.settings.state.FeedbackSubmitListener
import app.settings.state.HomePageDialogClickListener
import app.settings.state.HomePageSelectionListener
import app.settings.state.RemoveAdsViewState
import app.settings.state.SearchEngineDialogClickListener
import app.settings.state.SearchEngineSelectionListener
import app.settings.state.SubmitEnableWatcher
import app.settings.state.SyncGalleryViewState
import app.ui.click.PositionClickListener
import com.google.android.material.snackbar.Snackbar
import com.elvalia.videodownloaderlib.ui.agreement.AgreementFragment
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity
import com.elvalia.videodownloaderlib.ui.settings.ClearBrowserHistoryAction
import com.elvalia.videodownloaderlib.ui.settings.ClearCookiesAction
import com.elvalia.videodownloaderlib.ui.settings.SavePathSelectedHandler
import com.elvalia.videodownloaderlib.ui.settings.SavePathManagementFragment
import com.elvalia.videodownloaderlib.ui.settings.SettingsFragment
import com.elvalia.videodownloaderlib.ui.tutorial.general.GeneralVideoDownloadTutorialFragment
import com.elvalia.videodownloaderlib.ui.tutorial.twitter.TwitterVideoDownloadTutorialFragment
import kotlin.jvm.internal.Ref

/**
 * Views found by mapBindings are passed to SettingsBinding by array slot, in the order its
 * constructor expects. Each cast is nullable, so a slot holding no view reaches the superclass as
 * null. The class itself is the PositionClickCallback that every listener field below is built
 * with.
 */
open class FragmentSettingsBinding private constructor(bindingComponent: DataBindingComponent?, root: View, os: Array<Any?>) : SettingsBinding(bindingComponent, root, 0, os[8] as SwitchCompat?, os[21] as LinearLayout?, os[55] as TextView?, os[1] as AppCompatImageView?, os[7] as TextView?, os[36] as View?, os[35] as TextView?, os[6] as ConstraintLayout?, os[31] as TextView?, os[25] as TextView?, os[27] as View?, os[26] as AppCompatImageView?, os[24] as TextView?, os[23] as TextView?, os[3] as ConstraintLayout?, os[28] as TextView?, os[19] as TextView?, os[53] as View?, os[47] as TextView?, os[50] as TextView?, os[33] as TextView?, os[34] as View?, os[5] as LinearLayout?, os[32] as TextView?, os[17] as TextView?, os[51] as View?, os[52] as View?, os[18] as TextView?, os[20] as TextView?, os[54] as View?, os[2] as AppCompatTextView?, os[12] as TextView?, os[45] as View?, os[11] as TextView?, os[44] as View?, os[13] as TextView?, os[46] as View?, os[40] as View?, os[38] as TextView?, os[39] as SwitchCompat?, os[37] as TextView?, os[9] as ConstraintLayout?, os[42] as TextView?, os[43] as View?, os[41] as TextView?, os[10] as LinearLayout?, os[22] as TextView?, os[14] as ConstraintLayout?, os[15] as TextView?, os[49] as View?, os[16] as SwitchCompat?, os[48] as TextView?, os[30] as View?, os[4] as LinearLayout?, os[29] as SwitchCompat?), PositionClickListener.PositionClickCallback {

    /**
     * mapBindings walks the inflated tree and fills 56 slots. It uses sViewsWithIds for the views
     * it finds by id, so the slot numbers in that map must match the indices the primary
     * constructor casts.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 56, null, sViewsWithIds))

    // Views:
    val rootLayout: LinearLayout = os[0] as LinearLayout

    /**
     * Clears the layout tags of the bound views. It then tags the root with this binding under the
     * dataBinding id, so the binding can later be found from the root view.
     */
    init {
        this.firstSwitch.setTag(null)
        this.firstIcon.setTag(null)
        this.secondText.setTag(null)
        this.firstRowLayout.setTag(null)
        this.secondRowLayout.setTag(null)
        this.ninthText.setTag(null)
        this.secondLayout.setTag(null)
        this.fourteenthText.setTag(null)
        this.fifteenthText.setTag(null)
        this.rootLayout.setTag(null)
        this.sixteenthText.setTag(null)
        this.labelText.setTag(null)
        this.seventeenthText.setTag(null)
        this.eighteenthText.setTag(null)
        this.nineteenthText.setTag(null)
        this.thirdRowLayout.setTag(null)
        this.thirdLayout.setTag(null)
        this.fourthRowLayout.setTag(null)
        this.twentyFifthText.setTag(null)
        this.thirdSwitch.setTag(null)
        this.fourthLayout.setTag(null)
        root.setTag(androidx.databinding.library.R.id.dataBinding, this)
    }

    /**
     * Each input has one bit: 1 is the fragment, 2 is sectionItem, 4 is privacyItem and 8 is
     * aboutItem. Bit 16 marks a full rebind set by invalidateAll. The starting value of all ones
     * is replaced by exactly 16 in the init block below, before any binding pass runs.
     */
    var dirtyFlags = -0x1L
    /**
     * Each listener carries the id that onItemClick switches on: firstRowLayout sends 6,
     * firstIcon sends 1, and so on. The field names do not match the actions.
     */
    val repeatModeChangeListener: View.OnClickListener = PositionClickListener(this, 6)
    val wifiSubtitleText: View.OnClickListener = PositionClickListener(this, 2)
    val blockAdsSubtitleText: View.OnClickListener = PositionClickListener(this, 14)
    val playOnPlayerListener: View.OnClickListener = PositionClickListener(this, 9)
    val removeAdsSeparator: View.OnClickListener = PositionClickListener(this, 7)
    val remotePlayListener: View.OnClickListener = PositionClickListener(this, 3)
    val webListener: View.OnClickListener = PositionClickListener(this, 15)
    val mCallback3: View.OnClickListener = PositionClickListener(this, 11)
    val clearBrowserHistoryListener: View.OnClickListener = PositionClickListener(this, 10)
    val optionsListener: View.OnClickListener = PositionClickListener(this, 8)
    val mCallback1: View.OnClickListener = PositionClickListener(this, 4)
    val mCallback4: View.OnClickListener = PositionClickListener(this, 16)
    val alertLayoutListener: View.OnClickListener = PositionClickListener(this, 12)
    val onClickListener: View.OnClickListener = PositionClickListener(this, 5)
    val onClickListener1: View.OnClickListener = PositionClickListener(this, 13)
    val elementId: View.OnClickListener = PositionClickListener(this, 1)

    /**
     * This block must come after all listener fields are initialised, because the first binding
     * pass attaches them under bit 16. requestRebind asks for that pass rather than running
     * executeBindings inline.
     */
    init {
        this.invalidateAll()
    }

    public override fun executeBindings() {
        // Reads and clears the flags in one locked step. A setter that runs during this pass
        // therefore leaves its bit set for the next pass instead of having it wiped.
        val dirtyFlag = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0
            flags
        }
        // The state objects are read once, after the flags are taken. A null state object leaves
        // its text null and its switch unchecked.
        val syncGalleryStateOutlet = this.sectionItem
        val hasPro = this.privacyItem
        val blockAdsStateOutlet = this.aboutItem
        var blockAdsText: String? = null
        var blockAdsCheck1 = false
        val syncGalleryCheck1: Boolean
        val syncGalleryTextOutlet1: String?
        if (dirtyFlag and 18L != 0L && syncGalleryStateOutlet != null) {
            syncGalleryCheck1 = syncGalleryStateOutlet.isChecked
            val context = root.context
            // Both switch rows use the same pair of strings: open when checked, closed otherwise.
            syncGalleryTextOutlet1 = context.getString(if (syncGalleryStateOutlet.isChecked) R.string.open else R.string.closed)
        } else {
            syncGalleryTextOutlet1 = null
            syncGalleryCheck1 = false
        }
        // Hidden (GONE) for pro users
        val proVisibility = if (dirtyFlag and 20L != 0L && hasPro != null && hasPro.isAppPro) 8 else 0
        if (dirtyFlag and 24L != 0L && blockAdsStateOutlet != null) {
            blockAdsCheck1 = blockAdsStateOutlet.isChecked
            val context = root.context
            blockAdsText = if (blockAdsStateOutlet.isChecked) {
                context.getString(R.string.open)
            } else {
                context.getString(R.string.closed)
            }
        }
        // When bit 8 is the only bit set, just these two views change. With a null aboutItem,
        // firstSwitch becomes unchecked and secondText is set to null.
        if (dirtyFlag and 24L != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, blockAdsCheck1)
            TextViewBindingAdapter.setText(this.secondText, blockAdsText)
        }
        // Listeners are attached only when bit 16 is set. No field setter sets bit 16, so storing
        // new state objects never reattaches or replaces these listeners.
        if (dirtyFlag and 16L != 0L) {
            this.firstIcon.setOnClickListener(this.elementId)
            this.firstRowLayout.setOnClickListener(this.repeatModeChangeListener)
            this.secondRowLayout.setOnClickListener(this.remotePlayListener)
            this.ninthText.setOnClickListener(this.webListener)
            this.secondLayout.setOnClickListener(this.onClickListener)
            this.fourteenthText.setOnClickListener(this.onClickListener1)
            this.fifteenthText.setOnClickListener(this.blockAdsSubtitleText)
            this.sixteenthText.setOnClickListener(this.mCallback4)
            this.labelText.setOnClickListener(this.wifiSubtitleText)
            this.seventeenthText.setOnClickListener(this.clearBrowserHistoryListener)
            this.eighteenthText.setOnClickListener(this.playOnPlayerListener)
            this.nineteenthText.setOnClickListener(this.mCallback3)
            this.thirdRowLayout.setOnClickListener(this.removeAdsSeparator)
            this.thirdLayout.setOnClickListener(this.optionsListener)
            this.fourthRowLayout.setOnClickListener(this.alertLayoutListener)
            this.fourthLayout.setOnClickListener(this.mCallback1)
        }
        if (dirtyFlag and 20L != 0L)
            this.labelText.setVisibility(proVisibility)
        if (dirtyFlag and 18L != 0L) {
            TextViewBindingAdapter.setText(this.twentyFifthText, syncGalleryTextOutlet1)
            CompoundButtonBindingAdapter.setChecked(this.thirdSwitch, syncGalleryCheck1)
        }
    }

    /**
     * Returns true while any bit is set, including bit 1 from setFragment. That bit leads to a
     * pass that clears it without touching any view.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Assigns 16 instead of OR-ing it in, which drops any pending bits. Nothing is lost, because
     * 16 matches every mask in executeBindings and so refreshes all bound views.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 16
        }
        this.requestRebind()
    }

    /**
     * Stores the block-ads state. Bit 8 refreshes only firstSwitch and secondText.
     */
    override fun setAboutItem(aboutItem: BlockAdsPreferenceViewState?) {
        this.aboutItem = aboutItem
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 8
        }
        // notifyPropertyChanged tells observers of this binding that the property changed.
        // requestRebind then schedules the executeBindings pass that applies bit 8. The other two
        // state setters follow the same order with their own bits.
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    /**
     * Stores the sync gallery state. Bit 2 refreshes only twentyFifthText and thirdSwitch.
     */
    override fun setSectionItem(sectionItem: SyncGalleryViewState?) {
        this.sectionItem = sectionItem
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 2
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    /**
     * Stores the remove-ads state. Bit 4 affects only the visibility of labelText.
     */
    override fun setPrivacyItem(privacyItem: RemoveAdsViewState?) {
        this.privacyItem = privacyItem
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4
        }
        notifyPropertyChanged(18)
        super.requestRebind()
    }

    /**
     * The fragment is only kept for onItemClick. Bit 1 appears in none of the masks in
     * executeBindings, so this setter changes no view.
     */
    override fun setFragment(fragment: SettingsFragment?) {
        this.fragment = fragment
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 1
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }


    /**
     * width holds the id the clicked view's PositionClickListener was built with. Every case first
     * reads fragment and does nothing when it is null. Cases that need VideoDownloaderActivity
     * also do nothing when the fragment's activity is absent or of another type. An id outside 1
     * to 16 matches no branch and is ignored.
     */
    final override fun onItemClick(width: Int, view: View) {
        when (width) {
            // Id 1 comes from firstIcon. It delegates navigation back to the activity's
            // handleBackPress.
            1 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    val activity = (fragment.activity as? VideoDownloaderActivity)
                    activity?.handleBackPress()
                }
            }
            2 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    val activity = (fragment.activity as? VideoDownloaderActivity)
                    activity?.showSubscriptionScreen()
                }
            }
            // The path handler receives both the new SavePathManagementFragment and this settings
            // fragment. It is assigned before addFragment, so the listener is in place once the
            // screen is added.
            3 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    val activity = (fragment.activity as? VideoDownloaderActivity)
                    activity?.let {
                        val savePathManagementFragment = SavePathManagementFragment()
                        savePathManagementFragment.onPathSelectedListener =
                            SavePathSelectedHandler(savePathManagementFragment, fragment)
                        it.addFragment(savePathManagementFragment)
                    }
                }
            }
            // Toggle rows write the inverse of the switch's current checked state to the
            // preference. This binding changes firstSwitch and thirdSwitch only from the state
            // objects passed to the setters, not from these handlers. Here the wifi key follows
            // fourthSwitch.
            4 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    val preferences = fragment.getPreferences()
                    val button = fragment.getBinding().fourthSwitch
                    preferences.putBoolean("key_only_wifi_preference", !button.isChecked)
                }
            }
            // The IntRef is one mutable box shared by the list listener and the OK listener, so
            // the choice made in the list is what OK sees. The saved index is also the initially
            // checked item. It defaults to 0, the first home page option, when the key is absent.
            5 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    val options = fragment.resources.getStringArray(R.array.home_page_options)
                    val currentSelection = Ref.IntRef()
                    currentSelection.element = fragment.getPreferences().preferenceStore.sharedPreferences.getInt("key_home_page_preference", 0)

                    AlertDialog.Builder(fragment.requireContext()).apply {
                        setTitle(fragment.getString(R.string.homepage))
                        setPositiveButton(fragment.getString(R.string.ok_title), HomePageDialogClickListener(fragment, currentSelection, options))
                        setSingleChoiceItems(options, currentSelection.element, HomePageSelectionListener(fragment, currentSelection, options))
                    }.show()
                }
            }
            // Id 6 comes from firstRowLayout. It writes the block-ads key from firstSwitch, the
            // same switch executeBindings sets from aboutItem.
            6 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    val preferences = fragment.getPreferences()
                    val button = fragment.getBinding().firstSwitch
                    preferences.putBoolean("key_block_add_preference", !button.isChecked)
                }
            }
            7 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    val preferences = fragment.getPreferences()
                    val button = fragment.getBinding().secondSwitch
                    preferences.putBoolean("key_save_passwords_preference", !button.isChecked)
                }
            }
            // This follows the home page dialog pattern with a different key. The default index is
            // 1, so with no saved value the second search engine option starts checked.
            8 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    val options = fragment.resources.getStringArray(R.array.search_engine_options)
                    val currentSelection = Ref.IntRef()
                    currentSelection.element = fragment.getPreferences().preferenceStore.sharedPreferences.getInt("key_search_engine_preference", 1)

                    AlertDialog.Builder(fragment.requireContext()).apply {
                        setTitle(fragment.getString(R.string.search_engine))
                        setPositiveButton(fragment.getString(R.string.ok_title), SearchEngineDialogClickListener(fragment, currentSelection, options))
                        setSingleChoiceItems(options, currentSelection.element, SearchEngineSelectionListener(fragment, currentSelection, options))
                    }.show()
                }
            }
            // Deletes the app cache directory through the fragment, and the returned boolean picks
            // the success or error message. If deleteDir throws, no Snackbar appears and the
            // exception is only printed.
            9 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    val context = getRoot().context
                    try {
                        val cleared = fragment.deleteDir(context.cacheDir)
                        val message = if (cleared) fragment.getString(R.string.cache_clear_message)
                                      else fragment.getString(R.string.cache_clear_error_message)
                        Snackbar.make(fragment.getBinding().root, message, Snackbar.LENGTH_SHORT).show()
                    } catch (e : Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The clear action is not run directly. It is passed to showConfirmDialog together
            // with the question and the yes and no labels, and it holds the fragment it acts on.
            10 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    showConfirmDialog(fragment.getBinding().root, fragment.getString(R.string.clear_browser_history_question_title), fragment.getString(R.string.yes), fragment.getString(R.string.no), ClearBrowserHistoryAction(fragment))
                }
            }
            11 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    showConfirmDialog(fragment.getBinding().root, fragment.getString(R.string.clear_cookie_question_title), fragment.getString(R.string.yes), fragment.getString(R.string.no), ClearCookiesAction(fragment))
                }
            }
            // Id 12 comes from fourthRowLayout. It writes the sync gallery key from thirdSwitch,
            // the switch that executeBindings sets from sectionItem.
            12 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    val preferences = fragment.getPreferences()
                    val button = fragment.getBinding().thirdSwitch
                    preferences.putBoolean("key_sync_gallery_preference", !button.isChecked)
                }
            }
            // Both tutorial dialogs are non-cancelable, so back presses and outside touches do not
            // close them. requireActivity throws if the fragment is detached. The two tags tell
            // the dialogs apart in the activity's fragment manager.
            13 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    GeneralVideoDownloadTutorialFragment().apply {
                        isCancelable = false
                        val activity = fragment.requireActivity()
                        show(activity.supportFragmentManager, "VideoDownloadIntroduction")
                    }
                }
            }
            14 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    TwitterVideoDownloadTutorialFragment().apply {
                        isCancelable = false
                        val activity = fragment.requireActivity()
                        show(activity.supportFragmentManager, "TwitterDownloadIntroduction")
                    }
                }
            }
            // The dialog is created before its view is built, so this AlertDialog can be handed to
            // the submit and cancel listeners along with the fragment. The text watcher receives
            // the feedback binding so it can react as the user types.
            15 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    AlertDialog.Builder(fragment.requireContext()).create().apply {
                        val dialogBinding = DialogFeedbackBinding.inflate(fragment.layoutInflater, null, false)
                        dialogBinding.feedbackEditText.addTextChangedListener(SubmitEnableWatcher(dialogBinding))
                        dialogBinding.submitButton.setOnClickListener(FeedbackSubmitListener(dialogBinding, fragment, this))
                        dialogBinding.cancelButton.setOnClickListener(DialogDismissListener(fragment, this))
                        setView(dialogBinding.root)
                        show()
                        // The window background is set after show(), making the dialog window
                        // transparent so the inflated layout supplies the visible background.
                        window?.setBackgroundDrawableResource(android.R.color.transparent)
                    }
                }
            }
            // Id 16 comes from sixteenthText. Like the save path screen, it opens
            // AgreementFragment through the activity's addFragment, but it attaches no listener.
            16 -> {
                var callbackArg_0 = this.fragment
                callbackArg_0?.let { fragment ->
                    val activity = (fragment.activity as? VideoDownloaderActivity)
                    activity?.let {
                        it.addFragment(AgreementFragment())
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Maps layout ids to array slots 21 through 55 for mapBindings. Slot numbers must match
         * the casts in the primary constructor, and app_version at 55 fills the last of the 56
         * slots.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.app_bar, 21)
            sViewsWithIds.put(R.id.settings, 22)
            sViewsWithIds.put(R.id.download_title, 23)
            sViewsWithIds.put(R.id.download_path_title, 24)
            sViewsWithIds.put(R.id.download_path, 25)
            sViewsWithIds.put(R.id.download_path_settings_image, 26)
            sViewsWithIds.put(R.id.download_path_bottom_indicator, 27)
            sViewsWithIds.put(R.id.download_wifi_title, 28)
            sViewsWithIds.put(R.id.wifi_switch, 29)
            sViewsWithIds.put(R.id.wifi_bottom_indicator, 30)
            sViewsWithIds.put(R.id.browser_title, 31)
            sViewsWithIds.put(R.id.home_page_title, 32)
            sViewsWithIds.put(R.id.home_page, 33)
            sViewsWithIds.put(R.id.home_page_bottom_indicator, 34)
            sViewsWithIds.put(R.id.block_ads_title, 35)
            sViewsWithIds.put(R.id.block_ads_bottom_indicator, 36)
            sViewsWithIds.put(R.id.save_passwords_title, 37)
            sViewsWithIds.put(R.id.save_passwords, 38)
            sViewsWithIds.put(R.id.save_passwords_switch, 39)
            sViewsWithIds.put(R.id.save_password_bottom_indicator, 40)
            sViewsWithIds.put(R.id.search_engine_title, 41)
            sViewsWithIds.put(R.id.search_engine, 42)
            sViewsWithIds.put(R.id.search_engine_bottom_indicator, 43)
            sViewsWithIds.put(R.id.remove_cache_bottom_indicator, 44)
            sViewsWithIds.put(R.id.remove_browser_history_bottom_indicator, 45)
            sViewsWithIds.put(R.id.remove_cookies_bottom_indicator, 46)
            sViewsWithIds.put(R.id.general_title, 47)
            sViewsWithIds.put(R.id.sync_with_gallery_title, 48)
            sViewsWithIds.put(R.id.sync_with_gallery_bottom_indicator, 49)
            sViewsWithIds.put(R.id.help_us_title, 50)
            sViewsWithIds.put(R.id.how_to_download_bottom_indicator, 51)
            sViewsWithIds.put(R.id.how_to_download_twitter_bottom_indicator, 52)
            sViewsWithIds.put(R.id.feedback_bottom_indicator, 53)
            sViewsWithIds.put(R.id.privacy_policy_bottom_indicator, 54)
            sViewsWithIds.put(R.id.app_version, 55)
        }
    }
}
