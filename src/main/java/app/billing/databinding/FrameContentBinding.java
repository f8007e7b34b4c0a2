/*
 * Abstract binding base for a layout that exposes a single FrameLayout, contentFrame, which
 * subclasses supply through the constructor and which cannot be reassigned.
 */
package app.billing.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

abstract public class FrameContentBinding extends ViewDataBinding {
    public final FrameLayout contentFrame;
    public FrameContentBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout contentFrame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
    }

}
