/*
 * Pushes each FileSaveResult into the downloader's file-save subject with onNext, so observers of
 * that subject receive copy results. The input is cast, so any other type throws a
 * ClassCastException.
 */
package app.download.source;

import com.elvalia.videodownloaderlib.data.file.FileSaveResult;
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader;

public final class SaveResultConsumer<T> implements io.reactivex.functions.Consumer {
    public final VideoDownloader downloader;

    public SaveResultConsumer(VideoDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void accept(Object obj) {
        FileSaveResult result = (FileSaveResult) obj;
        downloader.getFileSaveResultSubject().onNext(result);
    }
}
