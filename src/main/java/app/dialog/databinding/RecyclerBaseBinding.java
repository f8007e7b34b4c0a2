/*
 * Abstract binding base that holds two LinearLayout sections and the RecyclerView of actions, all
 * supplied by the subclass constructor, with no bindable variables; ContinueEditingBinding passes
 * its layoutContinueEditing and layoutSaveToGallery views as top and bottom.
 */
package app.dialog.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
    public final LinearLayout layoutTop;
    public final LinearLayout layoutBottom;
    public final RecyclerView recyclerViewActions;

    public RecyclerBaseBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            LinearLayout layoutTop,
            LinearLayout layoutBottom,
            RecyclerView recyclerViewActions
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.recyclerViewActions = recyclerViewActions;
    }
}
