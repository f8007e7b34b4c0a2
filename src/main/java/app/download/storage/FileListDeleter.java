/*
 * Completable source that, on subscription, walks a list of files, deletes each one that exists,
 * and then completes.
 */
package app.download.storage;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.io.File;
import java.util.List;

import k.k.b.g;

public final class FileListDeleter implements CompletableOnSubscribe {

  public final List files;

  public FileListDeleter(List list) {
    this.files = list;
  }

  @Override
  public final void subscribe(CompletableEmitter it) {
    g.f(it, "it");
    // The raw list is cast element by element, so a non-File entry throws ClassCastException and
    // stops the loop before completion. An empty list completes at once.
    for (File file : (List<File>) this.files) {
      if (file.exists()) {
        file.delete();
      }
    }
    it.onComplete();
  }
}
