/*
 * Binds the private-videos screen. The constructor maps 14 layout slots, hands 13 to the
 * superclass and creates one click listener per button, each routed by a numeric id into
 * onItemClick. The setters store the fragment, page state or adapter, mark a dirty bit and request
 * a rebind. executeBindings then copies and clears those bits under the instance lock and applies
 * only the parts they cover: page state drives visibility, header text and color, and the adapter
 * is set on the video list. Clicks read the fragment when they arrive and act on the adapter's
 * selected videos through the fragment's view model.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.res.drawable.ViewUtils;
import app.privatevideo.adapter.PrivateSavedPageViewState;
import app.privatevideo.adapter.PrivateSavedVideoAdapter;
import app.whatsapp.SaveScreenStatus;
import app.ui.click.PositionClickListener;
import app.viewmodel.PrivateVideosViewModel;

import ads.internal.glue.iq2;

import com.elvalia.videodownloaderlib.data.file.FileUpdateActionType;
import com.elvalia.videodownloaderlib.data.file.FileUpdateRequest;
import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;
import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoFragment;
import com.elvalia.videodownloaderlib.ui.privatevideo.UnlockSelectedFilesAction;

import app.text.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public class PrivateVideoFragmentBinding extends PrivateVideoBinding
        implements PositionClickListener.PositionClickCallback {
    /**
     * Top-level ConstraintLayout from slot 0; it is the one mapped view not passed to the
     * superclass.
     */
    public final ConstraintLayout root;

    /**
     * Each of the five listeners is built once in the constructor, but it is attached to its
     * button only by an executeBindings pass that sees bit 0x8.
     */
    public final View.OnClickListener addToPrivateClickListener;

    public final View.OnClickListener unlockButtonClickListener;

    public final View.OnClickListener deleteClickListener;

    public final View.OnClickListener selectAllButtonClickListener;

    public final View.OnClickListener backClickListener;
    
    /**
     * Dirty bits are 0x1 fragment, 0x2 page state, 0x4 adapter and 0x8 full refresh. The field
     * starts as all ones, but the constructor's invalidateAll overwrites it with 0x8 before any
     * binding runs.
     */
    public long mDirtyFlags = -1L;
    
    /**
     * Layout ids whose views mapBindings stores at slots 11, 12 and 13 of the 14-slot array, so
     * the constructor can pass them to the superclass.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();static {VIEW_IDS.put(R.id.header_container, 11);VIEW_IDS.put(R.id.private_video_banner, 12);VIEW_IDS.put(R.id.add_new_video, 13);}

    /**
     * mapBindings walks the inflated view tree once into a 14-element array, and the private
     * constructor then unpacks it by index.
     */
    public PrivateVideoFragmentBinding(DataBindingComponent bindingComponent, View paramView) {
        this(bindingComponent, paramView, mapBindings(bindingComponent, paramView, 14, null, VIEW_IDS));
    }

    // The views are mapped once and handed to the super constructor.
    private PrivateVideoFragmentBinding(DataBindingComponent bindingComponent, View paramView, Object[] bindings) {
        // The superclass receives 13 views in its own parameter order; slot 0, the root layout, is
        // kept here instead.
        super(bindingComponent, paramView, 0, (AppCompatImageView)bindings[6], (AppCompatImageView)bindings[13], (AppCompatImageView)bindings[1], (AppCompatImageView)bindings[5], (AppCompatImageView)bindings[8], (TextView)bindings[9], (LinearLayout)bindings[11], (AppCompatImageView)bindings[7], (TextView)bindings[2], (FrameLayout)bindings[12], (RecyclerView)bindings[10], (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[4]);
        // mapBindings locates views through their layout tags, and once the views are mapped those
        // tags are cleared to null.
        this.addToPrivateButton.setTag((Object)null);
        this.backButton.setTag((Object)null);
        this.deleteButton.setTag((Object)null);
        this.emptyImage.setTag((Object)null);
        this.placeHolderText.setTag((Object)null);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag((Object)null);
        this.moreButton.setTag((Object)null);
        this.countText.setTag((Object)null);
        this.videoList.setTag((Object)null);
        this.selectAllButton.setTag((Object)null);
        this.unlockButton.setTag((Object)null);
        // Registers this binding on the root view under the data binding library's tag id, so the
        // binding can be found from the view.
        paramView.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Ids used by onItemClick: 1 back, 2 select all, 3 unlock, 4 delete, 5 add to
        // private.
        this.addToPrivateClickListener = new PositionClickListener((PositionClickListener.PositionClickCallback)this, 5);
        this.unlockButtonClickListener = new PositionClickListener((PositionClickListener.PositionClickCallback)this, 3);
        this.deleteClickListener = new PositionClickListener((PositionClickListener.PositionClickCallback)this, 4);
        this.selectAllButtonClickListener = new PositionClickListener((PositionClickListener.PositionClickCallback)this, 2);
        this.backClickListener = new PositionClickListener((PositionClickListener.PositionClickCallback)this, 1);
        // Sets the full-refresh bit and schedules the first executeBindings, which attaches all
        // the listeners.
        invalidateAll();
    }

    // The ids are the ones given to the click listeners in the constructor.
    @Override
    public final void onItemClick(int paramInt, View paramView) {
        // Every branch needs a non-null fragment, so with none set a click does nothing. The
        // fragment is read here at click time rather than in executeBindings.
        boolean bool = false;
        PrivateVideoFragment privateVideoFragment1 = this.mFragment;
        switch (paramInt) {
            default:
                return;
            // Add to private shows an interstitial only when the host activity is a
            // VideoDownloaderActivity; any other host skips it.
            case 5:
                if (privateVideoFragment1 != null)
                    bool = true; 
                if (bool || privateVideoFragment1 != null) {
                    FragmentActivity fragmentActivity = privateVideoFragment1.getActivity();
                    VideoDownloaderActivity videoDownloaderActivity = fragmentActivity instanceof VideoDownloaderActivity
                            ? (VideoDownloaderActivity)fragmentActivity : null;
                    if (videoDownloaderActivity != null)
                        VideoDownloaderActivity.showInterstitialAd(videoDownloaderActivity, false, 1); 
                } 
                return;
            // Delete collects the adapter's selected videos in list order. With none selected the
            // click acts like back; otherwise the files are deleted and the screen status is
            // replaced.
            case 4:
                if (privateVideoFragment1 != null)
                    bool = true; 
                if (bool) {
                    PrivateVideoFragment privateVideoFragment = privateVideoFragment1;
                    ArrayList<SavedVideoItem> arrayList = new ArrayList();
                    for (SavedVideoItem savedVideoItem1 : privateVideoFragment.adapter.videos) {
                        if (savedVideoItem1.isSelected())
                            arrayList.add(savedVideoItem1); 
                    } 
                    if (!arrayList.isEmpty()) {
                        // The map is keyed by cache path, so two selected items with the same
                        // cache path collapse into one entry. That entry keeps the first item's
                        // position and holds the later item's path. Intrinsics.checkNotNull throws
                        // NullPointerException if either path is null.
                        LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap();
                        for (SavedVideoItem savedVideoItem1 : arrayList) {
                            String str = savedVideoItem1.getCachePath();
                            Intrinsics.checkNotNull(str);
                            String str2 = savedVideoItem1.getPath();
                            Intrinsics.checkNotNull(str2);
                            linkedHashMap.put(str, str2);
                        } 
                        // Keys and values come from the same map, so index i of each list belongs
                        // to the same video. For example, selected items A and B give cache paths
                        // [cA, cB] and paths [pA, pB].
                        List list = CollectionsKt.toList(linkedHashMap.keySet());
                        List list1 = CollectionsKt.toList(linkedHashMap.values());
                        // The request takes the path list first and the cache-path list second,
                        // with an empty string and an empty list as its other two arguments.
                        FileUpdateRequest fileUpdateRequest = new FileUpdateRequest(list1, list, "", new ArrayList<String>(), FileUpdateActionType.DELETE);
                        PrivateVideosViewModel privateVideosViewModel = privateVideoFragment.viewModel;
                        // A null viewModel means the Kotlin lateinit property was never set, and
                        // the helper throws UninitializedPropertyAccessException instead of
                        // continuing.
                        if (privateVideosViewModel != null) {
                            privateVideosViewModel.deleteFiles(fileUpdateRequest);
                            privateVideosViewModel = privateVideoFragment.viewModel;
                            if (privateVideosViewModel != null) {
                                // After the delete request, SaveScreenStatus(0, false) is pushed
                                // through the view model.
                                privateVideosViewModel.updateScreenStatus(new SaveScreenStatus(0, false));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                    } else {
                        privateVideoFragment.handleBackPress();
                    }
                }
                return;
            // Unlock uses the same selection scan as delete, and an empty selection acts like
            // back. Otherwise a confirmation dialog is shown with an UnlockSelectedFilesAction
            // built from the fragment and the selected list.
            case 3:
                if (privateVideoFragment1 != null) {
                    PrivateVideoFragment privateVideoFragment2 = privateVideoFragment1;
                    ArrayList<SavedVideoItem> arrayList = new ArrayList();
                    for (SavedVideoItem savedVideoItem : privateVideoFragment2.adapter.videos) {
                        if (savedVideoItem.isSelected())
                            arrayList.add(savedVideoItem); 
                    } 
                    if (arrayList.isEmpty()) {
                        privateVideoFragment2.handleBackPress();
                    } else {
                        View view = privateVideoFragment2.getBinding().getRoot();
                        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
                        String str2 = privateVideoFragment2.getString(R.string.unlock_video_message);
                        Intrinsics.checkNotNullExpressionValue(str2, "getString(R.string.unlock_video_message)");
                        Object[] arrayOfObject = new Object[1];
                        // The count is formatted into the message as a string; for example, three
                        // selected videos fill the placeholder with "3".
                        int i = arrayList.size();
                        arrayOfObject[0] = String.valueOf(i);
                        String str3 = StringUtils.formatArgs(arrayOfObject, 1, str2, "java.lang.String.format(format, *args)");
                        String str1 = privateVideoFragment2.getString(R.string.unlock);
                        Intrinsics.checkNotNullExpressionValue(str1, "getString(R.string.unlock)");
                        String str4 = privateVideoFragment2.getString(R.string.cancel_title);
                        Intrinsics.checkNotNullExpressionValue(str4, "getString(R.string.cancel_title)");
                        ViewUtils.showConfirmDialog(view, str3, str1, str4, new UnlockSelectedFilesAction(privateVideoFragment2, arrayList));
                    } 
                } 
                return;
            // Select all passes the adapter's whole video list to updateVideos with -1, true and
            // true. With an unset view model it throws, as the delete branch does.
            case 2:
                if (privateVideoFragment1 != null) {
                    PrivateVideoFragment privateVideoFragment = privateVideoFragment1;
                    PrivateVideosViewModel privateVideosViewModel = privateVideoFragment.viewModel;
                    if (privateVideosViewModel != null) {
                        privateVideosViewModel.updateVideos(-1, true, true, privateVideoFragment.adapter.videos);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    } 
                } 
                return;
            // Back breaks out of the switch and reaches the back press below; every other id has
            // already returned.
            case 1:
                break;
        } 
        if (privateVideoFragment1 != null)
            bool = true; 
        if (bool)
            privateVideoFragment1.handleBackPress(); 
    }

    /**
     * Flags are copied and zeroed under the lock, so a setter that runs during this pass marks
     * bits for the next pass instead of being lost. Page state is applied for bits 0x2 or 0x8, the
     * adapter for 0x4 or 0x8, and listeners for 0x8 only; bit 0x1 matches no mask.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PrivateSavedPageViewState folderModel = this.mFolderModel;
        PrivateSavedVideoAdapter viewModel = this.mViewModel;
        long folderModelDirty = 0xaL & dirtyFlags;
        int videoListVisibility;
        int countTextColor;
        int unlockButtonVisibility;
        int emptyGroupVisibility;
        int moreButtonVisibility;
        int addToPrivateVisibility;
        int selectAllButtonVisibility;
        String countLabel;
        int deleteButtonVisibility;
        // Visibility ints are View.VISIBLE (0) and View.GONE (8). For example, in selection state
        // with 3 selected and the empty group hidden, the delete, unlock and select-all buttons
        // show, while more and add to private hide. The list shows, and the header reads the
        // selected placeholder with "3" in normal_blue.
        if (folderModelDirty != 0L && folderModel != null) {
            if (folderModel.saveScreenStatus.isInSelectionState) {
                deleteButtonVisibility = 0;
            } else {
                deleteButtonVisibility = 8;
            }
            moreButtonVisibility = folderModel.saveScreenStatus.isInSelectionState ? 8 : 0;
            videoListVisibility = folderModel.isEmptyGroupVisible ? 8 : 0;
            Context context = getRoot().getContext();
            countTextColor = folderModel.saveScreenStatus.isInSelectionState ? ContextCompat.getColor(context, R.color.normal_blue)
                    : ContextCompat.getColor(context, android.R.color.white);
            unlockButtonVisibility = folderModel.saveScreenStatus.isInSelectionState ? 0 : 8;
            if (folderModel.isEmptyGroupVisible) {
                emptyGroupVisibility = 0;
            } else {
                emptyGroupVisibility = 8;
            }
            Context context1 = getRoot().getContext();
            // Add to private shows only outside selection state, and only when iq2.J0 returns
            // false for the context.
            addToPrivateVisibility = !folderModel.saveScreenStatus.isInSelectionState && !iq2.J0(context1) ? 0 : 8;
            Context context2 = getRoot().getContext();
            if (folderModel.saveScreenStatus.isInSelectionState) {
                String format = context2.getString(R.string.selected_place_holder);
                Object[] formatArgs = new Object[1];
                formatArgs[0] = String.valueOf(folderModel.saveScreenStatus.selectedItemsCount);
                countLabel = StringUtils.formatArgs(formatArgs, 1, format, "java.lang.String.format(format, *args)");
            } else {
                countLabel = context2.getString(R.string.private_videos);
            }
            selectAllButtonVisibility = !folderModel.saveScreenStatus.isInSelectionState ? 8 : 0;
        } else {
            // Reached when page state is not dirty or is null. In the null case every view below
            // is made visible, the header text is set to null and its color to 0, which is fully
            // transparent.
            moreButtonVisibility = 0;
            videoListVisibility = 0;
            countTextColor = 0;
            unlockButtonVisibility = 0;
            emptyGroupVisibility = 0;
            addToPrivateVisibility = 0;
            selectAllButtonVisibility = 0;
            countLabel = null;
            deleteButtonVisibility = 0;
        }
        long viewModelDirty = 0xcL & dirtyFlags;
        if ((dirtyFlags & 8L) != 0L) {
            this.addToPrivateButton.setOnClickListener(this.addToPrivateClickListener);
            this.backButton.setOnClickListener(this.backClickListener);
            this.deleteButton.setOnClickListener(this.deleteClickListener);
            this.selectAllButton.setOnClickListener(this.selectAllButtonClickListener);
            this.unlockButton.setOnClickListener(this.unlockButtonClickListener);
        }
        if (folderModelDirty != 0L) {
            this.addToPrivateButton.setVisibility(addToPrivateVisibility);
            this.deleteButton.setVisibility(deleteButtonVisibility);
            // The empty image and its text share one visibility, and the list takes the opposite
            // one.
            this.emptyImage.setVisibility(emptyGroupVisibility);
            this.placeHolderText.setVisibility(emptyGroupVisibility);
            this.moreButton.setVisibility(moreButtonVisibility);
            TextViewBindingAdapter.setText(this.countText, countLabel);
            this.countText.setTextColor(countTextColor);
            this.videoList.setVisibility(videoListVisibility);
            this.selectAllButton.setVisibility(selectAllButtonVisibility);
            this.unlockButton.setVisibility(unlockButtonVisibility);
        }
        if (viewModelDirty != 0L) {
            // The adapter is set on every pass with bit 0x4 or 0x8, even when it is null.
            this.videoList.setAdapter(viewModel);
        }
    }
    
    /**
     * Reports true while any dirty bit is set, the fragment bit included.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L)
                return true; 
            return false;
        } 
    }
    
    /**
     * Resets the flags to only 0x8 rather than adding it. Because 0x8 is inside both the
     * page-state and adapter masks, the next pass still reapplies everything, listeners included.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        } 
        requestRebind();
    }
    
    /**
     * Each setter stores its value before setting its bit, so the rebind it requests reads the new
     * value. Here bit 0x4 makes the next pass set the adapter on the video list.
     */
    @Override
    public void setViewModel(PrivateSavedVideoAdapter param1PrivateSavedVideoAdapter) {
        this.mViewModel = param1PrivateSavedVideoAdapter;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        } 
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    /**
     * Bit 0x1 is in no executeBindings mask, and the stored fragment is read only by onItemClick.
     */
    @Override
    public void setFragment(PrivateVideoFragment param1PrivateVideoFragment) {
        this.mFragment = param1PrivateVideoFragment;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        } 
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    
    /**
     * Bit 0x2 makes the next pass recompute every visibility, the header text and its color from
     * this state.
     */
    @Override
    public void setFolderModel(PrivateSavedPageViewState param1PrivateSavedPageViewState) {
        this.mFolderModel = param1PrivateSavedPageViewState;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        } 
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
