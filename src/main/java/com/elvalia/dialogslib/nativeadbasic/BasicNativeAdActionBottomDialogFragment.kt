/*
 * Shows a two-choice bottom sheet whose texts come from a BasicActionDialogConfig in the
 * arguments, with a native ad from an activity-scoped NativeAdViewModel in its top area. When the
 * dialog appears, onDialogShow takes its BottomSheetBehavior, hides the sheet once it collapses,
 * and expands it again on each layout pass of layoutContainer. onActivityCreated binds the current
 * ad, rebinds it after each later load, and may request a fresh one. onPause removes the sheet
 * listeners and dismisses, while onDestroyView and onDestroy clear the ad views and callbacks.
 */
package com.elvalia.dialogslib.nativeadbasic

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.adlib.AdNativeDialog
import com.elvalia.dialogslib.R
import com.elvalia.dialogslib.basic.BasicActionDialogConfig
import app.dialog.basicaction.BasicActionListener
import app.dialog.basicaction.DialogBasicActionViewState
import app.dialog.databinding.SaveToGalleryBaseBinding
import app.ads.nativedialog.NativeAdViewModel
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import java.lang.ref.WeakReference

class BasicNativeAdActionBottomDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val KEY_BUNDLE_BASIC_CONFIG = "KEY_BUNDLE_BASIC_CONFIG"
    }

    private val binding by ViewBindingDelegate<SaveToGalleryBaseBinding>(R.layout.dialog_native_ad_basic_action_bottom)

    /**
     * Set in onDialogShow and cleared in onPause. Every use is null-safe, so calls outside that
     * window do nothing.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null

    /**
     * Assigned in onActivityCreated and read again in onDestroy.
     */
    private lateinit var nativeAdViewModel: NativeAdViewModel

    /**
     * Callback interface for parent fragment or activity to response action events.
     */
    var eventListener: BasicActionListener? = null
    /**
     * Null when the arguments lack a config. In that case the buttons never dismiss the sheet by
     * themselves.
     */
    private var config: BasicActionDialogConfig? = null

    /**
     * Hides the sheet as soon as it reaches the collapsed state.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, R.style.LyrebirdBottomDialogTheme)

        val bundle = arguments
        config = bundle?.getParcelable(KEY_BUNDLE_BASIC_CONFIG)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // layoutTakePhoto is wired to the secondary callback and layoutSelectPhoto to the primary
        // one.
        binding.layoutTakePhoto.setOnClickListener {
            onCancelButtonClick(it)
        }

        binding.layoutSelectPhoto.setOnClickListener {
            onConfirmButtonClick(it)
        }

        dialog?.setOnShowListener { onDialogShow(it) }

        return binding.root
    }

    private fun onConfirmButtonClick(view: View) {

        // When dismissOnAction is true, dismissal is requested before the listener runs; the
        // listener is called either way.
        config?.let {
            if (it.dismissOnAction) {
                dismissAllowingStateLoss()
            }
        }

        eventListener?.onPrimaryClick()
    }

    private fun onCancelButtonClick(view: View) {
        config?.let {
            if (it.dismissOnAction) {
                dismissAllowingStateLoss()
            }
        }

        eventListener?.onSecondaryClick()
    }

    private fun onDialogShow(dialogInterface: DialogInterface) {
        val dialog = dialogInterface as BottomSheetDialog
        // This is Material's own container for the sheet content. If it is not found, neither the
        // callback nor the layout listener is registered.
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior?.addBottomSheetCallback(bottomSheetCallback)

            // Every global layout pass of layoutContainer calls expandSheet, so the sheet is
            // re-expanded whenever its content is laid out again.
            binding.layoutContainer.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // executePendingBindings applies the config's view state right away instead of on the next
        // frame.
        binding.state = DialogBasicActionViewState(config)
        binding.executePendingBindings()
    }

    private fun loadNativeAd() {
        // Does nothing when the view model holds no ad dialog. The ad goes into layoutTop using
        // config.nativeAdLayout, or the default install layout when config is null.
        nativeAdViewModel.nativeAdDialog?.bindNativeAd(
            requireActivity() as AppCompatActivity,
            binding.layoutTop,
            config?.nativeAdLayout ?: R.layout.admob_native_ad_app_install_dialog
        )
    }

    /**
     * Requests a new ad at most once every 30 seconds.
     */
    private fun registerRequestDialogLoadedAd() {
        val weakRef = WeakReference<AppCompatActivity>(requireActivity() as AppCompatActivity)
        val nativeAdDialog = nativeAdViewModel.nativeAdDialog ?: return
        // Compares against the shared AdNativeDialog.lastLoadTime. For example, 12000 ms since the
        // last load returns early, while 31000 ms goes on to a new request.
        if (System.currentTimeMillis() - AdNativeDialog.lastLoadTime < 30000L) {
            return
        }
        val activity = weakRef.get() ?: return
        // Stamps the request time, then starts the load with the activity that is still alive.
        nativeAdDialog.lastRequestTime = System.currentTimeMillis()
        nativeAdDialog.loadAd(activity)
    }

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        expandSheet()
    }

    private fun expandSheet() {
        val currentState = bottomSheetBehavior?.state

        // Leaves the sheet alone while the user drags it or it is animating, so layout passes
        // don't fight a gesture.
        if (currentState == BottomSheetBehavior.STATE_SETTLING || currentState == BottomSheetBehavior.STATE_DRAGGING) {
            return
        }

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // With a peek height of 0, a collapsed sheet shows nothing, and bottomSheetCallback then
        // turns the collapse into hidden.
        bottomSheetBehavior?.setPeekHeight(0)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Using the activity as owner gives every fragment of that activity the same
        // NativeAdViewModel instance.
        nativeAdViewModel = ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(NativeAdViewModel::class.java)

        nativeAdViewModel.nativeAdDialog?.let {

            if (requireActivity() is AppCompatActivity) {
                // The listener is set before the first bind and request, so an ad that finishes
                // loading afterwards is bound into this sheet.
                it.loadedListener = AdNativeDialog.AdLoadedListener {
                    loadNativeAd()
                }
                loadNativeAd()
                registerRequestDialogLoadedAd()
            }
        }
    }

    override fun onDestroyView() {
        // Removes the bound ad views from layoutTop before the view is torn down.
        binding.layoutTop.removeAllViews()
        super.onDestroyView()
    }

    override fun onDestroy() {
        eventListener = null
        // Clears the loaded listener so the activity-scoped ad dialog no longer calls back into
        // this fragment.
        nativeAdViewModel.nativeAdDialog?.loadedListener = null
        super.onDestroy()
    }

    override fun onPause() {
        // Listeners are removed before dismissal, so no expand or hide runs on the closing sheet.
        // The sheet is dismissed on every pause, for example when the app moves to the background.
        bottomSheetBehavior?.removeBottomSheetCallback(bottomSheetCallback)
        bottomSheetBehavior = null

        binding.layoutContainer.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)

        dismissAllowingStateLoss()
        super.onPause()
    }
}
