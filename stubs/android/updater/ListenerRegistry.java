// Stand-in for Play Core in-app update (not served here): the registry of install-state listeners.
package updater;

import java.util.HashSet;
import java.util.Set;

import logging.UpdateLogger;

public final class ListenerRegistry {
    public final UpdateLogger logger = new UpdateLogger("ListenerRegistry");
    public final Set<i5.a_2> listeners = new HashSet<>();

    /**
     * Applies a change of the listener set. The stand-in store sends no install-state updates (nothing is ever
     * downloaded), so there is nothing to start or stop receiving.
     */
    public void flush() {
    }
}
