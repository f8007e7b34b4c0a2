/*
 * Shows a bottom sheet that offers to keep editing the current photo, to save it, or to jump to
 * one of a list of edit actions passed in the arguments. onViewCreated turns the argument strings
 * into EditAction values, maps each to an icon and label, and hands the rows to the adapter.
 * onCreateView wires the adapter's row clicks and the two fixed rows, layoutTop and layoutBottom.
 * Each choice logs an analytics event, calls actionListener if one is set, and then dismisses the
 * sheet. The action list is also driven by an AutoScroller whose handler is started in
 * onViewCreated and cleared in onDestroy.
 */
package com.elvalia.dialogslib.continueediting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elvalia.dialogslib.R
import app.dialog.continueediting.ActionItemViewState
import app.dialog.continueediting.AutoScrollListener
import app.dialog.continueediting.AutoScroller
import app.dialog.continueediting.ContinueEditingAdapter
import app.dialog.continueediting.ContinueEditingListener
import app.dialog.databinding.RecyclerBaseBinding
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import analytics.lib.core.Analytics
import analytics.lib.core.AnalyticsEvent
import analytics.lib.core.AnalyticsParams
import net.elvalia.analyticslib.EventType

/**
 * Action dialog.
 * Asks for continue editing or save selected photo.
 */
class ContinueEditingDialogFragment : BottomSheetDialogFragment() {

    companion object {

        /**
         * Argument key for an ArrayList of strings. Each string must be the exact name of an
         * EditAction constant, because onViewCreated parses them with valueOf.
         */
        private const val KEY_BUNDLE_ACTION_ARRAY = "KEY_BUNDLE_ACTION_ARRAY"
    }

    /**
     * Inflates dialog_continue_editing as RecyclerBaseBinding. Its recyclerViewActions, layoutTop
     * and layoutBottom views are used from onCreateView onward.
     */
    private val binding by ViewBindingDelegate<RecyclerBaseBinding>(R.layout.dialog_continue_editing)

    /**
     * One adapter per fragment instance. It outlives any single view, and its click callback is
     * assigned in onCreateView before any row can be shown.
     */
    private val adapter = ContinueEditingAdapter()

    /**
     * Callback interface for parent fragment or activity to response action events.
     */
    var actionListener: ContinueEditingListener? = null

    /**
     * Receives the action list, its scroll events and its touches in onViewCreated. Its handler's
     * pending work is dropped in onDestroy.
     */
    private val dragHelper = AutoScroller()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, so the theme is applied here in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.LyrebirdBottomDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Row taps log SELECT_CONTENT with item_id set to editAction.toString(), so the logged id
        // follows the enum's string form. The tap then forwards the same action to the listener
        // and dismisses the sheet.
        adapter.onItemClickListener = {
            val editAction = it.editAction
            Analytics.logEvent(
                AnalyticsEvent(
                    EventType.SELECT_CONTENT,
                    "",
                    AnalyticsParams().apply {
                        paramMap.put("event_name", "continue_dialog")
                        paramMap.put("item_id", editAction.toString())
                    },
                    null
                )
            )

            actionListener?.onEditActionSelected(it.editAction)
            dismissAllowingStateLoss()
        }

        // Sends two events, the "save" selection and the custom "app_level_save", before
        // onSaveToGalleryClicked and dismissal.
        binding.layoutBottom.setOnClickListener {
            Analytics.logEvent(
                AnalyticsEvent(
                    EventType.SELECT_CONTENT,
                    "",
                    AnalyticsParams().apply {
                        paramMap.put("event_name", "continue_dialog")
                        paramMap.put("item_id", "save")
                    },
                    null
                )
            )

            Analytics.logEvent(
                AnalyticsEvent(
                    EventType.CUSTOM,
                    "app_level_save",
                    AnalyticsParams(),
                    null
                )
            )

            // If actionListener is null, both events are still logged and the sheet still closes;
            // only the callback is skipped.
            actionListener?.onSaveToGalleryClicked()
            dismissAllowingStateLoss()
        }

        // Logged as "continue". Calls onContinueEditingClicked, then dismisses.
        binding.layoutTop.setOnClickListener {
            Analytics.logEvent(
                AnalyticsEvent(
                    EventType.SELECT_CONTENT,
                    "",
                    AnalyticsParams().apply {
                        paramMap.put("event_name", "continue_dialog")
                        paramMap.put("item_id", "continue")
                    },
                    null
                )
            )

            actionListener?.onContinueEditingClicked()
            // All three click handlers use dismissAllowingStateLoss, so a click that arrives after
            // the host has saved its state still closes the sheet instead of throwing.
            dismissAllowingStateLoss()
        }

