/*
 * View state for the tab holder screen, pairing a non-null TabScreenType with optional detected
 * video info for data binding. Equality, hash and text form cover both fields, so two states match
 * only when screen type and video info are both equal. The video info field can be reassigned,
 * which changes the hash of a state already placed in a hashed collection.
 */
package app.browser.tabs;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.elvalia.videodownloaderlib.R;
import app.text.StringUtils;

import com.elvalia.videodownloaderlib.data.browser.TabScreenType;
import com.elvalia.videodownloaderlib.data.videoinfo.DownloadVideoInfo;

import kotlin.jvm.internal.Intrinsics;

/**
 * Tab holder screen view state
 */
public final class TabHolderScreenViewState {

    public final TabScreenType tabScreenType;

    /**
     * May be null, as in the home-page state that TabScreenObserver builds when it receives a null
     * emission.
     */
    public DownloadVideoInfo downloadVideoInfo;

    public TabHolderScreenViewState(TabScreenType tabScreenType, DownloadVideoInfo downloadVideoInfo) {
        Intrinsics.checkNotNullParameter(tabScreenType, "tabScreenType");
        this.tabScreenType = tabScreenType;
        this.downloadVideoInfo = downloadVideoInfo;
    }

    /**
     * Getting color based on the given flag
     */
    public final int getTabColor(Context context, boolean isFirstTab) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The first tab gets the app's dark blue color and every other tab the platform darker
        // gray; both come back as resolved color ints, not resource ids.
        if (isFirstTab) {
            return ContextCompat.getColor(context,R.color.most_dark_blue);
        }
        return ContextCompat.getColor(context,android.R.color.darker_gray);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TabHolderScreenViewState) {
                TabHolderScreenViewState tabHolderScreenViewState = (TabHolderScreenViewState) other;
                // Both fields are compared null-safely, and the types must match exactly because
                // instanceof rejects any other class.
                if ((Intrinsics.areEqual(this.tabScreenType, tabHolderScreenViewState.tabScreenType)) && Intrinsics.areEqual(this.downloadVideoInfo, tabHolderScreenViewState.downloadVideoInfo)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        TabScreenType tabScreenType = this.tabScreenType;
        // Standard 31-multiplier combination: a type hash of 7 with null video info gives 7 * 31 +
        // 0 = 217.
        int result = (tabScreenType != null ? tabScreenType.hashCode() : 0) * 31;
        DownloadVideoInfo downloadVideoInfo = this.downloadVideoInfo;
        return result + (downloadVideoInfo != null ? downloadVideoInfo.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder q = StringUtils.newBuilderFromString("TabHolderScreenViewState(tabScreenType=");
        q.append(this.tabScreenType);
        q.append(", downloadVideoInfo=");
        q.append(this.downloadVideoInfo);
        q.append(")");
        return q.toString();
    }
}
