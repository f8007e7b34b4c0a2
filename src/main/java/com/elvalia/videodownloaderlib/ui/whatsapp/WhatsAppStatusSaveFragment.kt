/*
 * Shows a two-column grid of statuses that the view model loads, and lets the user mark statuses
 * in a selection mode, open one in a detail screen, or save the selected ones. onCreateView binds
 * this fragment and its adapter into the layout. onActivityCreated then creates the view model,
 * attaches observers that receive the fragment, builds a progress dialog, checks storage
 * permission before loading, and wires the back and click handlers. Results come back through
 * onRequestPermissionsResult, keyed by request code: a read grant loads statuses and a write grant
 * saves the selected ones. A denial shows a snackbar whose PermissionClickListener opens settings
 * or asks again.
 */
package com.elvalia.videodownloaderlib.ui.whatsapp

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.elvalia.binding.fragment.delegate.ViewBindingDelegate
import com.elvalia.videodownloaderlib.R
import app.res.drawable.createSnackbar
import app.databinding.DownloadingDialogBaseBinding
import app.databinding.WhatsAppStatusSaveBinding
import app.whatsapp.FileSaveResultObserver
import app.whatsapp.SaveScreenStatus
import app.whatsapp.SaveScreenStatusObserver
import app.whatsapp.WhatsAppStatusAdapter
import app.whatsapp.WhatsAppStatusListObserver
import app.viewmodel.ViewModelFactory
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity
import app.permission.PermissionHelper
import com.elvalia.videodownloaderlib.vm.WhatsAppStatusSaveViewModel

class WhatsAppStatusSaveFragment : Fragment() {

    /**
     * Binds this fragment to the fragment_whatsapp_status_save layout, and binding is read through
     * it.
     */
    private val bindingDelegate =
        ViewBindingDelegate<WhatsAppStatusSaveBinding>(R.layout.fragment_whatsapp_status_save)
    val binding: WhatsAppStatusSaveBinding by bindingDelegate

    /**
     * Assigned in onActivityCreated, so handleBack and the click listeners must not run before it.
     */
    lateinit var viewModel: WhatsAppStatusSaveViewModel
    @JvmField
    var progressDialog: AlertDialog? = null

    /**
     * Lives as long as the fragment, not its view; the click handlers read its statuses list by
     * adapter position.
     */
    @JvmField
    val adapter = WhatsAppStatusAdapter()

    /**
     * Enabled from the start, so while it is registered it takes every back press from the
     * activity.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            handleBack()
        }
    }

    /**
     * Back first leaves selection mode and clears the marks on every status; only outside
     * selection mode is the press passed to the activity.
     */
    fun handleBack() {
        // A LiveData with no value yet gives null, and the == true check treats that as not
        // selecting.
        if (viewModel.screenStatusLiveData.value?.isInSelectionState == true) {
            viewModel.setScreenStatus(SaveScreenStatus(0, false))
            WhatsAppStatusSaveViewModel.updateSelection(viewModel, isSelected = false, isSelectionVisible = false, statuses = adapter.statuses)
        } else {
            (activity as? VideoDownloaderActivity)?.handleBackPress()
        }
    }

