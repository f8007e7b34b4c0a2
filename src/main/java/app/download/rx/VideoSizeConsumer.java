/*
 * Writes each emitted content length into the size of the last VideoInfo in a shared list. In
 * FacebookVideoSubscriber that list has one entry, so every value lands on it, and an empty list
 * would make last throw NoSuchElementException.
 */
package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class VideoSizeConsumer<T> implements Consumer {

    public final List videoInfoList;

    public VideoSizeConsumer(List list) {
        this.videoInfoList = list;
    }

    @Override
    public void accept(Object obj) {
        Float float1 = (Float) obj;
        VideoInfo videoInfo = (VideoInfo) CollectionsKt.last(videoInfoList);
        k.k.b.g.d(float1, "it");
        videoInfo.setVideoSize(float1.floatValue());
    }

}
