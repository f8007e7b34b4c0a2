/*
 * Shows one onboarding page: onCreate reads an OnBoardingItemData from the arguments, then
 * onCreateView inflates a data-bound layout and binds a view state built from that item.
 */
package com.elvalia.billinguilib.fragment.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.billing.databinding.OnBoardingItemBinding
import app.billing.onboarding.OnBoardingItemViewState
import app.billing.ui.R

class OnBoardingItemFragment : Fragment() {

    lateinit var binding: OnBoardingItemBinding
    var itemData: OnBoardingItemData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when there are no arguments or the key is absent.
        itemData = arguments?.getParcelable("KEY_ONBOARDING_ITEM")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_item, container, false)
        // itemData!! throws if onCreate found no item under KEY_ONBOARDING_ITEM, so this fragment
        // must be created with that argument.
        binding.setItem(OnBoardingItemViewState(itemData!!))
        // Applies the binding now rather than on the next frame, so the returned view already
        // shows the item.
        binding.executePendingBindings()
        return binding.root
    }
}
