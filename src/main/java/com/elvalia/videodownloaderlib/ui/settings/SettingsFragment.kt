/*
 * Runs the settings screen by binding the layout with itself as handler, then mirroring stored
 * preferences into the view through LiveData observers scoped to the view lifecycle. Preference
 * values come from a fragment-scoped AppPreferences, while tab state and browsing data come from
 * an activity-scoped CommonViewModel shared across the activity. The companion object lets outside
 * helpers, such as the action classes, reach the private view models and run the clear-history,
 * clear-cookies and feedback actions. Showing the screen hides the activity's bottom navigation
 * and sends Back to the activity's own handler.
 */
package com.elvalia.videodownloaderlib.ui.settings

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import unnamed.SettingsSwitchObserver as BooleanPreferenceObserver
import unnamed.SettingsTextObserver as IntPreferenceObserver

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import app.res.drawable.defaultSavePath
import app.prefs.SharedPreferenceLiveData
import app.databinding.FragmentSettingsBinding
import app.settings.state.CookieClearCallback
import app.settings.state.DownloadPathObserver
import app.settings.state.RemoveAdsViewState
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity
import app.viewmodel.AppPreferences
import app.viewmodel.ViewModelFactory
import com.elvalia.videodownloaderlib.vm.CommonViewModel
import ads.internal.glue.iq2
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Locale
import java.util.TimeZone

class SettingsFragment : Fragment() {

    /**
     * Supplies the fragment_settings binding that the private binding property below reads
     * through.
     */
    private val bindingProperty: ViewBindingDelegate<FragmentSettingsBinding> = ViewBindingDelegate(R.layout.fragment_settings)

