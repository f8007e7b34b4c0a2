/*
 * Immutable wrapper around a single VideoInfo for a page-level view state, compared, hashed and
 * printed through that item.
 */
package app.videoinfo;

import app.text.StringUtils;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;

import kotlin.jvm.internal.Intrinsics;

public final class VideoInfoPageViewState {
    public int hashCode() {
        // Delegates to VideoInfo.hashCode, so two states built from equal items land in the same
        // hash bucket.
        VideoInfo item2 = item;
        if (item2 != null) {
            return item2.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder newBuilderFromString = StringUtils.newBuilderFromString("VideoInfoPageViewState(item=");
        newBuilderFromString.append(item);
        newBuilderFromString.append(")");
        return newBuilderFromString.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof VideoInfoPageViewState) {
                VideoInfoPageViewState videoInfoPageViewState = (VideoInfoPageViewState) obj;
                // Equality rests only on the wrapped items: two distinct instances wrapping equal
                // VideoInfo values count as the same state.
                if (Intrinsics.areEqual(item, videoInfoPageViewState.item)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public VideoInfoPageViewState(VideoInfo videoInfo) {
        // A null item is rejected here, so the field is always set once the object exists.
        Intrinsics.checkNotNullParameter(videoInfo, "item");
        this.item = videoInfo;
    }

    public final VideoInfo item;
}
