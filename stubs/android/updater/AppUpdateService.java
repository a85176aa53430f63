// Stand-in for Play Core in-app update (not served here): the connection to the store's update service.
package updater;

import logging.UpdateLogger;
import updatecore.UpdateHandler;

public final class AppUpdateService {
    public static final UpdateLogger logger = new UpdateLogger("AppUpdateService");

    /** Always present here: the stand-in store is always reachable, so requests are posted, never failed with -9. */
    public final UpdateHandler handler = new UpdateHandler();
}
