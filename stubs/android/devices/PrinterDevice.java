// Stand-in for the ESC/POS printer library (not served here): a print request made by a screen; activity is that screen.
package devices;

public final class PrinterDevice {
    public final Object activity;

    public PrinterDevice(int id, Object activity) {
        this.activity = activity;
    }
}
