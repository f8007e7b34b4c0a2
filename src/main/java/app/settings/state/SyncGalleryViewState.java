/*
 * Holds whether the sync-gallery preference is checked, compared and hashed on that flag alone.
 */
package app.settings.state;

import app.text.StringUtils;

public final class SyncGalleryViewState {

    public final boolean isChecked;

    public SyncGalleryViewState(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SyncGalleryViewState) && this.isChecked == ((SyncGalleryViewState) obj).isChecked;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 1 when checked and 0 otherwise, matching equals.
        boolean checked = this.isChecked;
        if (checked) {
            return 1;
        }
        return checked ? 1 : 0;
    }

    @Override
    public final String toString() {
        // The text names the class SyncGalleryPreferenceViewState, which differs from its declared
        // name.
        return StringUtils.appendBoolean(StringUtils.newBuilderFromString("SyncGalleryPreferenceViewState(isChecked="), this.isChecked, ")");
    }
}
