/*
 * Sorts VideoInfo items by quality in descending order, casting both arguments.
 */
package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;

import java.util.Comparator;

public final class VideoQualityComparator<T> implements Comparator<T> {

    // Orders by quality, highest first.
    @Override
    public final int compare(T first, T second) {
        // The arguments are swapped to get descending order. For qualities 720 and 360 this
        // returns a negative value, so 720 sorts first.
        return Integer.compare(((VideoInfo) second).getQuality(), ((VideoInfo) first).getQuality());
    }

}
