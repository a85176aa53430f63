// Stand-in for the ESC/POS printer library (not served here): prints a job off the UI thread on a Bluetooth printer and
// reports to the callback on the main thread.
//
// The texts are printer markup: [L] [C] [R] start left, centred and right-aligned text on a line, <b>...</b> is bold,
// <u type='single'>...</u> is underlined, <img>hex</img> is a raster image given as hex of RasterBuffer bytes (GS v 0
// header included). They become ESC/POS: ESC @ (init), then per line the image (ESC a alignment, GS v 0 raster, ESC a 0)
// and the text padded into lines of charsPerLine characters with ESC E / ESC - switching bold / underline, each line
// ended by LF, and at the end ESC d 3 (feed). The bytes go to the job's printer, or when it is null to the first bonded
// Bluetooth device, over an RFCOMM socket to the serial port service.
package printing;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public final class PrintTask extends AsyncTask<PrinterConfig, Void, Integer> {
    /** No printer: no Bluetooth, or no bonded device. */
    public static final int ERROR_NO_PRINTER = 1;
    /** The printer could not be connected or written to. */
    public static final int ERROR_CONNECTION = 2;

    /** The serial port profile. */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private static final int ESC = 0x1B;
    private static final int LF = 0x0A;
    private static final int BOLD = 1;
    private static final int UNDERLINE = 2;

    /** The screen that prints; set by the app, not needed here (the callback reaches the screen). */
    public WeakReference<Activity> activityRef;
    public PrintCallback callback;

    @Override
    protected Integer doInBackground(PrinterConfig... configs) {
        PrinterConfig config = configs[0];
        byte[] bytes = toEscPos(config);
        BluetoothDevice printer = config.connection;
        if (printer == null) {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> bonded = adapter == null ? null : adapter.getBondedDevices();
            if (bonded == null || bonded.isEmpty()) {
                return ERROR_NO_PRINTER;
            }
            printer = bonded.iterator().next();
        }
        try {
            BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(SPP_UUID);
            try {
                socket.connect();
                OutputStream out = socket.getOutputStream();
                out.write(bytes);
                out.flush();
                out.close();
            } finally {
                socket.close();
            }
        } catch (IOException e) {
            return ERROR_CONNECTION;
        }
        return 0;
    }

    @Override
    protected void onPostExecute(Integer code) {
        if (code == 0) {
            callback.onSuccess();
        } else {
            callback.onError(code);
        }
    }

    /** The job as ESC/POS bytes. */
    private static byte[] toEscPos(PrinterConfig config) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(ESC);
        out.write('@');
        // markup style, carried from line to line, and the style the printer is in
        int[] style = {0};
        int[] printerStyle = {0};
        for (String text : config.texts) {
            for (String line : text.split("\n")) {
                printLine(line, config.charsPerLine, style, printerStyle, out);
            }
        }
        setStyle(0, printerStyle, out);
        out.write(ESC);
        out.write('d');
        out.write(3);
        return out.toByteArray();
    }

    /** One run of text with one alignment; styles holds one style per character. */
    private static final class Segment {
        final char align;
        final StringBuilder chars = new StringBuilder();
        final StringBuilder styles = new StringBuilder();

        Segment(char align) {
            this.align = align;
        }
    }

    private static void printLine(String line, int width, int[] style, int[] printerStyle, ByteArrayOutputStream out) {
        List<Segment> segments = new ArrayList<>();
        Segment current = null;
        boolean hasImage = false;
        int i = 0;
        while (i < line.length()) {
            if (line.startsWith("[L]", i) || line.startsWith("[C]", i) || line.startsWith("[R]", i)) {
                current = new Segment(line.charAt(i + 1));
                segments.add(current);
                i += 3;
            } else if (line.startsWith("<b>", i)) {
                style[0] |= BOLD;
                i += 3;
            } else if (line.startsWith("</b>", i)) {
                style[0] &= ~BOLD;
                i += 4;
            } else if (line.startsWith("<u>", i) || line.startsWith("<u ", i)) {
                style[0] |= UNDERLINE;
                int end = line.indexOf('>', i);
                i = end < 0 ? line.length() : end + 1;
            } else if (line.startsWith("</u>", i)) {
                style[0] &= ~UNDERLINE;
                i += 4;
            } else if (line.startsWith("<img>", i)) {
                int end = line.indexOf("</img>", i);
                String hex = line.substring(i + 5, end < 0 ? line.length() : end);
                i = end < 0 ? line.length() : end + 6;
                hasImage = true;
                if (!hex.isEmpty()) {
                    char align = current == null ? 'L' : current.align;
                    out.write(ESC);
                    out.write('a');
                    out.write(align == 'C' ? 1 : align == 'R' ? 2 : 0);
                    byte[] raster = fromHex(hex);
                    out.write(raster, 0, raster.length);
                    out.write(ESC);
                    out.write('a');
                    out.write(0);
                }
            } else {
                // Any other markup, such as font, barcode or QR code tags, lands here and prints
                // as literal characters, whereas the printer library parses those tags.
                if (current == null) {
                    current = new Segment('L');
                    segments.add(current);
                }
                current.chars.append(line.charAt(i));
                current.styles.append((char) style[0]);
                i++;
            }
        }
        Segment left = new Segment('L');
        Segment center = new Segment('C');
        Segment right = new Segment('R');
        for (Segment segment : segments) {
            Segment column = segment.align == 'C' ? center : segment.align == 'R' ? right : left;
            column.chars.append(segment.chars);
            column.styles.append(segment.styles);
        }
        int length = left.chars.length() + center.chars.length() + right.chars.length();
        if (hasImage && length == 0) {
            return;
        }
        List<char[][]> rows = new ArrayList<>();
        if (length <= width) {
            char[][] row = blankRow(width);
            put(row, left, 0);
            put(row, right, width - right.chars.length());
            int start = (width - center.chars.length()) / 2;
            start = Math.max(start, left.chars.length());
            start = Math.min(start, width - right.chars.length() - center.chars.length());
            put(row, center, start);
            rows.add(row);
        } else {
            // Too long for one line: the left and centred text run over full lines, and the right text ends the
            // last line when there is room, otherwise it gets lines of its own.
            Segment body = new Segment(left.chars.length() == 0 ? 'C' : 'L');
            body.chars.append(left.chars).append(center.chars);
            body.styles.append(left.styles).append(center.styles);
            int used = 0;
            for (int start = 0; start < body.chars.length(); start += width) {
                Segment piece = slice(body, start, Math.min(start + width, body.chars.length()));
                char[][] row = blankRow(width);
                used = piece.chars.length();
                put(row, piece, body.align == 'C' ? (width - used) / 2 : 0);
                rows.add(row);
            }
            int rightLength = right.chars.length();
            if (rightLength > 0 && !rows.isEmpty() && body.align == 'L' && used + 1 + rightLength <= width) {
                put(rows.get(rows.size() - 1), right, width - rightLength);
            } else {
                for (int start = 0; start < rightLength; start += width) {
                    Segment piece = slice(right, start, Math.min(start + width, rightLength));
                    char[][] row = blankRow(width);
                    put(row, piece, width - piece.chars.length());
                    rows.add(row);
                }
            }
        }
        for (char[][] row : rows) {
            int end = width;
            while (end > 0 && row[0][end - 1] == ' ' && row[1][end - 1] == 0) {
                end--;
            }
            for (int column = 0; column < end; column++) {
                setStyle(row[1][column], printerStyle, out);
                char ch = row[0][column];
                // Characters above 255 print as '?' and the rest as their low byte, with no
                // charset encoding, whereas the library encodes text with the printer's charset.
                out.write(ch < 256 ? ch : '?');
            }
            out.write(LF);
        }
    }

    private static char[][] blankRow(int width) {
        char[][] row = new char[2][width];
        Arrays.fill(row[0], ' ');
        return row;
    }

    private static void put(char[][] row, Segment text, int start) {
        for (int index = 0; index < text.chars.length(); index++) {
            row[0][start + index] = text.chars.charAt(index);
            row[1][start + index] = text.styles.charAt(index);
        }
    }

    private static Segment slice(Segment text, int start, int end) {
        Segment piece = new Segment(text.align);
        piece.chars.append(text.chars, start, end);
        piece.styles.append(text.styles, start, end);
        return piece;
    }

    /** Switches bold (ESC E n) and underline (ESC - n) to the wanted style. */
    private static void setStyle(int wanted, int[] printerStyle, ByteArrayOutputStream out) {
        if ((wanted & BOLD) != (printerStyle[0] & BOLD)) {
            out.write(ESC);
            out.write('E');
            out.write((wanted & BOLD) != 0 ? 1 : 0);
        }
        if ((wanted & UNDERLINE) != (printerStyle[0] & UNDERLINE)) {
            out.write(ESC);
            out.write('-');
            out.write((wanted & UNDERLINE) != 0 ? 1 : 0);
        }
        printerStyle[0] = wanted;
    }

    private static byte[] fromHex(String hex) {
        byte[] bytes = new byte[hex.length() / 2];
        for (int index = 0; index < bytes.length; index++) {
            bytes[index] = (byte) Integer.parseInt(hex.substring(2 * index, 2 * index + 2), 16);
        }
        return bytes;
    }
}
