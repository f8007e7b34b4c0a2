/*
 * Immutable value holding page state for the private-video adding screen: a flag for the
 * empty-list group and the current SaveScreenStatus. PrivateVideoAddingEmptyObserver and
 * PrivateVideoAddingScreenStatusObserver build a fresh instance whenever either source changes and
 * set it as the binding's mode, so equality and hashing cover both fields.
 */
package app.privatevideo.adapter;

import app.text.StringUtils;
import app.whatsapp.SaveScreenStatus;

import k.k.b.g;

public final class PrivateVideoAddingPageViewState {
    public final boolean isEmptyGroupVisible;
    public final SaveScreenStatus saveScreenStatus;

    public PrivateVideoAddingPageViewState(final boolean isEmptyGroupVisible, final SaveScreenStatus saveScreenStatus) {
        g.e(saveScreenStatus, "saveScreenStatus");
        this.isEmptyGroupVisible = isEmptyGroupVisible;
        this.saveScreenStatus = saveScreenStatus;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof PrivateVideoAddingPageViewState) {
                final PrivateVideoAddingPageViewState obj = (PrivateVideoAddingPageViewState)o;
                // Equal only when both the flag and the statuses match, so rebuilding from
                // unchanged values yields an equal state.
                if (this.isEmptyGroupVisible == obj.isEmptyGroupVisible && g.a(this.saveScreenStatus, obj.saveScreenStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int n;
        // n ends as 1 for true and 0 for false; for example, a visible group with a status hash of
        // 7 hashes to 1 * 31 + 7 = 38.
        if ((n = (this.isEmptyGroupVisible ? 1 : 0)) != 0) {
            n = 1;
        }
        int hashCode;
        if (this.saveScreenStatus != null) {
            hashCode = this.saveScreenStatus.hashCode();
        }
        else {
            hashCode = 0;
        }
        return (n * 31 + hashCode);
    }

    @Override
    public String toString() {
        final StringBuilder sb = StringUtils.newBuilderFromString("PrivateVideoAddingPageViewState(isEmptyGroupVisible=");
        sb.append(this.isEmptyGroupVisible);
        sb.append(", saveScreenStatus=");
        sb.append(this.saveScreenStatus);
        sb.append(")");
        return sb.toString();
    }
}
