/*
 * Observes a Boolean LiveData value and switches the video info bottom sheet between its thumbnail
 * group and its error group, so after each non-null update one is visible and the other is gone.
 */
package app.videoinfo;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.elvalia.videodownloaderlib.ui.videoinfo.VideoInfoBottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

public final class VideoInfoBottomSheetObserver<T> implements Observer<Boolean> {
    public final VideoInfoBottomSheetDialog dialog;

    public VideoInfoBottomSheetObserver(VideoInfoBottomSheetDialog videoInfoBottomSheetDialog) {
        this.dialog = videoInfoBottomSheetDialog;
    }

    @Override
    public final void onChanged(Boolean bool) {
        Boolean bool2 = bool;
        // A null value is ignored and leaves both groups unchanged.
        if (bool2 != null) {
            if (bool2.booleanValue()) {
                // True shows the thumbnail group (0 is View.VISIBLE) and hides the error group (8
                // is View.GONE).
                VideoInfoBottomSheetDialog.bindingOf(this.dialog).thumbnailGroup.setVisibility(0);
                Group group = this.dialog.getBinding().errorGroup;
                Intrinsics.checkNotNullExpressionValue(group, "binding.parseGroup");
                group.setVisibility(8);
                return;
            }
            // False reverses the pair: the thumbnail group goes away and the error group appears.
            VideoInfoBottomSheetDialog.bindingOf(this.dialog).thumbnailGroup.setVisibility(8);
            Group group2 = this.dialog.getBinding().errorGroup;
            Intrinsics.checkNotNullExpressionValue(group2, "binding.parseGroup");
            group2.setVisibility(0);
        }
    }
}
