/*
 * Orders VideoInfo items by quality, highest first: compare(360p, 720p) returns
 * Integer.compare(720, 360), which is 1.
 */
package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;

import java.util.Comparator;

public final class QualityComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T o1, T o2) {
        return Integer.compare(((VideoInfo) o2).getQuality(), ((VideoInfo) o1).getQuality());
    }
}
