/*
 * Shows a dialog promoting a free trial, but only when the activity-scoped view model holds a
 * stored trial length and enough hours have passed since the dialog was last shown; otherwise it
 * dismisses itself at once. The PromoteTrialItem from the launch arguments styles the action
 * button in onCreateView, and onActivityCreated then replaces the button text with the day count,
 * records the show time and logs an event. Each tap logs an event tagged with the item id, then
 * either dismisses or opens a SubscriptionFragment inside the dialog, whose result or cancel
 * closes it. View-state updates rebind the layout and toggle cancellability.
 */
package com.elvalia.billinguilib.fragment.promote

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import ads.internal.glue.iq2
import com.elvalia.billinguilib.R
import app.billing.databinding.PromoteTrialBinding as DialogPromoteTrialBinding
import com.elvalia.billinguilib.events.SubscriptionLaunchType
import com.elvalia.billinguilib.fragment.OnBoardingStrategy
import com.elvalia.billinguilib.fragment.SubscriptionConfig
import com.elvalia.billinguilib.fragment.SubscriptionFragment
import app.billing.promote.PromoteTrialViewModel
import app.billing.promote.PromoteTrialViewState
import app.view.binding.ViewBindingHolder
import analytics.lib.core.Analytics
import analytics.lib.core.AnalyticsEvent
import analytics.lib.core.AnalyticsParams
import net.elvalia.analyticslib.EventType
import java.util.concurrent.TimeUnit

class PromoteTrialFragment : DialogFragment() {

    /**
     * Holds the single binding instance for this fragment; the getter below fills it lazily, so
     * the layout is inflated only once even though the binding is read from several lifecycle
     * callbacks.
     */
    private val bindingDelegate = ViewBindingHolder<DialogPromoteTrialBinding>(R.layout.dialog_promote_trial)

    // Inflates the binding on first access and reuses it afterwards
    private val binding: DialogPromoteTrialBinding
        get() {
            if (bindingDelegate.binding == null) {
                // On the first call from onCreateView the fragment has no view yet, so the parent
                // is null and attachToRoot is false; the returned root is what onCreateView hands
                // back.
                bindingDelegate.binding = DataBindingUtil.inflate(
                    layoutInflater,
                    bindingDelegate.layoutId,
                    view as ViewGroup?,
                    false
                )
            }
            return bindingDelegate.binding!!
        }

    private var promoteTrialViewModel: PromoteTrialViewModel? = null

