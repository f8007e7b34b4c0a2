/*
 * On a click, starts the download flow for the video that the tab view model has detected. When
 * write-storage permission is held, it opens the download dialog with the video's source and
 * poster. Otherwise it asks PermissionHelper to request that permission. Nothing happens while no
 * video info is set.
 */
package app.browser.tabs;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.permission.PermissionHelper;

import com.elvalia.videodownloaderlib.data.videoinfo.DownloadVideoInfo;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Download button click listener
 */
public final class DownloadClickListener implements View.OnClickListener {

    public final TabHolderFragment fragment;

    public DownloadClickListener(TabHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        DownloadVideoInfo downloadVideoInfo = fragment.getTabViewModel().videoInfo;
        if (downloadVideoInfo != null) {
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            String[] strArr = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            Intrinsics.checkNotNullParameter(requireContext, "context");
            Intrinsics.checkNotNullParameter(strArr, "permList");
            // Inline all-granted check: z starts true and becomes false at the first permission
            // whose check result is not 0, the granted value.
            int length = strArr.length;
            boolean z = true;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                if (ContextCompat.checkSelfPermission(requireContext, strArr[i]) != 0) {
                    z = false;
                    break;
                }
                i++;
            }
            if (z) {
                fragment.showVideoDownloadDialog(downloadVideoInfo.getSource(), downloadVideoInfo.getPoster());
            } else {
                // This branch only requests the permission and does not open the dialog itself.
                PermissionHelper.INSTANCE.requestPermissionsIfMissing(fragment, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1967, null, null);
            }
        }
    }
}
