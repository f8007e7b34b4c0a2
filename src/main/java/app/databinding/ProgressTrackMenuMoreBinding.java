/*
 * Abstract binding for a small menu layout with three text actions and two divider views; it holds
 * view references and no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;

public abstract class ProgressTrackMenuMoreBinding extends ViewDataBinding {

    public final AppCompatTextView batchDeleteButton;

    public final AppCompatTextView cancelAllButton;

    public final View divider;

    public final AppCompatTextView restartAllButton;

    public final View restartAllDivider;

    /**
     * Each argument is stored as given, and the concrete binding supplies the views from its
     * mapping.
     */
    public ProgressTrackMenuMoreBinding(Object obj, View view, int i, AppCompatTextView batchDeleteButton, AppCompatTextView cancelAllButton, View divider, AppCompatTextView restartAllButton, View restartAllDivider) {
        super(obj, view, i);
        this.batchDeleteButton = batchDeleteButton;
        this.cancelAllButton = cancelAllButton;
        this.divider = divider;
        this.restartAllButton = restartAllButton;
        this.restartAllDivider = restartAllDivider;
    }

    /**
     * Each call inflates a new view tree. The viewGroup argument is passed on as the parent.
     */
    public static ProgressTrackMenuMoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The default component is whatever was last set through
        // DataBindingUtil.setDefaultComponent, or null if none was set. It becomes the binding
        // component of the new view tree.
        DataBindingComponent bindingComponent = DataBindingUtil.getDefaultComponent();
        // The layout is inflated with the given parent view, if any.
        return (ProgressTrackMenuMoreBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.progress_track_menu_more, viewGroup, attachToRoot, bindingComponent);
    }
}
