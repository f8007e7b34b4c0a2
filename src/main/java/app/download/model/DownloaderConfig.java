/*
 * Configuration value holding the buffer size used when copying data, with equality and hashing
 * based solely on that size.
 */
package app.download.model;

public final class DownloaderConfig {

  /**
   * Stored as given with no range check, so zero or negative sizes are accepted here.
   */
  public final int bufferSize;

  public DownloaderConfig(int bufferSize) {
    this.bufferSize = bufferSize;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof DownloaderConfig) {
        DownloaderConfig downloaderConfig = (DownloaderConfig) other;
        // Two configs are equal only when their sizes match; hashCode returns the size itself,
        // which keeps it consistent with this check.
        if ((this.bufferSize == downloaderConfig.bufferSize ? 1 : 0) != 0) {
          return true;
        }
      }

      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return this.bufferSize;
  }

  @Override
  public String toString() {
    return "DownloaderConfig(bufferSize=" + this.bufferSize + ")";
  }
}
