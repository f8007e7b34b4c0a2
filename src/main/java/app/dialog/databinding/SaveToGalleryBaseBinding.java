/*
 * Abstract binding base for the save-to-gallery layout. It keeps four containers supplied by the
 * subclass and a DialogBasicActionViewState that the subclass's setState must store and apply.
 * getState returns the last state set, null before the first setState.
 */
package app.dialog.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.basicaction.DialogBasicActionViewState;

public abstract class SaveToGalleryBaseBinding extends ViewDataBinding {
    public final LinearLayout layoutContainer;
    public final LinearLayout layoutSelectPhoto;
    public final LinearLayout layoutTakePhoto;
    /**
     * Annotated non-null; the subclass fills it from the slot mapped by id.
     */
    @NonNull
    public final LinearLayout layoutTop;
    /**
     * Null until setState runs; the subclass reads it in executeBindings.
     */
    @Nullable
    protected DialogBasicActionViewState state;

    public SaveToGalleryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout layoutContainer,
                                    LinearLayout layoutSelectPhoto,
                                    LinearLayout layoutTakePhoto,
                                    LinearLayout layoutTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.layoutSelectPhoto = layoutSelectPhoto;
        this.layoutTakePhoto = layoutTakePhoto;
        this.layoutTop = layoutTop;
    }

    public DialogBasicActionViewState getState() {
        return state;
    }

    public abstract void setState(@Nullable DialogBasicActionViewState state);
}
