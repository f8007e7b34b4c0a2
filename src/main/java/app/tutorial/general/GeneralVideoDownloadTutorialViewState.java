/*
 * Immutable value holding the index of the general tutorial page now showing, with value equality
 * and a helper that tells each page view whether to show itself.
 */
package app.tutorial.general;

import android.view.View;

import app.text.StringUtils;

/**
 * File : GeneralVideoDownloadTutorialViewState
 * Hold general video download tutorial screen states.
 */

public final class GeneralVideoDownloadTutorialViewState {
    /**
     * Compares the stored index with the caller's page index. For a state at position 2,
     * visibilityFor(2) gives View.VISIBLE and visibilityFor(0) gives View.GONE, so a non-matching
     * page also takes no layout space.
     */
    public final int visibilityFor(int position) {
        return this.position == position ? View.VISIBLE : View.GONE;
    }

    public int hashCode() {
        return Integer.hashCode(this.position);
    }

    public String toString() {
        return StringUtils.appendIntToString(StringUtils.newBuilderFromString("GeneralVideoDownloadTutorialViewState(position="), this.position, ")");
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof GeneralVideoDownloadTutorialViewState) {
                GeneralVideoDownloadTutorialViewState generalVideoDownloadTutorialViewState = (GeneralVideoDownloadTutorialViewState) obj;
                if (this.position == generalVideoDownloadTutorialViewState.position) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public GeneralVideoDownloadTutorialViewState(int position) {
        this.position = position;
    }

    public final int position;
}
