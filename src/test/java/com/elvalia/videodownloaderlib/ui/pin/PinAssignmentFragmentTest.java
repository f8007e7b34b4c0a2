/*
 * Tests the PIN screen opened from the saved-files empty-state icon under Robolectric, using
 * PrivateFolderSupport helpers to prepare preferences, open screens, tap keypad digits and find
 * fragments. With no stored PIN the flow goes from PIN to email to the email again, and both are
 * saved only when the two emails match; picking an account fills the email field. With a stored
 * PIN a wrong entry shows a message, and the right one opens the private folder, from which back
 * returns to the saved files. StartApp.settle follows each step whose result arrives later on the
 * main thread.
 */
package com.elvalia.videodownloaderlib.ui.pin;

import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.find;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.isShown;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.openSavedFiles;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.showsText;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.tapPin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.databinding.PinDialogBinding;

import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.data.pin.PinSectionType;
import com.elvalia.videodownloaderlib.ui.download.saved.SavedFilesFragment;
import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport;
import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The PIN screen as the saved-files tab's empty-state icon opens it: the first time a PIN and a
 * recovery email are set, later the PIN is asked for.
 */
@RunWith(RobolectricTestRunner.class)
public class PinAssignmentFragmentTest {

    /**
     * Returned by prepare in setUp; tests read the stored PIN and email from it, and one test puts
     * a PIN in it before starting.
     */
    private SharedPreferences preferences;

    @Before
    public void setUp() {
        preferences = PrivateFolderSupport.prepare();
    }

    /**
     * First-time flow: PIN, email, a mismatching second email refused with a toast, then a
     * matching one with spaces that is saved trimmed.
     */
    @Test
    public void firstTimeSetsPinAndEmailTypedTwice() throws Exception {
        Activity activity = StartApp.start();
        PinAssignmentFragment pin = openPinScreen(activity);
        PinDialogBinding binding = pin.getBinding();
        assertEquals(activity.getString(R.string.set_pin), text(activity, R.id.pin_title));
        // The bottom navigation is hidden while the PIN screen shows; the last test checks that it
        // comes back after the folder is left.
        assertEquals(View.GONE, activity.findViewById(R.id.bottom_nav_view).getVisibility());

        tapPin(activity, "1967");
        StartApp.settle();
        assertEquals(PinSectionType.EMAIL, binding.getViewModel().pinSectionType);
        assertEquals(View.VISIBLE, binding.codeInputLayout.getVisibility());
        assertEquals(activity.getString(R.string.next), text(activity, R.id.pin_submit));

        binding.codeEditText.setText("me@example.com");
        activity.findViewById(R.id.pin_submit).performClick();
        StartApp.settle();
        assertEquals(PinSectionType.EMAIL_AGAIN, binding.getViewModel().pinSectionType);
        assertEquals(activity.getString(R.string.email_again), text(activity, R.id.pin_subtitle));

        binding.codeEditText.setText("you@example.com");
        activity.findViewById(R.id.pin_submit).performClick();
        assertEquals(activity.getString(R.string.email_wrong_error), ShadowToast.getTextOfLatestToast());
        // A mismatch stores nothing, not even the PIN that was already entered.
        assertFalse(preferences.contains("key_private_folder_pin"));

        // The surrounding spaces are dropped, so this entry matches the first email and is saved
        // without them.
        binding.codeEditText.setText(" me@example.com ");
        activity.findViewById(R.id.pin_submit).performClick();
        StartApp.settle();
        // The PIN 1967 is stored as an int, and the PIN screen gives way to the private folder.
        assertEquals(1967, preferences.getInt("key_private_folder_pin", -1));
        assertEquals("me@example.com", preferences.getString("key_mail_private_folder_pin", null));
        assertFalse(pin.isAdded());
        assertTrue(isShown(activity, PrivateVideoFragment.class));
    }

    /**
     * A picked account fills the email field and is saved on the first submit, with no second
     * email step.
     */
    @Test
    public void emailPickedFromAccountsIsSavedAtOnce() throws Exception {
        Activity activity = StartApp.start();
        PinAssignmentFragment pin = openPinScreen(activity);
        tapPin(activity, "0042");
        StartApp.settle();

        pickAccount(activity, pin, "picked@example.com");
        assertEquals("picked@example.com", pin.getBinding().codeEditText.getText().toString());
        activity.findViewById(R.id.pin_submit).performClick();
        StartApp.settle();

        // The digits 0042 are stored as the int 42, so leading zeros are not kept.
        assertEquals(42, preferences.getInt("key_private_folder_pin", -1));
        assertEquals("picked@example.com", preferences.getString("key_mail_private_folder_pin", null));
        assertTrue(isShown(activity, PrivateVideoFragment.class));
    }

