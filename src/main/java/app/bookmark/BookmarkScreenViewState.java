/*
 * View state with one flag telling the bookmark screen whether to show its empty group, with value
 * equality on that flag.
 */
package app.bookmark;

import app.text.StringUtils;

public final class BookmarkScreenViewState {
    public final boolean isEmptyGroupVisible;

    public BookmarkScreenViewState(boolean z) {
        this.isEmptyGroupVisible = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Two states are equal exactly when their flags match.
            return (obj instanceof BookmarkScreenViewState) && this.isEmptyGroupVisible == ((BookmarkScreenViewState) obj).isEmptyGroupVisible;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, so equal flags always give equal hashes.
        boolean z = this.isEmptyGroupVisible;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public String toString() {
        return StringUtils.appendBoolean(StringUtils.newBuilderFromString("BookmarkScreenViewState(isEmptyGroupVisible="), this.isEmptyGroupVisible, ")");
    }
}
