/*
 * Abstract binding for the private video screen. It holds thirteen view references and three
 * variables: the fragment, a page view state stored as mFolderModel and an adapter stored as
 * mViewModel. Concrete subclasses implement the three setters, while the getters return the stored
 * fields as they are, which is null until something assigns them. Views arrive through the
 * constructor in an order that differs from the order the fields are declared in.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.privatevideo.adapter.PrivateSavedPageViewState;
import app.privatevideo.adapter.PrivateSavedVideoAdapter;
import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoFragment;

public abstract class PrivateVideoBinding extends ViewDataBinding {

    public final AppCompatImageView addToPrivateButton;
    public final AppCompatImageView addVideoButton;
    public final FrameLayout bannerContainer;
    public final AppCompatImageView selectAllButton;
    public final AppCompatImageView unlockButton;
    public final AppCompatImageView backButton;
    public final AppCompatImageView deleteButton;
    public final TextView countText;
    public final AppCompatImageView emptyImage;
    public final LinearLayout headerContainer;
    public final TextView placeHolderText;
    public final RecyclerView videoList;
    public final AppCompatImageView moreButton;

    /**
     * These fields are public, so assigning them directly skips the abstract setters.
     */
    public PrivateVideoFragment mFragment;
    public PrivateSavedPageViewState mFolderModel;
    public PrivateSavedVideoAdapter mViewModel;

    public PrivateVideoFragment getFragment() {
        return mFragment;
    }

    /**
     * Despite its name, mFolderModel holds a PrivateSavedPageViewState.
     */
    public PrivateSavedPageViewState getFolderModel() {
        return mFolderModel;
    }

    /**
     * Despite its name, mViewModel holds the saved video adapter.
     */
    public PrivateSavedVideoAdapter getViewModel() {
        return mViewModel;
    }

    /**
     * The base class leaves change tracking to the subclass, so each subclass chooses which dirty
     * bit each setter marks.
     */
    public abstract void setFragment(PrivateVideoFragment privateVideoFragment);
    public abstract void setFolderModel(PrivateSavedPageViewState privateSavedPageViewState);
    public abstract void setViewModel(PrivateSavedVideoAdapter privateSavedVideoAdapter);

    /**
     * Several parameters share a type; seven are AppCompatImageView, so swapping two of them still
     * compiles but binds the wrong view. Callers must follow this exact order, which differs from
     * the field order.
     */
    public PrivateVideoBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageView addToPrivateButton, AppCompatImageView addVideoButton, AppCompatImageView backButton, AppCompatImageView deleteButton, AppCompatImageView emptyImage, TextView placeHolderText, LinearLayout headerContainer, AppCompatImageView moreButton, TextView countText, FrameLayout bannerContainer, RecyclerView videoList, AppCompatImageView selectAllButton, AppCompatImageView unlockButton) {
        super(bindingComponent, view, localFieldCount);
        this.addToPrivateButton = addToPrivateButton;
        this.addVideoButton = addVideoButton;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.emptyImage = emptyImage;
        this.placeHolderText = placeHolderText;
        this.headerContainer = headerContainer;
        this.moreButton = moreButton;
        this.countText = countText;
        this.bannerContainer = bannerContainer;
        this.videoList = videoList;
        this.selectAllButton = selectAllButton;
        this.unlockButton = unlockButton;
    }

}
