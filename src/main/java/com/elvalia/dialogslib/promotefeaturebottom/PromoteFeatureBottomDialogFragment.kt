/*
 * Shows a bottom sheet promoting one feature, described by a PromoteFeatureItem passed in the
 * arguments under "KEY_BUNDLE_ACTION_ARRAY". onCreateView turns the item into a
 * PromoteFeatureBottomViewState for the layout and rounds the image's top corners. It also logs a
 * "shown" analytics event. A tap anywhere on the container logs a "clicked" event, tells the
 * listener and closes the sheet. Both events share the event_name "promote_feature_bottom" and
 * differ only in item_id.
 */
package com.elvalia.dialogslib.promotefeaturebottom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.elvalia.dialogslib.R
import app.promote.bottom.BottomViewListener
import app.promote.bottom.PromoteFeatureBottomViewState
import app.dialog.databinding.ItemBindingBase
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import analytics.lib.core.Analytics
import analytics.lib.core.AnalyticsEvent
import analytics.lib.core.AnalyticsParams
import net.elvalia.analyticslib.EventType

class PromoteFeatureBottomDialogFragment : BottomSheetDialogFragment() {

    private val bindingDelegate = ViewBindingDelegate<ItemBindingBase>(R.layout.dialog_promote_feature)
    private val binding by bindingDelegate

    /**
     * In this class onDismiss is reached only through a container tap; other ways of closing the
     * sheet do not call it.
     */
    private var listener: BottomViewListener? = null

    fun setListener(listener: BottomViewListener) {
        this.listener = listener
    }

    private fun onPrimaryClick(view: View) {
        val clickedParams = AnalyticsParams()
        clickedParams.paramMap.put("event_name", "promote_feature_bottom")
        clickedParams.paramMap.put("item_id", "clicked")
        // Logged before the listener runs, so the click is recorded even if no listener was set.
        Analytics.logEvent(AnalyticsEvent(EventType.SELECT_CONTENT, "", clickedParams, null))
        listener?.onDismiss()
        dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.LyrebirdBottomDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // With no arguments or no stored item, itemState is never assigned here.
        arguments?.let {
            val item: PromoteFeatureItem? = it.getParcelable("KEY_BUNDLE_ACTION_ARRAY")

            // The five values go to the view state in the item's declaration order.
            item?.let { actionItem ->
                binding.itemState =
                    PromoteFeatureBottomViewState(
                        actionItem.promotionDrawableRes,
                        actionItem.buttonBackgroundDrawableRes,
                        actionItem.titleTextRes,
                        actionItem.buttonTextRes,
                        actionItem.buttonTextColor
                    )

            }
        }

        binding.containerLayout.setOnClickListener(::onPrimaryClick)

        // Round only the top corners of the image.
        val radius = resources.getDimension(R.dimen.dialog_corner_radius)
        // toBuilder keeps the existing model, so the bottom corners stay as the layout defined
        // them.
        binding.imageView.shapeAppearanceModel = binding.imageView.shapeAppearanceModel.toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, radius)
            .setTopRightCorner(CornerFamily.ROUNDED, radius)
            .build()

        // Logged on every onCreateView, so a recreated view reports "shown" again.
        val shownParams = AnalyticsParams()
        shownParams.paramMap.put("event_name", "promote_feature_bottom")
        shownParams.paramMap.put("item_id", "shown")
        Analytics.logEvent(AnalyticsEvent(EventType.SELECT_CONTENT, "", shownParams, null))

        return binding.root
    }
}
