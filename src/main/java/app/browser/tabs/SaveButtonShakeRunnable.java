/*
 * Shakes the fragment's menu button sideways once per run by animating its translationX; as a
 * Runnable it can be posted or scheduled by callers.
 */
package app.browser.tabs;

import android.animation.ObjectAnimator;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvalia.videodownloaderlib.ui.home.TabHolderFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shakes the save button horizontally
 */
public final class SaveButtonShakeRunnable implements Runnable {

    public final TabHolderFragment fragment;

    public SaveButtonShakeRunnable(TabHolderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Run this on the main thread, since it animates a view.
        AppCompatImageView appCompatImageView = this.fragment.getBinding().menuButton;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.saveButton");
        Intrinsics.checkNotNullParameter(appCompatImageView, "view");
        // The keyframes swing 35 pixels each way twice, then 25 and 15, and end at 0 so the button
        // rests at its layout position; the ten values form nine segments over 1000 ms.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(appCompatImageView, "translationX", 0.0f, 35.0f, -35.0f, 35.0f, -35.0f, 25.0f, -25.0f, 15.0f, -15.0f, 0.0f);
        ofFloat.setDuration(1000L);
        Intrinsics.checkNotNullExpressionValue(ofFloat, "ObjectAnimator.ofFloat(\n\u2026uration = 1000L\n        }");
        ofFloat.start();
    }
}
