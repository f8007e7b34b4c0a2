/*
 * Base binding for the status-saver screen. It keeps the back, help, select-all and save buttons,
 * the status list and the title as final fields set by the constructor. It also holds three public
 * references: the fragment, the list adapter and the screen view state.
 * WhatsAppStatusSaveBindingImpl implements the three abstract setters; it stores each reference,
 * marks it dirty and uses the values to drive button visibility, the title and the list adapter.
 * Getters exist for the fragment and the adapter but not for the status.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.whatsapp.StatusSaveScreenViewState;
import app.whatsapp.WhatsAppStatusAdapter;

import com.elvalia.videodownloaderlib.ui.whatsapp.WhatsAppStatusSaveFragment;

public abstract class WhatsAppStatusSaveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView helpButton;

  @NonNull
  public final AppCompatImageView selectAllButton;

  @NonNull
  public final AppCompatImageView saveButton;

  @NonNull
  public final RecyclerView statusList;

  @NonNull
  public final TextView titleText;

  public WhatsAppStatusSaveFragment mFragment;

  public WhatsAppStatusAdapter mAdapter;

  public StatusSaveScreenViewState mStatus;

  public WhatsAppStatusSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatImageView helpButton,
      AppCompatImageView selectAllButton, AppCompatImageView saveButton, RecyclerView statusList,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.helpButton = helpButton;
    this.selectAllButton = selectAllButton;
    this.saveButton = saveButton;
    this.statusList = statusList;
    this.titleText = titleText;
  }

  public WhatsAppStatusSaveFragment getFragment() {
    return mFragment;
  }

  public WhatsAppStatusAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setFragment(@Nullable WhatsAppStatusSaveFragment fragment);

  public abstract void setAdapter(@Nullable WhatsAppStatusAdapter adapter);

  public abstract void setStatus(@Nullable StatusSaveScreenViewState status);
}
