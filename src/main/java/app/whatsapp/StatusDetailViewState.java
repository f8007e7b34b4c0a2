/*
 * Immutable holder for the file path of the status shown on the detail screen, compared and hashed
 * by that path string.
 */
package app.whatsapp;

import app.text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * File : StatusDetailViewState
 * Hold status detail screen states.
 */

public final class StatusDetailViewState {
    public int hashCode() {
        String str = this.path;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    public String toString() {
        return StringUtils.appendTwoToString(StringUtils.newBuilderFromString("StatusDetailViewState(path="), this.path, ")");
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StatusDetailViewState) {
                StatusDetailViewState statusDetailViewState = (StatusDetailViewState) obj;
                // Paths are compared with String.equals, which is exact and case-sensitive, so two
                // spellings of one file count as different states.
                if (Intrinsics.areEqual(this.path, statusDetailViewState.path)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public StatusDetailViewState(String path) {
        // A null path is rejected at construction, so the field is never null afterwards.
        Intrinsics.checkNotNullParameter(path, "path");
        this.path = path;
    }

    public final String path;
}
