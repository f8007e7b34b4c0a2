/*
 * Immutable wrapper that hands a SaveScreenStatus to the save screen's data binding.
 * SaveScreenStatusObserver builds one for each status update, and equality, hash and text form
 * follow the wrapped status.
 */
package app.whatsapp;

import app.text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * File : StatusSaveScreenViewState
 * Hold save screen state.
 */

public final class StatusSaveScreenViewState {
    public int hashCode() {
        // Uses SaveScreenStatus.hashCode, so wrapping (3, true) hashes to 3*31+1 = 94 and wrapping
        // (3, false) to 93.
        SaveScreenStatus whatsAppSaveScreenStatus2 = saveScreenStatus;
        if (whatsAppSaveScreenStatus2 != null) {
            return whatsAppSaveScreenStatus2.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder newBuilderFromString = StringUtils.newBuilderFromString("StatusSaveScreenViewState(saveScreenStatus=");
        newBuilderFromString.append(saveScreenStatus);
        newBuilderFromString.append(")");
        return newBuilderFromString.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StatusSaveScreenViewState) {
                StatusSaveScreenViewState statusSaveScreenViewState = (StatusSaveScreenViewState) obj;
                // Compares the wrapped statuses by value, so two wrappers around separate but
                // equal count-and-flag pairs are equal.
                if (Intrinsics.areEqual(saveScreenStatus, statusSaveScreenViewState.saveScreenStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public StatusSaveScreenViewState(SaveScreenStatus whatsAppSaveScreenStatus2) {
        Intrinsics.checkNotNullParameter(whatsAppSaveScreenStatus2, "saveScreenStatus");
        saveScreenStatus = whatsAppSaveScreenStatus2;
    }

    /**
     * Only the reference is final. The wrapped SaveScreenStatus has public mutable fields, so
     * changes made to it show through this wrapper and also change its hash.
     */
    public final SaveScreenStatus saveScreenStatus;
}
