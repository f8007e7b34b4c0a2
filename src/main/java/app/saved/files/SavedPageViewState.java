/*
 * Immutable state for the saved page binding that pairs the empty-group flag with the current
 * screen status. Both page observers in this package build a new one on each change. Equality
 * compares the flag and the status.
 */
package app.saved.files;

import app.whatsapp.SaveScreenStatus;

import java.util.Objects;

public final class SavedPageViewState {
    public final boolean isEmptyGroupVisible;
    public final SaveScreenStatus saveScreenStatus;

    public SavedPageViewState(boolean isEmptyGroupVisible, SaveScreenStatus saveScreenStatus) {
        this.isEmptyGroupVisible = isEmptyGroupVisible;
        this.saveScreenStatus = saveScreenStatus;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SavedPageViewState) {
                SavedPageViewState other = (SavedPageViewState) o;
                if (isEmptyGroupVisible == other.isEmptyGroupVisible && Objects.equals(saveScreenStatus, other.saveScreenStatus)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The flag counts as 1 or 0, times 31, plus the status hash, or 0 for a null status; true
        // with a status hash of 5 gives 31 + 5 = 36.
        int result = (isEmptyGroupVisible ? 1 : 0) * 31;
        return result + (saveScreenStatus != null ? saveScreenStatus.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SavedPageViewState(isEmptyGroupVisible=" + isEmptyGroupVisible + ", saveScreenStatus=" + saveScreenStatus + ")";
    }
}
