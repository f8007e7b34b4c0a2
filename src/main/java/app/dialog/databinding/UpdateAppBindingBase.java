/*
 * Holds two layouts of an update dialog with the UpdateAppDialogViewState they display; a subclass
 * moves the state into the views.
 */
package app.dialog.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.update.dialog.UpdateAppDialogViewState;

public abstract class UpdateAppBindingBase extends ViewDataBinding {
  protected UpdateAppDialogViewState updateState;

  public final LinearLayout firstLayout;
  public final LinearLayout secondLayout;

  public UpdateAppBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, LinearLayout secondLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
  }

  public UpdateAppDialogViewState getUpdateState() {
    return updateState;
  }

  /**
   * Implementations store the state and request a rebind; the layouts change when bindings next
   * execute.
   */
  public abstract void setUpdateState(UpdateAppDialogViewState updateState);
}
