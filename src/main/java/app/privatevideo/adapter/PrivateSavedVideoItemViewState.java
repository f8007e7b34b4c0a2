/*
 * Wraps one SavedVideoItem for data binding in a video row, deriving a background drawable from
 * its selection flag and display text from its size. Both adapters create a new instance on each
 * bind; equality and hashing follow the wrapped item only.
 */
package app.privatevideo.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import app.media.FileSizeFormatter;
import app.res.drawable.DrawableResources;
import app.text.StringUtils;

import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;

import k.k.b.g;

public final class PrivateSavedVideoItemViewState
{
    public final SavedVideoItem item;

    public PrivateSavedVideoItemViewState(SavedVideoItem item)
    {
        g.e(item, "item");
        this.item = item;
    }

    public final Drawable getBackgroundDrawable(Context context) {
        g.e(context, "context");
        // The choice follows the item's current selection flag, so toggling selection needs a
        // rebind before the background changes.
        if (item.isSelected()) {
            return ContextCompat.getDrawable(context, DrawableResources.adapter_selected_private_video_item_background);
        }
        return ContextCompat.getDrawable(context, DrawableResources.adapter_unselected_private_video_item_background);
    }

    public final String getFormattedSize() {
        Float size = item.getSize();
        // A missing size is formatted as 0.0f, so an item without a known size shows the formatted
        // value for zero instead of failing.
        return FileSizeFormatter.formatFileSize(size != null ? size.floatValue() : 0.0f);
    }

    @Override
    public boolean equals(Object o)
    {
        if (this != o) {
            if (o instanceof PrivateSavedVideoItemViewState) {
                PrivateSavedVideoItemViewState other = (PrivateSavedVideoItemViewState)o;
                // Two states are equal exactly when their wrapped items are equal.
                if (g.a(item, other.item)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        SavedVideoItem item2 = item;
        if (item2 != null) {
            return item2.hashCode();
        }
        return 0;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = StringUtils.newBuilderFromString("PrivateSavedVideoItemViewState(item=");
        sb.append(item);
        sb.append(")");
        return sb.toString();
    }
}
