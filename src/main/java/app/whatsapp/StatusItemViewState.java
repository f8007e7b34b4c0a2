/*
 * Immutable wrapper giving one WhatsAppStatus to a status list row's binding.
 * WhatsAppStatusAdapter creates a fresh instance on every bind, and equality, hash and text form
 * all come from the wrapped status.
 */
package app.whatsapp;

import app.text.StringUtils;

import com.elvalia.videodownloaderlib.data.whatsapp.WhatsAppStatus;

import kotlin.jvm.internal.Intrinsics;

/**
 * File : StatusItemViewState
 * Hold whatsapp status item screen states.
 */

public final class StatusItemViewState {
    public int hashCode() {
        // Delegates to the status's own hash, so equal statuses give equal hashes and hashCode
        // stays consistent with equals.
        WhatsAppStatus whatsAppStatus2 = whatsAppStatus;
        if (whatsAppStatus2 != null) {
            return whatsAppStatus2.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder newBuilderFromString = StringUtils.newBuilderFromString("StatusItemViewState(whatsAppStatus=");
        newBuilderFromString.append(whatsAppStatus);
        newBuilderFromString.append(")");
        return newBuilderFromString.toString();
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StatusItemViewState) {
                StatusItemViewState statusItemViewState = (StatusItemViewState) obj;
                // States are equal exactly when their wrapped statuses are equal by
                // WhatsAppStatus.equals. A different wrapper class never matches, even around the
                // same status.
                if (Intrinsics.areEqual(whatsAppStatus, statusItemViewState.whatsAppStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public StatusItemViewState(WhatsAppStatus whatsAppStatus2) {
        // Fails fast on a null status, so a bound row always has an item to show.
        Intrinsics.checkNotNullParameter(whatsAppStatus2, "whatsAppStatus");
        whatsAppStatus = whatsAppStatus2;
    }

    public final WhatsAppStatus whatsAppStatus;
}