    private var promoteTrialItem: PromoteTrialItem? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so every fragment of that activity asking for this view model
        // gets the same instance and its preferences.
        promoteTrialViewModel = ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory(activity!!.application)
        ).get(PromoteTrialViewModel::class.java)

        // Observing with the fragment as lifecycle owner means updates arrive only while it is
        // started and stop when it is destroyed.
        promoteTrialViewModel?.viewState?.observe(this) { promoteTrialViewState ->
            onStateChanged(promoteTrialViewState)
        }

        // Show only when a free trial is set and the show interval has passed since it was last seen
        val viewModel = promoteTrialViewModel
        var shouldShow = false
        if (viewModel != null &&
            !iq2.J0(viewModel.getApplication()) &&
            viewModel.trialRepository.freeTrialPreferences.preferences.getInt("KEY_FREE_TRIAL_DAYS", -1) != -1
        ) {
            // A missing timestamp reads as 0, so the elapsed time is huge and a first-ever check
            // passes. Example: with the default interval of 2 hours the limit is 7,200,000 ms; a
            // dialog last seen one hour ago gives 3,600,000 ms, which is not greater, so it is
            // dismissed.
            val lastSeenTime = viewModel.preferences.preferences.getLong("KEY_LAST_SEEN_TIME", 0L)
            val elapsedTime = System.currentTimeMillis() - lastSeenTime
            val showIntervalHours = viewModel.preferences.preferences.getInt("KEY_SHOW_INTERVAL", 2)
            shouldShow = elapsedTime > TimeUnit.HOURS.toMillis(showIntervalHours.toLong())
        }

        if (shouldShow) {
            // onCreateView has already run, so this overwrites the button text it set with the
            // trial day count.
            binding.textViewAction.text = getString(
                R.string.days_free_trial,
                promoteTrialViewModel?.let {
                    it.trialRepository.freeTrialPreferences.preferences.getInt("KEY_FREE_TRIAL_DAYS", -1)
                }.toString()
            )

            //save local
            promoteTrialViewModel?.let {
                // Stored at show time, so the next check measures the interval from this showing.
                it.preferences.preferences.edit()
                    .putLong("KEY_LAST_SEEN_TIME", System.currentTimeMillis())
                    .apply()
            }

            //analytics
            val itemId = promoteTrialItem?.itemId ?: ""

            val params = AnalyticsParams()
            // With no item or an empty id the value ends in the bare prefix, e.g.
            // "promote_trial_shown_".
            val eventItemId = "promote_trial_shown_$itemId"
            params.paramMap["event_name"] = "promote_trial"
            params.paramMap["item_id"] = eventItemId
            Analytics.logEvent(AnalyticsEvent(EventType.SELECT_CONTENT, "", params, null))
        } else {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        promoteTrialItem = arguments?.getParcelable("KEY_BUNDLE_PROMOTE_TRIAL_ITEM")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Every resource id here comes from the item read in onCreate, which runs before this
        // method.
        binding.textViewAction.text = getString(promoteTrialItem?.buttonTextRes ?: 0)
        binding.textViewAction.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                promoteTrialItem?.textColorRes ?: 0
            )
        )
        binding.imageViewPromoteTrial.setImageResource(promoteTrialItem?.drawableRes ?: 0)
        binding.layoutActionButton.background = ContextCompat.getDrawable(
            binding.root.context,
            promoteTrialItem?.buttonBackgroundRes ?: 0
        )
        // The container tap cancels, while the action button and the root both lead to the
        // purchase screen.
        binding.layoutContainer.setOnClickListener { onCancelClick(it) }
        binding.layoutActionButton.setOnClickListener { onTryClick(it) }
        binding.root.setOnClickListener { onContainerClick(it) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scales from 90% to full size about the view's centre; reverse mode with an effectively
        // endless repeat count makes the button pulse, each half taking 600 ms.
        val scaleAnimation = ScaleAnimation(
            0.9f, 1.0f,
            0.9f, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            repeatMode = Animation.REVERSE
            repeatCount = Int.MAX_VALUE
            duration = 600
        }
        binding.cardViewActionButton.startAnimation(scaleAnimation)
    }

    private fun onCancelClick(view: View) {
        val itemId = promoteTrialItem?.itemId ?: ""
        val params = AnalyticsParams()
        val eventItemId = "promote_trial_cancel_$itemId"
        params.paramMap["event_name"] = "promote_trial"
        params.paramMap["item_id"] = eventItemId
        Analytics.logEvent(AnalyticsEvent(EventType.SELECT_CONTENT, "", params, null))
        dismissAllowingStateLoss()
    }

    private fun onTryClick(view: View) {
        val itemId = promoteTrialItem?.itemId ?: ""
        val params = AnalyticsParams()
        val eventItemId = "promote_trial_try_$itemId"
        params.paramMap["event_name"] = "promote_trial"
        params.paramMap["item_id"] = eventItemId
        Analytics.logEvent(AnalyticsEvent(EventType.SELECT_CONTENT, "", params, null))
        showPurchaseProductFragment()
    }

    /**
     * Logs the same try event as onTryClick, so a tap on the root is counted as a try in
     * analytics.
     */
    private fun onContainerClick(view: View) {
        val itemId = promoteTrialItem?.itemId ?: ""
        val params = AnalyticsParams()
        val eventItemId = "promote_trial_try_$itemId"
        params.paramMap["event_name"] = "promote_trial"
        params.paramMap["item_id"] = eventItemId
        Analytics.logEvent(AnalyticsEvent(EventType.SELECT_CONTENT, "", params, null))
        showPurchaseProductFragment()
    }

    private fun onStateChanged(promoteTrialViewState: PromoteTrialViewState) {
        binding.setViewState(promoteTrialViewState)
        binding.executePendingBindings()

        // While counting, back presses and outside taps cannot dismiss the dialog; once skippable
        // they can.
        when (promoteTrialViewState.promoteTrialShowingState) {
            PromoteTrialShowingState.COUNTING -> {
                isCancelable = false
            }
            PromoteTrialShowingState.SKIPPABLE -> {
                isCancelable = true
            }
        }
    }

    private fun showPurchaseProductFragment() {
        // Quietly does nothing when the host is not an AppCompatActivity.
        if (activity !is AppCompatActivity) return

        //subscription config
        val subscriptionConfig = SubscriptionConfig(
            SubscriptionLaunchType("PromoteTrial"),
            OnBoardingStrategy.ONBOARD_NEVER,
            null
        )

        // Uses the child manager, so the subscription screen is placed in a container inside this
        // dialog's own layout.
        val fragmentManager = childFragmentManager
        val currentFragment = fragmentManager.findFragmentById(R.id.purchasableProductFragmentContainer)
        val subscriptionFragment = SubscriptionFragment().apply {

            arguments = Bundle().apply {
                putParcelable("KEY_SUBSCRIPTION_CONFIG", subscriptionConfig)
                putInt("KEY_CONTAINER_ID", R.id.purchasableProductFragmentContainer)
            }

            // Both outcomes close the whole promote dialog, not only the subscription screen.
            onResult = {
                this@PromoteTrialFragment.dismissAllowingStateLoss()
            }
            onCancel = {
                this@PromoteTrialFragment.dismissAllowingStateLoss()
            }
        }

        val transaction = fragmentManager.beginTransaction()
        // The previous fragment is hidden rather than removed, so popping the back stack shows it
        // again.
        currentFragment?.let {
            transaction.hide(it)
        }
        transaction.add(R.id.purchasableProductFragmentContainer, subscriptionFragment)
            .addToBackStack(null)
        // Allowing state loss lets the commit go through even after the host's state was saved,
        // instead of throwing.
        transaction.commitAllowingStateLoss()
    }

    override fun getTheme(): Int = R.style.PromoteTrialDialogTheme
}
