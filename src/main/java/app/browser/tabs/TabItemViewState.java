/*
 * Immutable data-binding wrapper around a single non-null TabItem, built for each row by the tab
 * list adapter. Its equality, hash and text form all delegate to that item.
 */
package app.browser.tabs;

import app.text.StringUtils;

import com.elvalia.videodownloaderlib.data.app.TabItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tab item view state
 */
public final class TabItemViewState {

    public final TabItem item;

    public TabItemViewState(TabItem item) {
        // The constructor throws on null, so item is never null afterwards.
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TabItemViewState) {
                TabItemViewState tabItemViewState = (TabItemViewState) other;
                // Two states are equal when their items are equal by TabItem.equals.
                if (Intrinsics.areEqual(this.item, tabItemViewState.item)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        TabItem tabItem = this.item;
        // Delegating the hash to the item keeps it consistent with equals.
        return tabItem != null ? tabItem.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder q = StringUtils.newBuilderFromString("TabItemViewState(item=");
        q.append(this.item);
        q.append(")");
        return q.toString();
    }
}
