/*
 * Binds the status-saver screen to its fragment, adapter and screen state, and turns taps on the
 * four top-bar buttons into fragment actions. Each setter stores its value, sets one dirty bit and
 * requests a rebind. executeBindings takes the bits under a lock and updates only the views that
 * depend on them. The screen state drives the title and which buttons show, and the adapter is
 * installed on the list. The fragment is never bound to a view; onItemClick reads it at tap time.
 */
package app.databinding;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.R;
import app.permission.PermissionHelper;
import app.ui.click.PositionClickListener;
import app.whatsapp.SaveScreenStatus;
import app.whatsapp.StatusSaveScreenViewState;
import app.whatsapp.WhatsAppStatusAdapter;

import com.elvalia.videodownloaderlib.data.whatsapp.WhatsAppStatus;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;
import com.elvalia.videodownloaderlib.ui.whatsapp.WhatsAppHowToFragment;
import com.elvalia.videodownloaderlib.ui.whatsapp.WhatsAppStatusSaveFragment;
import com.elvalia.videodownloaderlib.vm.WhatsAppStatusSaveViewModel;

import java.util.ArrayList;
import java.util.Arrays;

public class WhatsAppStatusSaveBindingImpl extends WhatsAppStatusSaveBinding implements PositionClickListener.PositionClickCallback {

    @NonNull
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback20;
    public final View.OnClickListener mCallback21;
    public final View.OnClickListener mCallback22;
    public final View.OnClickListener mCallback23;

    public WhatsAppStatusSaveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passing null for the id map means all seven views, root included, are located through
        // their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }
    private WhatsAppStatusSaveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.backButton.setTag(null);
        this.helpButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectAllButton.setTag(null);
        this.saveButton.setTag(null);
        this.statusList.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Field names and ids differ: backButton uses id 1, selectAllButton 2, helpButton 3 and
        // saveButton 4. Only the id decides which case runs.
        mCallback20 = new PositionClickListener(this, 4);
        mCallback22 = new PositionClickListener(this, 2);
        mCallback23 = new PositionClickListener(this, 3);
        mCallback21 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial bit 0x8. The masks 0xc and 0xa both contain it, so the
                // first pass also applies the status and the adapter present at that time.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable WhatsAppStatusSaveFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x1 appears in no mask in executeBindings, so setting the fragment changes no
            // view. The click handlers pick it up on the next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable WhatsAppStatusAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        // The adapter bit 0x2 feeds only the list adapter step, through mask 0xa.
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable StatusSaveScreenViewState Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and resetting under the lock means a setter called during this pass sets a
            // new bit and causes another pass.
            mDirtyFlags = 0;
        }
        String titleTextString = null;
        WhatsAppStatusAdapter adapter = mAdapter;
        StatusSaveScreenViewState status = mStatus;
        int helpButtonVisibility = 0;
        int selectAllButtonVisibility = 0;
        int saveButtonVisibility = 0;

        // With a null status the defaults stand: the title is set to null and, since 0 equals
        // View.VISIBLE, all three buttons are shown. In selection state with 3 items selected, the
        // selected placeholder is formatted with the string 3, help and select-all are hidden and
        // save is shown. Otherwise the status-saver title shows and only save is hidden.
        if ((dirtyFlags & 0xcL) != 0 && status != null) {
            Context context = getRoot().getContext();
            if (status.saveScreenStatus.isInSelectionState) {
                String placeHolder = context.getString(R.string.selected_place_holder);
                // Arrays.copyOf of a one-element array to length 1 passes the same single argument
                // to the format call.
                titleTextString = String.format(placeHolder,
                        Arrays.copyOf(new Object[]{String.valueOf(status.saveScreenStatus.selectedItemsCount)}, 1));
            } else {
                titleTextString = context.getString(R.string.status_saver_for_whatsapp);
            }
            helpButtonVisibility = status.saveScreenStatus.isInSelectionState ? View.GONE : View.VISIBLE;
            selectAllButtonVisibility = status.saveScreenStatus.isInSelectionState ? View.GONE : View.VISIBLE;
            saveButtonVisibility = status.saveScreenStatus.isInSelectionState ? View.VISIBLE : View.GONE;
        }
        // Listeners are attached only on the initial pass.
        if ((dirtyFlags & 0x8L) != 0) {
            this.backButton.setOnClickListener(mCallback21);
            this.helpButton.setOnClickListener(mCallback23);
            this.selectAllButton.setOnClickListener(mCallback22);
            this.saveButton.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.helpButton.setVisibility(helpButtonVisibility);
            this.selectAllButton.setVisibility(selectAllButtonVisibility);
            this.saveButton.setVisibility(saveButtonVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleTextString);
        }
        // Runs for an adapter change or the initial pass, and a null adapter is passed to the
        // RecyclerView as is.
        if ((dirtyFlags & 0xaL) != 0) {
            this.statusList.setAdapter(adapter);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Every case reads mFragment at tap time and does nothing when it is null. The tapped view
        // argument is unused.
        switch(sourceId) {
            case 1: {
                WhatsAppStatusSaveFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.handleBack();
                }
                break;
            }
            case 2: {
                WhatsAppStatusSaveFragment fragment = mFragment;
                if (fragment != null) {
                    // The save status is updated before the items; -1 selects every item.
                    fragment.viewModel.setScreenStatus(new SaveScreenStatus(0, true));
                    WhatsAppStatusSaveViewModel.Companion.updateSelection(fragment.viewModel, -1, false, true, fragment.adapter.statuses);
                }
                break;
            }
            case 3: {
                Fragment fragment = mFragment;
                if (fragment != null) {
                    // getActivity can be null, for example once the fragment is detached. The
                    // instanceof test then fails and nothing is shown, as also happens for any
                    // host activity that is not a VideoDownloaderActivity.
                    FragmentActivity activity = fragment.getActivity();
                    VideoDownloaderActivity downloaderActivity = activity instanceof VideoDownloaderActivity
                            ? (VideoDownloaderActivity) activity : null;
                    if (downloaderActivity != null) {
                        downloaderActivity.showFragment(new WhatsAppHowToFragment());
                    }
                }
                break;
            }
            case 4: {
                WhatsAppStatusSaveFragment fragment = mFragment;
                if (fragment != null) {
                    Context context = fragment.requireContext();
                    String[] permList = {"android.permission.WRITE_EXTERNAL_STORAGE"};
                    boolean granted = true;
                    // Every listed permission must be granted. The first missing one ends the loop
                    // and sends the code to the request branch below.
                    for (String permission : permList) {
                        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                            granted = false;
                            break;
                        }
                    }
                    if (granted) {
                        // Save only the statuses the user has selected
                        ArrayList<WhatsAppStatus> selectedStatuses = new ArrayList<>();
                        // Each element is cast to WhatsAppStatus. With nothing selected, an empty
                        // list is still passed to saveStatuses.
                        for (Object item : fragment.adapter.statuses) {
                            if (((WhatsAppStatus) item).isSelected()) {
                                selectedStatuses.add((WhatsAppStatus) item);
                            }
                        }
                        fragment.viewModel.saveStatuses(selectedStatuses);
                        // The early return keeps the permission request from running after a save.
                        return;
                    }
                    // The two nulls are the callbacks' defaults.
                    PermissionHelper.INSTANCE.requestPermissionsIfMissing(fragment,
                            new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1461, null, null);
                }
                break;
            }
            default:
                break;
        }
    }

    // 0x1: fragment, 0x2: adapter, 0x4: status, 0x8: initial full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