    /**
     * Runs after onCreateView, so binding and viewLifecycleOwner already exist here.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (requireActivity() as VideoDownloaderActivity)
            .findViewById<BottomNavigationView>(R.id.bottom_nav_view).visibility = View.GONE

        val viewModelFactory = ViewModelFactory(requireContext())
        // Scoped to this fragment, so the same view model instance is kept across configuration
        // changes.
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(WhatsAppStatusSaveViewModel::class.java)

        // Each observer is given the fragment and tied to the view lifecycle, so updates stop once
        // the view is destroyed.
        viewModel.statusesLiveData.observe(viewLifecycleOwner, WhatsAppStatusListObserver(this))
        viewModel.screenStatusLiveData.observe(viewLifecycleOwner, SaveScreenStatusObserver(this))
        viewModel.fileSaveResultLiveData.observe(
            viewLifecycleOwner,
            FileSaveResultObserver(this)
        )

        val dialogBuilder = AlertDialog.Builder(requireContext())


        // Inflated with no parent because the dialog builder takes the root view itself.
        val dialogBaseBinding = DownloadingDialogBaseBinding.inflate(layoutInflater, null, false)
        dialogBuilder.setView(dialogBaseBinding.root)

        // Only created here; the dialog is not shown at this point.
        progressDialog = dialogBuilder.create()

        val context = requireContext()
        // Loads at once only if every listed permission is granted; the array holds only
        // WRITE_EXTERNAL_STORAGE.
        if (PERMISSIONS_REQUIRED_READ_EXTERNAL_STORAGE.all {
                ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
            }
        ) {
            viewModel.loadStatuses()
        } else {
            // Otherwise the load waits for onRequestPermissionsResult with
            // REQUEST_CODE_READ_EXTERNAL_STORAGE.
            PermissionHelper.requestPermissionsIfMissing(
                this,
                PERMISSIONS_REQUIRED_READ_EXTERNAL_STORAGE,
                REQUEST_CODE_READ_EXTERNAL_STORAGE
            )
        }

        // Registered with the view lifecycle, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

        binding.statusList.layoutManager =
            GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)

        // A tap inside selection mode flips that item's mark; outside selection mode it opens the
        // status.
        adapter.clickListener = { position ->
            if (adapter.statuses[position].isInSelectionState) {
                WhatsAppStatusSaveViewModel.updateSelection(
                    viewModel,
                    position,
                    !adapter.statuses[position].isSelected,
                    statuses = adapter.statuses
                )
            } else {
                val videoDownloaderActivity = activity as? VideoDownloaderActivity
                // With the as? cast, a tap does nothing if the host activity is some other type.
                if (videoDownloaderActivity != null) {

                    val path = adapter.statuses[position].path

                    val detailFragment = WhatsAppStatusDetailFragment()
                    // The detail fragment receives the status path under this argument key.
                    detailFragment.arguments = Bundle().apply { putString("KEY_FILE_PATH", path) }
                    videoDownloaderActivity.addFragment(detailFragment)
                }
            }
        }

        // A long click outside selection mode starts selecting.
        adapter.longClickListener = { position ->
            if (!adapter.statuses[position].isInSelectionState) {
                // Makes the selection controls visible with nothing marked; a long click while
                // already selecting is ignored.
                WhatsAppStatusSaveViewModel.updateSelection(viewModel, isSelected = false, isSelectionVisible = true, statuses = adapter.statuses)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding.apply {
            // Lets LiveData used in the layout's binding expressions update with the view
            // lifecycle.
            lifecycleOwner = viewLifecycleOwner
            fragment = this@WhatsAppStatusSaveFragment
            adapter = this@WhatsAppStatusSaveFragment.adapter
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Dismissed before the view goes, so the dialog does not outlive it.
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {

            REQUEST_CODE_READ_EXTERNAL_STORAGE -> {
                // An empty result array, as with an interrupted request, counts as a denial, and
                // only the first result is checked.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.loadStatuses()

                } else {
                    // A true rationale means the user can still be asked, so the request is
                    // repeated. False usually means "don't ask again" was chosen, so the snackbar
                    // points to the settings page instead.
                    if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionHelper.requestPermissionsIfMissing(
                            this,
                            PERMISSIONS_REQUIRED_READ_EXTERNAL_STORAGE,
                            REQUEST_CODE_READ_EXTERNAL_STORAGE
                        )
                    } else {
                        val give_permission_title =
                            getString(R.string.give_permission_title)
                        val snackbar = createSnackbar(binding.root, give_permission_title, Snackbar.LENGTH_LONG)

                        val permissionClickListener = PermissionClickListener(0, this)

                        snackbar.setAction(R.string.ok_title, permissionClickListener)
                        snackbar.show()
                    }
                }
            }

            REQUEST_CODE_WRITE_EXTERNAL_STORAGE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Only the statuses marked as selected are passed to be saved.
                    viewModel.saveStatuses(adapter.statuses.filter { it.isSelected })
                } else {
                    val give_permission_title =
                        getString(R.string.give_permission_title)
                    val snackbar = Snackbar.make(binding.root, give_permission_title, Snackbar.LENGTH_LONG)

                    // Type 1 lets the user send the write permission request again from the
                    // snackbar.
                    val permissionClickListener = PermissionClickListener(1, this)

                    snackbar.setAction(R.string.ok_title, permissionClickListener)
                    snackbar.show()
                }
            }
        }
    }

    // Type 0 opens the app's settings page, type 1 asks for the write permission again.
    class PermissionClickListener(private val type: Int, private val fragment: WhatsAppStatusSaveFragment) :
        View.OnClickListener {

        override fun onClick(v: View?) {
            when (type) {
                0 -> {
                    val context = fragment.requireContext()
                    // Opens this app's details page in system settings, where the permission can
                    // be granted by hand.
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", context.applicationContext.packageName, null)
                    }

                    context.startActivity(intent)
                }
                1 -> PermissionHelper.requestPermissionsIfMissing(
                    fragment,
                    PERMISSIONS_REQUIRED_WRITE_EXTERNAL_STORAGE,
                    REQUEST_CODE_WRITE_EXTERNAL_STORAGE
                )
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        /**
         * The two request codes only need to differ, so that onRequestPermissionsResult can tell
         * the requests apart.
         */
        private const val REQUEST_CODE_READ_EXTERNAL_STORAGE = 1967
        private const val REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1461
        /**
         * Both arrays list WRITE_EXTERNAL_STORAGE only, so loading and saving check the same
         * permission.
         */
        private val PERMISSIONS_REQUIRED_READ_EXTERNAL_STORAGE =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        private val PERMISSIONS_REQUIRED_WRITE_EXTERNAL_STORAGE =
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}
