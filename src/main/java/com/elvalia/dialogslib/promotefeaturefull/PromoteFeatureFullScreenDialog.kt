/*
 * Shows a full-screen modal that pages through promotion items and offers one action button and
 * one cancel area. In onCreate it reads the items from the arguments, gets a ViewModel scoped to
 * the activity, and attaches and starts a countdown timer on it. onActivityCreated then observes
 * the ViewModel's state, which feeds the layout binding and turns cancel-by-back on or off. Two
 * page listeners recolor and relabel the action button as pages change, and an auto-scroller is
 * posted two seconds after the view exists. Each tap logs an analytics event, calls the matching
 * public callback and dismisses the dialog.
 */
package com.elvalia.dialogslib.promotefeaturefull

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.elvalia.dialogslib.R
import app.dialog.databinding.PromotionDialogBindingBase
import app.promote.fullscreen.PromoAutoScroller
import app.promote.fullscreen.PromoBackgroundPageListener
import app.promote.fullscreen.PromoCountDownTimer
import app.promote.fullscreen.PromoFullScreenViewModel
import app.promote.fullscreen.PromoFullScreenViewState
import app.promote.fullscreen.PromoImagePagerAdapter
import app.promote.fullscreen.PromoScroller
import app.promote.fullscreen.PromoTextPageListener
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import analytics.lib.core.Analytics
import analytics.lib.core.AnalyticsEvent
import analytics.lib.core.AnalyticsParams
import net.elvalia.analyticslib.EventType

class PromoteFeatureFullScreenDialog : DialogFragment() {

    private val bindingDelegate = ViewBindingDelegate<PromotionDialogBindingBase>(
        layoutResId = R.layout.dialog_promote_feature_full
    )

    private val binding by bindingDelegate

    /**
     * Nullable in type, but onCreate always sets it to a list, which is empty when the argument is
     * missing.
     */
    private var promotionItems: List<PromotionItem>? = null

    /**
     * Its handler holds the pending auto-scroll runnable, and onDestroy clears that handler.
     */
    private val autoScroller = PromoAutoScroller()

    private var adapter: PromoImagePagerAdapter? = null

    private var viewModel: PromoFullScreenViewModel? = null

    /**
     * Called on the main thread just before the dialog dismisses itself after an action-button
     * tap.
     */
    var promoteClickListener: (() -> Unit)? = null

    var cancelClickListener: (() -> Unit)? = null

    override fun getTheme(): Int {
        return R.style.BaseFullScreenDialogModal
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Relies on onCreate having already set viewModel. The fragment itself is the lifecycle
        // owner, so observation lasts until the fragment is destroyed.
        viewModel?.state?.observe(this) {
            handleState(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no "KEY_BUNDLE_PROMOTIONS" argument, the empty list makes the pager, colors and
        // texts all empty.
        promotionItems = arguments?.getParcelableArrayList<PromotionItem>("KEY_BUNDLE_PROMOTIONS")
        if (promotionItems == null) {
            promotionItems = ArrayList()
        }

        // Because the ViewModel is scoped to the activity, it outlives this fragment.
        // NewInstanceFactory builds it with its no-argument constructor.
        viewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        )[PromoFullScreenViewModel::class.java]
        // Each onCreate makes and starts a new timer and stores it on the ViewModel, which
        // replaces the reference held before.
        viewModel?.let {
            val countDownTimer = PromoCountDownTimer(it)
            it.timer = countDownTimer
            countDownTimer.start()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        // Clears every callback on the shared handler, including the delayed auto-scroll, so none
        // of them runs after the fragment is gone.
        autoScroller.handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // set viewpager
        adapter = PromoImagePagerAdapter(promotionItems ?: ArrayList())

        binding.viewPager.adapter = adapter
        // Keeps up to three pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 3

        // The lists are built by index to line up with the pages. With three items, page 2 uses
        // colors[2] and texts[2].
        val colors = ArrayList<Int>()
        promotionItems?.forEach { item ->
            colors.add(
                ContextCompat.getColor(
                    binding.root.context,
                    item.buttonColorRes
                )
            )
        }

        val texts = ArrayList<String>()
        promotionItems?.forEach { item ->
            texts.add(getString(item.buttonTextRes))
        }

        binding.viewPager.addOnPageChangeListener(
            PromoBackgroundPageListener(
                binding.actionButtonLayout,
                colors
            )
        )

        binding.viewPager.addOnPageChangeListener(
            PromoTextPageListener(
                binding.actionTextView,
                texts
            )
        )

        // Page listeners fire only when the page changes, so the first page's label is set here by
        // hand.
        promotionItems?.firstOrNull()?.let { binding.actionTextView.text = getString(it.buttonTextRes) }

        binding.promotionLayout.setOnClickListener(
            onCancelClicked()
        )

        binding.actionButtonLayout.setOnClickListener(
            onPromoteClicked()
        )

        // scroll speed for viewpager

        val promoScroller = PromoScroller(
            binding.root.context,
            AccelerateDecelerateInterpolator()
        )

        // Swaps ViewPager's private mScroller for PromoScroller to change the page-change
        // animation. If any of the three caught errors occurs, the pager keeps its default
        // scroller.
        try {
            val mScroller = ViewPager::class.java.getDeclaredField("mScroller")
            mScroller.isAccessible = true
            mScroller.set(binding.viewPager, promoScroller)
        } catch (e: NoSuchFieldException) {
            // TODO Log this error
        } catch (e: IllegalArgumentException) {
            // TODO Log this error
        } catch (e: IllegalAccessException) {
            // TODO Log this error
        }

        // This local shadows the field but is the same object, now bound to this view's pager.
        val autoScroller = autoScroller.apply {
            pager = binding.viewPager
        }
        // The first auto-scroll starts 2000 ms after the view is created. If runnable is null,
        // nothing is posted.
        autoScroller.runnable?.let { autoScroller.handler.postDelayed(it, 2000) }
    }

    /**
     * Requires the binding to exist, which holds because onActivityCreated runs after
     * onViewCreated.
     */
    private fun handleState(state: PromoFullScreenViewState) {
        binding.promotionState = state
        binding.executePendingBindings()

        when (state.promotionShowingState) {
            PromotionShowingState.COUNTING -> isCancelable = false
            PromotionShowingState.SKIPPABLE -> isCancelable = true
        }
    }

    /**
     * Logs a SELECT_CONTENT event first and then runs the callback. dismissAllowingStateLoss
     * avoids an exception if the state has already been saved.
     */
    private fun onCancelClicked(): View.OnClickListener {
        return View.OnClickListener {

            val params = AnalyticsParams()
            params.paramMap["event_name"] = "promote_feature"
            params.paramMap["item_id"] = "cancel_clicked"
            Analytics.logEvent(
                AnalyticsEvent(EventType.SELECT_CONTENT, "", params, null)
            )

            cancelClickListener?.invoke()
            dismissAllowingStateLoss()
        }
    }

    private fun onPromoteClicked(): View.OnClickListener {
        return View.OnClickListener {
            // A zero-based page index, so a tap on the third page logs "2".
            val position = binding.viewPager.currentItem

            val params = AnalyticsParams()
            params.paramMap["clicked_index"] = position.toString()
            params.paramMap["event_name"] = "promote_feature"
            params.paramMap["item_id"] = "promote_clicked"
            Analytics.logEvent(
                AnalyticsEvent(EventType.SELECT_CONTENT, "", params, null)
            )

            promoteClickListener?.invoke()
            dismissAllowingStateLoss()
        }
    }
}