    /**
     * Picking an account while the PIN section shows leaves the PIN section and its pin view in
     * place.
     */
    @Test
    public void accountPickedBeforeThePinKeepsThePinSection() throws Exception {
        Activity activity = StartApp.start();
        PinAssignmentFragment pin = openPinScreen(activity);

        pickAccount(activity, pin, "picked@example.com");

        assertEquals(PinSectionType.PIN, pin.getBinding().getViewModel().pinSectionType);
        assertEquals(View.VISIBLE, pin.getBinding().pinView.getVisibility());
    }

    /**
     * A whitespace-only email is refused with a toast and stays in EMAIL; a picked email then
     * changed by typing is asked again (EMAIL_AGAIN), and nothing is saved.
     */
    @Test
    public void blankEmailIsRefusedAndAPickedOneEditedByHandIsAskedAgain() throws Exception {
        Activity activity = StartApp.start();
        PinAssignmentFragment pin = openPinScreen(activity);
        PinDialogBinding binding = pin.getBinding();
        tapPin(activity, "1967");
        StartApp.settle();

        binding.codeEditText.setText("   ");
        activity.findViewById(R.id.pin_submit).performClick();
        StartApp.settle();
        assertEquals(activity.getString(R.string.fill_mail_field), ShadowToast.getTextOfLatestToast());
        assertEquals(PinSectionType.EMAIL, binding.getViewModel().pinSectionType);

        pickAccount(activity, pin, "picked@example.com");
        // The field is focused before typing so the change counts as edited by hand, as the test
        // name states.
        binding.codeEditText.requestFocus();
        binding.codeEditText.setText("typed@example.com");
        StartApp.settle();
        activity.findViewById(R.id.pin_submit).performClick();
        StartApp.settle();
        assertEquals(PinSectionType.EMAIL_AGAIN, binding.getViewModel().pinSectionType);
        assertFalse(preferences.contains("key_private_folder_pin"));
    }

    @Test
    public void laterAsksForThePinAndTellsAWrongOne() throws Exception {
        // The PIN is committed before the app starts, so the screen opens in enter-PIN mode.
        preferences.edit().putInt("key_private_folder_pin", 1967).commit();
        Activity activity = StartApp.start();
        PinAssignmentFragment pin = openPinScreen(activity);
        assertEquals(activity.getString(R.string.enter_pin), text(activity, R.id.pin_title));

        tapPin(activity, "1234");
        // The wrong-PIN message is looked for in the window's text, and after settling the PIN
        // screen is still visible.
        assertTrue(showsText(activity.getWindow().getDecorView(), activity.getString(R.string.pin_wrong_message)));
        StartApp.settle();
        assertTrue(pin.isVisible());

        // A digit taken back on the keypad is not part of the PIN.
        tapPin(activity, "18");
        // Digits 1 and 8, then delete, then 9, 6 and 7 give 1967, which matches the stored PIN.
        activity.findViewById(R.id.delete_pin).performClick();
        tapPin(activity, "967");
        StartApp.settle();
        assertFalse(pin.isAdded());
        assertTrue(isShown(activity, PrivateVideoFragment.class));
        assertFalse(isShown(activity, SavedFilesFragment.class));
        assertEquals(1967, preferences.getInt("key_private_folder_pin", -1));

        // Leaving the folder goes back to the saved files, with the bottom navigation again.
        ((FragmentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
        StartApp.settle();
        assertFalse(isShown(activity, PrivateVideoFragment.class));
        assertTrue(isShown(activity, SavedFilesFragment.class));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_nav_view).getVisibility());
    }

    /**
     * Reads the text of a TextView found by id anywhere in the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the saved files' empty-state icon, settles so the fragment transaction completes,
     * then returns the PinAssignmentFragment that find locates.
     */
    static PinAssignmentFragment openPinScreen(Activity activity) throws InterruptedException {
        openSavedFiles(activity).getBinding().emptyStateIcon.performClick();
        StartApp.settle();
        return find(activity, PinAssignmentFragment.class);
    }

    /** Taps the title, which opens the accounts chooser, and picks the account. */
    private static void pickAccount(Activity activity, PinAssignmentFragment pin, String name) throws InterruptedException {
        activity.findViewById(R.id.pin_title).performClick();
        // The title click starts the chooser for a result; the test answers it with RESULT_OK and
        // an Intent holding the account name under KEY_ACCOUNT_NAME.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Intent picked = new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, name);
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, picked);
        StartApp.settle();
    }
}
