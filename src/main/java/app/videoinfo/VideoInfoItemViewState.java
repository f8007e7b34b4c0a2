/*
 * Immutable wrapper around one VideoInfo that VideoInfoAdapter builds for every row bind.
 * Equality, hash and text form all come from the wrapped item.
 */
package app.videoinfo;

import app.text.StringUtils;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;

import kotlin.jvm.internal.Intrinsics;

public final class VideoInfoItemViewState {
    public int hashCode() {
        // Uses the item's own hash, so states with equal items hash alike and stay consistent with
        // equals.
        VideoInfo item2 = item;
        if (item2 != null) {
            return item2.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder newBuilderFromString = StringUtils.newBuilderFromString("VideoInfoItemViewState(item=");
        newBuilderFromString.append(item);
        newBuilderFromString.append(")");
        return newBuilderFromString.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoInfoItemViewState) {
                VideoInfoItemViewState videoInfoItemViewState = (VideoInfoItemViewState) obj;
                // Two states match when their items match by VideoInfo.equals. areEqual also
                // counts two nulls as equal.
                if (Intrinsics.areEqual(item, videoInfoItemViewState.item)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public VideoInfoItemViewState(VideoInfo videoInfo) {
        // Fails fast on a null item, so the field is non-null after construction.
        Intrinsics.checkNotNullParameter(videoInfo, "item");
        this.item = videoInfo;
    }

    public final VideoInfo item;
}
