/*
 * Hosts the onboarding flow: a ViewPager of pages built from PromoteTrialConfig.onBoardingItems, a
 * page indicator sized to that list, and a continue button that advances one page at a time.
 * onAttach takes the host activity, or else the parent fragment, as the Listener, which is told
 * when continue is pressed on the last page. onActivityCreated gets the view model and stores a
 * preference flag, and onCreate reads a subscription config from the arguments.
 */
package com.elvalia.billinguilib.fragment.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.billing.databinding.OnBoardingBinding
import app.billing.onboarding.OnBoardingPagerAdapter
import app.billing.onboarding.OnBoardingViewModel as OnBoardingFragmentViewModel
import app.promote.PromoteTrialConfig
import app.billing.ui.R
import com.elvalia.billinguilib.fragment.SubscriptionConfig

class OnBoardingFragment : Fragment() {

    interface Listener {
        fun onFinished()
    }

    private lateinit var binding: OnBoardingBinding
    lateinit var viewModel: OnBoardingFragmentViewModel

    private lateinit var pagerAdapter: OnBoardingPagerAdapter

    private var listener: Listener? = null

    private var subscriptionConfig: SubscriptionConfig? = null

    private var currentPosition = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The AndroidViewModel factory needs the Application, which is reachable here because the
        // fragment is attached to its activity by now.
        val factory = ViewModelProvider.AndroidViewModelFactory(requireActivity().application)
        viewModel = ViewModelProvider(this, factory).get(OnBoardingFragmentViewModel::class.java)
        // Remember that the onboarding has been shown
        viewModel.repository.preferences.edit().putBoolean("KEY_IS_ONBOARDED", true).apply()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is preferred over the parent fragment; with neither, listener stays null
        // and pressing continue on the last page does nothing.
        if (context is Listener) {
            listener = context
        } else if (parentFragment is Listener) {
            listener = parentFragment as Listener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there are no arguments or nothing is stored under this key.
        subscriptionConfig = arguments?.getParcelable("KEY_SUBSCRIPTION_CONFIG")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val data = OnBoardingData(PromoteTrialConfig.onBoardingItems)

        // childFragmentManager keeps the page fragments owned by this fragment rather than by the
        // activity.
        pagerAdapter = OnBoardingPagerAdapter(data, childFragmentManager)
        binding.viewPagerOnBoarding.adapter = pagerAdapter
        // Keeps up to four pages on each side of the current one alive instead of rebuilding them
        // on each swipe.
        binding.viewPagerOnBoarding.offscreenPageLimit = 4
        binding.pageIndicator.setCount(data.onBoardingItemDataList.size)
        binding.viewPagerOnBoarding.addOnPageChangeListener(
            object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Updated whether the page was reached by swiping or by the continue button.
                    currentPosition = position
                }
            }
        )
        binding.layoutContinue.setOnClickListener { onNextClicked(it) }
    }

    // Moves to the next page, or notifies the listener when there is no next page
    private fun onNextClicked(view: View) {
        val viewPager = binding.viewPagerOnBoarding
        // With a null adapter, an empty list or the last page showing, the check is not true, so
        // this finishes.
        if (viewPager.adapter?.let { it.count - 1 > viewPager.currentItem } == true) {
            if (viewPager.currentItem < (viewPager.adapter?.count ?: 0) - 1) {
                // Passing true animates the page change like a swipe.
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            }
        } else {
            listener?.onFinished()
        }
    }
}
