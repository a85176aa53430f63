/*
 * Base class for Robolectric job tests: before each test it loads seed.txt into a fresh
 * BackendServer, publishes the port it returns through the backend.url system property, sets
 * android_id to an unknown device and turns on touch mode; after each test it stops the server and
 * clears the property. Subclasses start screens with start and follow, wait with await and later,
 * and act through tap, finger, press, type and answer, so every step runs through the main looper
 * and the real view tree. The dashboard helpers return only after the load chain has ended.
 */
package com.elsavo.cabang;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import java.io.InputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

/**
 * Host for the job tests: a fresh backend stand-in per test, the app pointed at it through
 * backend.url, a device android_id, and the waits and taps a user's device would give.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** A device the seed does not know. */
    public static final String NEW_DEVICE = "f00dcafe12345678";
    /** The device the seed binds to outlet 2 (Depok). */
    public static final String DEPOK_DEVICE = "a1b2c3d4e5f60002";
    /** The outlet records (U) Login hands on for Kemang and Depok. */
    static final String KEMANG_U = "1|KMG|Elsavo Kemang|Jl. Kemang Raya No. 10|Jakarta Selatan|021-7190001|kemang|-|-|-|0";
    static final String DEPOK_U = "2|DPK|Elsavo Depok|Jl. Margonda Raya No. 45|Depok|021-7770002|depok|-|-|-|0";
    /** Employee records (SR): Kemang's standby CR Sinta and Depok's standby stylist Joko. */
    static final String SINTA = "101|Sinta|sinta.jpg|1111|Sinta Maharani|Creative Reception|4.8|120";
    static final String JOKO = "211|Joko|joko.jpg|1234|Joko Susilo|Senior Stylist|4.8|95";

    /**
     * Replaced every test by startBackend and by subclasses that restart it on another seed;
     * stopBackend stops whichever instance is current.
     */
    protected BackendServer backend;

    @Before
    public void startBackend() {
        // Every test starts from the unchanged seed and an unknown android_id; tests that need a
        // bound device call device again before Splash starts.
        backendOn(getClass().getResourceAsStream("/seed.txt"));
        device(NEW_DEVICE);
    }

    /** A touch screen: the device is in touch mode, as after the user's first tap. */
    @Before
    public void touchScreen() {
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true);
    }

    /** A backend stand-in on the seed, with backend.url pointed at it. */
    protected void backendOn(InputStream seed) {
        backend = new BackendServer(seed);
        // The app under test reads backend.url, so it must be set before any screen starts; the
        // port is whatever start returns.
        System.setProperty("backend.url", "http://127.0.0.1:" + backend.start(0));
    }

    @After
    public void stopBackend() {
        // Clearing the property keeps a later test from reaching a stopped server.
        backend.stop();
        System.clearProperty("backend.url");
    }

    protected static void device(String androidId) {
        // Writes ANDROID_ID into Robolectric's settings store, which Splash reads to decide
        // between Login and the dashboard; it must be called before that screen starts.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, androidId);
    }

    /**
     * Runs the main looper, with the device clock following real time, and lets background
     * requests finish until the condition holds.
     */
    protected static void await(BooleanSupplier condition) {
        // Wall-clock time bounds the wait: each round moves the device clock 20 ms, then sleeps 20
        // ms of real time so background threads can deliver, and after 30 s of real time the test
        // fails.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            later(20);
            // The condition is checked after the looper has run, so results posted back to the
            // main thread are already visible.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws an AssertionError, so the loop never runs past the deadline.
                fail("condition not reached");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as an error instead of being swallowed.
                throw new RuntimeException(e);
            }
        }
    }

    /** Moves the device clock on (postDelayed work such as Splash's one second). */
    protected static void later(long millis) {
        // idleFor advances the paused main looper's clock and runs every task due by then, so
        // delayed posts fire in time order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, post-create, resume and visible, so its
        // views are laid out before the test reads them.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras are read as key, value pairs, so their count must be even; e.g. ("A", "1", "B",
        // "2") gives two string extras.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return start(screen, intent);
    }

    /** Waits for the screen to start the next one and gives its intent. */
    protected static Intent next(Activity from, Class<? extends Activity> screen) {
        // A one-element array lets the lambda store the intent it found, since a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each started screen is seen
        // once and a second call waits for a later one.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        // A wrong screen fails at once with both class names instead of waiting out the deadline.
        if (!next[0].getComponent().getClassName().equals(screen.getName())) {
            fail("started " + next[0].getComponent().getClassName() + ", not " + screen.getName());
        }
        return next[0];
    }

    /** Waits for the screen to start the next one and starts it as the system would. */
    protected static <T extends Activity> T follow(Activity from, Class<T> screen) {
        return start(screen, next(from, screen));
    }

    /** Splash, on a device bound to its outlet, followed to the dashboard; kept to be paused and resumed. */
    protected static ActivityController<MainActivity> dashboard() {
        // The android_id must already be bound to an outlet, otherwise Splash starts Login and
        // next fails on the class check.
        return dashboard(start(Splash.class));
    }

    /** Depok's dashboard: the seed binds Depok to this device, so Splash goes straight to it. */
    protected static MainActivity depok() {
        device(DEPOK_DEVICE);
        return dashboard().get();
    }

    /** Kemang's dashboard, reached as a new device does: Splash, Login, Splash, MainActivity. */
    protected static MainActivity kemang() {
        Splash splash = start(Splash.class);
        later(1000);
        Login login = follow(splash, Login.class);
        // A successful login on this new device makes Login start Splash again, which then opens
        // the dashboard.
        logIn(login, "kemang", "kemang123");
        return dashboard(follow(login, Splash.class)).get();
    }

    /** The dashboard the splash opens a second later, with its load chain run to its end. */
    private static ActivityController<MainActivity> dashboard(Splash splash) {
        // Moves past Splash's one-second delay so that it starts MainActivity.
        later(1000);
        // buildActivity keeps the controller, which tests need for pause, resume, stop and
        // restart.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                next(splash, MainActivity.class)).setup();
        loaded(main.get());
        return main;
    }

    /** Waits for the end of the dashboard's load chain (tomorrow's reservations, or none) and a frame. */
    protected static void loaded(MainActivity main) {
        // Either condition marks the end: a non-empty reservation count, or the reservation list
        // hidden as INVISIBLE.
        await(() -> !text(main, R.id.totalReservasi).isEmpty()
                || main.reservationRecycler.getVisibility() == View.INVISIBLE);
        // The extra 20 ms lets views changed by the last step draw once before assertions.
        later(20);
    }

    /** Waits until the dashboard's load chain has run again (it ends by showing tomorrow's reservation count). */
    protected static void reloaded(MainActivity main) {
        ((TextView) main.findViewById(R.id.totalReservasi)).setText("");
        // Because the count was just cleared, loaded waits for the chain to write it again rather
        // than returning on the old value.
        loaded(main);
    }

    /** Fills in Login and taps its button. */
    protected static void logIn(Login login, String username, String password) {
        type(login, R.id.inputUsername, username);
        type(login, R.id.inputPassword, password);
        tap(login.findViewById(R.id.btn_login));
    }

    /** A tap on the dashboard's registration row opens its loaded DetailJasa. */
    protected static DetailJasa detail(MainActivity main, int row) {
        // press scrolls the row into view first, so rows below the visible area can be tapped.
        press(main.registrationRecycler.getChildAt(row));
        DetailJasa screen = follow(main, DetailJasa.class);
        // layoutTopDetJasa turning GONE is the sign that DetailJasa has finished loading.
        await(() -> screen.layoutTopDetJasa.getVisibility() == View.GONE);
        return screen;
    }

    /** The screen on top closed: DetailJasa resumes and has reloaded. */
    protected static void back(DetailJasa detail) {
        // Only onResume is called, which is where DetailJasa reloads; no other lifecycle step
        // runs.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(detail);
        await(() -> detail.layoutTopDetJasa.getVisibility() == View.GONE);
    }

    protected static String text(Activity screen, int id) {
        // Throws ClassCastException if the id is not a TextView and NullPointerException if the
        // screen has no such view.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** A finger tap on the view, delivered through its parents as the screen would. */
    protected static void tap(View view) {
        // Zero movement and zero steps give a plain down then up at the view's centre, 50 ms
        // apart.
        finger(view, view.getWidth() / 2f, view.getHeight() / 2f, 0, 0, 0);
    }

    /**
     * A finger put on the view at (x, y) from its top left, moved by (dx, dy) in steps of 50 ms and
     * lifted, delivered through its parents as the screen would.
     */
    protected static void finger(View view, float x, float y, float dx, float dy, int steps) {
        // Events go to the root view, so the view-local point is shifted by the view's position in
        // the window.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        x += at[0];
        y += at[1];
        View root = view.getRootView();
        // All events share this down time, which makes them one gesture.
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= steps; i++) {
            // Step i lies at fraction i/steps of the movement; e.g. steps 2 and dy 100 give moves
            // to y+50 at now+50 and y+100 at now+100.
            root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 50, MotionEvent.ACTION_MOVE,
                    x + dx * i / steps, y + dy * i / steps, 0));
        }
        // The up comes 50 ms after the last move at the full offset; with steps 0 it is 50 ms
        // after the down.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + steps * 50 + 50, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Scrolls the view into sight as a user would, then taps it and lets its click run. */
    protected static void press(View view) {
        // The rectangle covers the whole view in its own coordinates, and immediate true skips
        // smooth scrolling so the view is in place at once.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // Running the looper after the scroll lets layout settle before the tap, and after the tap
        // lets the click that the view posts on release run.
        later(20);
        tap(view);
        later(20);
    }

    /** A finger pulling the list down from its top; the reload it asks for starts two seconds later. */
    protected static void pull(View refresh) {
        // Starts 10 px below the top and drags down 100 dp in two moves, converting with the
        // display density; e.g. at density 2 the finger travels 200 px.
        finger(refresh, refresh.getWidth() / 2f, 10, 0, 100 * refresh.getResources().getDisplayMetrics().density, 2);
        later(2000);
    }

    /** Types the text into the screen's field. */
    protected static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    protected static AlertDialog dialog() {
        // The cast fails if the latest dialog is not an AlertDialog; with none shown the assertion
        // fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return dialog;
    }

    /** Presses a button of the latest dialog and lets its click run. */
    protected static void answer(int button) {
        // performClick runs the button's listener without touch events; later then lets the
        // dismissal and posted work run.
        dialog().getButton(button).performClick();
        later(20);
    }

    protected static String toast() {
        // Null when no toast has been shown; otherwise only the latest toast's text, whatever came
        // before.
        return ShadowToast.getTextOfLatestToast();
    }
}
