/*
 * Maps each incoming item, cast to VideoInfo, to the Observable<Float> that the downloader's
 * fetchContentLength returns for its download URL, for use with flatMap.
 */
package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import k.k.b.g;

public final class DownloadUrlMapper2 implements Function<Object, Observable<Float>> {
    public DownloadUrlMapper2(VideoDownloader videoDownloader) {
        this.downloader = videoDownloader;
    }

    public final VideoDownloader downloader;

    @Override
    public Observable<Float> apply(Object obj) {
        VideoInfo videoInfo = (VideoInfo) obj;
        g.e(videoInfo, "it");
        String downloadUrl = videoInfo.getDownloadUrl();
        // A null download URL becomes the empty string, so fetchContentLength never receives null
        // from this mapper.
        return downloader.fetchContentLength(downloadUrl == null ? "" : downloadUrl);
    }
}
