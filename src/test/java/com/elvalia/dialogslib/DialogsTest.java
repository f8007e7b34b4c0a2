/*
 * Exercises each dialog of the dialogs library from a bare AppCompatActivity that implements all
 * their listener interfaces and logs every callback into one list. Each test builds the config,
 * puts it in a Bundle under the key that dialog reads, and passes it to open(), which shows the
 * fragment and returns its view. It finds labels with texts(), find() and button(), clicks, and
 * then checks both the order of the logged callbacks and whether the dialog is still added. A
 * dialog that dismisses itself after a click is replaced by a new instance for the next button,
 * and idle() advances the main looper so that dismissals and transactions take effect.
 */
package com.elvalia.dialogslib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.basicaction.BasicActionListener;
import app.dialog.continueediting.ContinueEditingListener;
import app.promote.bottom.BottomViewListener;
import app.promote.callback.PromoActionCallback;
import app.promote.listener.PromoActionListener;
import app.update.dialog.UpdateAppCallback;
import com.elvalia.dialogslib.basic.BasicActionBottomDialogFragment;
import com.elvalia.dialogslib.basic.BasicActionDialogConfig;
import com.elvalia.dialogslib.basic.BasicActionDialogFragment;
import com.elvalia.dialogslib.continueediting.ContinueEditingDialogFragment;
import com.elvalia.dialogslib.continueediting.EditAction;
import com.elvalia.dialogslib.nativeadbasic.BasicNativeAdActionBottomDialogFragment;
import com.elvalia.dialogslib.pickeroptionsdialog.PickerOptionsDialog;
import com.elvalia.dialogslib.pro.ProBottomDialog;
import com.elvalia.dialogslib.pro.ProDialogConfig;
import com.elvalia.dialogslib.promotefeaturebottom.PromoteFeatureBottomDialogFragment;
import com.elvalia.dialogslib.promotefeaturebottom.PromoteFeatureItem;
import com.elvalia.dialogslib.promotefeaturefull.PromoteFeatureFullScreenDialog;
import com.elvalia.dialogslib.promotefeaturefull.PromotionItem;
import com.elvalia.dialogslib.updateapp.UpdateAppDialogConfig;
import com.elvalia.dialogslib.updateapp.UpdateAppDialogFragment;
import com.elvalia.dialogslib.updateapp.UpdateType;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloader.StartApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dialogs library as the README opens it: each dialog from a host activity that implements the
 * listeners, with its config in its arguments; each shows the config and reports each action.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    /** A host activity as in the README example: it records each listener call. */
    public static class Host extends AppCompatActivity implements BasicActionListener, ContinueEditingListener,
            PromoActionCallback, PromoActionListener, BottomViewListener, UpdateAppCallback {
        /**
         * Shared by every listener method in order of call. onPrimaryClick and onPrimaryAction
         * both log "primary", so the list records order, not which interface fired.
         */
        final List<String> calls = new ArrayList<>();

        @Override public void onPrimaryClick() { calls.add("primary"); }
        @Override public void onSecondaryClick() { calls.add("secondary"); }
        @Override public void onContinueEditingClicked() { calls.add("continue"); }
        @Override public void onSaveToGalleryClicked() { calls.add("save"); }
        /**
         * Logs the enum constant's name, so choosing the crop row comes back as "CROP", the same
         * string given in the action array.
         */
        @Override public void onEditActionSelected(EditAction editAction) { calls.add(editAction.name()); }
        @Override public void onPrimaryAction() { calls.add("primary"); }
        @Override public void onSecondaryAction() { calls.add("secondary"); }
        @Override public void onDismiss() { calls.add("dismiss"); }
    }

    private Host host;

    /**
     * A new Host per test keeps calls empty at the start. setup() takes the activity to resumed,
     * so its fragment manager can show dialogs.
     */
    @Before
    public void startHost() {
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    /**
     * Argument order, as the colour test also shows, is title, message, primary text, primary text
     * colour, primary button tint, secondary text, secondary text colour. Passing null for
     * secondaryText gives a dialog with only the primary button.
     */
    private static BasicActionDialogConfig exitQuestion(Integer secondaryText) {
        return new BasicActionDialogConfig(R.string.exit_dialog_title, R.string.update_available, R.string.yes, null,
                R.color.colorActionPrimaryDefault, secondaryText, null, null, null, true, true);
    }

    @Test
    public void basicDialogShowsItsConfigAndReportsBothButtons() {
        Bundle args = new Bundle();
        args.putParcelable("KEY_BUNDLE_BASIC_CONFIG", exitQuestion(R.string.no));
        BasicActionDialogFragment dialog = new BasicActionDialogFragment();
        dialog.setListener(host);
        View content = open(dialog, args);
        assertTrue(texts(content).containsAll(Arrays.asList("Do you want to exit?", "Update available", "Yes", "No")));
        // The tint set through the config resolves through the host's theme, so the resource
        // colour must equal the button background's default tint.
        assertEquals(host.getColor(R.color.colorActionPrimaryDefault),
                button(content, "Yes").getBackgroundTintList().getDefaultColor());

        button(content, "Yes").performClick();
        idle();
        // The primary click dismisses the dialog, so the No button is tested on a second instance
        // with the same args.
        assertFalse(dialog.isAdded());
        dialog = new BasicActionDialogFragment();
        dialog.setListener(host);
        // No idle() before the check: the listener is called inside performClick itself.
        button(open(dialog, args), "No").performClick();
        assertEquals(Arrays.asList("primary", "secondary"), host.calls);
    }

    @Test
    public void basicBottomSheetWithOnlyAPrimaryButtonReportsIt() {
        Bundle args = new Bundle();
        args.putParcelable("KEY_BUNDLE_BASIC_CONFIG", exitQuestion(null));
        BasicActionBottomDialogFragment sheet = new BasicActionBottomDialogFragment();
        sheet.setListener(host);
        View content = open(sheet, args);
        assertTrue(texts(content).containsAll(Arrays.asList("Do you want to exit?", "Yes")));
        // A null secondary text hides the whole secondary layout, not just its label.
        assertEquals(View.GONE, content.findViewById(R.id.action_secondary_layout).getVisibility());

        button(content, "Yes").performClick();
        idle();
        assertEquals(Arrays.asList("primary"), host.calls);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void nativeAdSheetReportsBothButtonsButNotATapOnItsBody() {
        Bundle args = new Bundle();
        args.putParcelable("KEY_BUNDLE_BASIC_CONFIG", exitQuestion(R.string.no));
        BasicNativeAdActionBottomDialogFragment sheet = new BasicNativeAdActionBottomDialogFragment();
        sheet.setEventListener(host);
        View content = open(sheet, args);
        assertTrue(texts(content).containsAll(Arrays.asList("Do you want to exit?", "Update available", "Yes", "No")));

        // A click on the sheet's root neither closes it nor reports anything.
        content.performClick();
        idle();
        assertTrue(sheet.getDialog().isShowing());
        assertTrue(host.calls.isEmpty());

        button(content, "No").performClick();
        idle();
        assertFalse(sheet.isAdded());
        sheet = new BasicNativeAdActionBottomDialogFragment();
        sheet.setEventListener(host);
        button(open(sheet, args), "Yes").performClick();
        // Log order follows click order: No on the first sheet, then Yes on the second.
        assertEquals(Arrays.asList("secondary", "primary"), host.calls);
    }

    @Test
    public void eachButtonLabelHasItsOwnButtonsTextColor() {
        Bundle args = new Bundle();
        args.putParcelable("KEY_BUNDLE_BASIC_CONFIG", new BasicActionDialogConfig(R.string.exit_dialog_title, null,
                R.string.yes, R.color.res_danger, null, R.string.no, R.color.res_success, null, null, true, true));
        // The same args drive all three fragment types with no listener set, because only the
        // label text colours are compared.
        for (DialogFragment dialog : Arrays.asList(new BasicActionDialogFragment(),
                new BasicActionBottomDialogFragment(), new BasicNativeAdActionBottomDialogFragment())) {
            View content = open(dialog, args);
            assertEquals(host.getColor(R.color.res_danger), find(content, "Yes").getCurrentTextColor());
            assertEquals(host.getColor(R.color.res_success), find(content, "No").getCurrentTextColor());
        }
    }

    @Test
    public void continueEditingListsItsActionsAndReportsEachChoice() {
        Bundle args = new Bundle();
        // The dialog takes its actions as EditAction names in a string list. The first two rows
        // are then matched by the text of their string resources.
        args.putStringArrayList("KEY_BUNDLE_ACTION_ARRAY", new ArrayList<>(Arrays.asList("CROP", "TEXT")));
        View content = open(continueEditing(), args);
        RecyclerView actions = content.findViewById(R.id.recyclerViewActions);
        View firstRow = actions.getChildAt(0);
        assertTrue(texts(firstRow).contains(host.getString(R.string.square_lib_footer_crop)));
        assertTrue(texts(actions.getChildAt(1)).contains(host.getString(R.string.save_image_lib_footer_text)));

        // Only the row tap reports an action. Continue and save are each clicked on a new dialog
        // so that all three calls are logged in this order.
        firstRow.performClick();
        open(continueEditing(), args).findViewById(R.id.layoutContinueEditing).performClick();
        open(continueEditing(), args).findViewById(R.id.layoutSaveToGallery).performClick();
        assertEquals(Arrays.asList("CROP", "continue", "save"), host.calls);
    }

    private ContinueEditingDialogFragment continueEditing() {
        ContinueEditingDialogFragment dialog = new ContinueEditingDialogFragment();
        dialog.setActionListener(host);
        return dialog;
    }

    @Test
    public void pickerOptionsReportTakeAndChoose() {
        PickerOptionsDialog dialog = new PickerOptionsDialog();
        // Host implements several listener interfaces, so the cast fixes the static type handed to
        // setListener. Take reports primary and choose reports secondary.
        dialog.setListener((PromoActionCallback) host);
        button(open(dialog, null), host.getString(R.string.res_take_photo)).performClick();
        dialog = new PickerOptionsDialog();
        dialog.setListener((PromoActionCallback) host);
        button(open(dialog, null), host.getString(R.string.res_choose_from_gallery)).performClick();
        assertEquals(Arrays.asList("primary", "secondary"), host.calls);
    }

    @Test
    public void proSheetShowsItsItemsAndReportsBothButtons() {
        Bundle args = new Bundle();
        // This config goes in as Serializable, while the other dialogs read Parcelable configs.
        args.putSerializable("KEY_BUNDLE_PRO_CONFIG",
                new ProDialogConfig("Video Downloader", Arrays.asList("No ads", "Private folder"), "Go pro", "Not now"));
        View content = open(proSheet(), args);
        assertTrue(texts(content).containsAll(Arrays.asList("Video Downloader", "No ads", "Private folder", "Go pro", "Not now")));

        button(content, "Go pro").performClick();
        button(open(proSheet(), args), "Not now").performClick();
        assertEquals(Arrays.asList("primary", "secondary"), host.calls);
    }

    private ProBottomDialog proSheet() {
        ProBottomDialog dialog = new ProBottomDialog();
        dialog.setListener((PromoActionListener) host);
        return dialog;
    }

    @Test
    public void promoteFeatureSheetShowsTheFeatureAndReportsTheTap() {
        Bundle args = new Bundle();
        // The feature sheet reads a single PromoteFeatureItem under KEY_BUNDLE_ACTION_ARRAY, the
        // same key name the continue-editing dialog uses for its string list.
        args.putParcelable("KEY_BUNDLE_ACTION_ARRAY",
                new PromoteFeatureItem(R.drawable.ic_logo, R.drawable.ic_logo, R.string.app_name, R.string.install, R.color.colorWhite));
        PromoteFeatureBottomDialogFragment sheet = new PromoteFeatureBottomDialogFragment();
        sheet.setListener(host);
        View content = open(sheet, args);
        assertTrue(texts(content).containsAll(Arrays.asList("Video Downloader", "Install")));
        assertEquals(Color.WHITE, find(content, "Install").getCurrentTextColor());
        assertEquals(R.drawable.ic_logo, shadowOf(((ImageView) content.findViewById(R.id.promote_image)).getDrawable()).getCreatedFromResId());

        button(content, "Install").performClick();
        idle();
        // The install tap reaches BottomViewListener.onDismiss and also closes the sheet.
        assertEquals(Arrays.asList("dismiss"), host.calls);
        assertFalse(sheet.isAdded());
    }

    @Test
    public void fullScreenPromotionTurnsItsPagesStaysUntilTheCountdownEndsAndReportsBothTaps() {
        Bundle args = new Bundle();
        args.putParcelableArrayList("KEY_BUNDLE_PROMOTIONS", new ArrayList<>(Arrays.asList(
                new PromotionItem(R.drawable.ic_logo, R.string.install, R.color.colorWhite),
                new PromotionItem(R.drawable.ic_logo, R.string.update_app, R.color.colorActionPrimaryDefault))));
        PromoteFeatureFullScreenDialog dialog = fullScreenPromotion();
        View content = open(dialog, args);
        TextView action = content.findViewById(R.id.textViewAction);
        assertEquals("Install", action.getText().toString());
        assertFalse("not before the countdown ends", dialog.isCancelable());

        // Six seconds of looper time both turn to the second PromotionItem, whose update_app label
        // reads "Update", and end the countdown that kept the dialog non-cancelable.
        shadowOf(Looper.getMainLooper()).idleFor(6, TimeUnit.SECONDS);
        assertEquals("the next page", "Update", action.getText().toString());
        assertTrue(dialog.isCancelable());

        content.findViewById(R.id.layoutActionButton).performClick();
        // The top area, tapped on a new dialog, fires the cancel callback, while the action button
        // fired the promote one.
        open(fullScreenPromotion(), args).findViewById(R.id.promotion_top).performClick();
        assertEquals(Arrays.asList("promote", "cancel"), host.calls);
    }

    private PromoteFeatureFullScreenDialog fullScreenPromotion() {
        PromoteFeatureFullScreenDialog dialog = new PromoteFeatureFullScreenDialog();
        // The callbacks are Kotlin function types, so each Java lambda must return Unit.INSTANCE.
        dialog.setPromoteClickListener(() -> { host.calls.add("promote"); return Unit.INSTANCE; });
        dialog.setCancelClickListener(() -> { host.calls.add("cancel"); return Unit.INSTANCE; });
        return dialog;
    }

    @Test
    public void updateDialogShowsTheAppAndReportsUpdateAndLater() {
        Bundle args = new Bundle();
        args.putParcelable("KEY_BUNDLE_UPDATE_CONFIG",
                new UpdateAppDialogConfig(UpdateType.NICE_TO_UPDATE, R.drawable.ic_logo, R.string.app_name, R.string.exit_dialog_title));
        View content = open(updateDialog(), args);
        // NICE_TO_UPDATE adds the "Update available" header and both buttons to the configured
        // icon, name and message.
        assertTrue(texts(content).containsAll(Arrays.asList("Update available", "Video Downloader", "Do you want to exit?", "Update", "Later")));
        assertEquals(R.drawable.ic_logo, shadowOf(((ImageView) content.findViewById(R.id.update_app_icon)).getDrawable()).getCreatedFromResId());

        button(content, "Update").performClick();
        button(open(updateDialog(), args), "Later").performClick();
        assertEquals(Arrays.asList("primary", "secondary"), host.calls);

        // A required update can't wait.
        args.putParcelable("KEY_BUNDLE_UPDATE_CONFIG",
                new UpdateAppDialogConfig(UpdateType.UPDATE_REQUIRED, R.drawable.ic_logo, R.string.app_name, null));
        // UPDATE_REQUIRED with a null message switches the header to "Update required" and removes
        // the Later button's layout.
        content = open(updateDialog(), args);
        assertTrue(texts(content).contains("Update required"));
        assertEquals(View.GONE, content.findViewById(R.id.update_later_layout).getVisibility());
    }

    @Test
    public void dialogsWithoutAConfigOpenOnTheirDefaults() {
        BasicActionDialogFragment basic = new BasicActionDialogFragment();
        basic.setListener(host);
        View content = open(basic, null);
        // Without arguments the basic dialog shows an empty title. Its primary layout still
        // reports a click but leaves the dialog showing.
        assertEquals("", ((TextView) content.findViewById(R.id.action_title)).getText().toString());
        content.findViewById(R.id.action_primary_layout).performClick();
        idle();
        assertEquals("reported, and kept open with no config to say otherwise", Arrays.asList("primary"), host.calls);
        assertTrue(basic.getDialog().isShowing());

        // With null arguments the update dialog falls back to the available-update texts, the app
        // name and the logo.
        content = open(updateDialog(), null);
        assertTrue(texts(content).containsAll(Arrays.asList("Update available", "Video Downloader", "Update", "Later")));
        assertEquals(R.drawable.ic_logo, shadowOf(((ImageView) content.findViewById(R.id.update_app_icon)).getDrawable()).getCreatedFromResId());
    }

    private UpdateAppDialogFragment updateDialog() {
        UpdateAppDialogFragment dialog = new UpdateAppDialogFragment();
        dialog.setListener(host);
        return dialog;
    }

    /** Opens dialog with args from the host, as the README does, and returns its content. */
    private View open(DialogFragment dialog, Bundle args) {
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), null);
        // The transaction from show() runs only when the looper is idled. Until then getDialog()
        // would still be null and the assertion below would fail.
        idle();
        assertTrue(dialog.getDialog().isShowing());
        return dialog.requireView();
    }

    private static void idle() {
        // Runs every task due within the next 100 ms of looper time, enough for posted dismissals,
        // while staying far short of the full-screen dialog's countdown.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // StartApp.findAll walks the tree under root. Tests match these strings with contains or
        // containsAll, so their order does not matter.
        for (TextView view : StartApp.findAll(root, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    private static TextView find(View root, String text) {
        for (TextView view : StartApp.findAll(root, TextView.class)) {
            // contentEquals compares with any CharSequence, so styled text matches as long as its
            // characters are equal. Only the first exact match is returned.
            if (text.contentEquals(view.getText())) {
                return view;
            }
        }
        // A missing label fails the test with its text rather than a NullPointerException further
        // on.
        throw new AssertionError("no " + text);
    }

    /** The clickable view that shows text. */
    private static View button(View root, String text) {
        View view = find(root, text);
        // Labels often sit inside a clickable layout such as action_primary_layout, so the loop
        // climbs to the first clickable view, which may be the label itself.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
