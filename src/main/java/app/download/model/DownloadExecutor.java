/*
 * Contract for running a download request and emitting a stream of results for its record.
 */
package app.download.model;

import io.reactivex.Flowable;

public interface DownloadExecutor {

  Flowable<DownloadResult> download(DownloadRequest downloadRequest);
}
