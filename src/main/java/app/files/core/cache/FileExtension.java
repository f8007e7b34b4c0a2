package app.files.core.cache;

import k.k.b.g;

/**
 * Extension cut from a url, such as ".jpg", or "unknown" when there is none.
 */
public final class FileExtension {
    public final String extension;

    public FileExtension(String extension) {
        g.f(extension, "extension");
        this.extension = extension;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof FileExtension && g.a(extension, ((FileExtension) other).extension));
    }

    @Override
    public int hashCode() {
        return extension.hashCode();
    }

    @Override
    public String toString() {
        return "FileExtension(extension=" + this.extension + ")";
    }
}
