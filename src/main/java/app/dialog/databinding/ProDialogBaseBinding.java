/*
 * Abstract binding base for a dialog layout with top, bottom and content sections and one bindable
 * ProDialogConfig. The sections are annotated nullable, so callers should check them before use. A
 * subclass must implement setConfig to store the config and refresh the views, and getConfig
 * returns the last config set, null before that.
 */
package app.dialog.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elvalia.dialogslib.pro.ProDialogConfig;

public abstract class ProDialogBaseBinding extends ViewDataBinding {
    @Nullable
    public final RelativeLayout layoutTop;

    @Nullable
    public final RelativeLayout layoutBottom;

    @Nullable
    public final LinearLayout layoutContent;

    /**
     * Bindable so config changes are part of property-change notification; null until setConfig
     * runs.
     */
    @Bindable
    @Nullable
    protected ProDialogConfig config;

    public ProDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout layoutTop, RelativeLayout layoutBottom, LinearLayout layoutContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.layoutContent = layoutContent;
    }

    public ProDialogConfig getConfig() {
        return config;
    }

    public abstract void setConfig(@Nullable ProDialogConfig config);
}
