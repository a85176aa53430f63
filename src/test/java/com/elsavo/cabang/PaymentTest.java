/*
 * Pays a transaction from its detail screen and follows the receipt to the Bluetooth print screen,
 * on a 360x640dp configuration. Both card and QRIS payments need four digits before pay completes,
 * finishes itself and opens PrintBT. The QRIS test bonds a printer whose socket output it reads
 * back, and answers the two permission requests in order: connect first, then scan. It then strips
 * ESC/POS commands from the output and checks the receipt lines. The last test covers a denied
 * permission, printing with no bonded printer, and a print id that has no receipt.
 */
package com.elsavo.cabang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothDevice;

/**
 * Job 14 (BayarPerawatan) and job 15 (PrintBT). BayarPerawatan does not scroll, and its pay buttons lie
 * below a 470dp screen, so these run on a common 360x640dp phone.
 */
@Config(qualifiers = "w360dp-h640dp")
public class PaymentTest extends AppTest {
    /**
     * PrintBT asks for connect first and asks for scan only after connect is granted; answer
     * relies on this order.
     */
    private static final String CONNECT = "android.permission.BLUETOOTH_CONNECT";
    private static final String SCAN = "android.permission.BLUETOOTH_SCAN";

    @Test
    public void payingByCardWithATipPaysTheTransactionAndSendsItsReceiptToPrint() {
        DetailJasa detail = detail(kemang(), 0);
        press(detail.btnAktifByr);
        BayarPerawatan pay = follow(detail, BayarPerawatan.class);
        assertEquals("Ayu Lestari KMG-1001 MBR-10001 GOLD", text(pay, R.id.nmTamy_bayar) + " " + text(pay, R.id.trxNo_bayar)
                + " " + text(pay, R.id.memberNo_bayar) + " " + text(pay, R.id.katText_bayar));
        View coloring = pay.recyclerView.getChildAt(0);
        assertEquals("Hair Coloring Budi 1 x Rp. 250.000 = Rp. 250.000 Disc Member Rp. 25.000 Rp. 225.000",
                text(coloring, R.id.NamaKategori) + " " + text(coloring, R.id.OlehKaryawan) + " "
                + text(coloring, R.id.BiayaperKategori) + " " + text(coloring, R.id.disc_prwtn) + " "
                + text(coloring, R.id.hrg_prwtn));
        // The sub total 285.000 is both lines before discount (250.000 plus 35.000). The 10%
        // member discount gives 28.500, so the total is 285.000 - 28.500 = 256.500.
        assertEquals("Rp. 285.000 Rp. 28.500 Rp. 256.500", text(pay, R.id.subTot_bayar) + " " + text(pay, R.id.disc_Bayar)
                + " " + text(pay, R.id.totJmlBayar));
        assertEquals("Rp. 256.500", text(pay, R.id.totBayarBig));
        type(pay, R.id.tipsInput, "10000");
        // The tip is added to the large total only: 256.500 + 10.000 = 266.500. The replace lets
        // the check pass whether thousands are grouped with a comma or a dot.
        assertEquals("Rp. 266.500", text(pay, R.id.totBayarBig).replace(',', '.'));

        press(pay.findViewById(R.id.LL_NonTunai));
        assertEquals("NON TUNAI KARTU", text(pay, R.id.jdlDigitBayar));
        // Paying without the four card digits is refused with a toast, and no screen opens.
        press(pay.btnAktifNT);
        assertEquals("Isi 4 digit no kartu yang digunakan untuk pembayaran.", toast());
        pay.NoKartu.setText("4321");
        press(pay.btnAktifNT);
        // With the digits entered, the payment goes through, PrintBT opens and the payment screen
        // finishes.
        follow(pay, PrintBT.class);
        assertTrue(pay.isFinishing());

        // Back on the detail screen the pay button is hidden and the inactive one is shown, which
        // marks the transaction as paid.
        back(detail);
        assertEquals(View.INVISIBLE, detail.btnAktifByr.getVisibility());
        assertEquals(View.VISIBLE, detail.matiByr.getVisibility());
    }

