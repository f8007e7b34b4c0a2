/*
 * Binds the saved-files screen. A SavedPageViewState drives the header, the selection controls,
 * the empty-state views and a storage-usage line; a SavedFilesAdapter feeds the file list; and the
 * fragment handles button clicks. Each setter stores a value and sets one dirty bit.
 * executeBindings reads and clears the bits under the lock, recomputes view values only when the
 * view-state or invalidate bit is set, and sets the list adapter when the adapter or invalidate
 * bit is set. It attaches the five click listeners only on the invalidate pass, and these route
 * clicks to onItemClick with an id from 1 to 5.
 */
package app.databinding;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalia.videodownloaderlib.R;
import app.res.drawable.ViewUtils;
import app.media.FileSizeFormatter;
import app.saved.files.SavedFilesAdapter;
import app.saved.files.SavedPageViewState;
import app.ui.click.PositionClickListener;
import app.viewmodel.SavedVideosViewModel2;
import app.whatsapp.SaveScreenStatus;

import ads.internal.glue.iq2;

import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;
import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;
import com.elvalia.videodownloaderlib.ui.download.saved.DeleteSelectedVideosAction;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class SavedFilesBinding extends SavedFilesBaseBinding implements PositionClickListener.PositionClickCallback {

    /**
     * The header container, banner, help icon and empty group are looked up by id only; they take
     * slots 13 to 16 of the 17-slot binding array.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header_container, 13);
        sViewsWithIds.put(R.id.saved_banner, 14);
        sViewsWithIds.put(R.id.help, 15);
        sViewsWithIds.put(R.id.empty_group, 16);
    }

    // Bits: 1 fragment, 2 view state, 4 adapter, 8 invalidate all
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener deleteClickListener;
    public final View.OnClickListener headerActionClickListener;
    public final View.OnClickListener selectClickListener;
    public final View.OnClickListener selectAllClickListener;
    public final View.OnClickListener backClickListener;

    public SavedFilesBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 17, null, sViewsWithIds));
    }

    private SavedFilesBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The slot order is fixed, so a layout change must keep it. For example, slot 8 is the
        // file list, and slot 0, cast below, is the root ConstraintLayout.
        super(bindingComponent, view, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[6], (Group) bindings[16], (AppCompatImageView) bindings[9], (TextView) bindings[10], (AppCompatImageView) bindings[2], (LinearLayout) bindings[13], (AppCompatImageView) bindings[15], (LinearLayout) bindings[11], (TextView) bindings[12], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[5], (TextView) bindings[3], (FrameLayout) bindings[14], (RecyclerView) bindings[8], (AppCompatImageView) bindings[4]);
        this.backButton.setTag((Object) null);
        this.deleteButton.setTag((Object) null);
        this.emptyImage.setTag((Object) null);
        this.emptyText.setTag((Object) null);
        this.headerActionButton.setTag((Object) null);
        this.emptyActionLayout.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        this.memoryUsageText.setTag((Object) null);
        this.selectButton.setTag((Object) null);
        this.titleIcon.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.fileList.setTag((Object) null);
        this.selectAllButton.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener carries its source id back to onItemClick: 1 back, 2 header action, 3
        // select all, 4 delete, 5 select. They are created before invalidateAll, so the first pass
        // can attach them.
        this.deleteClickListener = new PositionClickListener(this, 4);
        this.headerActionClickListener = new PositionClickListener(this, 2);
        this.selectClickListener = new PositionClickListener(this, 5);
        this.selectAllClickListener = new PositionClickListener(this, 3);
        this.backClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId != 3) {
                    if (sourceId != 4) {
                        if (sourceId == 5) {
                            SavedFilesFragment savedFilesFragment = fragment;
                            if (savedFilesFragment != null) {
                                // The select button posts a new SaveScreenStatus and then updates
                                // the whole adapter list through the view model. The select-all
                                // button does not post a status first.
                                savedFilesFragment.viewModel.postScreenStatus(new SaveScreenStatus(0, true));
                                // Differs from the select-all branch (id 3) only in the second
                                // argument, false here.
                                savedFilesFragment.viewModel.updateVideos(-1, false, true, savedFilesFragment.adapter.savedVideos);
                            }
                        }
                    } else {
                        SavedFilesFragment savedFilesFragment = fragment;
                        if (savedFilesFragment != null) {
                            Iterable savedVideos = savedFilesFragment.adapter.savedVideos;
                            // Delete collects only the items whose isSelected is true, in adapter
                            // order.
                            ArrayList selectedVideos = new ArrayList();
                            Iterator iterator = savedVideos.iterator();
                            while (iterator.hasNext()) {
                                Object item = iterator.next();
                                if (((SavedVideoItem) item).isSelected()) {
                                    selectedVideos.add(item);
                                }
                            }
                            // With nothing selected, delete does nothing. Otherwise a yes/no
                            // confirm dialog is shown on the fragment's root view, with a
                            // DeleteSelectedVideosAction built from the collected list as its
                            // action.
                            if (!selectedVideos.isEmpty()) {
                                View root = savedFilesFragment.getBinding().getRoot();
                                String string = savedFilesFragment.getString(R.string.sure_delete_description);
                                String string2 = savedFilesFragment.getString(R.string.yes);
                                String string3 = savedFilesFragment.getString(R.string.no);
                                ViewUtils.showConfirmDialog(root, string, string2, string3, new DeleteSelectedVideosAction(savedFilesFragment, selectedVideos));
                            }
                        }
                    }
                } else {
                    SavedFilesFragment savedFilesFragment = fragment;
                    if (savedFilesFragment != null) {
                        // Differs from the select branch (id 5) only in the second argument, true
                        // here.
                        savedFilesFragment.viewModel.updateVideos(-1, true, true, savedFilesFragment.adapter.savedVideos);
                    }
                }
            } else {
                Fragment hostFragment = fragment;
                if (hostFragment != null) {
                    // The header action acts only when the host activity is a
                    // VideoDownloaderActivity. For any other activity, or a null one, the
                    // instanceof check fails and nothing happens.
                    FragmentActivity activity = hostFragment.getActivity();
                    VideoDownloaderActivity videoDownloaderActivity = null;
                    if ((activity instanceof VideoDownloaderActivity)) {
                        videoDownloaderActivity = (VideoDownloaderActivity) activity;
                    }
                    if (videoDownloaderActivity != null) {
                        VideoDownloaderActivity.showInterstitialAd(videoDownloaderActivity, false, 1);
                    }
                }
            }
        } else {
            SavedFilesFragment savedFilesFragment = fragment;
            if (savedFilesFragment != null) {
                // Back hands off to the fragment's own back handling.
                savedFilesFragment.handleBackPress();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SavedPageViewState viewState = this.viewState;
        SavedFilesAdapter adapter = this.adapter;
        // Mask 0xa is bit 2 (view state) plus bit 8 (invalidate all). A change to the fragment
        // alone (bit 1) recomputes nothing, because the fragment is read only when a click
        // arrives.
        long viewStateFlags = dirtyFlags & 0xaL;

        String memoryUsage = null;
        int backVisibility = 0;
        int emptyActionVisibility;
        int titleColor;
        int selectVisibility;
        int titleIconVisibility;
        int emptyVisibility;
        String title;
        int selectAllVisibility;
        int headerActionVisibility;
        int deleteVisibility;
        int listVisibility;
        int memoryUsageVisibility;
        // With a null view state, the else branch leaves every visibility at 0 (VISIBLE), the
        // colour at 0 and both texts null. These values are still applied whenever a view-state or
        // invalidate bit is set.
        if (viewStateFlags != 0L && viewState != null) {
            Context context = getRoot().getContext();
            String memoryUsagePattern = context.getString(R.string.memory_usage_pattern);

            Object[] args = new Object[2];
            // Free space is available blocks times block size on external storage. For example,
            // 1,000,000 blocks of 4096 bytes give 4,096,000,000 bytes for the formatter. This
            // query sits outside the try block, unlike the total below.
            File external = Environment.getExternalStorageDirectory();
            final StatFs stat = new StatFs(external.getPath());
            final long blockSize = stat.getBlockSizeLong();
            args[0] = FileSizeFormatter.formatByteCount(stat.getAvailableBlocksLong() * blockSize);
            String totalSize;
            try {
                // The total is computed only when external storage is mounted. An unmounted state,
                // or any exception from the query, gives the fixed text instead.
                if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                    File e = Environment.getExternalStorageDirectory();
                    StatFs stat1 = new StatFs(e.getPath());
                    long mSize = stat1.getBlockSizeLong();
                    totalSize = FileSizeFormatter.formatByteCount(stat1.getBlockCountLong() * mSize);
                } else {
                    totalSize = "0 MB";
                }
            } catch (Exception ignored) {
                totalSize = "0 MB";
            }
            args[1] = totalSize;
            // The pattern takes two arguments: the free size first and the total second.
            memoryUsage = String.format(memoryUsagePattern, Arrays.copyOf(args, args.length));

            // Visibility ints are View constants, 0 VISIBLE and 8 GONE. In selection state,
            // delete, memory usage, back and select-all show, while select and the title icon
            // hide; outside selection the reverse holds.
            deleteVisibility = viewState.saveScreenStatus.isInSelectionState ? 0 : 8;
            memoryUsageVisibility = viewState.saveScreenStatus.isInSelectionState ? 0 : 8;
            // An empty list hides the RecyclerView, and the empty image and text get the opposite
            // value.
            listVisibility = viewState.isEmptyGroupVisible ? 8 : 0;
            // The empty action shows only when the list is empty and no selection is active. For
            // example, empty while selecting gives 8 (GONE).
            emptyActionVisibility = viewState.isEmptyGroupVisible && !viewState.saveScreenStatus.isInSelectionState ? 0 : 8;
            Context context1 = getRoot().getContext();
            titleColor = viewState.saveScreenStatus.isInSelectionState
                    ? ContextCompat.getColor(context1, R.color.normal_blue)
                    : ContextCompat.getColor(context1, R.color.most_dark_blue);
            selectVisibility = viewState.saveScreenStatus.isInSelectionState ? 8 : 0;
            if (!viewState.saveScreenStatus.isInSelectionState) {
                backVisibility = 8;
            }
            titleIconVisibility = viewState.saveScreenStatus.isInSelectionState ? 8 : 0;
            emptyVisibility = viewState.isEmptyGroupVisible ? 0 : 8;
            Context context2 = getRoot().getContext();
            // The header action button is hidden whenever iq2.J0 returns true for this context.
            headerActionVisibility = iq2.J0(context2) ? 8 : 0;
            Context context3 = getRoot().getContext();
            // Outside selection the title is an empty string. Inside it, the selected placeholder
            // is filled with the count as text; for example, 3 selected items format the pattern
            // with "3".
            if (viewState.saveScreenStatus.isInSelectionState) {
                String placeholder = context3.getString(R.string.selected_place_holder);
                Object[] countArgs = new Object[]{String.valueOf(viewState.saveScreenStatus.selectedItemsCount)};
                title = String.format(placeholder, Arrays.copyOf(countArgs, 1));
            } else {
                title = "";
            }
            selectAllVisibility = viewState.saveScreenStatus.isInSelectionState ? 0 : 8;
        } else {
            title = null;
            listVisibility = 0;
            deleteVisibility = 0;
            headerActionVisibility = 0;
            memoryUsageVisibility = 0;
            emptyActionVisibility = 0;
            titleColor = 0;
            selectVisibility = 0;
            titleIconVisibility = 0;
            emptyVisibility = 0;
            selectAllVisibility = 0;
        }

        long adapterFlags = dirtyFlags & 0xcL;
        // Listeners are set only on the invalidate pass, which the constructor triggers. Later
        // setter calls leave them in place.
        if ((dirtyFlags & 8L) != 0L) {
            this.backButton.setOnClickListener(backClickListener);
            this.deleteButton.setOnClickListener(deleteClickListener);
            this.headerActionButton.setOnClickListener(headerActionClickListener);
            this.selectButton.setOnClickListener(selectClickListener);
            this.selectAllButton.setOnClickListener(selectAllClickListener);
        }

        if (viewStateFlags != 0L) {
            this.backButton.setVisibility(backVisibility);
            this.deleteButton.setVisibility(deleteVisibility);
            this.emptyImage.setVisibility(emptyVisibility);
            this.emptyText.setVisibility(emptyVisibility);
            this.headerActionButton.setVisibility(headerActionVisibility);
            this.emptyActionLayout.setVisibility(emptyActionVisibility);
            TextViewBindingAdapter.setText(this.memoryUsageText, memoryUsage);
            this.memoryUsageText.setVisibility(memoryUsageVisibility);
            this.selectButton.setVisibility(selectVisibility);
            this.titleIcon.setVisibility(titleIconVisibility);
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setTextColor(titleColor);
            this.fileList.setVisibility(listVisibility);
            this.selectAllButton.setVisibility(selectAllVisibility);
        }
        // The adapter is set again whenever setAdapter ran or an invalidate pass occurs, even if
        // it is the same instance or null.
        if (adapterFlags != 0L) {
            this.fileList.setAdapter(adapter);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining dirty bit means a pass is still pending.
            if (this.mDirtyFlags != 0L) {
                return true;
            }

            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only bit 8 is enough: both masks in executeBindings include it, so the next
            // pass refreshes every view and attaches the listeners again.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setAdapter(SavedFilesAdapter adapter) {
        // Each setter stores its value before setting its bit, then notifies observers of the
        // property and requests a rebind. setAdapter uses bit 4.
        this.adapter = adapter;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setFragment(SavedFilesFragment fragment) {
        // Bit 1 drives no bound view; onItemClick reads the stored fragment.
        this.fragment = fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SavedPageViewState viewState) {
        // Bit 2 makes the next pass recompute every value derived from the view state.
        this.viewState = viewState;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

}
