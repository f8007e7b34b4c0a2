/*
 * Binds the screen for adding videos to the private list, with three variables: fragment, mode (a
 * page view state) and viewModel (an adapter). Each setter stores its value, ORs in a dirty bit
 * and requests a rebind. executeBindings later reads and clears those bits in one locked step and
 * updates only the views whose inputs changed. Two click listeners report to onItemClick with ids
 * 1 and 2. Id 1 navigates back through the host activity. Id 2 asks the fragment's view model to
 * update the selection across the adapter's videos.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.R;
import app.privatevideo.adapter.PrivateVideoAddingAdapter;
import app.privatevideo.adapter.PrivateVideoAddingPageViewState;
import app.text.StringUtils;
import app.ui.click.PositionClickListener;
import app.viewmodel.SavedVideosViewModel;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;
import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoAddingFragment;
import kotlin.jvm.internal.Intrinsics;

public class PrivateVideoAddingBindingImpl extends PrivateVideoAddingBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Only slots 7 to 9 are found by view id here; the constructor also reads slots 1 to 6 and
     * clears the tags of those views after mapping.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.header_container, 7);
        VIEW_ID_MAP.put(R.id.add_to_private, 8);
        VIEW_ID_MAP.put(R.id.private_video_adding_banner, 9);
    }

    public final ConstraintLayout root;

    public final View.OnClickListener selectAllClickListener;
    public final View.OnClickListener backClickListener;

    /**
     * Bits used: 1 is set by setFragment, 2 by setMode, 4 by setViewModel and 8 by invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public PrivateVideoAddingBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, VIEW_ID_MAP));
    }

    private PrivateVideoAddingBindingImpl(DataBindingComponent bindingComponent, View view,
                                       Object[] objects) {
        // Slot 0 is kept as this class's root; every other slot from 1 to 9 goes to the superclass
        // in its parameter order, so the slot order here must match that constructor exactly.
        super(bindingComponent, view, 0, (androidx.appcompat.widget.AppCompatImageView) objects[8], (androidx.appcompat.widget.AppCompatImageView) objects[1], (androidx.appcompat.widget.AppCompatImageView) objects[4], (android.widget.TextView) objects[5], (android.widget.LinearLayout) objects[7], (android.widget.TextView) objects[2], (android.widget.FrameLayout) objects[9], (androidx.recyclerview.widget.RecyclerView) objects[6], (androidx.appcompat.widget.AppCompatImageView) objects[3]);
        this.addButton.setTag(null);
        this.closeButton.setTag(null);
        this.titleView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) objects[0];
        this.root.setTag(null);
        this.messageView.setTag(null);
        this.videoList.setTag(null);
        this.searchButton.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // The second argument is the callback id that reaches onItemClick: 2 selects the
        // select-all branch and 1 the back branch.
        this.selectAllClickListener = new app.ui.click.PositionClickListener(this, 2);
        this.backClickListener = new app.ui.click.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {
        // Any id other than 1 or 2 does nothing.
        switch (callbackId) {
            case 1:
                // If no fragment is set, or its activity is null or not a VideoDownloaderActivity
                // (instanceof is false for null), the click is ignored.
                Fragment fragment = this.fragment;
                if (fragment != null) {
                    FragmentActivity activity = fragment.getActivity();
                    VideoDownloaderActivity downloaderActivity = activity instanceof VideoDownloaderActivity
                            ? (VideoDownloaderActivity) activity : null;
                    if (downloaderActivity != null) {
                        downloaderActivity.navigateBack();
                    }
                }
                return;
            case 2:
                PrivateVideoAddingFragment privateVideoAddingFragment = this.fragment;
                if (privateVideoAddingFragment != null) {
                    SavedVideosViewModel savedVideosViewModel = privateVideoAddingFragment.viewModel;
                    if (savedVideosViewModel != null) {
                        // The adapter's video list is passed along with the other arguments; the
                        // view model decides how the selection changes.
                        savedVideosViewModel.updateSelectionState(-1, true, true, privateVideoAddingFragment.adapter.videos);
                    } else {
                        // The view model is a Kotlin lateinit property; reading it before
                        // assignment throws UninitializedPropertyAccessException, so the following
                        // throw null is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags together means a setter that runs meanwhile either
            // lands in this pass or leaves its bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The defaults matter when mode is null: the text is cleared and both visibilities stay 0,
        // which is View.VISIBLE.
        String selectedText = null;
        PrivateVideoAddingPageViewState viewState = this.mode;
        PrivateVideoAddingAdapter adapter = this.viewModel;
        // Flag 8 is set by invalidateAll(), 2 by setMode() and 4 by setViewModel()
        long viewStateDirty = dirtyFlags & 10L;
        int emptyGroupVisibility = 0;
        int listVisibility = 0;
        if (viewStateDirty != 0L && viewState != null) {
            // The two visibilities are opposites: with isEmptyGroupVisible true, the close button
            // and title show and the list is GONE; with false it is the reverse.
            emptyGroupVisibility = viewState.isEmptyGroupVisible ? View.VISIBLE : View.GONE;
            Context context = getRoot().getContext();
            String placeHolder = context.getString(R.string.selected_place_holder);
            // The selected item count is turned into text and formatted into the
            // selected_place_holder string resource.
            selectedText = StringUtils.formatArgs(new Object[]{String.valueOf(viewState.saveScreenStatus.selectedItemsCount)}, 1, placeHolder, "java.lang.String.format(format, *args)");
            listVisibility = viewState.isEmptyGroupVisible ? View.GONE : View.VISIBLE;
        }
        // Mask 12 is 8 or 4. After only setViewModel, the flags are 4, so 4 & 12 is nonzero and
        // the adapter is set, while 4 & 10 is 0 and the view-state views are left alone.
        long adapterDirty = dirtyFlags & 12L;
        // Listeners are attached only when bit 8 is set, which only invalidateAll does, so the
        // setters never re-attach them.
        if ((dirtyFlags & 8L) != 0L) {
            this.addButton.setOnClickListener(this.backClickListener);
            this.searchButton.setOnClickListener(this.selectAllClickListener);
        }
        if (viewStateDirty != 0L) {
            this.closeButton.setVisibility(emptyGroupVisibility);
            this.titleView.setVisibility(emptyGroupVisibility);
            TextViewBindingAdapter.setText(this.messageView, selectedText);
            this.videoList.setVisibility(listVisibility);
        }
        if (adapterDirty != 0L) {
            // A null adapter is passed to the list as is.
            this.videoList.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops pending bits, but 8 is in both masks, so the full pass still
            // updates every view.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(PrivateVideoAddingAdapter privateVideoAddingAdapter) {
        this.viewModel = privateVideoAddingAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // The change is reported to observers with this variable's field id before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setFragment(PrivateVideoAddingFragment privateVideoAddingFragment) {
        // Bit 1 is in neither mask that executeBindings tests, so a new fragment changes no views;
        // onItemClick reads the field directly on the next click.
        this.fragment = privateVideoAddingFragment;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setMode(PrivateVideoAddingPageViewState privateVideoAddingPageViewState) {
        // Bit 2 falls inside mask 10, so the next pass recomputes visibilities and the
        // selected-count text from this state.
        this.mode = privateVideoAddingPageViewState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
