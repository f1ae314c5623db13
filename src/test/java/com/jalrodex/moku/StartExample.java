/*
 * Runs one app start outside the regular tests: starts MokuServer, grants permissions, builds the
 * chosen activity with string extras taken from system properties, then for 40 rounds lets the
 * main looper run and switches to any activity the current one started. The last activity in that
 * chain is the one whose visible texts are printed and whose decor view is drawn to a PNG file.
 * State passes between rounds only through the activity variable, so each new screen replaces the
 * previous one as the one being watched.
 */
package com.jalrodex.moku;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.MokuServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of a start, under Robolectric with the server stand-in up: opens the launcher (or
 * -Dmoku.activity=<class> with -Dmoku.extras=key=value,...), follows the activities the app starts,
 * lets the main looper run, prints the visible texts of the window and saves it as target/start.png.
 * Run: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        // The server must be up before the activity is built, since the screen may contact it as
        // soon as it starts.
        MokuServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // Granting these up front lets permission checks pass without a system prompt.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                "android.permission.READ_PHONE_STATE");
        String name = System.getProperty("moku.activity", "com.jalrodex.moku.activity.SplashActivity");
        Intent intent = new Intent(app, Class.forName(name));
        String extras = System.getProperty("moku.extras", "");
        // Each pair splits at its first '=', so "a=1,b=x=y" gives a="1" and b="x=y"; pairs without
        // '=', including the empty default, are skipped, and every value goes in as a String.
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        // Each round sleeps 100 ms of real time for background threads and advances the looper
        // clock by 500 ms for delayed posts, so 40 rounds give about 4 s real and 20 s of looper
        // time.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            // Only the current activity's shadow is asked, so a start made later by a replaced
            // activity is not followed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Implicit intents without a component are ignored, since there is no class to build.
            if (next != null && next.getComponent() != null) {
                System.out.println("started " + next.getComponent().getClassName());
                // setup runs create, start and resume on the new activity; the previous one is
                // left in its state.
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
            }
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        // Math.max with 1 keeps createBitmap from getting a zero size when the window was never
        // laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must exist there
        // or the stream cannot be opened.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/start.png");
    }

    /**
     * Depth-first walk that skips any view not VISIBLE along with its whole subtree, and prints
     * every nonempty TextView text, which includes subclasses such as buttons and edit fields.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
