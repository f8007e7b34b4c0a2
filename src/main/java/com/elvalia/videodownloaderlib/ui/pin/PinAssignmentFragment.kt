/*
 * A fragment that either checks a stored private-folder PIN or sets a new one with a confirming
 * email. For a SIGNED user, a filled entry is compared with the stored PIN; a match pops this
 * screen and fires pinCompleteCallback. For any other user type, the entered PIN is held in the
 * view model and an EMAIL state is posted. The submit button then saves the PIN, checks a repeated
 * email, or hands a typed email to the view model. All wiring happens in onActivityCreated, which
 * creates the view model, so no listener can run before it exists.
 */
package com.elvalia.videodownloaderlib.ui.pin

import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView

import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import app.databinding.PinDialogBinding
import app.pin.state.PinEmailWatcher
import app.pin.state.PinScreenViewState
import app.pin.state.PinStateObserver
import app.pin.state.PinTextObserver
import app.res.drawable.showSnackbar as showMessage
import app.viewmodel.PinViewModel
import app.viewmodel.ViewModelFactory

import com.elvalia.videodownloaderlib.data.pin.PinSectionType
import com.elvalia.videodownloaderlib.data.pin.UserType
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity

class PinAssignmentFragment : Fragment() {
    companion object {
        /**
         * A missing argument or a value that is not a UserType leaves userType null, which takes
         * the new-PIN path.
         */
        private const val KEY_USER_TYPE = "KEY_USER_TYPE"
        /**
         * Ties the account chooser's result back to onActivityResult; results with any other code
         * are ignored.
         */
        private const val REQUEST_CODE_ACCOUNT = 1967
    }

