/*
 * Immutable view state wrapping a SocialVisibility for data binding. It has value equality on that
 * one field and a helper that maps booleans to view visibility constants.
 */
package app.browser.tabs;

import android.view.View;

import app.text.StringUtils;

import com.elvalia.videodownloaderlib.data.social.SocialVisibility;

import kotlin.jvm.internal.Intrinsics;

/**
 * Social item viewstate
 */
public final class SocialItemViewState {

    public final SocialVisibility socialVisibility;

    public SocialItemViewState(SocialVisibility socialVisibility) {
        // The constructor throws if socialVisibility is null, so the field is non-null for the
        // object's whole life.
        Intrinsics.checkNotNullParameter(socialVisibility, "socialVisibility");
        this.socialVisibility = socialVisibility;
    }

    /**
     * Getting visibility of view based on visibility condition
     */
    public final int toViewVisibility(boolean visible) {
        // False maps to GONE rather than INVISIBLE, so a hidden view also gives up its layout
        // space.
        return visible ? View.VISIBLE : View.GONE;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; otherwise equality needs another
        // SocialItemViewState whose visibility compares equal through a null-safe equals.
        if (this != o) {
            if (o instanceof SocialItemViewState) {
                SocialItemViewState other = (SocialItemViewState) o;
                if (Intrinsics.areEqual(socialVisibility, other.socialVisibility)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        SocialVisibility socialVisibility = this.socialVisibility;
        // The hash is the wrapped visibility's hash, which keeps it consistent with equals.
        return socialVisibility != null ? socialVisibility.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder q = StringUtils.newBuilderFromString("SocialItemViewState(socialVisibility=");
        q.append(this.socialVisibility);
        q.append(")");
        return q.toString();
    }
}
