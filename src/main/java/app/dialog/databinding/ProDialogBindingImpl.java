/*
 * Binds a ProDialogConfig to a dialog with a title, a primary and a secondary button, and a
 * content list. setConfig and invalidateAll mark dirtyFlags and request a rebind. executeBindings
 * takes and clears the flags and reads the app name, both button texts and the item list from the
 * config. It sets the three texts and rebuilds the list by inflating one row per item string.
 */
package app.dialog.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elvalia.dialogslib.pro.ProDialogConfig;

public class ProDialogBindingImpl extends ProDialogBaseBinding {
  /**
   * Maps ids of views found without binding tags to their slots in the bindings array, here the
   * two button layouts at 5 and 6.
   */
  public static final SparseIntArray idToIndex = new SparseIntArray();

  static {
    idToIndex.put(R.id.layoutSecondaryButton, 5);
    idToIndex.put(R.id.layoutPrimaryButton, 6);
  }

  public final RelativeLayout rootLayout;
  public final AppCompatTextView titleView;
  public final AppCompatTextView primaryButtonView;
  public final AppCompatTextView secondaryButtonView;
  public long dirtyFlags = -1L;

  public ProDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: tagged views fill 0 root, 1 title, 2 content list, 3 primary text and 4
    // secondary text, and the id map fills 5 and 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idToIndex));
  }

  private ProDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[6]
        , (LinearLayout) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (AppCompatTextView) bindings[1];
    this.titleView.setTag(null);
    this.primaryButtonView = (AppCompatTextView) bindings[3];
    this.primaryButtonView.setTag(null);
    this.secondaryButtonView = (AppCompatTextView) bindings[4];
    this.secondaryButtonView.setTag(null);
    this.layoutContent.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setConfig(ProDialogConfig config) {
    this.config = config;
    synchronized(this) {
        dirtyFlags |= 1;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Flags are taken and cleared under one lock, so a concurrent setConfig keeps its bit for the
    // next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String configSecondaryButtonText = null;
    java.lang.String configAppName = null;
    java.lang.Iterable<java.lang.String> configProItemList = null;
    java.lang.String configPrimaryButtonText = null;
    ProDialogConfig config = this.config;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null config leaves all texts and the list null, which blanks the three texts and
        // empties the list below.
        if (config != null) {
          // read config.primaryButtonText
          configPrimaryButtonText = config.getPrimaryButtonText();
          // read config.appName
          configAppName = config.getAppName();
          // read config.proItemList
          configProItemList = config.getProItemList();
          // read config.secondaryButtonText
          configSecondaryButtonText = config.getSecondaryButtonText();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, configAppName);
      TextViewBindingAdapter.setText(this.primaryButtonView, configPrimaryButtonText);
      TextViewBindingAdapter.setText(this.secondaryButtonView, configSecondaryButtonText);

      LinearLayout container = this.layoutContent;
      // Removing old rows first keeps a rebind from stacking a second copy of the list; an empty
      // list leaves the container empty.
      container.removeAllViews();

      // one inflated row per pro item
      if (configProItemList != null) for (String proItem : configProItemList) {
        // Inflating with the container as parent but without attaching gives the row the
        // container's layout params, and addView then attaches it once.
        final View proItemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_pro_dialog, container, false);
        TextView textView = proItemView.findViewById(R.id.textViewProItem);
        textView.setText(proItem);
        container.addView(proItemView);
      }
      container.requestLayout();
    }
  }
}