    /**
     * Assigned in onActivityCreated; any access before that throws.
     */
    lateinit var viewModel: PinViewModel
    val binding by ViewBindingDelegate<PinDialogBinding>(R.layout.fragment_pin_assignment)
    /**
     * Set by the caller and invoked only after this fragment has been popped, on a correct PIN or
     * after saving.
     */
    var pinCompleteCallback: (() -> Unit)? = null
    private var userType: UserType? = null
    /**
     * Registered against the view lifecycle, so while the view exists, back presses go to the
     * activity's handleBackPress.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            (activity as? VideoDownloaderActivity)?.handleBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userType = it.getParcelable<Parcelable>(KEY_USER_TYPE) as? UserType
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding.lifecycleOwner = viewLifecycleOwner
        // Starts on the PIN section, carrying the user type read in onCreate.
        binding.viewModel = PinScreenViewState(PinSectionType.PIN, 0, false, userType, 0)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext())).get(
            PinViewModel::class.java
        )
        // The opening state is the first one posted, so an account picked on the PIN section has
        // a section to keep.
        viewModel.pinState.value = binding.viewModel
        // LiveData delivers each posted state or email to these observers only while the view
        // lifecycle is at least started.
        viewModel.pinState.observe(viewLifecycleOwner, PinStateObserver(this))
        viewModel.emailLiveData.observe(viewLifecycleOwner, PinTextObserver(this))
        val bottomView =
            (requireActivity() as VideoDownloaderActivity).findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        bottomView.visibility = View.GONE
        // The pin view collects digits from the pad and reports through the listeners set below.
        binding.numberPad.setOnPinEnteredListener {
            binding.pinView.addDigit(it)
        }
        binding.numberPad.setOnPinDeletedListener {
            binding.pinView.deleteDigit()
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressCallback)
        binding.pinView.let { pinView ->
            if (userType == UserType.SIGNED) {
                // Gives the pin view the stored PIN so that it can report a wrong entry through
                // the wrong-entry listener.
                pinView.setCorrectPin(
                    viewModel.liveSharedPreferences.preferences.getInt(
                        "key_private_folder_pin",
                        0
                    )
                );
                pinView.setAnimationState(true);
                pinView.setOnPinEnteredWrongListener {
                    binding.showMessage(
                        getString(R.string.pin_wrong_message),
                        -1
                    )
                }
            }
            pinView.setOnPinFilledListener {
                when (userType) {
                    UserType.SIGNED -> {
                        // If the stored PIN is 1234 and 1234 is entered, the screen is popped and
                        // the callback runs; any other value shows a toast and leaves the screen
                        // as it is.
                        if (it == viewModel.liveSharedPreferences.preferences.getInt(
                                "key_private_folder_pin",
                                -1
                            )
                        ) {
                            (activity as? VideoDownloaderActivity)?.handleBackPress()
                            // This screen is gone before the next one is pushed, so the saved
                            // files underneath are the screen that the next one hides.
                            parentFragmentManager.executePendingTransactions()
                            pinCompleteCallback?.invoke()
                        } else {
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.invalid_pin),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    else -> {
                        // The entered PIN is held in enteredPin until the email step ends.
                        // savePinAndClose writes that value as the PIN.
                        viewModel.enteredPin = it
                        // Observers switch the screen to the email section, carrying the entered
                        // PIN.
                        viewModel.postPinState(PinScreenViewState(PinSectionType.EMAIL, it, false, null, 0))
                    }
                }
            }
        }
        binding.closeIcon.setOnClickListener {
            (activity as? VideoDownloaderActivity)?.handleBackPress()
        }
        binding.submitText.setOnClickListener {
            // The order of checks matters: an email filled in automatically saves at once,
            // whatever the section. Only after that is a repeat entry compared with
            // viewModel.email.
            if (binding.viewModel?.isEmailEnteredAutomatically == true) {
                savePinAndClose()
            } else if (binding.viewModel?.pinSectionType == PinSectionType.EMAIL_AGAIN) {
                val enteredMail = binding.codeEditText.text?.trim().toString()
                if (enteredMail == viewModel.email) {
                    this.savePinAndClose()
                } else {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.email_wrong_error),
                        Toast.LENGTH_LONG
                    ).show()
                }
            } else {
                val text = binding.codeEditText.text
                // A null or blank field only shows a toast; nothing is sent to the view model.
                if (text == null || text.isBlank()) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.fill_mail_field),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    // The second argument is false for typed text and true for a name picked in
                    // the account chooser.
                    viewModel.submitEmail(text.trim().toString(), false)
                }
            }
        }
        binding.titleText.setOnClickListener {
            openAccountPicker(this)
        }
        binding.codeEditText.addTextChangedListener(
            PinEmailWatcher(this)
        )
    }

    /**
     * apply updates the preferences in memory at once and writes them to disk later. The screen is
     * then popped and pending transactions are run before the callback, the same order as the
     * correct-PIN path.
     */
    private fun savePinAndClose() {
        with(viewModel.liveSharedPreferences.preferences.edit()) {
            putInt("key_private_folder_pin", viewModel.enteredPin)
            putString("key_mail_private_folder_pin", viewModel.email)
            apply()
        }
        (activity as? VideoDownloaderActivity)?.handleBackPress()
        parentFragmentManager.executePendingTransactions()
        pinCompleteCallback?.invoke()
    }

    private fun openAccountPicker(fragment: Fragment) {
        // With every argument null, nothing is preselected and no account or account type is
        // filtered out.
        val intent = AccountManager.newChooseAccountIntent(
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        // Started from the fragment, so the result returns to this fragment's onActivityResult.
        fragment.startActivityForResult(intent, REQUEST_CODE_ACCOUNT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled chooser, another request code, or a missing account name leaves the state
        // unchanged.
        if (requestCode == REQUEST_CODE_ACCOUNT && Activity.RESULT_OK == resultCode) {
            data?.getStringExtra(AccountManager.KEY_ACCOUNT_NAME)?.let {
                viewModel.submitEmail(it, true)
                // Enables submit so that the picked email can be saved with the held PIN.
                binding.submitText.isEnabled = true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
