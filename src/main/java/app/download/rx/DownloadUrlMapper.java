/*
 * Maps a VideoInfo to the Observable that VideoDownloader.fetchContentLength returns for its
 * download URL, in the shape a flatMap expects. The input is typed Object and cast, so anything
 * that is not a VideoInfo fails with a ClassCastException.
 */
package app.download.rx;

import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class DownloadUrlMapper implements Function<Object, Observable<Float>> {
    public final VideoDownloader downloader;

    public DownloadUrlMapper(VideoDownloader videoDownloader) {
        this.downloader = videoDownloader;
    }

    @Override
    public Observable<Float> apply(Object obj) {
        VideoInfo videoInfo = (VideoInfo) obj;
        k.k.b.g.e(videoInfo, "it");
        VideoDownloader downloader = this.downloader;
        String downloadUrl = videoInfo.getDownloadUrl();
        // A missing download URL is passed on as an empty string rather than null.
        if (downloadUrl == null) {
            downloadUrl = "";
        }

        return downloader.fetchContentLength(downloadUrl);

    }


}
