/*
 * Immutable view state for the download progress page, combining the empty-group flag with a
 * SaveScreenStatus. EmptyGroupObserver and SaveScreenStatusObserver each build a whole new
 * instance from both current values, and equality and hashing cover both fields.
 */
package app.download.progress;

import app.whatsapp.SaveScreenStatus;

import app.text.StringUtils;

import k.k.b.g;

public final class ProgressPageViewState {
    public final boolean isEmptyGroupVisible;
    public final SaveScreenStatus saveScreenStatus;

    public ProgressPageViewState(boolean z, SaveScreenStatus saveScreenStatus) {
        g.e(saveScreenStatus, "saveScreenStatus");
        this.isEmptyGroupVisible = z;
        this.saveScreenStatus = saveScreenStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Equal only when the flags match and the statuses are equal, so a change in either
            // field counts as a new state.
            return (obj instanceof ProgressPageViewState) && this.isEmptyGroupVisible == ((ProgressPageViewState) obj).isEmptyGroupVisible && g.a(this.saveScreenStatus, ((ProgressPageViewState) obj).saveScreenStatus);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag maps to 1 or 0 before mixing; both branches produce the same value.
        boolean z = this.isEmptyGroupVisible;
        int i = z ? 1 : 0;
        if (z) {
            i = 1;
        }
        // Example: true with a status hashing to 7 gives 1 * 31 + 7 = 38; false with the same
        // status gives 7.
        int i2 = i * 31;
        SaveScreenStatus status = this.saveScreenStatus;
        // A null status adds 0 instead of throwing.
        return i2 + (status != null ? status.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = StringUtils.newBuilderFromString("ProgressPageViewState(isEmptyGroupVisible=");
        builder.append(this.isEmptyGroupVisible);
        builder.append(", saveScreenStatus=");
        builder.append(this.saveScreenStatus);
        builder.append(")");
        return builder.toString();
    }
}
