/*
 * Abstract data-binding base that holds three image views; a subclass constructor passes them in,
 * along with the binding component, root view and local field count, which go straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BaseIconBinding extends ViewDataBinding {

  public final AppCompatImageView firstIcon;
  public final AppCompatImageView secondIcon;
  public final AppCompatImageView thirdIcon;

  public BaseIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon,
      AppCompatImageView thirdIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
  }

}
