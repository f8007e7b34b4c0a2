package app.download.storage;

import io.reactivex.internal.operators.completable.CompletableCreate;

import j.c.b;
import j.c.d;

import java.io.File;

import k.k.b.g;

/**
 * Deletes one file if it exists and then always completes. The result of delete is not checked.
 */
public final class FileDeleter implements d {

  public final File file;

  public FileDeleter(File file) {
    this.file = file;
  }

  @Override
  public final void a(b it) {
    g.f(it, "it");
    if (this.file.exists()) {
      this.file.delete();
    }
    ((CompletableCreate.Emitter) it).a();
  }
}
