/*
 * Holds the views of a bookmark context menu: six action texts, a title and a divider. It declares
 * no variables or binding logic, and a generated subclass supplies the views through the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class BookmarkMenuBaseBinding extends ViewDataBinding {


    public final AppCompatTextView copyLinkText;

    public final AppCompatTextView editBookmarkText;

    public final AppCompatTextView openBackgroundTabText;
    public final AppCompatTextView openNewTabText;

    public final AppCompatTextView removeBookmarkText;

    public final AppCompatTextView shareText;

    public final TextView titleText;

    public final View titleDivider;

    /**
     * Arguments are stored by position, so a subclass must pass the views in exactly this
     * parameter order or the fields will point at the wrong rows.
     */
    public BookmarkMenuBaseBinding(
            Object component,
            View view,
            int id,
            AppCompatTextView copyLink,
            AppCompatTextView editBookmark,
            AppCompatTextView openBackground,
            AppCompatTextView openNew,
            AppCompatTextView remove,
            AppCompatTextView share,
            TextView text,
            View divider) {
        // The int is the count of observed fields that ViewDataBinding tracks for this binding.
        super(component, view, id);
        this.copyLinkText = copyLink;

        this.editBookmarkText = editBookmark;

        this.openBackgroundTabText = openBackground;

        this.openNewTabText = openNew;

        this.removeBookmarkText = remove;

        this.shareText = share;

        this.titleText = text;
        this.titleDivider = divider;
    }

}
