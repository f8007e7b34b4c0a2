package com.elvalia.videodownloaderlib.ui.tutorial.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TutorialFragmentBinding
import app.tutorial.general.GeneralVideoDownloadTutorialViewState
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R

/**
 * The how-to-download dialog: PAGE_COUNT pages with dots. The binding's next button moves one page
 * on and closes the dialog from the last one, its close button closes it at once.
 */
class GeneralVideoDownloadTutorialFragment : DialogFragment() {

    val binding by ViewBindingDelegate<TutorialFragmentBinding>(R.layout.fragment_general_video_download_tutorial)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setFragment(this)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = PAGE_COUNT

            override fun createFragment(position: Int): Fragment =
                GeneralVideoDownloadTutorialPageFragment().apply {
                    arguments = Bundle().apply {
                        putInt(GeneralVideoDownloadTutorialPageFragment.KEY_SCREEN_POSITION, position)
                    }
                }
        }
        binding.pageIndicator.setViewPager(binding.viewPager)
        // A swipe changes the page too, so the button label follows the pager, not only the button.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.setPagerAdapter(GeneralVideoDownloadTutorialViewState(position))
            }
        })
        binding.setPagerAdapter(GeneralVideoDownloadTutorialViewState(binding.viewPager.currentItem))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        const val PAGE_COUNT = 4
    }
}
