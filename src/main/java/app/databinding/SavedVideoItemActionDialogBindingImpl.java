/*
 * Binds an action dialog for one saved video. It shows the item's name and turns clicks on
 * fourteen icon and text views into action types that go to the dialog's onActionSelected
 * callback. setItem and setDialog store their value, set a dirty bit under the instance lock and
 * request a rebind. executeBindings later takes those bits, rewrites the name for the item or
 * full-rebind bit, and attaches listeners only for the full-rebind bit. The constructor must run
 * first: it maps the views, creates the listeners and calls invalidateAll, so the first pass
 * attaches every listener and sets the name.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import app.ui.click.PositionClickListener;
import app.saved.files.ActionScreenViewState;
import com.elvalia.videodownloaderlib.data.actiontype.SavedVideoItemActionType;
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;
import com.elvalia.videodownloaderlib.ui.download.saved.SavedVideoItemActionDialog;

import kotlin.jvm.functions.Function1;

/**
 * Action dialog content for one saved video. Each action has an icon and a text view. Each of the
 * 14 views gets its own PositionClickListener, whose source id is routed back through onItemClick.
 */
public class SavedVideoItemActionDialogBindingImpl extends SavedVideoItemActionDialogBinding implements PositionClickListener.PositionClickCallback {
    /**
     * Maps view ids to binding slots for views that carry no binding tag. It gets its single entry
     * in the static block further down, which runs during class initialization, before any
     * constructor can read it.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change bits, guarded by this instance's monitor. The setters OR bits in,
     * invalidateAll assigns 4, and executeBindings swaps the value to zero. Zero means nothing is
     * pending, which is what hasPendingBindings reports.
     */
    public long dirtyFlags;
    /**
     * Created once in the constructor and never reassigned. They are handed to the views only on
     * the full-rebind pass.
     */
    public final View.OnClickListener savedVideoItemaNdDeleteClickListener1;
    public final View.OnClickListener savedVideoItemaNdDeleteClickListener2;
    public final View.OnClickListener savedVideoItemaNdGoToWebsiteClickListener1;
    public final View.OnClickListener savedVideoItemaNdGoToWebsiteClickListener2;
    public final View.OnClickListener savedVideoItemaNdMoveToPrivateFolderClickListener1;
    public final View.OnClickListener savedVideoItemaNdMoveToPrivateFolderClickListener2;
    public final View.OnClickListener savedVideoItemaNdOpenSampleAppClickListener1;
    public final View.OnClickListener savedVideoItemaNdOpenSampleAppClickListener2;
    public final View.OnClickListener savedVideoItemaNdRenameClickListener1;
    public final View.OnClickListener savedVideoItemaNdRenameClickListener2;
    public final View.OnClickListener savedVideoItemaNdShareClickListener1;
    public final View.OnClickListener savedVideoItemaNdShareClickListener2;
    public final View.OnClickListener savedVideoItemaNdShowDownloadLocationClickListener1;
    public final View.OnClickListener savedVideoItemaNdShowDownloadLocationClickListener2;
    /**
     * The dialog's top-level layout. It is taken from slot 0 rather than passed to the superclass,
     * and the constructor clears its binding tag.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Applies pending changes in one pass. Example: after setItem alone the flags are 2, so
     * itemDirty is 6 & 2 = 2 and the name is rewritten, while 2 & 4 is 0 and no listener is
     * touched. After setDialog alone the flags are 1; 6 & 1 and 1 & 4 are both 0, so the pass only
     * clears the flags.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock. A setter that runs during the pass
            // sets bits in the cleared field and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once, outside the lock, so the whole pass uses one view state. A setItem that runs
        // meanwhile sets bit 1 again and gets its own pass.
        ActionScreenViewState viewState = this.item;
        // Stays null when the name bits are clear. It is then never used, because the setText call
        // below checks the same itemDirty value.
        String name = null;
        // bit 0: dialog changed, bit 1: item changed, bit 2: full rebind
        long itemDirty = 6L & dirtyFlags;
        // The name is recomputed only for the view-state bit and the full-rebind bit. A dialog
        // change alone never touches the text.
        if (itemDirty != 0L && viewState != null) {
            SavedVideoItem savedVideoItem = viewState.savedVideoItem;
            // A view state without a SavedVideoItem, or an item whose name is null, shows an empty
            // name. A null view state leaves name null.
            if (savedVideoItem == null || (name = savedVideoItem.getName()) == null) {
                // The empty string replaces a missing name, so the text view is cleared instead of
                // keeping the previous item's name.
                name = "";
            }
        }
        // Listeners are attached only on a full rebind. They never change after construction, so
        // item and dialog updates do not reattach them.
        if ((dirtyFlags & 4L) != 0L) {
            // Each view is paired with its own listener, and the source id that listener got in
            // the constructor decides the action. Moving a listener to another view changes what
            // that view does.
            this.deleteIcon.setOnClickListener(this.savedVideoItemaNdDeleteClickListener1);
            this.deleteText.setOnClickListener(this.savedVideoItemaNdDeleteClickListener2);
            this.downloadLocationIcon.setOnClickListener(this.savedVideoItemaNdShowDownloadLocationClickListener1);
            this.downloadLocationText.setOnClickListener(this.savedVideoItemaNdShowDownloadLocationClickListener2);
            this.goToWebsiteIcon.setOnClickListener(this.savedVideoItemaNdGoToWebsiteClickListener1);
            this.goToWebsiteText.setOnClickListener(this.savedVideoItemaNdGoToWebsiteClickListener2);
            this.moveToPrivateIcon.setOnClickListener(this.savedVideoItemaNdMoveToPrivateFolderClickListener1);
            this.moveToPrivateText.setOnClickListener(this.savedVideoItemaNdMoveToPrivateFolderClickListener2);
            this.renameIcon.setOnClickListener(this.savedVideoItemaNdRenameClickListener1);
            this.renameText.setOnClickListener(this.savedVideoItemaNdRenameClickListener2);
            this.sampleAppIcon.setOnClickListener(this.savedVideoItemaNdOpenSampleAppClickListener1);
            this.sampleAppText.setOnClickListener(this.savedVideoItemaNdOpenSampleAppClickListener2);
            this.shareIcon.setOnClickListener(this.savedVideoItemaNdShareClickListener1);
            this.shareText.setOnClickListener(this.savedVideoItemaNdShareClickListener2);
        }
        // Uses the same mask as the name computation, so the text is written exactly when name was
        // computed. With a null view state, null is passed.
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(this.videoNameText, name);
        }
    }

    /**
     * Receives the source id given to each PositionClickListener in the constructor. The dialog
     * and its handler are read at click time, so a dialog set after the listeners were attached
     * still takes effect. A click with no dialog or no handler does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch (sourceId) {
            // Ids come in pairs, icon first, then text, and both members of a pair send the same
            // action. 1 and 2 move to the private folder, 3 and 4 share, 5 and 6 rename, 7 and 8
            // go to the website, 9 and 10 open the sample app, 11 and 12 show the download
            // location, 13 and 14 delete.
            case 1:
                // Reading the field once into a local means the null check and the handler lookup
                // use the same dialog, even if setDialog replaces the field between them.
                SavedVideoItemActionDialog savedVideoItemActionDialog = this.dialog;
                boolean hasDialog = savedVideoItemActionDialog != null;
                if (hasDialog) {
                    // The handler's return value is discarded. Only the action type passed in
                    // matters.
                    Function1<? super SavedVideoItemActionType, ?> actionMenuHandler = savedVideoItemActionDialog.onActionSelected;
                    if (actionMenuHandler != null) {
                        // The return ends the case. Every case returns on each of its paths, so no
                        // case falls through into the next.
                        actionMenuHandler.invoke(SavedVideoItemActionType.MOVE_TO_PRIVATE_FOLDER);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                SavedVideoItemActionDialog savedVideoItemActionDialog2 = this.dialog;
                boolean hasDialog2 = savedVideoItemActionDialog2 != null;
                if (hasDialog2) {
                    Function1<? super SavedVideoItemActionType, ?> actionMenuHandler2 = savedVideoItemActionDialog2.onActionSelected;
                    if (actionMenuHandler2 != null) {
                        actionMenuHandler2.invoke(SavedVideoItemActionType.MOVE_TO_PRIVATE_FOLDER);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                SavedVideoItemActionDialog savedVideoItemActionDialog3 = this.dialog;
                boolean hasDialog3 = savedVideoItemActionDialog3 != null;
                if (hasDialog3) {
                    Function1<? super SavedVideoItemActionType, ?> actionMenuHandler3 = savedVideoItemActionDialog3.onActionSelected;
                    if (actionMenuHandler3 != null) {
                        actionMenuHandler3.invoke(SavedVideoItemActionType.SHARE);
                        return;
                    }
                    return;
                }
                return;
            case 4:
                SavedVideoItemActionDialog savedVideoItemActionDialog4 = this.dialog;
                boolean hasDialog4 = savedVideoItemActionDialog4 != null;
                if (hasDialog4) {
                    Function1<? super SavedVideoItemActionType, ?> actionMenuHandler4 = savedVideoItemActionDialog4.onActionSelected;
                    if (actionMenuHandler4 != null) {
                        actionMenuHandler4.invoke(SavedVideoItemActionType.SHARE);
                        return;
                    }
                    return;
                }
                return;
            case 5:
                SavedVideoItemActionDialog savedVideoItemActionDialog5 = this.dialog;
                boolean hasDialog5 = savedVideoItemActionDialog5 != null;
                if (hasDialog5) {
                    Function1<? super SavedVideoItemActionType, ?> actionMenuHandler5 = savedVideoItemActionDialog5.onActionSelected;
                    if (actionMenuHandler5 != null) {
                        actionMenuHandler5.invoke(SavedVideoItemActionType.RENAME);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                SavedVideoItemActionDialog savedVideoItemActionDialog6 = this.dialog;
                boolean hasDialog6 = savedVideoItemActionDialog6 != null;
                if (hasDialog6) {
                    Function1<? super SavedVideoItemActionType, ?> actionMenuHandler6 = savedVideoItemActionDialog6.onActionSelected;
                    if (actionMenuHandler6 != null) {
                        actionMenuHandler6.invoke(SavedVideoItemActionType.RENAME);
                        return;
                    }
                    return;
                }
                return;
            case 7:
                SavedVideoItemActionDialog savedVideoItemActionDialog7 = this.dialog;
                boolean hasDialog7 = savedVideoItemActionDialog7 != null;
                if (hasDialog7) {
                    Function1<? super SavedVideoItemActionType, ?> actionMenuHandler7 = savedVideoItemActionDialog7.onActionSelected;
                    if (actionMenuHandler7 != null) {
                        actionMenuHandler7.invoke(SavedVideoItemActionType.GO_TO_WEBSITE);
                        return;
                    }
                    return;
                }
                return;
            case 8:
                SavedVideoItemActionDialog savedVideoItemActionDialog8 = this.dialog;
                boolean hasDialog8 = savedVideoItemActionDialog8 != null;
                if (hasDialog8) {
                    Function1<? super SavedVideoItemActionType, ?> actionMenuHandler8 = savedVideoItemActionDialog8.onActionSelected;
                    if (actionMenuHandler8 != null) {
                        actionMenuHandler8.invoke(SavedVideoItemActionType.GO_TO_WEBSITE);
                        return;
                    }
                    return;
                }
                return;
            case 9:
                SavedVideoItemActionDialog savedVideoItemActionDialog9 = this.dialog;
                boolean hasDialog9 = savedVideoItemActionDialog9 != null;
                if (hasDialog9) {
                    Function1<? super SavedVideoItemActionType, ?> actionMenuHandler9 = savedVideoItemActionDialog9.onActionSelected;
                    if (actionMenuHandler9 != null) {
                        actionMenuHandler9.invoke(SavedVideoItemActionType.OPEN_SAMPLE_APP);
                        return;
                    }
                    return;
                }
                return;
            case 10:
                SavedVideoItemActionDialog savedVideoItemActionDialog10 = this.dialog;
                boolean hasDialog10 = savedVideoItemActionDialog10 != null;
                if (hasDialog10) {
                    Function1<? super SavedVideoItemActionType, ?> actionMenuHandler10 = savedVideoItemActionDialog10.onActionSelected;
                    if (actionMenuHandler10 != null) {
                        actionMenuHandler10.invoke(SavedVideoItemActionType.OPEN_SAMPLE_APP);
                        return;
                    }
                    return;
                }
                return;
            case 11:
                SavedVideoItemActionDialog savedVideoItemActionDialog11 = this.dialog;
                boolean hasDialog11 = savedVideoItemActionDialog11 != null;
                if (hasDialog11) {
                    Function1<? super SavedVideoItemActionType, ?> actionMenuHandler11 = savedVideoItemActionDialog11.onActionSelected;
                    if (actionMenuHandler11 != null) {
                        actionMenuHandler11.invoke(SavedVideoItemActionType.SHOW_DOWNLOAD_LOCATION);
                        return;
                    }
                    return;
                }
                return;
            case 12:
                SavedVideoItemActionDialog savedVideoItemActionDialog12 = this.dialog;
                boolean hasDialog12 = savedVideoItemActionDialog12 != null;
                if (hasDialog12) {
                    Function1<? super SavedVideoItemActionType, ?> actionMenuHandler12 = savedVideoItemActionDialog12.onActionSelected;
                    if (actionMenuHandler12 != null) {
                        actionMenuHandler12.invoke(SavedVideoItemActionType.SHOW_DOWNLOAD_LOCATION);
                        return;
                    }
                    return;
                }
                return;
            case 13:
                SavedVideoItemActionDialog savedVideoItemActionDialog13 = this.dialog;
                boolean hasDialog13 = savedVideoItemActionDialog13 != null;
                if (hasDialog13) {
                    Function1<? super SavedVideoItemActionType, ?> actionMenuHandler13 = savedVideoItemActionDialog13.onActionSelected;
                    if (actionMenuHandler13 != null) {
                        actionMenuHandler13.invoke(SavedVideoItemActionType.DELETE);
                        return;
                    }
                    return;
                }
                return;
            case 14:
                SavedVideoItemActionDialog savedVideoItemActionDialog14 = this.dialog;
                boolean hasDialog14 = savedVideoItemActionDialog14 != null;
                if (hasDialog14) {
                    Function1<? super SavedVideoItemActionType, ?> actionMenuHandler14 = savedVideoItemActionDialog14.onActionSelected;
                    if (actionMenuHandler14 != null) {
                        actionMenuHandler14.invoke(SavedVideoItemActionType.DELETE);
                        return;
                    }
                    return;
                }
                return;
            // Ids outside 1 to 14 land here and the click is ignored.
            default:
                return;
        }
    }

    /**
     * Replaces the view state and schedules a name update. The text view changes only when
     * executeBindings runs, not within this call.
     */
    @Override
    public void setItem(ActionScreenViewState actionScreenViewState) {
        this.item = actionScreenViewState;
        synchronized (this) {
            // Bit 1 reruns the name update. The click listeners stay as they are.
            this.dirtyFlags |= 2;
        }
        // The argument is a property id for callbacks registered on this binding, not a dirty bit.
        // It differs from the bit value 2 set above.
        notifyPropertyChanged(1);
        // requestRebind schedules executeBindings rather than running it. Several setter calls in
        // a row therefore share one pass over their combined bits.
        super.requestRebind();
    }

