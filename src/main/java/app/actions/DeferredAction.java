/*
 * Runnable that turns an already split reply into Splash's next screen. It reads the Splash
 * through task.owner and the outlet data from parts.
 */
package app.actions;

import android.content.Intent;

import app.adapters.ScreenTask;

import com.elsavo.cabang.Login;
import com.elsavo.cabang.MainActivity;
import com.elsavo.cabang.Splash;

/**
 * Splash's hand-on, posted after the user-id reply arrives. parts is that reply split on '~': "-1"
 * (ignoring surrounding spaces) means the device is not bound to an outlet yet, so Login opens
 * with the device's android_id as ANDROID_MACHINE_ID; otherwise parts[0] is the outlet record and
 * parts[1] the running text, and both go to MainActivity. Splash closes either way.
 */
public final class DeferredAction implements Runnable {
    public final ScreenTask task;
    public final String[] parts;

    /**
     * kind is not stored; run behaves the same for any value.
     */
    public DeferredAction(ScreenTask task, int kind, String[] parts) {
        this.task = task;
        this.parts = parts;
    }

    @Override
    public final void run() {
        // The cast needs the task to have been built with a Splash as its owner; any other owner
        // throws ClassCastException.
        Splash splash = (Splash) task.owner;
        Intent intent;
        if (parts[0].trim().equals("-1")) {
            intent = new Intent(splash, Login.class);
            // androidId holds the android_id that Splash sent with the request.
            intent.putExtra("ANDROID_MACHINE_ID", splash.androidId);
        } else {
            // A known device needs both parts; a reply without '~' throws here.
            intent = new Intent(splash, MainActivity.class);
            intent.putExtra("ANDROID_USER_ID", parts[0]);
            intent.putExtra("RUNNING_TEXT", parts[1]);
        }
        // Finishing after starting the next screen drops Splash from the back stack, so Back on
        // that screen does not return to the splash.
        splash.startActivity(intent);
        splash.finish();
    }
}
