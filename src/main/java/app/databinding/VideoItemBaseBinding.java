/*
 * Declares the abstract binding of a saved video row: thumbnail, play and preview images plus
 * title and subtitle texts. A generated subclass supplies the views and implements setViewModel
 * for the row state.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.saved.files.SavedVideoItemViewState;

public abstract class VideoItemBaseBinding extends ViewDataBinding {

    public final AppCompatImageView thumbnailIcon;

    public final TextView subtitleText;

    public final AppCompatImageView playIcon;

    public final TextView titleText;

    public final AppCompatImageView iconView;

    /**
     * Public and mutable, and null until a setViewModel implementation assigns it.
     */
    public SavedVideoItemViewState viewState;

    public VideoItemBaseBinding(
            Object component,
            View view,
            int id,
            AppCompatImageView thumbnailView,
            AppCompatImageView playView,
            AppCompatImageView previewView,
            TextView subtitleTextView,

            TextView titleTextView

    ) {
        // The third image argument, previewView, is stored as iconView, so the field names differ
        // from the parameter names.
        super(component, view, id);
        this.thumbnailIcon = thumbnailView;
        this.playIcon = playView;
        this.iconView = previewView;
        this.subtitleText = subtitleTextView;
        this.titleText = titleTextView;
    }

    public abstract void setViewModel(SavedVideoItemViewState v);
}
