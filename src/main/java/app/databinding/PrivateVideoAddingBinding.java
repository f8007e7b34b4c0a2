/*
 * Holds the views of a screen for adding private videos: back, add, close and search buttons, a
 * title, an empty-state layout with its message, a container and the video list. Three bound
 * variables are kept in protected fields with public getters: an adapter stored as viewModel, a
 * page view state stored as mode, and the owning fragment. Subclasses implement the three setters.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.privatevideo.adapter.PrivateVideoAddingAdapter;
import app.privatevideo.adapter.PrivateVideoAddingPageViewState;

import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoAddingFragment;

public abstract class PrivateVideoAddingBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final AppCompatImageView addButton;
    public final AppCompatImageView closeButton;
    public final TextView titleView;
    public final LinearLayout emptyLayout;
    public final TextView messageView;
    public final FrameLayout containerLayout;
    public final RecyclerView videoList;
    public final AppCompatImageView searchButton;
    /**
     * Protected, so only subclass setters write these three fields; outside code reads them
     * through the getters below.
     */
    protected PrivateVideoAddingAdapter viewModel;
    protected PrivateVideoAddingPageViewState mode;
    protected PrivateVideoAddingFragment fragment;

    /**
     * The views arrive in the fixed order of this parameter list, so a subclass must pass its
     * bindings array entries to match it. Two views of the same type that are swapped would still
     * compile.
     */
    public PrivateVideoAddingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView backButton
            , AppCompatImageView addButton
            , AppCompatImageView closeButton
            , TextView titleView
            , LinearLayout emptyLayout
            , TextView messageView
            , FrameLayout containerLayout
            , RecyclerView videoList
            , AppCompatImageView searchButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.addButton = addButton;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.emptyLayout = emptyLayout;
        this.messageView = messageView;
        this.containerLayout = containerLayout;
        this.videoList = videoList;
        this.searchButton = searchButton;
    }

    public PrivateVideoAddingFragment getFragment() {
        return fragment;
    }

    public PrivateVideoAddingPageViewState getMode() {
        return mode;
    }

    public PrivateVideoAddingAdapter getViewModel() {
        return viewModel;
    }

    /**
     * Abstract; the implementing binding decides how a new adapter is stored and applied to the
     * views.
     */
    public abstract void setViewModel(PrivateVideoAddingAdapter viewModel);

    public abstract void setFragment(PrivateVideoAddingFragment fragment);

    /**
     * Abstract; pairs with getMode, which returns the field this setter is expected to fill.
     */
    public abstract void setMode(PrivateVideoAddingPageViewState mode);
}
