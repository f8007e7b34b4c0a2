/*
 * Completable source that, when subscribed, deletes one file if it exists and then completes.
 */
package app.download.storage;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.io.File;

import k.k.b.g;

public final class FileDeleter implements CompletableOnSubscribe {

  public final File file;

  public FileDeleter(File file) {
    this.file = file;
  }

  @Override
  public final void subscribe(CompletableEmitter it) {
    g.f(it, "it");
    if (this.file.exists()) {
      // Completion is signalled whether or not delete succeeded; a file that could not be removed
      // is not reported.
      this.file.delete();
    }
    it.onComplete();
  }
}