        // The adapter is attached while its list is still empty; rows only appear once
        // onViewCreated fills it.
        binding.recyclerViewActions.adapter = adapter

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback and message on the handler. This includes
        // the runnable posted in onViewCreated, so it cannot run after the fragment is gone.
        dragHelper.handler.removeCallbacksAndMessages(null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Rows keep the order of the argument list, and a name that appears twice produces two
        // identical rows.
        val editActions = mutableListOf<EditAction>()
        val bundle = arguments
        if (bundle != null) {
            // Missing arguments or a missing key leave the list empty, so the sheet shows only the
            // fixed continue and save rows.
            val bundleArray = bundle.getStringArrayList(KEY_BUNDLE_ACTION_ARRAY)
            bundleArray?.forEach {
                // A string that is not an exact EditAction constant name makes valueOf throw
                // IllegalArgumentException here.
                editActions.add(EditAction.valueOf(it))
            }
        }

        val itemStateList = ArrayList<ActionItemViewState>()
        // Each handled action gets a fixed drawable and string resource. The row keeps the action
        // itself so the click handler can report it and pass it to onEditActionSelected.
        editActions.forEach { editAction ->
            when (editAction) {
                EditAction.COLLAGE -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_scrapbook,
                        R.string.save_image_lib_scrapbook
                    )
                )

                EditAction.SQUARE_IMAGE -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_crop_square_24px,
                        R.string.save_image_lib_square
                    )
                )
                EditAction.MOLD -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_tonality_24px,
                        R.string.effect_lib_contrast
                    )
                )
                EditAction.PROC_EFFECT -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_flare_24px,
                        R.string.square_lib_footer_fx
                    )
                )
                EditAction.DRAGGABLE_OVERLAY_PIP -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_pip_black_24dp,
                        R.string.pip_lib_pip
                    )
                )

                EditAction.EDITOR_OVERLAY -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_dashboard_24px,
                        R.string.save_image_lib_footer_shape
                    )
                )
                EditAction.BLUR -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_blur_circular_24px,
                        R.string.square_lib_footer_blur
                    )
                )
                EditAction.CANVAS_BACKGROUND -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_texture_24px,
                        R.string.square_lib_footer_background
                    )
                )
                EditAction.STICKER -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_tag_faces_24px,
                        R.string.save_image_lib_footer_sticker
                    )
                )
                EditAction.MIRROR -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_compare_24px,
                        R.string.save_image_lib_footer_mirror
                    )
                )
                EditAction.BRIGHTNESS -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_brightness_7_24px,
                        R.string.effect_lib_brightness
                    )
                )
                EditAction.TEXT -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_text_fields_24px,
                        R.string.save_image_lib_footer_text
                    )
                )
                EditAction.CROP -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_crop_24px,
                        R.string.square_lib_footer_crop
                    )
                )
                EditAction.SKETCH -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_sketch,
                        R.string.sketch
                    )
                )
                EditAction.MAGIC -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_magic_black_24dp,
                        R.string.magic
                    )
                )
                EditAction.FACE -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_portrait_24px,
                        R.string.spiral_title
                    )
                )

                EditAction.DOUBLE_EXPOSURE -> itemStateList.add(
                    ActionItemViewState(
                        editAction,
                        R.drawable.ic_exposure_24px,
                        R.string.double_exposure
                    )
                )

            }
        }

        // The list is cleared before adding because the adapter outlives the view. A recreated
        // view therefore replaces the rows instead of doubling them, and notifyDataSetChanged
        // redraws the whole list.
        adapter.itemViewStateList.clear()
        adapter.itemViewStateList.addAll(itemStateList)
        adapter.notifyDataSetChanged()

        val recyclerView = binding.recyclerViewActions
        // dragHelper is a field that outlives the view, so it is pointed at the current
        // RecyclerView each time a view is created.
        dragHelper.recyclerView = recyclerView
        // scrollOffset is reset to 0 for every newly created view.
        dragHelper.scrollOffset = 0

        recyclerView.addOnScrollListener(AutoScrollListener(dragHelper))
        // Each touch goes to AutoScroller.onTouch with this dragHelper. Its Boolean result is
        // returned to the framework: true means the RecyclerView's own onTouchEvent does not
        // receive the event.
        recyclerView.setOnTouchListener { v, event ->
            AutoScroller.onTouch(dragHelper, v, event)
        }

        // Posts dragHelper.runnable to run after 10 ms, once the list, scroll listener and touch
        // listener above are in place. onDestroy removes it if it is still pending.
        dragHelper.handler.postDelayed(
            dragHelper.runnable, 10L
        )
    }
}
