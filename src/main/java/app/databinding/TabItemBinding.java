/*
 * Binds one browser tab row. The constructor maps four layout slots, passes two image views to the
 * superclass and keeps the root layout and title. setViewModel stores the tab state and marks bit
 * 0x1, while invalidateAll sets bit 0x2. executeBindings copies and clears the bits under the lock
 * and, when either bit is set, restyles the row by whether the tab is selected and shows its
 * decoded Base64 icon.
 */
package app.databinding;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.R;
import app.res.drawable.ViewUtils;
import app.browser.tabs.TabItemViewState;

import kotlin.jvm.internal.Intrinsics;

public class TabItemBinding extends StatusActionsBinding {

  /**
   * Bit 0x1 is the view model and 0x2 a full refresh; the all-ones start is replaced by 0x2 when
   * the constructor calls invalidateAll.
   */
  public long dirtyFlags = -1L;
  // views
  public final ConstraintLayout rootLayout;
  public final TextView titleView;

  public TabItemBinding(
      DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 4-slot array with no included layouts and no id map. Slot 0 is the root
    // and slots 1 to 3 hold the other views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  // The views are mapped once and handed to the super constructor.
  private TabItemBinding(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0 /* numBindings */,
        (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[1]);
    // initialize
    this.shareButton.setTag(null);
    this.saveButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[2];
    this.titleView.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x2L;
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
   * Stores the state before marking bit 0x1, so the rebind it requests reads the new value;
   * observers are notified with property id 27.
   */
  @Override
  public void setViewModel(TabItemViewState viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(27);
    super.requestRebind();
  }

  /**
   * Either set bit triggers the whole row update, with no finer split between the two bits.
   */
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    final TabItemViewState viewModel = this.viewModel;
    long viewModelDirty = dirtyFlags & 0x3L;

    android.graphics.Bitmap viewModelItemIconAsBase64BitmapGraphicsAndroidGraphicsBitmap = null;
    boolean viewModelItemIsTabSelected = false;
    int viewModelItemContext0;
    java.lang.String viewModelItemTitle;
    android.graphics.drawable.Drawable viewModelItemContext;
    int viewModelItemIsTabSelectedTypefaceBOLDTypeface;

    // Dirty with a null view model falls to the else branch: title and background become null,
    // text color 0 (transparent) and style normal. No bitmap is set, and shareButton takes the
    // unselected tint.
    if (viewModelDirty != 0 && viewModel != null) {
        viewModelItemIsTabSelected = viewModel.item.isTabSelected();
        Context context = getRoot().getContext();
        // For example, a selected tab gets normal_blue text, the selected_tab_ripple background,
        // bold type and a normal_blue tint on shareButton. An unselected tab gets most_dark_blue,
        // unselected_tab_ripple and normal type.
        viewModelItemContext0 = viewModel.item.isTabSelected()
            ? ContextCompat.getColor(context, R.color.normal_blue)
            : ContextCompat.getColor(context, R.color.most_dark_blue);
        viewModelItemTitle = viewModel.item.getTitle();
        Context context1 = getRoot().getContext();
        viewModelItemContext = viewModel.item.isTabSelected()
            ? ContextCompat.getDrawable(context1, R.drawable.selected_tab_ripple)
            : ContextCompat.getDrawable(context1, R.drawable.unselected_tab_ripple);
        // Typeface.BOLD for the selected tab, Typeface.NORMAL otherwise
        viewModelItemIsTabSelectedTypefaceBOLDTypeface = viewModel.item.isTabSelected() ? 1 : 0;
        java.lang.String viewModelItemIconAsBase64 = viewModel.item.getIconAsBase64();
        // A null icon string leaves the bitmap null, and null is still passed to
        // ViewUtils.setImageBitmap. Base64 flag 0 is DEFAULT, and Base64.decode throws
        // IllegalArgumentException on malformed input. Bytes BitmapFactory cannot decode yield
        // null, which the Kotlin check turns into a NullPointerException.
        if (viewModelItemIconAsBase64 != null) {
            byte[] imageAsBytes = Base64.decode(viewModelItemIconAsBase64, 0);
            viewModelItemIconAsBase64BitmapGraphicsAndroidGraphicsBitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
            Intrinsics.checkNotNullExpressionValue(viewModelItemIconAsBase64BitmapGraphicsAndroidGraphicsBitmap, "BitmapFactory.decodeByte\u2026es, 0, imageAsBytes.size)");
        }
    } else {
        viewModelItemTitle = null;
        viewModelItemContext = null;
        viewModelItemContext0 = 0;
        viewModelItemIsTabSelectedTypefaceBOLDTypeface = 0;
    }

    if (viewModelDirty != 0) {
      ImageView iconView = this.shareButton;
      if (viewModelItemIsTabSelected) {
        iconView.setColorFilter(ContextCompat.getColor(iconView.getContext(), R.color.normal_blue));
      } else {
        iconView.setColorFilter(ContextCompat.getColor(iconView.getContext(), R.color.most_dark_blue));
      }
      ViewUtils.setImageBitmap(this.saveButton, viewModelItemIconAsBase64BitmapGraphicsAndroidGraphicsBitmap);
      this.rootLayout.setBackground(viewModelItemContext);
      TextView titleTextView = this.titleView;
      // Typeface.create derives the bold or normal variant of the current typeface, and passing
      // the same style to setTypeface lets it fake bold where the font has no bold face.
      titleTextView.setTypeface(Typeface.create(titleTextView.getTypeface(), viewModelItemIsTabSelectedTypefaceBOLDTypeface), viewModelItemIsTabSelectedTypefaceBOLDTypeface);
      TextViewBindingAdapter.setText(this.titleView, (java.lang.CharSequence)viewModelItemTitle);
      this.titleView.setTextColor(viewModelItemContext0);
    }
  }
}
