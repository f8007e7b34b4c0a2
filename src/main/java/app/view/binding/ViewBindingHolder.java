package app.view.binding;

import androidx.databinding.ViewDataBinding;

/**
 *  ViewBinding Holder
 */
public final class ViewBindingHolder
{
    /**
     * Stays null until assigned; layoutId is fixed at construction.
     */
    public ViewDataBinding binding;

    public final int layoutId;

    public ViewBindingHolder(int layoutId)
    {
        this.layoutId = layoutId;
    }
}
