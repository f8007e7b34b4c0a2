/*
 * Immutable value that pairs an edit action with the icon and text resource ids used to draw one
 * action item. equals, hashCode and toString cover all three fields, so items compare by value and
 * can be told apart in lists.
 */
package app.dialog.continueediting;

import androidx.annotation.NonNull;

import com.elvalia.dialogslib.continueediting.EditAction;

/**
 * view state for a single edit action item
 */
public final class ActionItemViewState {
    public final EditAction editAction;
    public final int actionItemIconRes;
    public final int actionItemTextRes;

    /**
     * @param editAction        action type
     * @param actionItemIconRes icon resource id
     * @param actionItemTextRes text resource id
     */
    public ActionItemViewState(@NonNull EditAction editAction, int actionItemIconRes, int actionItemTextRes) {
        this.editAction = editAction;
        this.actionItemIconRes = actionItemIconRes;
        this.actionItemTextRes = actionItemTextRes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionItemViewState)) return false;
        ActionItemViewState that = (ActionItemViewState) o;
        // The action is compared with != rather than equals, so two states match only when they
        // hold the same EditAction instance.
        if (this.editAction != that.editAction) return false;
        if (this.actionItemIconRes != that.actionItemIconRes) return false;
        if (this.actionItemTextRes != that.actionItemTextRes) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash and dereferences editAction, which therefore must be
        // non-null. Example: action hash h, icon 5 and text 7 give (31h + 5) * 31 + 7 = 961h +
        // 162.
        int result = editAction.hashCode();
        result = 31 * result + Integer.hashCode(actionItemIconRes);
        result = 31 * result + Integer.hashCode(actionItemTextRes);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("ActionItemViewState(editAction=")
                .append(this.editAction)
                .append(", actionItemIconRes=")
                .append(this.actionItemIconRes)
                .append(", actionItemTextRes=")
                .append(this.actionItemTextRes)
                .append(')')
                .toString();
    }
}
