/*
 * Pairs a fixed layout id with a binding field that stays null until a caller assigns it.
 */
package app.view.binding;

import androidx.databinding.ViewDataBinding;

/**
 *  ViewBinding Holder
 */
public final class ViewBindingHolder<T extends ViewDataBinding>
{
    public T binding;

    public final int layoutId;

    public ViewBindingHolder(int layoutId)
    {
        this.layoutId = layoutId;
    }
}
