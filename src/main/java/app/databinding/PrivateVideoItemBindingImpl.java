/*
 * Binds the private-video action dialog layout to its dialog and item state and routes taps on its
 * six clickable views to the dialog's action callback. The constructor looks up nine views, clears
 * their binding tags, creates one PositionClickListener per source id and schedules a first full
 * rebind. setItem and setDialog each record a bit in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under a lock and updates only the affected
 * views. onItemClick turns a source id into a PrivateVideoItemActionType and hands it to the
 * dialog read at tap time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;

import app.R;
import app.saved.files.ActionScreenViewState;
import app.ui.click.PositionClickListener;

import com.elvalia.videodownloaderlib.data.actiontype.PrivateVideoItemActionType;
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;
import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoItemActionDialog;

import kotlin.jvm.functions.Function1;

public class PrivateVideoItemBindingImpl extends PrivateVideoItemActionDialogBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Views with no binding expression are found by resource id. action_divider goes into slot 8
     * of the array that mapBindings fills, which is why that slot reaches the superclass as a
     * plain View.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_divider, 8);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;

    public PrivateVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover the root in slot 0 and the eight views handed to the superclass. The
        // null means this layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PrivateVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that data binding used to find bound views during inflation, so they are
        // not left on the views.
        this.actionIcon.setTag(null);
        this.actionTitle.setTag(null);
        this.itemThumb.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playIcon.setTag(null);
        this.action.setTag(null);
        this.videoLocation.setTag(null);
        // Stores this binding on the root under the data binding tag id, so code holding only the
        // root view can retrieve it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener carries a source id. That id, not the field name, picks the case in
        // onItemClick; mCallback6 is created third but still reports 6.
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback5 = new PositionClickListener(this, 5);
        // Runs after the listeners exist, so the rebind it schedules attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them, setting only the initial bit
                // 0x4. Because executeBindings tests 0x6 for the text, this one bit also refreshes
                // videoLocation from the current item.
                mDirtyFlags = 0x4L;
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
    public void setDialog(@Nullable PrivateVideoItemActionDialog Dialog) {
        // The dialog sets only bit 0x1, and no mask in executeBindings contains it, so no view
        // changes. The new dialog takes effect at the next tap because onItemClick reads mDialog
        // then.
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable ActionScreenViewState Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step. A setter that runs while views
            // are being updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemSavedVideoItemName = null;
        ActionScreenViewState item = mItem;

        if ((dirtyFlags & 0x6L) != 0) {
                // With a null item the name stays null and the text is set to null. If the item's
                // savedVideoItem is null, or its name is null, the text becomes the empty string.
                // For example, an item whose video is named clip.mp4 shows clip.mp4.
                if (item != null) {
                    SavedVideoItem itemSavedVideoItem = item.savedVideoItem;
                    if (itemSavedVideoItem != null) {
                        itemSavedVideoItemName = itemSavedVideoItem.getName();
                    }
                    if (itemSavedVideoItemName == null) {
                        itemSavedVideoItemName = "";
                    }
                }
        }
        // Listeners are attached only on the initial pass. Later item or dialog changes leave them
        // alone, since each listener only forwards its id.
        if ((dirtyFlags & 0x4L) != 0) {
            // Ids pair up by action: playIcon and action use 1 and 2, itemThumb and
            // itemTitle 3 and 4, actionIcon and actionTitle 5 and 6.
            this.actionIcon.setOnClickListener(mCallback5);
            this.actionTitle.setOnClickListener(mCallback6);
            this.itemThumb.setOnClickListener(mCallback3);
            this.itemTitle.setOnClickListener(mCallback4);
            this.playIcon.setOnClickListener(mCallback1);
            this.action.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Shares the 0x6 mask with the lookup above, so the text is written exactly when the
            // name was recomputed.
            TextViewBindingAdapter.setText(this.videoLocation, itemSavedVideoItemName);
        }
    }

    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mDialog and its onActionSelected at tap time and does nothing if either
        // is null. Ids 1 and 2 send MOVE_TO_GALLERY, 3 and 4 send GO_TO_WEBSITE, and 5 and 6 send
        // DELETE. For example, a tap on actionTitle, which carries id 6, invokes the callback with
        // DELETE. The tapped view argument is not used.
        switch(sourceId) {
            case 1: {
                PrivateVideoItemActionDialog dialog = mDialog;
                if (dialog != null) {
                    Function1<? super PrivateVideoItemActionType, ?> dialogOnActionSelected = dialog.onActionSelected;
                    if (dialogOnActionSelected != null) {
                        dialogOnActionSelected.invoke(PrivateVideoItemActionType.MOVE_TO_GALLERY);
                    }
                }
                break;
            }
            case 2: {
                PrivateVideoItemActionDialog dialog = mDialog;
                if (dialog != null) {
                    Function1<? super PrivateVideoItemActionType, ?> dialogOnActionSelected = dialog.onActionSelected;
                    if (dialogOnActionSelected != null) {
                        dialogOnActionSelected.invoke(PrivateVideoItemActionType.MOVE_TO_GALLERY);
                    }
                }
                break;
            }
            case 3: {
                PrivateVideoItemActionDialog dialog = mDialog;
                if (dialog != null) {
                    Function1<? super PrivateVideoItemActionType, ?> dialogOnActionSelected = dialog.onActionSelected;
                    if (dialogOnActionSelected != null) {
                        dialogOnActionSelected.invoke(PrivateVideoItemActionType.GO_TO_WEBSITE);
                    }
                }
                break;
            }
            case 4: {
                PrivateVideoItemActionDialog dialog = mDialog;
                if (dialog != null) {
                    Function1<? super PrivateVideoItemActionType, ?> dialogOnActionSelected = dialog.onActionSelected;
                    if (dialogOnActionSelected != null) {
                        dialogOnActionSelected.invoke(PrivateVideoItemActionType.GO_TO_WEBSITE);
                    }
                }
                break;
            }
            case 5: {
                PrivateVideoItemActionDialog dialog = mDialog;
                if (dialog != null) {
                    Function1<? super PrivateVideoItemActionType, ?> dialogOnActionSelected = dialog.onActionSelected;
                    if (dialogOnActionSelected != null) {
                        dialogOnActionSelected.invoke(PrivateVideoItemActionType.DELETE);
                    }
                }
                break;
            }
            case 6: {
                PrivateVideoItemActionDialog dialog = mDialog;
                if (dialog != null) {
                    Function1<? super PrivateVideoItemActionType, ?> dialogOnActionSelected = dialog.onActionSelected;
                    if (dialogOnActionSelected != null) {
                        dialogOnActionSelected.invoke(PrivateVideoItemActionType.DELETE);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    // 0x1: dialog, 0x2: item, 0x4: initial full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
