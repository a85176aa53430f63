// Stand-in for Play Core in-app update (not served here): the service connection, whose handler runs the requests.
// The requests are posted to the main looper, so a test sees them run when it idles the main looper.
package updatecore;

import android.os.Handler;
import android.os.Looper;

public final class UpdateHandler {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Handler getHandler() {
        return handler;
    }
}
