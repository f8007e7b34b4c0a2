/*
 * Immutable holder that wraps one saved video item for an action screen and compares by value on
 * that item. Two states are equal when both wrap equal items or both wrap null.
 */
package app.saved.files;

import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;

import java.util.Objects;

public final class ActionScreenViewState {
    public final SavedVideoItem savedVideoItem;

    public ActionScreenViewState(SavedVideoItem savedVideoItem) {
        this.savedVideoItem = savedVideoItem;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ActionScreenViewState) {
                ActionScreenViewState other = (ActionScreenViewState) o;
                if (Objects.equals(savedVideoItem, other.savedVideoItem)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null item hashes to 0, which stays consistent with equals, where two null items
        // compare equal.
        return savedVideoItem != null ? savedVideoItem.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "ActionScreenViewState(savedVideoItem=" + savedVideoItem + ")";
    }
}
