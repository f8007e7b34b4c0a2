/*
 * Turns an optional BasicActionDialogConfig into the texts, visibility flags and colors that the
 * dialog bindings read in executeBindings. Each getter first treats a null config as if that
 * setting were unset, so a dialog without config gets empty texts, a hidden subtitle and secondary
 * button, and default colors. Text getters resolve string resource ids through the given Context.
 * The text-color getters turn color resources into color ints with ContextCompat, while the
 * background-color getters return the resource id itself. equals and hashCode depend only on the
 * config, so two states built from equal configs compare equal.
 */
package app.dialog.basicaction;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.elvalia.videodownloaderlib.R;

import com.elvalia.dialogslib.basic.BasicActionDialogConfig;

import k.k.b.g;

/**
 * view state for basic action dialog
 * data declared here will be used by databinding to bind the layouts
 */
public final class DialogBasicActionViewState {
    public final BasicActionDialogConfig basicActionDialogConfig;

    public DialogBasicActionViewState(BasicActionDialogConfig basicActionDialogConfig) {
        this.basicActionDialogConfig = basicActionDialogConfig;
    }

    @NonNull
    public String getSubtitle(@NonNull Context context) {
        String description = "";
        // A null description id means no subtitle. getSubtitleVisibility makes the same test, so
        // the subtitle text is empty exactly when its view is GONE.
        Integer subtitleResId = basicActionDialogConfig == null ? null : basicActionDialogConfig.getDescription();
        if (subtitleResId != null) {
            String resSubtitle = context.getString(subtitleResId);
            if (resSubtitle != null) {
                description = resSubtitle;
            }
        }

        return description;
    }

    public int getSubtitleVisibility() {
        Integer subtitleResId = basicActionDialogConfig == null ? null : basicActionDialogConfig.getDescription();
        return null == subtitleResId ? View.GONE : View.VISIBLE;
    }

    @NonNull
    public String getPrimaryButtonText(@NonNull Context context) {
        // Without a config the button has no text.
        return basicActionDialogConfig == null ? "" : context.getString(basicActionDialogConfig.getPrimaryButtonText());
    }

    public int getPrimaryButtonColor() {
        Integer primaryButtonColor = basicActionDialogConfig == null ? null : basicActionDialogConfig.getPrimaryButtonBackgroundColor();
        // Returns a color resource id, not a color int. With no config, or no background color in
        // it, the default resource is returned.
        return primaryButtonColor == null ? R.color.colorActionPrimaryDefault : primaryButtonColor;
    }

    public int getSecondaryButtonTextColor(@NonNull Context context) {
        Integer secondaryButtonTextColor = basicActionDialogConfig == null ? null : basicActionDialogConfig.getSecondaryButtonTextColor();
        // Falls back to the white resource when unset, then resolves the id to a color int.
        // Example: config null → R.color.colorWhite → ContextCompat.getColor(context,
        // R.color.colorWhite).
        int color = secondaryButtonTextColor == null ? R.color.colorWhite : secondaryButtonTextColor;
        return ContextCompat.getColor(context, color);
    }

    public int getSecondaryButtonColor() {
        Integer secondaryButtonColor = basicActionDialogConfig == null ? null : basicActionDialogConfig.getSecondaryButtonBackgroundColor();
        // Like the primary background, this is a resource id; unset falls back to the transparent
        // white resource.
        return secondaryButtonColor == null ? R.color.colorWhiteTransparent : secondaryButtonColor;
    }

    @NonNull
    public String getSecondaryButtonText(@NonNull Context context) {
        Integer secondaryButtonId = basicActionDialogConfig == null ? null : basicActionDialogConfig.getSecondaryButtonText();
        String secondaryText = "";
        // Both null and 0 mean there is no secondary button. This matches
        // getSecondaryButtonVisibility, so the text is empty whenever the button is GONE; for
        // example, id 0 gives "" and GONE.
        if (secondaryButtonId != null && secondaryButtonId != 0) {
            int secondaryButtonTextId = basicActionDialogConfig.getSecondaryButtonText();
            String resSecondaryButtonText = context.getString(secondaryButtonTextId);
            if (resSecondaryButtonText != null) {
                secondaryText = resSecondaryButtonText;
            }
        }
        return secondaryText;
    }

    public int getPrimaryButtonTextColor(@NonNull Context context) {
        Integer primaryButtonTextColor = basicActionDialogConfig == null ? null : basicActionDialogConfig.getPrimaryButtonTextColor();
        int color = primaryButtonTextColor == null ? R.color.colorWhite : primaryButtonTextColor;
        return ContextCompat.getColor(context, color);
    }

    public int getSecondaryButtonVisibility() {
        Integer secondaryButtonTextId = basicActionDialogConfig == null ? null : basicActionDialogConfig.getSecondaryButtonText();
        // The same null-or-zero test as getSecondaryButtonText decides whether the button is
        // shown.
        return (secondaryButtonTextId == null || secondaryButtonTextId == 0) ? View.GONE : View.VISIBLE;
    }

    @NonNull
    public String getTitle(@NonNull Context context) {
        // Without a config the dialog has no title.
        return basicActionDialogConfig == null ? "" : context.getString(basicActionDialogConfig.getTitle());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also returns false for null, so equals(null) is false without a separate
        // check.
        if (!(o instanceof DialogBasicActionViewState)) return false;
        DialogBasicActionViewState that = (DialogBasicActionViewState) o;
        if (!g.a(basicActionDialogConfig, that.basicActionDialogConfig)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash comes from the config alone, and is 0 when the config is null, so it stays in
        // step with equals, which compares only the config.
        return basicActionDialogConfig == null ? 0 : basicActionDialogConfig.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("DialogBasicActionViewState(basicActionDialogConfig=")
                .append(this.basicActionDialogConfig)
                .append(')')
                .toString();
    }
}
