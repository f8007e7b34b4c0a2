/*
 * Immutable wrapper around one BookmarkItem for a bookmark row's data binding. Its equality and
 * hash come from the item, so two states match exactly when their items are equal.
 */
package app.bookmark;

import com.elvalia.videodownloaderlib.data.browser.db.BookmarkItem;

import app.text.StringUtils;

import k.k.b.g;

public final class BookmarkItemViewState {
    public final BookmarkItem item;

    public BookmarkItemViewState(BookmarkItem bookmarkItem) {
        g.e(bookmarkItem, "item");
        this.item = bookmarkItem;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Identity short-circuits to true; otherwise only another BookmarkItemViewState with
            // an equal item matches.
            return (obj instanceof BookmarkItemViewState) && g.a(this.item, ((BookmarkItemViewState) obj).item);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is the item's own hash, or 0 for a null item, which keeps it consistent with
        // equals.
        BookmarkItem bookmarkItem = this.item;
        if (bookmarkItem != null) {
            return bookmarkItem.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringUtils.newBuilderFromString("BookmarkItemViewState(item=");
        // The item's own toString supplies the body between the prefix and the closing
        // parenthesis.
        builder.append(this.item);
        builder.append(")");
        return builder.toString();
    }
}
