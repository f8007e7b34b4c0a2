package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;

import java.util.List;

import k.k.b.g;

public final class TiktokSizeConsumer<T> implements j.c.d0.d {
    public TiktokSizeConsumer(List list) {
        this.list = list;
    }

    public final List list;

    // stores the fetched content length on the last video of the list
    @Override
    public void e(Object obj) {
        // Values that are not Float throw ClassCastException.
        Float size = (Float) obj;
        // Every value received overwrites the size on this one entry.
        VideoInfo info = (VideoInfo) k.f.e.l(list);
        g.d(size, "it");
        info.setVideoSize(size);
    }
}
