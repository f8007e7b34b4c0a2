package app.files.core.cache;

import k.k.b.g;

/**
 * What FileBox.get gives for a url: the record of the file on disk, or the error that stopped it.
 */
public abstract class LoadResult {

    /**
     * The file is on disk at resolved.originalFilePath.
     */
    public static final class FileResult extends LoadResult {
        public final FileRecord resolved;

        public FileResult(FileRecord resolved) {
            g.f(resolved, "resolved");
            this.resolved = resolved;
        }
    }

    public static final class ErrorResult extends LoadResult {
        public final Throwable exception;

        public ErrorResult(Throwable exception) {
            g.f(exception, "exception");
            this.exception = exception;
        }
    }
}
