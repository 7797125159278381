/*
 * Runs the app from its launcher screen against a server started on the port of the app's
 * configured test address, for viewing outside the test suite. show builds one screen, runs the
 * main looper for 1.5 s of real time, prints every visible non-empty text depth-first and renders
 * the decor view to a PNG. With a phone given, start types the login, polls up to 10 s for the
 * screen the launcher starts, and shows that screen, or the launcher again, as screen 2.
 */
package com.example.guominyizhuapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.example.guominyizhuapp.http.BaseRetrofit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.nio.file.Paths;

import server.Server;

/**
 * The start command's host part (not a test: surefire runs it only when named, see README).
 * Starts the server stand-in at the app's setting (R.string.base_url), launches the manifest's
 * LAUNCHER activity under Robolectric, prints the texts it shows and saves target/start-1.png.
 * With -Dphone=... -Dpassword=... it types them into the launcher, taps its button and does the
 * same for the screen that follows (target/start-2.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from BaseRetrofit.base_test, so the app's own address reaches this
        // server. That URL must carry an explicit port, because URI.getPort gives -1 when it has
        // none.
        Server.start(URI.create(BaseRetrofit.base_test).getPort(), Paths.get("stubs/server/seed.json"));
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, which would fail in show.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity shown = show(launch, 1);
        String phone = System.getProperty("phone");
        if (phone != null) {
            ((EditText) shown.findViewById(R.id.ed_phone)).setText(phone);
            ((EditText) shown.findViewById(R.id.ed_pwd)).setText(System.getProperty("password", ""));
            shown.findViewById(R.id.btn).performClick();
            Intent next = null;
            // Polls in real time because the login reply arrives on a network thread: each round
            // idles 100 ms and then checks for a started activity.
            for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
                idle(100);
                next = shadowOf(shown).getNextStartedActivity();
            }
            if (next == null) {
                System.out.println("(the launcher opened no other screen)");
                // With no new screen, the launcher is built again so that start-2.png still
                // exists.
                show(launch, 2);
            } else {
                show(next, 2);
            }
        }
    }

    private static Activity show(Intent intent, int screenNumber) throws Exception {
        // asSubclass throws ClassCastException if the started component is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // 1.5 s of real time, enough for replies requested in onCreate to reach the views before
        // they are printed and drawn.
        idle(1500);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + cls.getSimpleName() + " shows:");
        print(root);
        // The bitmap takes the decor view's laid-out size; Bitmap.createBitmap throws if the width
        // or height is zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start-" + screenNumber + ".png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved target/start-" + screenNumber + ".png");
        return activity;
    }

    /** Runs the main looper for a while, so that the server's replies reach the screen. */
    private static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            // idle() runs only work that is already due; the sleep gives OkHttp's threads time to
            // post their replies.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree.
        if (!view.isShown()) {
            return;
        }
        // TextView subclasses such as buttons and edit fields print too. A TextView is not a
        // ViewGroup, so only its own text is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                print(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }
}
