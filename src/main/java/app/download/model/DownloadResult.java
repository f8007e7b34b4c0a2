/*
 * Family of outcomes a download executor emits for one file record: downloaded, served from cache,
 * partially fetched with a byte range, or failed with an error. Each subclass keeps its own
 * reference to the record and overrides getRecord to return it. Callers can therefore read the
 * record from any result without checking its type.
 */
package app.download.model;

import app.files.core.cache.FileRecord;

import k.k.b.g;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DownloadResult {

  public final FileRecord record;

  // The marker parameter is unused; subclasses pass null.
  public DownloadResult(FileRecord fileRecord, DefaultConstructorMarker marker) {
    this.record = fileRecord;
  }

  public FileRecord getRecord() {
    return this.record;
  }

  public static final class Downloaded extends DownloadResult {
    public final FileRecord record;

    public Downloaded(FileRecord record, long rangeStart, long rangeEnd, String etag) {
      super(record, null);
      g.f(record, "record");
      g.f(etag, "etag");
      this.record = record;
    }

    @Override
    public FileRecord getRecord() {
      return this.record;
    }
  }

  public static final class Cached extends DownloadResult {
    public final FileRecord record;

    public Cached(FileRecord record, long rangeStart, long rangeEnd) {
      super(record, null);
      g.f(record, "record");
      this.record = record;
    }

    @Override
    public FileRecord getRecord() {
      return this.record;
    }
  }

  public static final class Partial extends DownloadResult {
    public final FileRecord record;
    /**
     * Byte range of the portion fetched so far, stored exactly as passed; no ordering between
     * start and end is checked here.
     */
    public final long rangeStart;
    public final long rangeEnd;

    public Partial(FileRecord record, long rangeStart, long rangeEnd) {
      super(record, null);
      g.f(record, "record");
      this.record = record;
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
    }

    @Override
    public FileRecord getRecord() {
      return this.record;
    }
  }

  public static final class Failed extends DownloadResult {
    public final FileRecord record;
    /**
     * Cause of the failure, carried to consumers alongside the record it concerns.
     */
    public final Throwable error;

    public Failed(FileRecord record, Throwable error) {
      super(record, null);
      g.f(record, "record");
      g.f(error, "error");
      this.record = record;
      this.error = error;
    }

    @Override
    public FileRecord getRecord() {
      return this.record;
    }
  }
}
