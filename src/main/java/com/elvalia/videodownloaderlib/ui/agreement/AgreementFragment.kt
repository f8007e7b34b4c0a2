/*
 * Shows the page named by the privacy_policy_link string resource in the layout's webView, and
 * sends system back presses to the host activity. Once the host activity exists, it registers the
 * back callback against the view lifecycle, hides the host's bottom navigation, then starts
 * loading the page.
 */
package com.elvalia.videodownloaderlib.ui.agreement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.activity.OnBackPressedCallback
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import app.databinding.WebPageBinding
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity

class AgreementFragment : Fragment() {

    companion object

    private val binding: WebPageBinding by ViewBindingDelegate(R.layout.fragment_agreement)

    /**
     * Enabled at creation, so while registered it consumes every back press. If the host is not a
     * VideoDownloaderActivity, the safe cast makes it do nothing.
     */
    private val backPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as? VideoDownloaderActivity)?.handleBackPress()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // The host's bottom bar stays hidden while this page is shown
        (activity as? VideoDownloaderActivity)?.binding?.bottomNavView?.visibility = View.GONE
        binding.webView.loadUrl(getString(R.string.privacy_policy_link))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
