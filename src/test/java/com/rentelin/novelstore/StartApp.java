/*
 * Resolves the launcher activity and starts it while following its text changes, then waits for it
 * to start another activity and starts that one as the main screen. settle advances the main
 * looper and gives server answers real time to arrive, texts prints every visible non-empty
 * TextView, and tabs 1 to 3 are chosen through selectTab by reflection.
 */
package com.rentelin.novelstore;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command's runner (README): runs the app in its host against the book API stand-in. It
 * starts the server, does the host's part, grants the storage permission, launches the manifest's
 * launcher activity and walks it to the main screen and its tabs, printing what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        // server() also sets the JVM proxy properties, so it runs before any screen can make a
        // request.
        System.out.println("Book API stand-in on 127.0.0.1:" + TestSupport.server().port());
        TestSupport.reset();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first activity resolved for a MAIN/LAUNCHER intent limited to the app's
        // package; if there is none, get(0) throws.
        launcher.setClassName(app, app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        ActivityController<? extends Activity> splash = launch(launcher, true);
        System.out.println(splash.get().getClass().getSimpleName() + ": " + texts(splash.get()));
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it saw; waitUntil fails the test
        // after 10 s if none arrives.
        TestSupport.waitUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Only a splash that finished itself is destroyed; one still open is left running.
        if (splash.get().isFinishing()) {
            splash.pause().stop().destroy();
        }
        Activity main = launch(next[0], false).get();
        settle(main);
        System.out.println(main.getClass().getSimpleName() + ": " + texts(main));
        for (int tab = 1; tab < 4; tab++) {
            // Looked up by name on the runtime class; a main screen without a public
            // selectTab(int) makes this throw.
            main.getClass().getMethod("selectTab", int.class).invoke(main, tab);
            settle(main);
            System.out.println(main.getClass().getSimpleName() + " tab " + tab + ": " + texts(main));
        }
    }

    /** Starts the screen; when following, prints each text change of the views it created (a countdown). */
    private static ActivityController<? extends Activity> launch(Intent intent, boolean follow) throws ClassNotFoundException {
        System.out.println("-> " + intent.getComponent().getClassName());
        // Only create runs here, so the watchers attach to the views built in onCreate before
        // start and resume can change their text.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).create();
        TextWatcher printer = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println(screen.get().getClass().getSimpleName() + " shows: " + s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        if (follow) {
            // Views added after create are not walked, so their changes are not printed.
            walk(screen.get().getWindow().getDecorView(), view -> view.addTextChangedListener(printer));
        }
        return screen.start().postCreate(null).resume().visible();
    }

    /** Lets the server's answers and the screen's delayed posts arrive; a frame then ends finished scrolls. */
    private static void settle(Activity activity) throws InterruptedException {
        // Thirty rounds move the main looper 3 s of virtual time in 100 ms steps, each followed by
        // 50 ms of real sleep (1.5 s in all) for work on other threads.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        View screen = activity.getWindow().getDecorView();
        // Draws one frame into an off-screen bitmap the size of the decor view; createBitmap needs
        // that size to be nonzero.
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static String texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        walk(activity.getWindow().getDecorView(), view -> {
            // Keeps only views that are shown, on screen and not empty; newlines become spaces so
            // each view stays one entry between the " | " separators.
            if (view.isShown() && view.getGlobalVisibleRect(new Rect()) && view.getText().length() > 0) {
                texts.add(view.getText().toString().replace('\n', ' '));
            }
        });
        return String.join(" | ", texts);
    }

    private static void walk(View view, Consumer<TextView> action) {
        if (view instanceof TextView) {
            action.accept((TextView) view);
        }
        // The instanceof test ends the loop for leaves; views are visited parent first, depth
        // first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            walk(((ViewGroup) view).getChildAt(i), action);
        }
    }
}
