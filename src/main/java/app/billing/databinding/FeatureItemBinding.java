/*
 * Abstract data-binding base for one feature list item: it holds the public featureItem state and
 * leaves to subclasses how setting it refreshes the views.
 */
package app.billing.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.feature.list.FeatureItemViewState;

public abstract class FeatureItemBinding extends ViewDataBinding {
  public FeatureItemViewState featureItem;

  public FeatureItemBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setFeatureItem(FeatureItemViewState featureItem);

}
