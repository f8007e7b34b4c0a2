/*
 * Shows one page of the general download tutorial. onCreate reads the page index from the
 * arguments, onCreateView returns the root of the binding the delegate supplies, and
 * onActivityCreated, which runs once that view exists, gives the layout a view state built from
 * the index.
 */
package com.elvalia.videodownloaderlib.ui.tutorial.general

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import app.databinding.TutorialPageBinding
import app.tutorial.general.GeneralVideoDownloadTutorialViewState

class GeneralVideoDownloadTutorialPageFragment : Fragment() {

    /**
     * Page index. It stays 0 when there are no arguments, and Bundle.getInt also returns 0 when
     * the key is absent.
     */
    private var screenPosition = 0

    private val bindingProperty = ViewBindingDelegate<TutorialPageBinding>(
        R.layout.fragment_general_video_download_tutorial_page
    )
    private val binding by bindingProperty

    @Override
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // By this point onCreate has already set screenPosition, so the view state gets the
        // requested page.
        binding.pageItem = GeneralVideoDownloadTutorialViewState(screenPosition)
    }

    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.arguments?.let {
            screenPosition = it.getInt(KEY_SCREEN_POSITION)
        }
    }

    @Override
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With the view lifecycle owner set, LiveData bound in the layout only updates while this
        // view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Callers put the page index in the arguments bundle under this key.
         */
        const val KEY_SCREEN_POSITION = "KEY_SCREEN_POSITION"
    }
}
