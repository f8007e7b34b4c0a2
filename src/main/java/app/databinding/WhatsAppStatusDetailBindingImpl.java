/*
 * Binds the WhatsApp status detail screen. The constructor maps eight layout slots, hands seven to
 * the superclass and creates three click listeners with ids 1 to 3, all routed into onItemClick.
 * executeBindings attaches the listeners on a full refresh and, when the view state changes, shows
 * the image or controls container by how ViewUtils classifies the status file. On a click, id 1
 * navigates back, id 3 copies the file into the save folder on an io thread, and id 2 shares it
 * through a chooser.
 */
package app.databinding;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentActivity;

import app.R;
import app.res.drawable.ViewUtils;
import app.download.source.FileCopySubscriber;
import app.download.source.ContextHolder;
import app.whatsapp.StatusDetailViewState;
import app.ui.click.PositionClickListener;
import app.viewmodel.FileSaveObserver;
import app.viewmodel.FileSaveViewModel;

import ads.internal.glue.iq2;

import com.elvalia.videodownloaderlib.data.download.DownloadRequest;
import com.elvalia.videodownloaderlib.ui.home.VideoDownloaderActivity;
import com.elvalia.videodownloaderlib.ui.whatsapp.AdjustedImageView;
import com.elvalia.videodownloaderlib.ui.whatsapp.WhatsAppStatusDetailFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class WhatsAppStatusDetailBindingImpl extends WhatsAppStatusDetailBinding
    implements PositionClickListener.PositionClickCallback {

  /**
   * Ids of the video view and the status image, stored at slots 6 and 7 so they can be passed to
   * the superclass.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.video_view, 6);
    VIEW_IDS.put(R.id.status_image, 7);
  }
  /**
   * Bits are 0x1 fragment, 0x2 view state and 0x4 full refresh; the constructor's invalidateAll
   * replaces the all-ones start with 0x4.
   */
  public long dirtyFlags = -1L;
  // views
  public final ConstraintLayout rootLayout;
  // listeners
  public final View.OnClickListener shareListener;
  /**
   * Wiring by id: playListener (1) goes on backButton and navigates back, downloadListener (3)
   * goes on videoContainer and saves a copy, and shareListener (2) goes on playerContainer and
   * shares the file.
   */
  public final View.OnClickListener downloadListener;
  public final View.OnClickListener playListener;

  public WhatsAppStatusDetailBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once into an 8-slot array, using VIEW_IDS for the two views
    // it finds by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
  }

  // The views are mapped once and handed to the super constructor.
  private WhatsAppStatusDetailBindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0 /* numBindings */,
        (AppCompatImageView) bindings[1], (FrameLayout) bindings[3],
        (FrameLayout) bindings[5], (FrameLayout) bindings[4],
        (AdjustedImageView) bindings[7], (FrameLayout) bindings[2],
        (VideoView) bindings[6]);
    // initialize
    this.backButton.setTag(null);
    this.imageContainer.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.videoContainer.setTag(null);
    this.playerContainer.setTag(null);
    this.controlsContainer.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // listeners
    shareListener = new PositionClickListener(this, 2);
    downloadListener = new PositionClickListener(this, 3);
    playListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  /**
   * Resets the flags to only 0x4. That bit is in both masks executeBindings uses, so the next pass
   * attaches the listeners and recomputes visibility.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Bit 0x1 is in no executeBindings mask; onItemClick reads the stored fragment when a click
   * arrives.
   */
  @Override
  public void setFragment(WhatsAppStatusDetailFragment fragment) {
    this.fragment = fragment;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }
  /**
   * Sets bit 0x2, which makes the next pass recompute both container visibilities from the state's
   * path.
   */
  @Override
  public void setViewModel(StatusDetailViewState viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(21);
    super.requestRebind();
  }

  /**
   * Flags are copied and cleared under the lock. Visibility is computed and applied for bit 0x2 or
   * 0x4, and listeners are attached for 0x4 only.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final StatusDetailViewState viewModel = this.viewModel;

    int viewModelImageContainer0 = 0;
    int viewModelVideoContainerImageVideoController = 0;

    if ((dirtyFlags & 0x6L) != 0) {
        // With a null view state both values stay 0, View.VISIBLE, so both containers show, and a
        // null path makes the File constructor throw NullPointerException. The two checks are
        // independent, so a path matching both shows both containers and one matching neither
        // hides both.
        if (viewModel != null) {
          // images show the image container, videos the controls
          viewModelImageContainer0 = (ViewUtils.isImageFile(new java.io.File(viewModel.path))) ? android.view.View.VISIBLE : android.view.View.GONE;
          viewModelVideoContainerImageVideoController = (ViewUtils.isVideoFile(new java.io.File(viewModel.path))) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.backButton.setOnClickListener(playListener);
      this.videoContainer.setOnClickListener(downloadListener);
      this.playerContainer.setOnClickListener(shareListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.imageContainer.setVisibility(viewModelImageContainer0);
      this.controlsContainer.setVisibility(viewModelVideoContainerImageVideoController);
    }
  }

  @Override
  public final void onItemClick(int sourceId , android.view.View view) {
    // Every branch needs a non-null fragment, so without one, or for an unknown id, the click does
    // nothing.
    final WhatsAppStatusDetailFragment fragment = this.fragment;
    // fragment != null
    boolean fragmentJavaLangObjectNull = false;

    switch(sourceId) {
      case 1: {
        fragmentJavaLangObjectNull = (fragment) != (null);

        if (fragmentJavaLangObjectNull) {
          // Back is delegated to the host activity only when it is a VideoDownloaderActivity.
          FragmentActivity fragmentActivity = fragment.getActivity();
          VideoDownloaderActivity downloaderActivity = fragmentActivity instanceof VideoDownloaderActivity
              ? (VideoDownloaderActivity) fragmentActivity : null;
          if (downloaderActivity != null) {
            downloaderActivity.navigateBack();
          }
        }
        break;
      }
      case 3: {
        fragmentJavaLangObjectNull = (fragment) != (null);

        if (fragmentJavaLangObjectNull) {
          String filePath = fragment.filePath;
          if (filePath != null) {
            FileSaveViewModel saveViewModel = fragment.viewModel;
            // A status with no file path is ignored, and an unset lateinit view model throws
            // UninitializedPropertyAccessException.
            if (saveViewModel == null) {
              Intrinsics.throwUninitializedPropertyAccessException("viewModel");
              throw null;
            }
            List sourcePaths = kotlin.collections.CollectionsKt.listOf(new String[]{filePath});
            String[] targetPaths = new String[1];
            // The save folder comes from the shared preference, falling back to the public
            // Downloads directory. Only the file name is kept, so a source ending in /clip.mp4
            // gives the target savePath + "/clip.mp4".
            String savePath = saveViewModel.liveSharedPreferences.preferences.getString("key_save_path_preference",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString());
            Intrinsics.checkNotNull(savePath);
            targetPaths[0] = savePath + "/" + new File(filePath).getName();
            List targetPathList = kotlin.collections.CollectionsKt.listOf(targetPaths);
            DownloadRequest request = new DownloadRequest(targetPathList, sourcePaths, com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo.Companion.createEmpty(), true);
            CompositeDisposable disposables = saveViewModel.disposables;
            ContextHolder saver = saveViewModel.whatsappStatusSaver;
            // The copy reports only its end, so the progress dialog is shown as it starts.
            saveViewModel.saveResult.setValue(new com.elvalia.videodownloaderlib.data.file.FileSaveResult.Downloading(request.getVideoInfo()));
            // The copy runs on Schedulers.io(), and FileSaveObserver receives its result on the
            // main thread. The subscription is passed, with the view model's CompositeDisposable,
            // to iq2.x1.
            Observable observable = Observable.create(new FileCopySubscriber<>(saver, request));
            Disposable disposable = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileSaveObserver<>(saveViewModel), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION,
                    Functions.emptyConsumer());
            iq2.x1(disposables, disposable);
          }
        }
        break;
      }
      case 2: {
        fragmentJavaLangObjectNull = (fragment) != (null);
        if((fragmentJavaLangObjectNull)) {
          String filePath = fragment.filePath;
          if (filePath != null) {
            String type = ViewUtils.isImageFile(new File(filePath)) ? "image/*" : "video/*";
            // requireContext throws IllegalStateException if the fragment is not attached.
            Context context = fragment.requireContext();
            Context context1 = fragment.requireContext();
            // The URI authority is the package name plus ".provider". FileProvider.getUriForFile
            // throws IllegalArgumentException when the file lies outside that provider's
            // configured paths.
            String authority = context1.getPackageName() + ".provider";
            File file = new File(filePath);
            Uri uri = FileProvider.getUriForFile(context, authority, file);
            // ACTION_SEND carries the content URI as EXTRA_STREAM, and the chooser is titled with
            // the share_via string.
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType(type);
            intent.putExtra("android.intent.extra.STREAM", uri);
            fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share_via)));
          }
        }
        break;
      }
    }
  }
}
