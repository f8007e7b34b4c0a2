/*
 * Mutable pair of a selected-item count and a selection-mode flag, compared and hashed by both
 * values. The no-argument constructor gives zero selected with selection off.
 */
package app.whatsapp;

import app.text.StringUtils;

/**
 * File : SaveScreenStatus
 * Hold data of save screen status.
 */

public final class SaveScreenStatus {
    public int hashCode() {
        // Combines the two values as count*31 plus 1 for true or 0 for false. For example, (3,
        // true) hashes to 94 and (3, false) to 93.
        int hashCode = Integer.hashCode(this.selectedItemsCount) * 31;
        boolean z = this.isInSelectionState;
        int i = 0;
        if (z) {
            i = 1;
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder newBuilderFromString = StringUtils.newBuilderFromString("SaveScreenStatus(selectedItemsCount=");
        newBuilderFromString.append(this.selectedItemsCount);
        newBuilderFromString.append(", isInSelectionState=");
        return StringUtils.appendBoolean(newBuilderFromString, this.isInSelectionState, ")");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SaveScreenStatus) {
                SaveScreenStatus saveScreenStatus = (SaveScreenStatus) obj;
                // Both fields must match. A count of 0 with selection on differs from a count of 0
                // with selection off.
                if (this.selectedItemsCount == saveScreenStatus.selectedItemsCount && this.isInSelectionState == saveScreenStatus.isInSelectionState) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public SaveScreenStatus() {
        this(0, false);
    }

    public SaveScreenStatus(int selectedItemsCount, boolean isInSelectionState) {
        this.selectedItemsCount = selectedItemsCount;
        this.isInSelectionState = isInSelectionState;
    }

    /**
     * Both fields are public and non-final and both feed equals and hashCode, so changing one
     * after the object sits in a hash set or key changes its hash.
     */
    public int selectedItemsCount;
    public boolean isInSelectionState;
}
