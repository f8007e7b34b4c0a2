/*
 * Drives a PIN change end to end under Robolectric. It stores a PIN and unlocks the private folder
 * with it. It then opens the change screen from the folder's popup and types PINs on the keypad
 * through PrivateFolderSupport. Each stage is recognised by the hint above the keypad, and a
 * rejected entry by the wrong-PIN message. The stored preference is read after a mismatched
 * confirmation and again after a matching one, which shows the new PIN is written only once the
 * two entries agree.
 */
package com.elvalia.videodownloaderlib.ui.pin;

import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.find;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.openPrivateFolder;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.showsText;
import static com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport.tapPin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.elvalia.videodownloader.StartApp;
import com.elvalia.videodownloaderlib.R;
import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateFolderSupport;
import com.elvalia.videodownloaderlib.ui.privatevideo.PrivateVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Changing the PIN from the private folder's popup: the current PIN, the new one, then the new one
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class PinModifyFragmentTest {

    @Test
    public void changesPinAfterCurrentNewAndConfirm() throws Exception {
        SharedPreferences preferences = PrivateFolderSupport.prepare();
        // commit() writes synchronously, so the PIN is already stored when the app starts and the
        // folder asks for it.
        preferences.edit().putInt("key_private_folder_pin", 1967).commit();
        Activity activity = StartApp.start();
        PrivateVideoFragment folder = openPrivateFolder(activity, "1967");

        activity.findViewById(R.id.private_more).performClick();
        // The popup window is not part of the activity's view tree, so its entry is reached
        // through Robolectric's latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.modify_pin).performClick();
        StartApp.settle();
        // Kept so the test can later check that this screen is removed once the change succeeds.
        PinModifyFragment modify = find(activity, PinModifyFragment.class);
        assertEquals(activity.getString(R.string.enter_current_pin), hint(activity));

        // A wrong current PIN (2468 against the stored 1967): showsText idles the main looper
        // itself, so the message is checked before settling, and the hint stays on the first
        // stage.
        tapPin(activity, "2468");
        assertTrue(showsText(activity.getWindow().getDecorView(), activity.getString(R.string.pin_wrong_message)));
        StartApp.settle();
        assertEquals(activity.getString(R.string.enter_current_pin), hint(activity));

        tapPin(activity, "1967");
        StartApp.settle();
        assertEquals(activity.getString(R.string.enter_new_pint), hint(activity));

        tapPin(activity, "2468");
        StartApp.settle();
        assertEquals(activity.getString(R.string.confirm_new_pin), hint(activity));

        // 2469 differs from the new 2468, so the confirmation fails and the stored PIN must still
        // be 1967; the -1 default makes a missing key fail too.
        tapPin(activity, "2469");
        assertTrue(showsText(activity.getWindow().getDecorView(), activity.getString(R.string.pin_wrong_message)));
        StartApp.settle();
        assertEquals(1967, preferences.getInt("key_private_folder_pin", -1));

        // The matching confirmation stores 2468, removes the change screen and leaves the folder
        // shown.
        tapPin(activity, "2468");
        StartApp.settle();
        assertEquals(2468, preferences.getInt("key_private_folder_pin", -1));
        assertFalse(modify.isAdded());
        assertTrue(folder.isVisible());
    }

    private static String hint(Activity activity) {
        // Looked up through the activity, so it reads whichever pin_modify_hint view is attached
        // at that moment.
        return ((TextView) activity.findViewById(R.id.pin_modify_hint)).getText().toString();
    }
}
