/*
 * Single source that, on subscription, resolves a named folder through the folder provider and
 * emits its entries as a list.
 */
package app.download.storage;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import k.k.b.g;

public final class FileLister<T> implements SingleOnSubscribe<List<File>> {

  public final FolderSpec spec;

  public FileLister(FolderSpec folderSpec) {
    this.spec = folderSpec;
  }

  @Override
  public final void subscribe(SingleEmitter<List<File>> it) {
    g.f(it, "it");
    FolderSpec spec = this.spec;
    File[] listFiles = spec.rootFileProvider.getFolder(spec.folderName).listFiles();
    // listFiles returns null when the path is not a readable directory; an empty list is emitted
    // instead, so subscribers never receive null. Otherwise the list is a fixed-size view over the
    // array, so elements cannot be added to it.
    List list = listFiles != null ? Arrays.asList(listFiles) : new ArrayList<>();
    it.onSuccess(list);
  }
}
