/*
 * Immutable view state given to each saved video row's binding, wrapping one item and exposing its
 * selection flag. Equality and hash follow the wrapped item, with null items comparing equal.
 */
package app.saved.files;

import com.elvalia.videodownloaderlib.data.file.SavedVideoItem;

import java.util.Objects;

public final class SavedVideoItemViewState {
    public final SavedVideoItem item;

    public SavedVideoItemViewState(SavedVideoItem item) {
        this.item = item;
    }

    /**
     * Delegates to the item on every call, so a null item throws NullPointerException here.
     */
    public final boolean isSelected() {
        return this.item.isSelected();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SavedVideoItemViewState) {
                SavedVideoItemViewState other = (SavedVideoItemViewState) o;
                if (Objects.equals(item, other.item)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return item != null ? item.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SavedVideoItemViewState(item=" + item + ")";
    }
}
