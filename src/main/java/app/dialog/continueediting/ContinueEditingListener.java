package app.dialog.continueediting;

import com.elvalia.dialogslib.continueediting.EditAction;

/**
 * provides callbacks for the continue editing dialog
 */
public interface ContinueEditingListener {
    void onContinueEditingClicked();

    void onSaveToGalleryClicked();

    /**
     * callback when an edit action item is selected
     * @param editAction it's selected action type
     */
    void onEditActionSelected(EditAction editAction);
}
