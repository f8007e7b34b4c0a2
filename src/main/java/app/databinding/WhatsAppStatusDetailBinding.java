/*
 * Abstract binding for the status detail screen. It holds the back button, four frame containers,
 * an AdjustedImageView for still images and a VideoView for video. It also has two variables, a
 * StatusDetailViewState and the fragment, which subclasses set through the abstract setters. Both
 * variables are protected, so code outside the package and subclasses reads them only through the
 * getters, which return null until a setter has stored a value.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.whatsapp.StatusDetailViewState;
import com.elvalia.videodownloaderlib.ui.whatsapp.AdjustedImageView;
import com.elvalia.videodownloaderlib.ui.whatsapp.WhatsAppStatusDetailFragment;

public abstract class WhatsAppStatusDetailBinding extends ViewDataBinding {
    public final AppCompatImageView backButton;
    public final FrameLayout controlsContainer;
    public final FrameLayout imageContainer;
    public final FrameLayout playerContainer;
    public final AdjustedImageView statusImage;
    public final VideoView statusVideo;
    public final FrameLayout videoContainer;
    /**
     * These are protected rather than public, so outside callers must go through the setters and
     * cannot skip the subclass's change tracking.
     */
    protected StatusDetailViewState viewModel;
    protected WhatsAppStatusDetailFragment fragment;

    public WhatsAppStatusDetailFragment getFragment() {
        return fragment;
    }

    public StatusDetailViewState getViewModel() {
        return viewModel;
    }

    /**
     * Subclasses decide how a new view state or fragment is stored and which views it updates.
     */
    public abstract void setViewModel(StatusDetailViewState statusDetailViewState);
    public abstract void setFragment(WhatsAppStatusDetailFragment whatsAppStatusDetailFragment);


    /**
     * Four of these parameters are FrameLayout (image, video, player and controls containers), so
     * a subclass that passes them in the wrong order still compiles but binds the wrong views; the
     * order here also differs from the field order.
     */
    public WhatsAppStatusDetailBinding(Object bindingComponent, View view, int localFieldCount,
                                       AppCompatImageView backButton,
                                       FrameLayout imageContainer,
                                       FrameLayout videoContainer,
                                       FrameLayout playerContainer,
                                       AdjustedImageView statusImage,
                                       FrameLayout controlsContainer,
                                       VideoView statusVideo) {
        super(bindingComponent, view, localFieldCount);
        this.backButton = backButton;
        this.imageContainer = imageContainer;
        this.videoContainer = videoContainer;
        this.playerContainer = playerContainer;
        this.statusImage = statusImage;
        this.controlsContainer = controlsContainer;
        this.statusVideo = statusVideo;
    }

}
