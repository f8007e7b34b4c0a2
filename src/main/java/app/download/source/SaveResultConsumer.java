package app.download.source;

import com.elvalia.videodownloaderlib.data.file.FileSaveResult;
import com.elvalia.videodownloaderlib.network.downloader.VideoDownloader;

/**
 * Passes each save result on to the downloader's fileSaveResultSubject so its observers see it.
 */
public final class SaveResultConsumer<T> implements j.c.d0.d {
    public final VideoDownloader downloader;

    public SaveResultConsumer(VideoDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void e(Object obj) {
        FileSaveResult result = (FileSaveResult) obj;
        downloader.fileSaveResultSubject.e(result);
    }
}
