package app.download.storage;

import io.reactivex.internal.operators.single.SingleCreate;

import j.c.w;
import j.c.y;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import k.k.b.g;

/**
 * Emits the entries directly inside the spec's folder. When listFiles returns null, as for a
 * missing folder or a non-directory, an empty list is emitted instead.
 */
public final class FileLister<T> implements y<T> {

  public final FolderSpec spec;

  public FileLister(FolderSpec folderSpec) {
    this.spec = folderSpec;
  }

  @Override
  public final void subscribe(w<List<File>> it) {
    g.f(it, "it");
    FolderSpec spec = this.spec;
    File[] listFiles = spec.rootFileProvider.getFolder(spec.folderName).listFiles();
    List list = listFiles != null ? j.c.g0.a.F3(listFiles) : new ArrayList<>();
    ((SingleCreate.Emitter) it).a(list);
  }
}
