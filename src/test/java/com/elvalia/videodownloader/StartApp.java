package com.elvalia.videodownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.elvalia.videodownloaderlib.service.FileDownloaderService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program under Robolectric (the app's host here): MyApplication as the application,
 * MainActivity as the launcher, then the screen it opens, and writes a picture of the first screen
 * to target/first-screen.png. Run by `mvn -B -Pstart test` (README); not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    /** Binds the download service as a device would (Robolectric binds nothing by itself). */
    public static void bindDownloadService() {
        FileDownloaderService service = Robolectric.setupService(FileDownloaderService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), FileDownloaderService.class),
                service.onBind(new Intent()));
    }

    /** Runs the main looper and lets the background threads finish their work. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    /** The activity that the last start opened, to take it through the rest of its life. */
    public static ActivityController<? extends Activity> screen;

    /** Starts MainActivity and the activity that it opens. */
    public static Activity start() throws InterruptedException {
        ShadowLog.stream = System.out;
        forgetFileProviderRoots();
        bindDownloadService();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        screen = Robolectric.buildActivity(classOf(next), next).setup().visible();
        settle();
        return screen.get();
    }

    /** The views of a type under root, in layout order. */
    public static <T extends View> List<T> findAll(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(findAll(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The button that shows the text of stringId. */
    public static View buttonLabelled(View root, int stringId) {
        String label = root.getContext().getString(stringId);
        for (TextView text : findAll(root, TextView.class)) {
            if (label.contentEquals(text.getText())) {
                return (View) text.getParent();
            }
        }
        throw new AssertionError("no button labelled " + label);
    }

    /** FileProvider keeps its roots in a static cache, which would still hold an earlier test's folders. */
    private static void forgetFileProviderRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }

    @Test
    public void run() throws Exception {
        screenshot(start(), new File("target/first-screen.png"));
    }
}
