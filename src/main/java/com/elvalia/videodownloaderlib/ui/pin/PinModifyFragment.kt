/*
 * Runs a three-step PIN change: enter the current PIN, enter a new one, then confirm it. The
 * current step is kept in the view model's modifyState LiveData, which PinModifyObserver watches.
 * Digits from numberEnterView are forwarded to pinView, and pinView's filled callback moves to the
 * next step by writing a new ModifyPinViewState. The confirmed PIN is handed to pinListener, and
 * back presses go to VideoDownloaderActivity.
 */
package com.elvalia.videodownloaderlib.ui.pin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.elvalia.binding.fragment.delegate.ViewBindingDelegate

import com.elvalia.videodownloaderlib.R
import com.elvalia.videodownloaderlib.data.pin.ModifyPinSectionType
import app.databinding.PinEntryBinding
import app.res.drawable.showSnackbar
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity
import app.pin.state.ModifyPinViewState
import app.pin.state.PinModifyClickListener
import app.pin.state.PinModifyObserver
import app.viewmodel.ModifyPinViewModel
import app.viewmodel.ViewModelFactory

class PinModifyFragment : Fragment() {

    val binding by ViewBindingDelegate<PinEntryBinding>(R.layout.fragment_pin_modify)
    private lateinit var viewModel: ModifyPinViewModel
    /**
     * Receives the new PIN after confirmation; while null, the confirmed value is dropped.
     */
    var pinListener: ((pin: Int) -> Unit)? = null


    /**
     * fragment back button press listener for handling back press.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {

        override fun handleOnBackPressed() {
            (activity as? VideoDownloaderActivity)?.handleBackPress()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModelFactory = ViewModelFactory(requireContext())
        // The view model is scoped to this fragment's own store, so the step state lasts as long
        // as the fragment.
        viewModel = ViewModelProvider(this@PinModifyFragment.viewModelStore, viewModelFactory).get(
            ModifyPinViewModel::class.java
        )

        viewModel.modifyState.observe(viewLifecycleOwner, PinModifyObserver(this))

        binding.numberEnterView.setOnPinEnteredListener {
            binding.pinView.addDigit(it)
        }

        binding.numberEnterView.setOnPinDeletedListener {
            binding.pinView.deleteDigit()
        }

        // The saved PIN is read with a default of 0 when none is stored and becomes the value
        // pinView checks the first entry against.
        binding.pinView.setCorrectPin(viewModel.liveSharedPreferences.preferences.getInt("key_private_folder_pin", 0))

        binding.pinView.setOnPinFilledListener {
            // Before any state is posted the value is null, which falls back to ENTER_NEW rather
            // than ENTER_CURRENT.
            when (viewModel.modifyState.value?.sectionType ?: ModifyPinSectionType.ENTER_NEW) {
                ModifyPinSectionType.ENTER_CURRENT -> {
                    binding.pinView.setControlPinState(false)
                    binding.pinView.setAnimationState(false)
                    viewModel.modifyState.value =
                        ModifyPinViewState(ModifyPinSectionType.ENTER_NEW)
                }
                ModifyPinSectionType.ENTER_NEW -> {
                    // The first new entry becomes the expected PIN, so the confirmation entry is
                    // compared with it.
                    binding.pinView.setCorrectPin(it)
                    viewModel.modifyState.value =
                        ModifyPinViewState(ModifyPinSectionType.CONFIRM_NEW)
                }
                ModifyPinSectionType.CONFIRM_NEW -> {
                   // Only a confirmation that pinView reports as filled reaches this branch.
                   pinListener?.invoke(it)
                }
                else -> {

                }
            }
        }

        binding.pinView.setOnPinEnteredWrongListener {
            binding.showSnackbar(getString(R.string.pin_wrong_message), -1)
        }

        // The on-screen back button is handled by PinModifyClickListener, which is given this
        // fragment.
        binding.backButton.setOnClickListener(PinModifyClickListener(this))
        /**
         * fragment back button press event callback.
         */
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            // Animation starts on here and is switched off once the current PIN has been entered.
            pinView.setAnimationState(true)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

}
