/*
 * Abstract data-binding base for a row with two text views. The constructor keeps the two
 * TextViews it is given, and a concrete subclass implements setItem to store the item and refresh
 * them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.videoinfo.VideoInfoItemViewState;

public abstract class ItemTextBinding extends ViewDataBinding {

    public VideoInfoItemViewState item;
    public final TextView titleView;
    public final TextView subtitleView;

    public ItemTextBinding(Object obj, View view, int localFieldCount, TextView textView1, TextView textView2) {
        super(obj, view, localFieldCount);
        this.titleView = textView1;
        this.subtitleView = textView2;
    }

    public abstract void setItem(VideoInfoItemViewState videoInfoItemViewState);
}
