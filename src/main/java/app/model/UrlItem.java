/*
 * Wraps one HistoryItem so a history row's data binding can take it. HistoryAdapter builds a new
 * one on each bind, and equality, hash and text all defer to the wrapped item.
 */
package app.model;

import com.elvalia.videodownloaderlib.data.browser.db.HistoryItem;

import app.text.StringUtils;

import k.k.b.g;

/**
 * Row state for one history entry. Equality and hash follow the wrapped item.
 */
public final class UrlItem {
    public final HistoryItem data;

    public UrlItem(HistoryItem historyItem) {
        g.e(historyItem, "data");
        this.data = historyItem;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || ((obj instanceof UrlItem) && g.a(this.data, ((UrlItem) obj).data));
    }

    @Override
    public int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public String toString() {
        // The text reads UrlItem(data=...) with the item's own toString between the brackets.
        StringBuilder builder = StringUtils.newBuilderFromString("UrlItem(data=");
        builder.append(this.data);
        builder.append(")");
        return builder.toString();
    }
}
