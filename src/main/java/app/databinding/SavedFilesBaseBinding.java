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

/**
 * Base for the saved files screen. The views are fixed at construction. adapter, viewModel and
 * fragment change through the abstract setters.
 */
public abstract class SavedFilesBaseBinding extends ViewDataBinding {

    /**
     * Stays null until the subclass's setAdapter assigns it.
     */
    public SavedFilesAdapter adapter;

    public SavedPageViewState viewModel;

    public SavedFilesFragment fragment;

    public final AppCompatImageView backIcon;

    public final AppCompatImageView copyIcon;

    public final Group contentGroup;

    public final AppCompatImageView deleteIcon;

    public final TextView copyText;

    public final AppCompatImageView emptyIcon;

    public final LinearLayout copyContainer;

    public final AppCompatImageView emptyStateIcon;

    public final LinearLayout moveContainer;

    public final TextView emptyStateText;

    public final AppCompatImageView moveIcon;

    public final AppCompatImageView selectAllIcon;

    public final TextView selectAllText;

    public final FrameLayout emptyStateContainer;

    public final RecyclerView fileList;

    public final AppCompatImageView shareIcon;

    /**
     * Assignment is positional. The generated subclass must pass each view in this order, which
     * mixes icons, texts and containers and does not follow the field order.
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
        super(component, view, id);
        this.backIcon = backIconView;
        this.copyIcon = copyIconView;
        this.contentGroup = groupView;
        this.deleteIcon = deleteIconView;
        this.copyText = copyTextView;
        this.emptyIcon = emptyIconView;
        this.copyContainer = copyLayout;
        this.emptyStateIcon = emptyStateIconView;
        this.moveContainer = moveLayout;
        this.emptyStateText = emptyStateTextView;
        this.moveIcon = moveIconView;
        this.selectAllIcon = selectAllIconView;
        this.selectAllText = selectAllTextView;
        this.emptyStateContainer = emptyStateContainerView;
        this.fileList = recyclerView;
        this.shareIcon = shareIconView;
    }

    /**
     * Along with setAdapter and setViewModel, this is the only way the subclass receives its
     * non-view inputs.
     */
    public abstract void setFragment(SavedFilesFragment v);

    public abstract void setAdapter(SavedFilesAdapter v);

    public abstract void setViewModel(SavedPageViewState v);

}
