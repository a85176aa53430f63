// Stand-in for the ESC/POS printer library (not served here): told on the main thread how a print ended.
package printing;

public interface PrintCallback {
    void onSuccess();

    /** code is {@link PrintTask#ERROR_NO_PRINTER} or {@link PrintTask#ERROR_CONNECTION}. */
    void onError(int code);
}
