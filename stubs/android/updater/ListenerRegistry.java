// Stand-in for Play Core in-app update (not served here): the registry of install-state listeners.
package updater;

import com.google.android.play.core.install.zza;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import logging.UpdateLogger;

public final class ListenerRegistry {
    public final UpdateLogger logger = new UpdateLogger("ListenerRegistry");
    public final Set<i5.a_2> listeners = new HashSet<>();
    /** The listeners that install states go to, as of the last flush. */
    private volatile List<i5.a_2> receiving = new ArrayList<>();

    /** Applies a change of the listener set: install states go to the listeners registered now. */
    public void flush() {
        receiving = new ArrayList<>(listeners);
    }

    /** Tells each receiving listener the install state; called on the main thread. */
    void report(zza state) {
        for (i5.a_2 listener : receiving) {
            listener.a(state);
        }
    }
}
