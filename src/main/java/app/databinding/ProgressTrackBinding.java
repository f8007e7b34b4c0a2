/*
 * Base binding for the download progress screen. It keeps the screen's buttons, list, text views
 * and containers as final fields, each assigned once by the constructor. It also holds three
 * protected references: the fragment, the page view state and the track adapter. Only the fragment
 * and the track adapter have getters, and all three are written through abstract setters that a
 * subclass implements, so this class never stores them itself. The three references stay null, the
 * Java default, until a subclass assigns them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.download.progress.ProgressPageViewState;
import app.download.progress.ProgressTrackAdapter;

import com.elvalia.videodownloaderlib.ui.download.progress.ProgressTrackFragment;

public abstract class ProgressTrackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView pauseButton;

  @NonNull
  public final RecyclerView progressList;

  @NonNull
  public final AppCompatImageView retryButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView cancelButton;

  @NonNull
  public final AppCompatImageView shareButton;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final AppCompatImageView infoButton;

  @NonNull
  public final FrameLayout container;

  /**
   * Protected rather than public, so code outside the package and subclasses reads it through
   * getFragment.
   */
  protected ProgressTrackFragment progressFragment;

  /**
   * Has no getter here, so outside this package and its subclasses it can only be written, through
   * setProgressModel.
   */
  protected ProgressPageViewState progressModel;

  protected ProgressTrackAdapter trackModel;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatImageView toggleButton;

  @NonNull
  public final LinearLayout footerLayout;

  public ProgressTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, AppCompatImageView pauseButton, RecyclerView progressList,
      AppCompatImageView retryButton, TextView titleText, AppCompatImageView cancelButton,
      AppCompatImageView shareButton, LinearLayout actionsLayout, AppCompatImageView infoButton,
      FrameLayout container, TextView statusText, AppCompatImageView toggleButton,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.pauseButton = pauseButton;
    this.progressList = progressList;
    this.retryButton = retryButton;
    this.titleText = titleText;
    this.cancelButton = cancelButton;
    this.shareButton = shareButton;
    this.actionsLayout = actionsLayout;
    this.infoButton = infoButton;
    this.container = container;
    this.statusText = statusText;
    this.toggleButton = toggleButton;
    this.footerLayout = footerLayout;
  }

  /**
   * Returns the field as it stands, with no null check.
   */
  public ProgressTrackFragment getFragment() {
    return progressFragment;
  }

  public ProgressTrackAdapter getTrackModel() {
    return trackModel;
  }

  public abstract void setFragment(@Nullable ProgressTrackFragment fragment);

  public abstract void setProgressModel(@Nullable ProgressPageViewState progressModel);

  public abstract void setTrackModel(@Nullable ProgressTrackAdapter trackModel);
}
