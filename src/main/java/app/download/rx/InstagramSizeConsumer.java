/*
 * Acts as the doOnNext step of the size stream. It holds the same list as the filter action, and
 * each length it writes is what the filter later compares.
 */
package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.collections.CollectionsKt;

import k.k.b.g;

public final class InstagramSizeConsumer<T> implements Consumer {
    public InstagramSizeConsumer(List list) {
        this.list = list;
    }

    public final List list;

    // stores the fetched content length on the last video of the list
    @Override
    public void accept(Object obj) {
        Float size = (Float) obj;
        // With the one-entry list built by InstagramInfoSource, last returns that entry. An empty
        // list would make last throw NoSuchElementException.
        VideoInfo info = (VideoInfo) CollectionsKt.last(list);
        g.d(size, "it");
        info.setVideoSize(size);
    }
}
