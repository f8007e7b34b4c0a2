package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;

import java.util.List;

/**
 * Stores each received size on the VideoInfo taken from the shared list.
 */
public final class VideoSizeConsumer<T> implements j.c.d0.d {

    public final List videoInfoList;

    public VideoSizeConsumer(List list) {
        this.videoInfoList = list;
    }

    @Override
    public void e(Object obj) {
        Float float1 = (Float) obj;
        VideoInfo videoInfo = (VideoInfo) k.f.e.l(videoInfoList);
        k.k.b.g.d(float1, "it");
        videoInfo.setVideoSize(float1.floatValue());
    }

}
