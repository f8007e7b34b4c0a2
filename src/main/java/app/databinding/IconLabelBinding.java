/*
 * Holds typed references to an icon image and a text label of one bound layout, which a subclass
 * constructor passes in after it has mapped the inflated views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final TextView labelView;

    public IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView iconView
            , TextView labelView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
