/*
 * Wraps one AppItem as the value bound to an app family row. Equality, hash code and text form all
 * come from that item, so two states for equal items are interchangeable.
 */
package app.family.adapter;

import app.text.StringUtils;
import com.elvalia.videodownloaderlib.data.app.AppItem;
import kotlin.jvm.internal.Intrinsics;

public final class AppItemViewState {

    public final AppItem item;

    public AppItemViewState(AppItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AppItemViewState) && Intrinsics.areEqual(this.item, ((AppItemViewState) obj).item);
        }
        return true;
    }

    /**
     * Matches equals, since equal items give equal hashes. The zero branch needs a null item,
     * which the constructor's not-null check rejects.
     */
    public final int hashCode() {
        AppItem appItem = this.item;
        if (appItem != null) {
            return appItem.hashCode();
        }
        return 0;
    }

    public final String toString() {
        return StringUtils.newBuilderFromString("AppItemViewState(item=").append(this.item).append(")").toString();
    }
}
