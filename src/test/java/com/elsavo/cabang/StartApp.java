/*
 * Walks the app as a device would. It builds Splash with Robolectric and lets each screen run
 * until it starts another. It then saves that screen's drawing and visible text, and builds the
 * started screen from the same intent. The chain ends at the first screen that starts nothing
 * within five seconds. The native graphics mode makes draw produce real pixels for the pictures.
 */
package com.elsavo.cabang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the backend stand-in on a free port, then the app from its launcher
 * as a device runs it, following each screen that a screen opens. Each screen's picture and visible
 * text go to target/start/. The host only gives the device its android_id (-Ddevice=..., a new
 * device by default) and waits; it types and taps nothing.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws IOException, ClassNotFoundException {
        device(System.getProperty("device", NEW_DEVICE));
        // Old files are removed first, so the folder holds only this run's screens.
        File out = new File("target/start");
        out.mkdirs();
        for (File old : out.listFiles()) {
            old.delete();
        }
        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        for (int n = 1; screen != null; n++) {
            Intent next = settle(screen);
            // Files are numbered in visit order, such as 1-Splash and then 2-Login. A screen is
            // recorded only after settle, so its picture shows it loaded.
            record(screen, new File(out, n + "-" + screen.getClass().getSimpleName()));
            // The class is loaded by the name in the intent's component, and building it with that
            // intent hands the extras over.
            screen = next == null ? null
                    : Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                            .setup().get();
        }
    }

    /** Lets the screen load for up to five seconds of device time; returns the screen it opens. */
    private static Intent settle(Activity screen) {
        // 250 steps of 20 ms make five seconds of looper time. The real sleep in each step gives
        // work off the main thread wall time to reply.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Taking the started intent consumes it, so each opening is seen once.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    private static void record(Activity screen, File name) throws IOException {
        View root = screen.getWindow().getDecorView();
        // A view not yet laid out has a zero size, and createBitmap rejects a zero side, so each
        // side is kept at least 1.
        Bitmap picture = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream png = new FileOutputStream(name + ".png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder text = new StringBuilder();
        visibleText(root, text);
        Files.write(new File(name + ".txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        System.out.println(name + ".png\n" + text);
    }

    private static void visibleText(View view, StringBuilder text) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree, and the
        // rest is read depth first in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews, buttons included, add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
