/*
 * Abstract binding for an ad card: it holds the card's label, description, title, icon and install
 * button views, and the AppItemViewState whose data fills them.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.family.adapter.AppItemViewState;

public abstract class AdViewBinding extends ViewDataBinding {
    public final TextView adLabel;

    public final TextView descriptionText;

    public final AppCompatImageView iconView;
    public final Button installButton;
    public final TextView titleText;
    /**
     * Assign this through setAdItem. Writing the field directly sets no dirty bit, so the views
     * keep their old content until something else triggers a rebind.
     */
    public AppItemViewState adItem;
    public AdViewBinding(Object obj, View view, int i2, TextView textView, TextView textView2, TextView textView3, AppCompatImageView appCompatImageView, Button button) {
        super(obj, view, i2);
        this.adLabel = textView;
        this.descriptionText = textView2;
        this.titleText = textView3;
        this.iconView = appCompatImageView;
        this.installButton = button;
    }

    public abstract void setAdItem(AppItemViewState appItemViewState);
}
