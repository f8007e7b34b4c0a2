/*
 * Declares the abstract binding of the saved-files screen: sixteen views supplied by the
 * constructor and three bound values, the adapter, the page view state and the fragment. Getters
 * return the protected fields directly, and the setters are left abstract for a generated
 * subclass, which stores the values and rebinds the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.saved.files.SavedFilesAdapter;
import app.saved.files.SavedPageViewState;

import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;

public abstract class SavedFilesBaseBinding extends ViewDataBinding {

    /**
     * Each of the three bound values is null until the subclass setter stores one.
     */
    protected SavedFilesAdapter adapter;

    protected SavedPageViewState viewState;

    protected SavedFilesFragment fragment;

    public final AppCompatImageView backButton;

    public final AppCompatImageView deleteButton;

    public final Group contentGroup;

    public final AppCompatImageView emptyImage;

    public final TextView emptyText;

    public final AppCompatImageView headerActionButton;

    public final LinearLayout copyContainer;

    public final AppCompatImageView emptyStateIcon;

    public final LinearLayout emptyActionLayout;

    public final TextView memoryUsageText;

    public final AppCompatImageView selectButton;

    public final AppCompatImageView titleIcon;

    public final TextView titleText;

    public final FrameLayout emptyStateContainer;

    public final RecyclerView fileList;

    public final AppCompatImageView selectAllButton;

    /**
     * Views are assigned by position, not by parameter name: copyIconView goes to deleteButton,
     * deleteIconView to emptyImage, copyTextView to emptyText, emptyIconView to
     * headerActionButton, moveLayout to emptyActionLayout, emptyStateTextView to memoryUsageText,
     * moveIconView to selectButton, selectAllIconView to titleIcon, selectAllTextView to titleText
     * and shareIconView to selectAllButton. Callers must pass views in this order.
     */
    public SavedFilesBaseBinding(
            Object component,
            View view,
            int id,
            AppCompatImageView backIconView,
            AppCompatImageView copyIconView,
            Group groupView,
            AppCompatImageView deleteIconView,
            TextView copyTextView,
            AppCompatImageView emptyIconView,
            LinearLayout copyLayout,
            AppCompatImageView emptyStateIconView,
            LinearLayout moveLayout,
            TextView emptyStateTextView,
            AppCompatImageView moveIconView,
            AppCompatImageView selectAllIconView,
            TextView selectAllTextView,
            FrameLayout emptyStateContainerView,
            RecyclerView recyclerView,
            AppCompatImageView shareIconView

    ) {
        // The int is ViewDataBinding's count of observed fields.
        super(component, view, id);
        this.backButton = backIconView;
        this.deleteButton = copyIconView;
        this.contentGroup = groupView;
        this.emptyImage = deleteIconView;
        this.emptyText = copyTextView;
        this.headerActionButton = emptyIconView;
        this.copyContainer = copyLayout;
        this.emptyStateIcon = emptyStateIconView;
        this.emptyActionLayout = moveLayout;
        this.memoryUsageText = emptyStateTextView;
        this.selectButton = moveIconView;
        this.titleIcon = selectAllIconView;
        this.titleText = selectAllTextView;
        this.emptyStateContainer = emptyStateContainerView;
        this.fileList = recyclerView;
        this.selectAllButton = shareIconView;
    }

    public SavedFilesFragment getFragment() {
        return fragment;
    }

    public SavedFilesAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the view state, not a ViewModel class, despite the getter name.
     */
    public SavedPageViewState getViewModel() {
        return viewState;
    }

    public abstract void setFragment(SavedFilesFragment v);

    public abstract void setAdapter(SavedFilesAdapter v);

    public abstract void setViewModel(SavedPageViewState v);

}
