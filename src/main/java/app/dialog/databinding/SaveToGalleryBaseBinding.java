package app.dialog.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.dialog.basicaction.DialogBasicActionViewState;

public abstract class SaveToGalleryBaseBinding extends ViewDataBinding {
    public final LinearLayout layoutSelectPhoto;
    public final LinearLayout layoutTakePhoto;
    public final LinearLayout layoutSaveRoot;
    @NonNull
    public final LinearLayout layoutTop;
    @Nullable
    protected DialogBasicActionViewState state;

    public SaveToGalleryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    LinearLayout layoutSelectPhoto,
                                    LinearLayout layoutTakePhoto,
                                    LinearLayout layoutSaveRoot,
                                    LinearLayout layoutTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutSelectPhoto = layoutSelectPhoto;
        this.layoutTakePhoto = layoutTakePhoto;
        this.layoutSaveRoot = layoutSaveRoot;
        this.layoutTop = layoutTop;
    }

    /**
     * The implementation stores the state and sets a dirty bit so the next pass rebinds the title,
     * subtitle and button views.
     */
    public DialogBasicActionViewState getState() {
        return state;
    }

    public abstract void setState(@Nullable DialogBasicActionViewState state);
}
