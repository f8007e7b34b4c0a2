/*
 * Immutable value holding the index of the Twitter tutorial page now showing, compared and hashed
 * by that single int.
 */
package app.tutorial.twitter;

import android.view.View;

import app.text.StringUtils;

/**
 * File : TwitterVideoDownloadTutorialViewState
 * Hold twitter video download tutorial screen states.
 */

public final class TwitterVideoDownloadTutorialViewState {
    /**
     * Returns View.VISIBLE only when the page index matches the stored one. For example, state 1
     * gives VISIBLE for page 1 but GONE for pages 0 and 2, so hidden pages collapse instead of
     * leaving blank space.
     */
    public final int visibilityFor(int position) {
        return this.position == position ? View.VISIBLE : View.GONE;
    }

    public int hashCode() {
        return Integer.hashCode(this.position);
    }

    public String toString() {
        return StringUtils.appendIntToString(StringUtils.newBuilderFromString("TwitterVideoDownloadTutorialViewState(position="), this.position, ")");
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TwitterVideoDownloadTutorialViewState) {
                TwitterVideoDownloadTutorialViewState twitterVideoDownloadTutorialViewState = (TwitterVideoDownloadTutorialViewState) obj;
                if (this.position == twitterVideoDownloadTutorialViewState.position) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public TwitterVideoDownloadTutorialViewState(int position) {
        this.position = position;
    }

    public final int position;
}
