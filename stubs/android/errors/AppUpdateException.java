// Stand-in for Play Core in-app update (not served here): the failure of an update request; its error code is in the message.
package errors;

/**
 * The error code is kept only in the message here, whereas Play Core's exception also returns it
 * from getErrorCode.
 */
public final class AppUpdateException extends Exception {
    public AppUpdateException(int errorCode) {
        super("App update error " + errorCode);
    }
}
