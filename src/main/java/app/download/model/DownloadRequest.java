/*
 * Value object wrapping the file record to download. Equality and hashing delegate to that record,
 * so two requests for equal records compare equal and hash alike, for example as map keys.
 */
package app.download.model;

import app.files.core.cache.FileRecord;

import k.k.b.g;

public final class DownloadRequest {

  public final FileRecord record;

  public DownloadRequest(FileRecord record) {
    g.f(record, "record");
    this.record = record;
  }

  @Override
  public boolean equals(Object other) {
    // The same instance short-circuits to true; otherwise only another request whose record is
    // equal matches.
    if (this != other) {
      if (other instanceof DownloadRequest) {
        DownloadRequest downloadRequest = (DownloadRequest) other;
        if (g.a(this.record, downloadRequest.record)) {
          return true;
        }
      }

      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    FileRecord fileRecord = this.record;
    return fileRecord != null ? fileRecord.hashCode() : 0;
  }

  @Override
  public String toString() {
    return "DownloadRequest(record=" + this.record + ")";
  }
}
