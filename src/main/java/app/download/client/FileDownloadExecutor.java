/*
 * Downloads one record's url into that record's file and reports the outcome through a Flowable.
 * download asks the client for the url, creates the file's parent folder, copies the response
 * stream in buffer-sized chunks, and then writes the response's etag and content length onto the
 * record itself before emitting Downloaded. An error from the fetch or from the copy becomes
 * Failed, carrying the same record.
 */
package app.download.client;

import app.download.model.DownloadExecutor;
import app.download.model.DownloadRequest;
import app.download.model.DownloadResult;
import app.download.model.DownloaderConfig;
import app.files.core.cache.FileRecord;

import io.reactivex.Flowable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import k.k.b.g;

/**
 * Fetches the record's url through the client and writes the body to the record's file. Gives
 * Downloaded with the record's etag and length filled in, or Failed with the error.
 */
public final class FileDownloadExecutor implements DownloadExecutor {

    public final DownloaderClient client;
    public final DownloaderConfig config;

    public FileDownloadExecutor(DownloaderClient client, DownloaderConfig config) {
        g.f(client, "client");
        g.f(config, "config");
        this.client = client;
        this.config = config;
    }

    @Override
    public Flowable<DownloadResult> download(DownloadRequest downloadRequest) {
        FileRecord record = downloadRequest.record;
        return client.fetch(new DownloaderClientRequest(record.url))
                .map(response -> {
                    // FileOutputStream overwrites any existing file. The mkdirs result is ignored,
                    // so a folder that can't be made shows up as an open failure, which becomes
                    // Failed.
                    File file = new File(record.originalFilePath);
                    File folder = file.getParentFile();
                    if (folder != null) {
                        folder.mkdirs();
                    }
                    long written = 0L;
                    // Both streams close even when the copy throws, and that error then reaches
                    // onErrorReturn.
                    try (InputStream input = response.stream; OutputStream output = new FileOutputStream(file)) {
                        byte[] buffer = new byte[config.bufferSize];
                        int read;
                        while ((read = input.read(buffer)) != -1) {
                            output.write(buffer, 0, read);
                            written += read;
                        }
                    }
                    // OkHttp gives -1 for an unknown length, the same value as ContentLengthType.UNKNOWN.
                    record.etag = response.etag;
                    // The caller's record object is changed in place, so the caller sees the new
                    // etag and length.
                    record.fileTotalLength = response.contentLength;
                    return (DownloadResult) new DownloadResult.Downloaded(record, 0L, written, response.etag);
                })
                .onErrorReturn(error -> new DownloadResult.Failed(record, error))
                .toFlowable();
    }
}
