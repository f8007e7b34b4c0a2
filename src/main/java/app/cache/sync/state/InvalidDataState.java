/*
 * Immutable-reference value pairing the files and records found invalid in one sync pass.
 * Equality, hashing and text form all derive from both lists.
 */
package app.cache.sync.state;

import app.files.core.cache.FileRecord;

import java.io.File;
import java.util.List;

import k.k.b.g;

public final class InvalidDataState {
    public final List<File> invalidFiles;
    public final List<FileRecord> invalidRecords;

    public InvalidDataState(List<? extends File> invalidFiles, List<FileRecord> invalidRecords) {
        g.f(invalidFiles, "invalidFiles");
        g.f(invalidRecords, "invalidRecords");
        // The caller's list is stored as is, not copied. The raw cast narrows the wildcard type to
        // List<File>.
        this.invalidFiles = (List) invalidFiles;
        this.invalidRecords = invalidRecords;
    }

    @Override
    public boolean equals(Object other) {
        // Identical references are equal at once. Otherwise both lists must be equal by their own
        // equals, which for lists means the same elements in the same order.
        if (this != other) {
            if (other instanceof InvalidDataState) {
                InvalidDataState state = (InvalidDataState) other;
                if (g.a(this.invalidFiles, state.invalidFiles) && g.a(this.invalidRecords, state.invalidRecords)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        List list = this.invalidFiles;
        // The hash is files.hashCode() * 31 + records.hashCode(), with a null list counting as 0.
        // For example, hashes 1 and 2 give 33.
        int result = (list != null ? list.hashCode() : 0) * 31;
        list = this.invalidRecords;
        return result + (list != null ? list.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "InvalidDataState(invalidFiles=" + this.invalidFiles + ", invalidRecords=" + this.invalidRecords + ")";
    }

}
