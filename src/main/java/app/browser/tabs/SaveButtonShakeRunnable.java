package app.browser.tabs;

import android.animation.ObjectAnimator;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;
import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment$videoInfoJavaScriptInterface$2$$special$$inlined$apply$lambda$1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shakes the save button horizontally
 */
public final class SaveButtonShakeRunnable implements Runnable {

    public final TabHolderFragment$videoInfoJavaScriptInterface$2$$special$$inlined$apply$lambda$1 lambdaTask;

    public SaveButtonShakeRunnable(TabHolderFragment$videoInfoJavaScriptInterface$2$$special$$inlined$apply$lambda$1 tabHolderFragment$videoInfoJavaScriptInterface$2$$special$$inlined$apply$lambda$1) {
        this.lambdaTask = tabHolderFragment$videoInfoJavaScriptInterface$2$$special$$inlined$apply$lambda$1;
    }

    @Override
    public final void run() {
        // Reaches the fragment through lambdaTask's outer references. Run this on the main thread,
        // since it animates a view.
        AppCompatImageView appCompatImageView = TabHolderFragment.bindingOf(this.lambdaTask.this$0.this$0).saveButton;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.saveButton");
        Intrinsics.checkNotNullParameter(appCompatImageView, "view");
        // Keyframes swing ±35 px twice, then ±25 and ±15, and end at 0 so the button settles back
        // in place. Ten values over 1000 ms give nine steps of about 111 ms each.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(appCompatImageView, "translationX", 0.0f, 35.0f, -35.0f, 35.0f, -35.0f, 25.0f, -25.0f, 15.0f, -15.0f, 0.0f);
        ofFloat.setDuration(1000L);
        Intrinsics.checkNotNullExpressionValue(ofFloat, "ObjectAnimator.ofFloat(\n\u2026uration = 1000L\n        }");
        ofFloat.start();
    }
}
