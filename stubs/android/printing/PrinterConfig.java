// Stand-in for the ESC/POS printer library (not served here): one print job, the printer and its paper, and the texts
// (printer markup) to print.
package printing;

import android.bluetooth.BluetoothDevice;

public final class PrinterConfig {
    /** The printer to print on; null prints on the first bonded Bluetooth device. */
    public final BluetoothDevice connection;
    public final int charsPerLine;
    /** Printable width in dots: widthMM at dpi (48 mm at 203 dpi gives 384). */
    public final int widthPx;
    /** Printer markup, printed one after another. */
    public String[] texts = new String[0];

    public PrinterConfig(BluetoothDevice connection, int dpi, float widthMM, int charsPerLine) {
        this.connection = connection;
        this.charsPerLine = charsPerLine;
        this.widthPx = Math.round(widthMM * dpi / 25.4f);
    }
}
