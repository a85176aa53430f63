// Stand-in for the ESC/POS printer library (not served here): a print request made by a screen; activity is that screen.
package devices;

public final class PrinterDevice {
    public final int id;
    public final Object activity;

    public PrinterDevice(int id, Object activity) {
        this.id = id;
        this.activity = activity;
    }
}