    /**
     * Scoped to this fragment and created lazily, so it must first be touched after attach, or
     * requireContext throws.
     */
    private val settingsViewModel: AppPreferences by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext())).get(AppPreferences::class.java)
    }

    /**
     * Scoped to the activity, so its tab items and disposables are the same ones other screens in
     * this activity use.
     */
    private val commonViewModel: CommonViewModel by lazy {
        ViewModelProvider(requireActivity(), ViewModelFactory(requireContext())).get(CommonViewModel::class.java)
    }

    /**
     * Enabled from creation, so while it is registered it takes every Back press and hands it to
     * the activity's handleBackPress.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as? VideoDownloaderActivity)?.handleBackPress()
        }
    }

    // Renamed on the JVM so that it does not clash with getBinding() below, which the bindings call.
    @get:JvmName("bindingProperty")
    private val binding: FragmentSettingsBinding by bindingProperty

    /**
     * Public accessor for the generated bindings; it returns the same instance as the private
     * binding property.
     */
    fun getBinding(): FragmentSettingsBinding = binding

    fun getPreferences(): AppPreferences = settingsViewModel

    // Deletes a file, or a directory together with everything inside it
    fun deleteDir(file: File?): Boolean {
        // Deletion is depth-first because File.delete fails on a non-empty directory; for a folder
        // holding file a and empty folder b, a and b go first, then the folder.
        if (file != null && file.isDirectory) {
            val children = file.list()
            // list() returns null on an I/O error, and the directory delete is then still
            // attempted.
            if (children != null) {
                for (child in children) {
                    // Stops at the first child that cannot be deleted, so siblings already removed
                    // stay gone and the rest remain.
                    if (!deleteDir(File(file, child))) {
                        return false
                    }
                }
            }
            return file.delete()
        } else if (file != null && file.isFile) {
            return file.delete()
        }
        // Null, or a path that is neither a directory nor a file, yields false.
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fallback label kept when the package lookup throws; otherwise the label is "v." plus the
        // installed versionName.
        var version = "v.1.0"
        try {
            version = "v." + requireContext().packageManager.getPackageInfo(requireContext().packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // Keep the default version text
        }
        // The next statement hard-casts the host to VideoDownloaderActivity, so any other host
        // throws ClassCastException there.
        binding.firstText.text = version
        (requireActivity() as VideoDownloaderActivity)
            .findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility = View.GONE
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again each time the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
        // Each switch preference is observed with its default (wifi-only false, the other three
        // true) and an index from 0 to 3; the index is paired with its key here, so keys and
        // indices must move together.
        settingsViewModel.preferenceStore.observeBoolean("key_only_wifi_preference", false)
            .observe(viewLifecycleOwner, BooleanPreferenceObserver(0, this))
        settingsViewModel.preferenceStore.observeBoolean("key_sync_gallery_preference", true)
            .observe(viewLifecycleOwner, BooleanPreferenceObserver(1, this))
        settingsViewModel.preferenceStore.observeBoolean("key_block_add_preference", true)
            .observe(viewLifecycleOwner, BooleanPreferenceObserver(2, this))
        settingsViewModel.preferenceStore.observeBoolean("key_save_passwords_preference", true)
            .observe(viewLifecycleOwner, BooleanPreferenceObserver(3, this))
        // Integer preferences use a separate observer type with indices 0 and 1, defaulting to 0
        // for the home page and 1 for the search engine.
        settingsViewModel.preferenceStore.observeInt("key_home_page_preference", 0)
            .observe(viewLifecycleOwner, IntPreferenceObserver(0, this))
        settingsViewModel.preferenceStore.observeInt("key_search_engine_preference", 1)
            .observe(viewLifecycleOwner, IntPreferenceObserver(1, this))
        val preferences = settingsViewModel.preferenceStore
        // The save path's default is derived from the stored preferences rather than fixed, and
        // the path is observed through a SharedPreferenceLiveData fed by the store's update
        // stream.
        val defaultSavePath = defaultSavePath(preferences.sharedPreferences)
        SharedPreferenceLiveData(
            preferences.updates,
            preferences.sharedPreferences,
            "key_save_path_preference",
            defaultSavePath
        ).observe(viewLifecycleOwner, DownloadPathObserver(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registering this fragment lets layout expressions call back into it, and the lifecycle
        // owner lets LiveData-bound views update.
        return binding.apply {
            setFragment(this@SettingsFragment)
            lifecycleOwner = viewLifecycleOwner
            // The privacy item state is built once from iq2.J0 when the view is created and is not
            // set again while the view lives.
            setPrivacyItem(RemoveAdsViewState(iq2.J0(requireContext())))
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Companion functions can read the fragment's private members, which is how
         * SavePathSelectedHandler reaches the view model.
         */
        fun getViewModel(fragment: SettingsFragment): AppPreferences = fragment.settingsViewModel
        
        /**
         * Must run while the fragment's view exists, since both Snackbars attach to binding.root;
         * the delete subscription is held by the activity-scoped view model rather than by this
         * fragment.
         */
        fun clearBrowserHistory(fragment: SettingsFragment) {
            try {
                // Flags each tab and deletes the stored history. The message means that was set off, not that
                // history is already gone.
                fragment.commonViewModel.tabItems.forEach { it.isWebHistoryWillBeCleared = true }
                // The visited pages the History screen lists go as well.
                fragment.commonViewModel.compositeDisposable.add(fragment.commonViewModel.browserRepository
                    .deleteHistories().subscribeOn(Schedulers.io()).onErrorComplete().subscribe())
                // The success message shows at once, before the io-thread delete finishes;
                // onErrorComplete swallows failures of that delete, so the catch below sees only
                // synchronous exceptions.
                Snackbar.make(
                    fragment.binding.root,
                    fragment.getString(R.string.browser_history_clear_message),
                    Snackbar.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                Snackbar.make(
                    fragment.binding.root,
                    fragment.getString(R.string.browser_history_clear_error_message),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }
        
        /**
         * removeAllCookies works asynchronously and reports to CookieClearCallback, which is built
         * with the fragment; only an exception thrown synchronously reaches the error Snackbar
         * here.
         */
        fun clearCookies(fragment: SettingsFragment, context: Context) {
            try {
                CookieManager.getInstance().removeAllCookies(CookieClearCallback(fragment))
            } catch (e: Exception) {
                Snackbar.make(
                    fragment.binding.root,
                    fragment.getString(R.string.cookie_clear_error_message),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        }

        /**
         * The body is the system_info string followed by model, SDK level, full display
         * width*height, language, time zone display name and " )", then a blank line and the uuid,
         * for example "ModelX, 33, 1080*2400, en, Coordinated Universal Time )".
         */
        fun sendFeedbackEmail(fragment: SettingsFragment, uuid: String) {
            var intent = Intent(Intent.ACTION_SENDTO)
            intent.type = "message/rfc822"
            intent.data = Uri.parse("mailto:") // only email apps should handle this
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@feedback.example"))
            intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.feedback))
            intent.putExtra(
                Intent.EXTRA_TEXT,
                fragment.getString(R.string.system_info) + Build.MODEL + ", " + Build.VERSION.SDK_INT + ", " +
                        Resources.getSystem().displayMetrics.widthPixels + "*" + Resources.getSystem().displayMetrics.heightPixels + ", " +
                        Locale.getDefault().language + ", " + TimeZone.getDefault().displayName + " )\n\n" + uuid
            )

            // The intent starts only if some activity resolves it; otherwise nothing happens and
            // the user sees no message.
            if (intent.resolveActivity(fragment.requireContext().packageManager) != null) {
                fragment.startActivity(intent)
            }
        }
    }
}
