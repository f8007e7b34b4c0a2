/*
 * Copies each file in the request's file paths to the save path at the same index, then reports
 * the result as a FileSaveResult. It first makes sure every save path exists as a file, creating
 * parent directories as needed. It then copies each file through FileChannel transfers and sends a
 * media-scan broadcast for each output through the held Context. Success emits Completed with an
 * empty VideoInfo and the last save path, and any exception emits Error with the request's
 * VideoInfo; in both cases the channels are closed and the emitter completed.
 */
package app.download.source;

import android.content.Intent;
import android.net.Uri;

import com.elvalia.videodownloaderlib.data.download.DownloadRequest;
import com.elvalia.videodownloaderlib.data.file.FileSaveResult;
import com.elvalia.videodownloaderlib.data.videoinfo.VideoInfo;


import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.Iterator;

import app.res.drawable.ViewUtils;

public final class FileCopySubscriber<T> implements ObservableOnSubscribe<FileSaveResult> {

    public final DownloadRequest request;
    public final ContextHolder contextHolder;

    public FileCopySubscriber(ContextHolder contextHolder, DownloadRequest downloadRequest) {
        this.contextHolder = contextHolder;
        this.request = downloadRequest;
    }

    @Override
    public final void subscribe(ObservableEmitter<com.elvalia.videodownloaderlib.data.file.FileSaveResult> emitter) {
        FileInputStream fromStream = null;
        FileOutputStream toStream = null;
        FileChannel fromChannel = null;
        FileChannel toChannel;

        k.k.b.g.e(emitter, "emitter");
        toChannel = null;
        try {
            try {
                try {

                    File directory;
                    // Every save path is prepared before any copy starts, so a failure in this
                    // loop means no file is copied.
                    for (String savePath : request.getSavePaths()) {
                        directory = new File(savePath);
                        File parentDirectory = directory.getParentFile();
                        // When the parent directory is missing, mkdirs creates it along with any
                        // missing ancestors. A path with no parent skips this step.
                        if (parentDirectory == null || !parentDirectory.exists()) {
                            File grandParent = directory.getParentFile();
                            if (grandParent != null) {
                                grandParent.mkdirs();
                            }
                        }
                        // createNewFile leaves an existing file untouched and otherwise creates an
                        // empty one. The FileOutputStream below then overwrites it.
                        if (!directory.exists()) {
                            directory.createNewFile();
                        }
                    }

                    int index = 0;
                    // Paths are paired by index, so file path 0 goes to save path 0 and so on. If
                    // the save path list is shorter than the file path list, get throws
                    // IndexOutOfBoundsException, which is reported as Error.
                    Iterator paths = request.getFilePaths().iterator();
                    while (paths.hasNext()) {
                        Object element = paths.next();
                        int nextIndex = index + 1;
                        // The counter turns negative only after more than Integer.MAX_VALUE items,
                        // and that case is reported as an index overflow.
                        if (index < 0) {
                            kotlin.collections.CollectionsKt.throwIndexOverflow();
                        }

                        String savePath = (String) element;
                        File inputFile = new File(savePath);
                        File outputFile = new File((String) request.getSavePaths().get(index));
                        // The channels from the previous iteration are closed before new ones are
                        // opened, so at most one input/output pair stays open at a time.
                        if (fromChannel != null) {
                            fromChannel.close();
                        }
                        if (toChannel != null) {
                            toChannel.close();
                        }
                        fromStream = new FileInputStream(inputFile);
                        fromChannel = fromStream.getChannel();
                        toStream = new FileOutputStream(outputFile);
                        toChannel = toStream.getChannel();
                        if (toChannel != null) {
                            k.k.b.g.c(fromChannel);
                            // Copies from the input's start into position 0 of the output, up to
                            // the input's size. For example, a 5,000-byte input asks for 5,000
                            // bytes.
                            toChannel.transferFrom(fromChannel, 0L, fromChannel.size());
                        }
                        // The media-scan broadcast asks the system to index each output file as
                        // soon as it has been written.
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.fromFile(outputFile));
                        contextHolder.context.sendBroadcast(intent);
                        index = nextIndex;
                    }

                    // Completed carries the last save path, so with save paths [a, b] it reports
                    // b. An empty list makes last throw, and the catch below turns that into an
                    // Error.
                    FileSaveResult.Completed completed = new FileSaveResult.Completed(VideoInfo.Companion.createEmpty(), kotlin.collections.CollectionsKt.last(request.getSavePaths()));
                    ViewUtils.emitNext(emitter, completed);
                } catch (Exception exception) {
                    FileSaveResult.Error error = new FileSaveResult.Error(request.getVideoInfo(), exception);
                    // A failure is still emitted as a value rather than through onError, so
                    // subscribers receive a single FileSaveResult either way.
                    emitter.onNext(error);
                }
            } finally {
                if (fromChannel != null) {
                    fromChannel.close();
                }
                if (toChannel != null) {
                    toChannel.close();
                }
                // Completion happens only after both channels are closed, whether the copy
                // succeeded or failed.
                emitter.onComplete();
            }
        } catch (Throwable thrown) {
            // Anything that escapes the inner catch, such as an IOException from closing a channel
            // in the finally block, is rethrown unchanged.
            throw rethrow(thrown);
        }

    }

    // Rethrows checked exceptions that the subscribe signature does not declare.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // Erasure makes the cast to E unchecked, so the throwable is thrown as it is. The
        // RuntimeException return type exists only so callers can write throw.
        throw (E) thrown;
    }

}
