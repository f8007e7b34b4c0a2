/*
 * Abstract binding for the bookmark panel. It exposes the back, bookmark and clear-all controls,
 * the empty-state icon and text, and the title bar. It also holds the HistoryAdapter and
 * BookmarkScreenViewState that the subclass binds into them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.elvalia.videodownloaderlib.ui.history.HistoryAdapter;
import app.bookmark.BookmarkScreenViewState;

public abstract class BookmarkPanelBinding extends ViewDataBinding {
    /**
     * Set this through setAdapter so the list receives it on the next bind; getAdapter only reads
     * the field.
     */
    protected HistoryAdapter adapter;

    /**
     * The field is public, but only a change made through setViewState flags the empty-state views
     * for rebinding.
     */
    public BookmarkScreenViewState viewState;

    public final AppCompatImageView backButton;

    public final TextView bookmarkButton;

    public final TextView clearAllButton;

    public final AppCompatImageView emptyIcon;

    public final TextView emptyText;

    public final LinearLayout titleContainer;
    public BookmarkPanelBinding(Object obj, View view, int i2, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, AppCompatImageView appCompatImageView2, TextView textView3, LinearLayout linearLayout) {
        super(obj, view, i2);
        this.backButton = appCompatImageView;
        this.bookmarkButton = textView;
        this.clearAllButton = textView2;
        this.emptyIcon = appCompatImageView2;
        this.emptyText = textView3;
        this.titleContainer = linearLayout;
    }

    public HistoryAdapter getAdapter() {
        return adapter;
    }

    public abstract void setAdapter(HistoryAdapter bookmarkAdapter);

    public abstract void setViewState(BookmarkScreenViewState bookmarkPanelViewState);
}
