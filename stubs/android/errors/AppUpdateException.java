// Stand-in for Play Core in-app update (not served here): the failure of an update request, with its error code.
package errors;

public final class AppUpdateException extends Exception {
    public final int errorCode;

    public AppUpdateException(int errorCode) {
        super("App update error " + errorCode);
        this.errorCode = errorCode;
    }
}
