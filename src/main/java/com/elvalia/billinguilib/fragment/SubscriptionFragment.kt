/*
 * Hosts the subscription flow inside a caller's container. launch hides whatever fragment sits
 * there, adds this one on top and puts it on the back stack. onCreate reads the config from
 * arguments. On first creation only, onActivityCreated uses the onboarding strategy to put either
 * an onboarding child or the purchase child into this fragment's own container, and onboarding's
 * onFinished later swaps in the purchase child. A purchase result, a close, or a back press
 * outside onboarding fires onResult or onCancel, then popSubscription removes this fragment and
 * shows the fragment in the container again.
 */
package com.elvalia.billinguilib.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider

import app.billing.ui.R
import app.billing.databinding.FrameContentBinding
import app.promote.PromoteTrialConfig
import app.billing3.BillingViewModel

import com.elvalia.billinglib.PurchaseResult
import com.elvalia.billinguilib.events.SubscriptionLaunchType
import com.elvalia.billinguilib.fragment.onboarding.OnBoardingFragment
import com.elvalia.billinguilib.fragment.purchase.PurchaseProductFragment

class SubscriptionFragment : Fragment(),
    OnBoardingFragment.Listener,
    PurchaseProductFragment.Listener {

    private lateinit var binding: FrameContentBinding

    private lateinit var viewModel: BillingViewModel

    private var subscriptionConfig: SubscriptionConfig? = null

    private var subscriptionUIConfig: SubscriptionUIConfig? = null

    /**
     * Set only on the instance in launch, not kept in arguments, so a fragment recreated by the
     * system has null callbacks.
     */
    var onCancel: (() -> Unit)? = null

    var onResult: ((PurchaseResult) -> Unit)? = null

    companion object {

        fun launch(
            fragmentManager: FragmentManager,
            containerId: Int,
            subscriptionConfig: SubscriptionConfig,
            onResult: ((PurchaseResult) -> Unit)?,
            onCancel: (() -> Unit)?
        ) {
            // Read before the transaction so the current occupant of the container can be hidden
            // rather than removed.
            val alreadyExistingFragment = fragmentManager.findFragmentById(containerId)

            val subscriptionFragment = SubscriptionFragment().apply {

                arguments = Bundle().apply {
                    // Same key that onCreate reads back into subscriptionConfig.
                    putParcelable("KEY_SUBSCRIPTION_CONFIG", subscriptionConfig)
                    // Kept so popSubscription can find the container again when it restores the
                    // previous fragment.
                    putInt("KEY_CONTAINER_ID", containerId)
                }

                this.onResult = onResult
                this.onCancel = onCancel
            }

            fragmentManager
                .beginTransaction()
                .apply {
                    if (alreadyExistingFragment != null) {
                        hide(alreadyExistingFragment)
                    }
                }
                .add(containerId, subscriptionFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    //region Fragment Listener

    override fun onPurchaseResult(purchaseResult: PurchaseResult) {
        onResult?.invoke(purchaseResult)
        // Runs after the callback, so the caller sees the result before this fragment leaves the
        // back stack.
        popSubscription()
    }

    override fun onFinished() {
        // Onboarding is done, so the purchase child replaces it in the child container.
        showPurchaseProduct()
    }

    override fun onClose() {
        onCancel?.invoke()
        popSubscription()
    }

    //endregion

    private fun handleBackKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only the key-down half of a back press acts, so one press cancels once rather than on
        // both down and up.
        return if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            // Whatever child currently sits in the container; the name only fits when onboarding
            // is shown.
            val onBoardingFragment = childFragmentManager.findFragmentById(R.id.containerSubscription)
            if (onBoardingFragment is OnBoardingFragment) {
                // Returning false leaves the key unconsumed, so a back press during onboarding
                // neither cancels nor pops the subscription.
                return false
            }
            onCancel?.invoke()
            popSubscription()
            true
        } else {
            false
        }
    }

    private fun popSubscription() {
        // Detached fragments have no activity, and then nothing is popped or shown.
        val activity = activity ?: return

        try {
            // Pops the top entry of the activity's back stack, which is the launch transaction
            // when nothing was pushed after it. Any exception, such as popping after state is
            // saved, is swallowed so the previous fragment is still shown below.
            activity.supportFragmentManager.popBackStackImmediate()
        } catch (exception: Exception) {
            // ignored
        }

        // Looks up whatever fragment now occupies the launch container, falling back to id 0 when
        // arguments are missing, and makes it visible.
        val previousFragment = activity.supportFragmentManager.findFragmentById(arguments?.getInt("KEY_CONTAINER_ID") ?: 0)
        if (previousFragment != null) {
            activity.supportFragmentManager
                .beginTransaction()
                .show(previousFragment)
                .commitAllowingStateLoss()
        }
    }

    private fun showOnBoarding() {
        // Safe to force here because both callers sit in strategy branches that exist only when
        // the config is non-null.
        val config = subscriptionConfig!!

        val onBoardingFragment = OnBoardingFragment()
            .apply {
                arguments = Bundle().apply {
                    // The onboarding child gets the same config this fragment was launched with.
                    putParcelable("KEY_SUBSCRIPTION_CONFIG", config)
                }
            }

        childFragmentManager
            .beginTransaction()
            .add(R.id.containerSubscription, onBoardingFragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun showPurchaseProduct() {
        // Tolerates a null config, so product id becomes null and launch type falls back to
        // "none".
        val productId = subscriptionConfig?.productId
        val coverDrawable = PromoteTrialConfig.mainImageRes
        // Copied into an ArrayList because putParcelableArrayList accepts only that type.
        val featureList = ArrayList(PromoteTrialConfig.features)
        // Null unless this fragment's arguments carried KEY_SUBSCRIPTION_UI_CONFIG.
        val subscriptionUIConfig = subscriptionUIConfig
        val launchType = subscriptionConfig?.subscriptionLaunchType ?: SubscriptionLaunchType("none")

        val purchaseProductFragment = PurchaseProductFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_BUNDLE_PRODUCT_ID", productId)
                putInt("KEY_BUNDLE_COVER_DRAWABLE", coverDrawable)
                putParcelableArrayList("KEY_BUNDLE_FEATURE_LIST", featureList)
                putParcelable("KEY_BUNDLE_LAUNCH_TYPE", launchType)
                putParcelable("KEY_SUBSCRIPTION_UI_CONFIG", subscriptionUIConfig)
            }
        }

        // replace removes onboarding from the child container, and the back stack entry lets a
        // child pop bring it back.
        childFragmentManager
            .beginTransaction()
            .replace(R.id.containerSubscription, purchaseProductFragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    //region Created and View Creation

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val application = requireActivity().application
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        // The ViewModel is scoped to this fragment, so it lives as long as this subscription flow.
        viewModel = ViewModelProvider(this, factory).get(BillingViewModel::class.java)

        // After recreation the child fragment manager restores its own children, so adding one
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            when (subscriptionConfig?.onBoardingStrategy) {
                OnBoardingStrategy.ONBOARD_ALWAYS -> {
                    showOnBoarding()
                }
                OnBoardingStrategy.ONBOARD_NEVER -> {
                    showPurchaseProduct()
                }
                OnBoardingStrategy.ONBOARD_ONCE -> {
                    // A missing flag counts as not onboarded, so the first launch under
                    // ONBOARD_ONCE shows onboarding.
                    val isOnBoarded = viewModel.repository.preferences.getBoolean("KEY_IS_ONBOARDED", false)
                    if (!isOnBoarded) {
                        showOnBoarding()
                    } else {
                        showPurchaseProduct()
                    }
                }
                // With no config no child is added and the container stays empty.
                null -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read here, before onActivityCreated, because the strategy switch there depends on it.
        subscriptionConfig = arguments?.getParcelable("KEY_SUBSCRIPTION_CONFIG")
        subscriptionUIConfig = arguments?.getParcelable("KEY_SUBSCRIPTION_UI_CONFIG")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_subscription, container, false)

        // The root must be focusable and focused to receive key events, otherwise handleBackKey
        // never runs.
        binding.root.isFocusableInTouchMode = true
        binding.root.requestFocus()
        binding.root.setOnKeyListener { view, keyCode, event -> handleBackKey(view, keyCode, event) }

        return binding.root
    }

    //endregion
}
