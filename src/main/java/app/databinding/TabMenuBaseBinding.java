/*
 * Abstract binding holding a tab menu's title, divider and five text actions: copy link, open in
 * background tab, open new tab, remove from history and share. It only stores the views; a
 * subclass such as TabMenuBinding supplies them and drives rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TabMenuBaseBinding extends ViewDataBinding {
    public final AppCompatTextView copyLinkView;
    public final AppCompatTextView openBackgroundTabView;
    public final AppCompatTextView openNewTabView;
    public final AppCompatTextView removeHistoryView;
    public final AppCompatTextView shareView;
    public final TextView titleView;
    public final View titleDividerView;

    /**
     * Subclasses must pass the views in this exact parameter order; swapping two text views still
     * compiles but wires each view to the wrong field.
     */
    public TabMenuBaseBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, TextView textView, View view2) {
        super(obj, view, i);
        this.copyLinkView = appCompatTextView;
        this.openBackgroundTabView = appCompatTextView2;
        this.openNewTabView = appCompatTextView3;
        this.removeHistoryView = appCompatTextView4;
        this.shareView = appCompatTextView5;
        this.titleView = textView;
        this.titleDividerView = view2;
    }
}
