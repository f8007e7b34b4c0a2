/*
 * Shows the WhatsApp how-to screen. It hands itself to the layout and sends back presses to the
 * host activity's handleBackPress for as long as its view exists.
 */
package com.elvalia.videodownloaderlib.ui.whatsapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import app.databinding.WhatsAppHowToBinding
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity

class WhatsAppHowToFragment : Fragment() {

    private val bindingProperty =
        ViewBindingDelegate<WhatsAppHowToBinding>(
            R.layout.fragment_whatsapp_how_to
        )
    private val binding by bindingProperty
    /**
     * The callback is enabled from the start, so it takes every back press while registered. If
     * the host is not a VideoDownloaderActivity, the press is consumed and nothing happens.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val videoDownloaderActivity = activity as? VideoDownloaderActivity
            videoDownloaderActivity?.handleBackPress()
        }
    }

    @Override
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tying the registration to viewLifecycleOwner removes the callback when the view is
        // destroyed, and it is added again on each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.lifecycleOwner = viewLifecycleOwner
        // This lets layout expressions call members of this fragment.
        binding.fragment = this

        return binding.root
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
