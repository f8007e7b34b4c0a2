/*
 * Wraps one VideoInfo for a progress row's data binding. Equality and hash are delegated to the
 * item, and isSelected reads the item's flag when called.
 */
package app.download.progress;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;

import app.text.StringUtils;

import k.k.b.g;

public final class VideoInfoItemViewState {
    public final VideoInfo item;

    public VideoInfoItemViewState(VideoInfo videoInfo) {
        g.e(videoInfo, "item");
        this.item = videoInfo;
    }

    public final boolean isSelected() {
        // Not cached: each call returns the item's current selection, so changing the VideoInfo
        // changes what the next binding reads.
        return this.item.isSelected();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Matches only another VideoInfoItemViewState whose item is equal.
            return (obj instanceof VideoInfoItemViewState) && g.a(this.item, ((VideoInfoItemViewState) obj).item);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The item's hash, or 0 for a null item, consistent with equals.
        VideoInfo videoInfo = this.item;
        if (videoInfo != null) {
            return videoInfo.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringUtils.newBuilderFromString("DownloadingVideoInfoItemViewState(item=");
        builder.append(this.item);
        builder.append(")");
        return builder.toString();
    }
}
