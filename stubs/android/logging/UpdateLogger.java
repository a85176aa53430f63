// Stand-in for Play Core (not served here): the logger writing under the PlayCore tag.
package logging;

import android.util.Log;

import java.util.Locale;

public final class UpdateLogger {
    public final String tag;

    public UpdateLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message, Object[] args) {
        String text = args != null && args.length > 0 ? String.format(Locale.US, message, args) : message;
        return tag + ": " + text;
    }

    public void log(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }
}
