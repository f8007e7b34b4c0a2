/*
 * Binds a download-progress screen. A ProgressPageViewState drives the visibility, status text and
 * text color of the header buttons and list, a ProgressTrackAdapter is set on the RecyclerView,
 * and a ProgressTrackFragment receives the button clicks. Each setter stores its value, sets its
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and updates only the groups whose bits are set. The four click listeners are attached on the
 * full pass started from the constructor and route through onItemClick, which reads the fragment
 * at click time.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.download.progress.ProgressPageViewState;
import app.download.progress.ProgressTrackAdapter;
import app.whatsapp.SaveScreenStatus;
import app.ui.click.PositionClickListener;
import app.viewmodel.DownloadViewModel;

import ads.internal.glue.iq2;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;
import com.elvalia.videodownloaderlib.ui.download.progress.ProgressTrackFragment;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public class ProgressTrackBindingImpl extends ProgressTrackBinding implements PositionClickListener.PositionClickCallback {

    /**
     * Maps the three layout ids that are found by id rather than by binding tag to slots 11 to 13
     * of the 14-entry array that mapBindings fills. Slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 11);
        sViewsWithIds.put(R.id.progress_banner, 12);
        sViewsWithIds.put(R.id.help, 13);
    }

    // views
    public final ConstraintLayout rootLayout;

    /**
     * Each listener is built with this callback and a source id that onItemClick switches on. The
     * ids are not in field order: mCallback1 is 1 (close), mCallback2 is 4 (pause), mCallback3 is
     * 2 (cancel) and mCallback4 is 3 (toggle).
     */
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;

    /**
     * Dirty bits are 0x1 for the fragment, 0x2 for the progress model, 0x4 for the track adapter
     * and 0x8 for a full rebind. Starting at -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ProgressTrackBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the inflated tree once to fill 14 slots: by binding tag for most
        // views, and by id through sViewsWithIds for the rest.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private ProgressTrackBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[6]
                , (RecyclerView) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (TextView) bindings[9]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[13]
                , (LinearLayout) bindings[10]
                , (AppCompatImageView) bindings[5]
                , (FrameLayout) bindings[12]
                , (TextView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[11]
        );
        // Clears the binding tags that mapBindings used to locate these views; the three views
        // found by id are not touched.
        this.closeButton.setTag(null);
        this.pauseButton.setTag(null);
        this.progressList.setTag(null);
        this.retryButton.setTag(null);
        this.titleText.setTag(null);
        this.cancelButton.setTag(null);
        this.actionsLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoButton.setTag(null);
        this.statusText.setTag(null);
        this.toggleButton.setTag(null);
        // Stores this binding on the root under the data binding tag id, which is where
        // DataBindingUtil.getBinding looks it up.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback2 = new PositionClickListener(this, 4);
        mCallback3 = new PositionClickListener(this, 2);
        mCallback4 = new PositionClickListener(this, 3);
        // Runs last, after the listeners exist, so the first executeBindings pass attaches
        // non-null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits rather than ORing them. 0x8 alone passes every group test
            // in executeBindings (0xa, 0xc and 0x8).
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the fragment-only bit 0x1, even though
            // executeBindings updates no view for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProgressPageViewState progressModelViewState = progressModel;
        ProgressTrackAdapter trackModelViewState = trackModel;
        // Zero equals View.VISIBLE. When the model is null, these defaults show every view, clear
        // the status text and set text color 0.
        int closeButtonVisibility = 0;
        int emptyGroupVisibility = 0;
        int pauseButtonVisibility = 0;
        int infoButtonVisibility = 0;
        int statusTextColor = 0;
        int cancelButtonVisibility = 0;
        int progressListVisibility = 0;
        int toggleButtonVisibility = 0;
        int actionsLayoutVisibility = 0;
        String statusTextValue = null;
        Context rootContext = null;

        // 0xa is the progress-model bit 0x2 plus the full-rebind bit 0x8. A change to only the
        // fragment or the adapter skips this block.
        if ((dirtyFlags & 0xaL) != 0 && progressModelViewState != null) {
            closeButtonVisibility = progressModelViewState.saveScreenStatus.isInSelectionState ? View.VISIBLE : View.GONE;
            emptyGroupVisibility = progressModelViewState.isEmptyGroupVisible ? View.VISIBLE : View.GONE;
            pauseButtonVisibility = progressModelViewState.saveScreenStatus.isInSelectionState ? View.VISIBLE : View.GONE;
            infoButtonVisibility = progressModelViewState.saveScreenStatus.isInSelectionState ? View.GONE : View.VISIBLE;
            rootContext = getRoot().getContext();
            statusTextColor = progressModelViewState.saveScreenStatus.isInSelectionState
                    ? ContextCompat.getColor(rootContext, R.color.normal_blue)
                    : ContextCompat.getColor(rootContext, R.color.most_dark_blue);
            // The cancel button shows only outside selection state, and only when
            // iq2.J0(rootContext) returns false.
            cancelButtonVisibility = !progressModelViewState.saveScreenStatus.isInSelectionState && !iq2.J0(rootContext)
                    ? View.VISIBLE : View.GONE;
            // progressList and actionsLayout take opposite visibilities from the empty-group flag.
            // With isEmptyGroupVisible true, the list is GONE while actionsLayout, retryButton and
            // titleText are VISIBLE.
            progressListVisibility = progressModelViewState.isEmptyGroupVisible ? View.GONE : View.VISIBLE;
            // In selection state the count is turned into a string and formatted into the
            // placeholder resource; for example, selectedItemsCount 3 passes "3". Outside
            // selection the status text is empty.
            if (progressModelViewState.saveScreenStatus.isInSelectionState) {
                String placeHolder = rootContext.getString(R.string.selected_place_holder);
                Object[] args = new Object[1];
                args[0] = String.valueOf(progressModelViewState.saveScreenStatus.selectedItemsCount);
                statusTextValue = String.format(placeHolder, args);
            } else {
                statusTextValue = "";
            }
            toggleButtonVisibility = progressModelViewState.saveScreenStatus.isInSelectionState ? View.VISIBLE : View.GONE;
            actionsLayoutVisibility = !progressModelViewState.isEmptyGroupVisible ? View.GONE : View.VISIBLE;
        }

        // This block runs even with a null model, so the defaults above still reach the views.
        if ((dirtyFlags & 0xaL) != 0) {
            this.closeButton.setVisibility(closeButtonVisibility);
            this.pauseButton.setVisibility(pauseButtonVisibility);
            this.progressList.setVisibility(progressListVisibility);
            this.retryButton.setVisibility(emptyGroupVisibility);
            this.titleText.setVisibility(emptyGroupVisibility);
            this.cancelButton.setVisibility(cancelButtonVisibility);
            this.actionsLayout.setVisibility(actionsLayoutVisibility);
            this.infoButton.setVisibility(infoButtonVisibility);
            TextViewBindingAdapter.setText(this.statusText, statusTextValue);
            this.statusText.setTextColor(statusTextColor);
            this.toggleButton.setVisibility(toggleButtonVisibility);
        }
        // 0xc means the trackModel bit 0x4 or a full rebind. A null trackModel is passed straight
        // to setAdapter.
        if ((dirtyFlags & 0xcL) != 0) {
            this.progressList.setAdapter(trackModelViewState);
        }
        // Only the full-rebind bit attaches listeners. Because they are final fields, the same
        // instances stay attached across later passes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.closeButton.setOnClickListener(mCallback1);
            this.pauseButton.setOnClickListener(mCallback2);
            this.cancelButton.setOnClickListener(mCallback3);
            this.toggleButton.setOnClickListener(mCallback4);
        }
    }

    @Override
    public void setTrackModel(ProgressTrackAdapter trackModel) {
        // The value is stored before the bit is set under the lock, so a pass that sees the bit
        // also reads this value.
        this.trackModel = trackModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setFragment(ProgressTrackFragment fragment) {
        // Bit 0x1 is tested by no group in executeBindings; the fragment is read only when a click
        // arrives.
        this.progressFragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setProgressModel(ProgressPageViewState progressModel) {
        // Bit 0x2 makes the next pass recompute all header visibilities, the status text and its
        // color.
        this.progressModel = progressModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // The fragment is read on each click, so while it is null every case does nothing.
        ProgressTrackFragment fragment = this.progressFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;

        // sourceId is the id given to the clicked view's listener: 1 close, 2 cancel, 3 toggle, 4
        // pause.
        switch (sourceId) {
            case 1: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    fragment.handleBack();
                }
                break;
            }
            case 2: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    FragmentActivity activityFromFragment1 = fragment.getActivity();
                    // Any host other than a VideoDownloaderActivity, including null from a
                    // detached fragment, leaves this click without effect.
                    VideoDownloaderActivity tmpCastedActivity = activityFromFragment1 instanceof VideoDownloaderActivity ? (VideoDownloaderActivity) activityFromFragment1 : null;
                    if (tmpCastedActivity != null) {
                        VideoDownloaderActivity.showInterstitialAd(tmpCastedActivity, false, 1);
                    }
                }
                break;
            }
            case 3: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    DownloadViewModel viewModel1 = fragment.downloadViewModel;
                    // A null downloadViewModel throws UninitializedPropertyAccessException here,
                    // so the call below is not reached.
                    if (viewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadViewModel");
                    }
                    // Passes -1, both flags true, and the adapter's full video list;
                    // updateSelectionState decides how the selection changes.
                    viewModel1.updateSelectionState(-1, true, true, fragment.adapter.videos);
                }
                break;
            }
            case 4: {
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {
                    // The selection is taken from the adapter's list, but the removal below runs
                    // over the view model's videoList.
                    ArrayList<VideoInfo> selectedVideos = new ArrayList<>();
                    for (VideoInfo info : fragment.adapter.videos) {
                        if (info.isSelected()) {
                            selectedVideos.add(info);
                        }
                    }
                    DownloadViewModel viewModel1 = fragment.downloadViewModel;
                    if (viewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadViewModel");
                    }
                    // keep every video whose download time matches none of the selected ones
                    ArrayList<VideoInfo> remainingVideos = new ArrayList<>();
                    for (VideoInfo video : viewModel1.videoList) {
                        boolean keep = true;
                        for (VideoInfo selected : selectedVideos) {
                            // Matching uses download time only. With videoList times 10, 20 and 30
                            // and one selected item at 20, videos 10 and 30 remain; two videos
                            // that share time 20 would both be dropped.
                            if (video.getDownloadTime() == selected.getDownloadTime()) {
                                keep = false;
                                break;
                            }
                        }
                        if (keep) {
                            remainingVideos.add(video);
                        }
                    }
                    // The trimmed list is stored and posted before the downloads are cancelled,
                    // and the new screen status is posted last.
                    viewModel1.videoList = kotlin.collections.CollectionsKt.toMutableList(remainingVideos);
                    viewModel1.postVideoList();
                    for (VideoInfo info : selectedVideos) {
                        viewModel1.cancelDownload(info);
                    }
                    // Posts a new SaveScreenStatus built from 0 and false, after every selected
                    // download has been cancelled.
                    viewModel1.postScreenStatus(new SaveScreenStatus(0, false));
                }
                break;
            }
        }
    }
}
