/*
 * Pairs a folder provider with a folder name; together they identify the directory that the file
 * lister resolves and reads.
 */
package app.download.storage;

import app.cachedir.FolderProvider;

import k.k.b.g;

public final class FolderSpec {

  public final FolderProvider rootFileProvider;
  public final String folderName;

  public FolderSpec(FolderProvider rootFileProvider, String folderName) {
    g.f(rootFileProvider, "rootFileProvider");
    g.f(folderName, "folderName");
    this.rootFileProvider = rootFileProvider;
    this.folderName = folderName;
  }
}
