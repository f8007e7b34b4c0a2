/*
 * Holds whether the block-ads preference is checked, as a value compared and printed on that flag
 * alone.
 */
package app.settings.state;

import app.text.StringUtils;

public final class BlockAdsPreferenceViewState {

    public final boolean isChecked;

    public BlockAdsPreferenceViewState(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof BlockAdsPreferenceViewState) && this.isChecked == ((BlockAdsPreferenceViewState) obj).isChecked;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 1 when checked and 0 otherwise, consistent with equals comparing only the flag.
        boolean checked = this.isChecked;
        if (checked) {
            return 1;
        }
        return checked ? 1 : 0;
    }

    @Override
    public final String toString() {
        return StringUtils.appendBoolean(StringUtils.newBuilderFromString("BlockAdsPreferenceViewState(isChecked="), this.isChecked, ")");
    }
}
