/*
 * Holds the views of a save-path screen: a back button, title, info button, a horizontal scroll
 * around a path row, a divider and a footer. It also holds two variables, a DirectoryAdapter and a
 * SavePathManagementFragment. Concrete subclasses implement the two setters, and the getters
 * return whatever was stored last, or null before that.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.settings.state.DirectoryAdapter;

import com.elvalia.videodownloaderlib.ui.settings.SavePathManagementFragment;

public abstract class SavePathBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final TextView titleView;
    public final AppCompatImageView infoButton;
    public final HorizontalScrollView pathScroll;
    public final LinearLayout pathContainer;
    public final View divider;
    public final LinearLayout footerLayout;
    /**
     * Protected, so only subclasses and classes in this package assign these variables directly.
     * Both start null.
     */
    protected DirectoryAdapter pathModel;
    protected SavePathManagementFragment fragment;

    public SavePathBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView backButton
            , TextView titleView
            , AppCompatImageView infoButton
            , HorizontalScrollView pathScroll
            , LinearLayout pathContainer
            , View divider
            , LinearLayout footerLayout
    ) {
        // The binding component, root and local field count go to ViewDataBinding; the views are
        // kept as passed, in constructor order.
        super(_bindingComponent, _root, _localFieldCount);

        this.backButton = backButton;
        this.titleView = titleView;
        this.infoButton = infoButton;
        this.pathScroll = pathScroll;
        this.pathContainer = pathContainer;
        this.divider = divider;
        this.footerLayout = footerLayout;
    }

    public DirectoryAdapter getPathModel() {
        return pathModel;
    }

    public SavePathManagementFragment getFragment() {
        return fragment;
    }

    /**
     * Abstract, so each concrete subclass decides how a new path model reaches the views; the same
     * holds for setFragment below.
     */
    public abstract void setPathModel(DirectoryAdapter pathModel);

    public abstract void setFragment(SavePathManagementFragment fragment);
}
