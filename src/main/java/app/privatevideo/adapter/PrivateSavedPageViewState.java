/*
 * Immutable value holding page state for the private saved-videos screen: a flag for the
 * empty-list group and the current SaveScreenStatus. PrivateVideoScreenStatusObserver and
 * PrivateVideoSelectionObserver each build a fresh instance from the latest LiveData values and
 * set it as the binding's folder model, so equality and hashing cover both fields.
 */
package app.privatevideo.adapter;

import app.text.StringUtils;
import app.whatsapp.SaveScreenStatus;

import k.k.b.g;

public final class PrivateSavedPageViewState
{
    public final boolean isEmptyGroupVisible;
    public final SaveScreenStatus saveScreenStatus;

    public PrivateSavedPageViewState(final boolean isEmptyGroupVisible, final SaveScreenStatus saveScreenStatus) {
        g.e(saveScreenStatus, "saveScreenStatus");
        this.isEmptyGroupVisible = isEmptyGroupVisible;
        this.saveScreenStatus = saveScreenStatus;
    }

    @Override
    public boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof PrivateSavedPageViewState) {
                final PrivateSavedPageViewState obj = (PrivateSavedPageViewState)o;
                // Equal only when the flag and the statuses both match, so a state rebuilt from
                // unchanged values compares equal to the previous one.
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
        // 5 hashes to 1 * 31 + 5 = 36.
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
        final StringBuilder sb = StringUtils.newBuilderFromString("PrivateSavedPageViewState(isEmptyGroupVisible=");
        sb.append(this.isEmptyGroupVisible);
        sb.append(", saveScreenStatus=");
        sb.append(this.saveScreenStatus);
        sb.append(")");
        return sb.toString();
    }
}