    /**
     * Stores the dialog that onItemClick forwards actions to. Until a non-null dialog is set,
     * every click is dropped.
     */
    @Override
    public void setDialog(SavedVideoItemActionDialog savedVideoItemActionDialog) {
        this.dialog = savedVideoItemActionDialog;
        synchronized (this) {
            // Bit 0 falls under no mask in executeBindings. Nothing on screen depends on the
            // dialog, which onItemClick reads directly.
            this.dirtyFlags |= 1;
        }
        // As in setItem, this property id is separate from the dirty bit value 1 set just above.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * True from construction until the first pass, and after any setter or invalidateAll until
     * executeBindings clears the flags. A setDialog alone also counts, even though its pass
     * changes nothing on screen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs, so bits 0 and 1 left pending by setDialog or setItem are dropped.
     * Bit 2 alone still rewrites the name and reattaches every listener, so no update is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 covers both the listener path and the name path.
            this.dirtyFlags = 4;
        }
        // Schedules the pass rather than running it. Until that pass runs, hasPendingBindings
        // stays true.
        requestRebind();
    }

    static {
        // Slot 16 is located by this id. mapBindings is sized for 17 slots, indices 0 to 16.
        sViewsWithIds.put(R.id.action_divider, 16);
    }

    /**
     * Entry point for an inflated view. mapBindings fills a 17-slot array with the tagged views
     * and the one view found by id, and the private constructor reads them by index.
     */
    public SavedVideoItemActionDialogBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 17 must cover the highest slot index used below, 16. A smaller count would
        // leave no room for the divider slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, sViewsWithIds));
    }

    /**
     * Slot 0 is the root layout, slots 1 to 15 are tagged views handed to the superclass, and slot
     * 16 is the view found by the action_divider id.
     */
    private SavedVideoItemActionDialogBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes views in its own parameter order, not in slot order. Many share a
        // type, so a swapped index still compiles.
        super(bindingComponent, view, 0, (View) bindings[16], (AppCompatImageView) bindings[14], (TextView) bindings[15], (AppCompatImageView) bindings[12], (TextView) bindings[13], (AppCompatImageView) bindings[8], (TextView) bindings[9], (AppCompatImageView) bindings[2], (TextView) bindings[3], (AppCompatImageView) bindings[6], (TextView) bindings[7], (AppCompatImageView) bindings[10], (TextView) bindings[11], (AppCompatImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[1]);
        // All bits set while constructing. invalidateAll at the end narrows it to the full-rebind
        // bit.
        this.dirtyFlags = -1;
        // Each of these views came from a tagged slot. Its tag is cleared now that the slot array
        // has been read.
        this.deleteIcon.setTag(null);
        this.deleteText.setTag(null);
        this.downloadLocationIcon.setTag(null);
        this.downloadLocationText.setTag(null);
        this.goToWebsiteIcon.setTag(null);
        this.goToWebsiteText.setTag(null);
        // rootLayout is the only view field this class assigns itself. The other view fields are
        // inherited.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moveToPrivateIcon.setTag(null);
        this.moveToPrivateText.setTag(null);
        this.renameIcon.setTag(null);
        this.renameText.setTag(null);
        this.sampleAppIcon.setTag(null);
        this.sampleAppText.setTag(null);
        this.shareIcon.setTag(null);
        this.shareText.setTag(null);
        this.videoNameText.setTag(null);
        // Stores this binding on the root view under the dataBinding id, so code that holds only
        // the view can look the binding up.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each source id must match a case in onItemClick. A view whose id has no case ignores its
        // clicks.
        this.savedVideoItemaNdDeleteClickListener1 = new PositionClickListener(this, 13);
        this.savedVideoItemaNdDeleteClickListener2 = new PositionClickListener(this, 14);
        this.savedVideoItemaNdShowDownloadLocationClickListener1 = new PositionClickListener(this, 11);
        this.savedVideoItemaNdShowDownloadLocationClickListener2 = new PositionClickListener(this, 12);
        this.savedVideoItemaNdGoToWebsiteClickListener1 = new PositionClickListener(this, 7);
        this.savedVideoItemaNdGoToWebsiteClickListener2 = new PositionClickListener(this, 8);
        this.savedVideoItemaNdMoveToPrivateFolderClickListener1 = new PositionClickListener(this, 1);
        this.savedVideoItemaNdMoveToPrivateFolderClickListener2 = new PositionClickListener(this, 2);
        this.savedVideoItemaNdRenameClickListener1 = new PositionClickListener(this, 5);
        this.savedVideoItemaNdRenameClickListener2 = new PositionClickListener(this, 6);
        this.savedVideoItemaNdOpenSampleAppClickListener1 = new PositionClickListener(this, 9);
        this.savedVideoItemaNdOpenSampleAppClickListener2 = new PositionClickListener(this, 10);
        this.savedVideoItemaNdShareClickListener1 = new PositionClickListener(this, 3);
        this.savedVideoItemaNdShareClickListener2 = new PositionClickListener(this, 4);
        // This call must stay after the listener assignments, so the full rebind it schedules
        // never reads a listener field before it is set.
        invalidateAll();
    }
}
