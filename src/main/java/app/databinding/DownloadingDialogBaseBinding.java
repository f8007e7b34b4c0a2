/*
 * Abstract holder for the downloading dialog's progress bar. Its factory inflates the dialog
 * layout through the data binding library's default component and returns the binding typed as
 * this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.R;

public abstract class DownloadingDialogBaseBinding extends ViewDataBinding {
    public final ProgressBar progressBar;

    public DownloadingDialogBaseBinding(Object obj, View view, int i, ProgressBar progressBar2) {
        super(obj, view, i);
        this.progressBar = progressBar2;
    }

    /**
     * The boolean is passed on as attachToParent, so true adds the inflated root to the given
     * parent.
     */
    public static DownloadingDialogBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return (DownloadingDialogBaseBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_downloading, viewGroup, z, component);
    }
}
