package com.elvalia.videodownloaderlib.ui.tutorial.twitter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.TwitterTutorialBaseBinding
import app.tutorial.twitter.TwitterVideoDownloadTutorialViewState
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R

/**
 * The Twitter how-to-download dialog: PAGE_COUNT pages with dots. The binding's next button moves
 * one page on and closes the dialog from the last one, its close button closes it at once.
 */
class TwitterVideoDownloadTutorialFragment : DialogFragment() {

    val binding by ViewBindingDelegate<TwitterTutorialBaseBinding>(R.layout.fragment_twitter_video_download_tutorial)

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
                TwitterVideoDownloadTutorialPageFragment().apply {
                    arguments = Bundle().apply {
                        putInt(TwitterVideoDownloadTutorialPageFragment.KEY_SCREEN_POSITION, position)
                    }
                }
        }
        binding.dotIndicator.setViewPager(binding.viewPager)
        // A swipe changes the page too, so the button label follows the pager, not only the button.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.setPage(TwitterVideoDownloadTutorialViewState(position))
            }
        })
        binding.setPage(TwitterVideoDownloadTutorialViewState(binding.viewPager.currentItem))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        const val PAGE_COUNT = 3
    }
}