    @Test
    public void receiptOfAQrisPaymentReachesTheBluetoothPrinter() throws IOException {
        DetailJasa detail = detail(kemang(), 0);
        press(detail.btnAktifByr);
        BayarPerawatan pay = follow(detail, BayarPerawatan.class);
        // This button leads to the QRIS mode, as the heading shows; its four digits appear on the
        // receipt after QRIS.
        press(pay.findViewById(R.id.btn_tunai));
        assertEquals("QRIS", text(pay, R.id.jdlDigitBayar));
        pay.NoKartu.setText("1234");
        press(pay.btnAktifNT);
        // The printer is bonded before following to PrintBT, so the device list already holds it
        // when printing starts.
        InputStream printer = printer();
        PrintBT print = follow(pay, PrintBT.class);

        await(() -> shadowOf(print).getLastRequestedPermission() != null);
        // Nothing is written until both permissions are granted; the bytes are read only after the
        // scan answer.
        assertEquals(CONNECT, shadowOf(print).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(SCAN, answer(print, CONNECT, PackageManager.PERMISSION_GRANTED));
        answer(print, SCAN, PackageManager.PERMISSION_GRANTED);
        // Reads everything the print wrote to the socket, then waits for PrintBT to finish after a
        // successful print.
        byte[] bytes = printer.readAllBytes();
        await(print::isFinishing);

        String escPos = new String(bytes, StandardCharsets.ISO_8859_1);
        // The receipt text starts at the branch name. A GS v 0 raster image command before that
        // point is the logo.
        int branch = escPos.indexOf("Elsavo Kemang");
        assertTrue("no logo raster", escPos.lastIndexOf("\u001dv0", branch) >= 0);
        // Removes ESC commands (ESC, an optional E, -, a or d, and one parameter byte), trims
        // spaces around line breaks and collapses runs of spaces, so column padding does not
        // affect the comparisons.
        String receipt = escPos.substring(branch).replaceAll("\u001b[E\\-ad]?.", "").replaceAll(" *\n *", "\n")
                .replaceAll(" +", " ");
        // The printed date is the device's today in dd-MM-yyyy format.
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        // The item block repeats the discount arithmetic: 250.000 less 25.000 printed as 225.000.
        // The totals match the payment screen.
        for (String line : new String[] {"Elsavo Kemang\nJl. Kemang Raya No. 10\n",
                "\nTanggal : " + today + "\nTn/Ny/Nn: Ayu Lestari\nStruk : STR-KMG-1001\n",
                "\nHair Coloring 225.000\n@250.000, by Budi (-) 25.000\nCuci Blow 31.500\n",
                "\nSub Total : 285.000\nDiscount : 28.500\nTotal : 256.500\nQRIS 1234 : 256.500\n"}) {
            assertTrue(line + " not in\n" + receipt, receipt.contains(line));
        }
    }

    /** A denied permission prints nothing; no paired printer and a "-1" reply are told. */
    @Test
    public void printingStopsWithoutPermissionPrinterOrReceipt() {
        // The test print button opens PrintBT with no receipt. Denying connect ends the flow:
        // connect stays the last permission asked, and nothing else is requested.
        MainActivity main = kemang();
        press(main.findViewById(R.id.tesprint));
        PrintBT testPrint = follow(main, PrintBT.class);
        await(() -> shadowOf(testPrint).getLastRequestedPermission() != null);
        assertEquals(CONNECT, answer(testPrint, CONNECT, PackageManager.PERMISSION_DENIED));

        // The second attempt grants both permissions, but no printer is bonded in this test, so
        // printing fails with a toast and the screen stays open for a retry.
        press(main.findViewById(R.id.tesprint));
        PrintBT again = follow(main, PrintBT.class);
        await(() -> shadowOf(again).getLastRequestedPermission() != null);
        assertEquals(SCAN, answer(again, CONNECT, PackageManager.PERMISSION_GRANTED));
        answer(again, SCAN, PackageManager.PERMISSION_GRANTED);
        await(() -> "Print tidak berhasil, silahkan coba lagi.".equals(toast()));
        assertFalse(again.isFinishing());

        DetailJasa unpaid = detail(main, 0);
        // A PRINT_ID built from an unpaid transaction gets no printable reply. PrintBT reports
        // this with a toast and never asks for a permission.
        PrintBT none = start(PrintBT.class, "ANDROID_USER_ID", unpaid.userId, "PRINT_ID", unpaid.userId + "@" + unpaid.memberNote);
        await(() -> "Ada kesalahan data, print data tidak berhasil.".equals(toast()));
        assertEquals(null, shadowOf(none).getLastRequestedPermission());
    }

    /** A paired printer whose socket output the test reads. */
    private static InputStream printer() {
        // A fixed address, and the bonded set holds only this one device.
        BluetoothDevice device = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(Set.of(device));
        try {
            // The socket for the SPP UUID that PrintTask connects with; its output sink is the
            // stream the test reads.
            return shadowOf(device.createRfcommSocketToServiceRecord(printing.PrintTask.SPP_UUID)).getOutputStreamSink();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user answers the permission dialog; gives the permission asked for next. */
    private static String answer(PrintBT print, String permission, int result) {
        // Only a grant changes the application's permissions; a denial just delivers the result.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(print.getApplication()).grantPermissions(permission);
        }
        // Delivers the answer with the pending request code, as the system would after the dialog
        // closes.
        print.onRequestPermissionsResult(shadowOf(print).getLastRequestedPermission().requestCode,
                new String[] {permission}, new int[] {result});
        later(20);
        // Returns the permission requested afterwards. If nothing new was asked, this is the same
        // permission again.
        return shadowOf(print).getLastRequestedPermission().requestedPermissions[0];
    }
}
