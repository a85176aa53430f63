/*
 * Receipt printing screen. onCreate starts a mode-7 ScreenTask with the PRINT_ID extra.
 * print(request) turns the '~'-delimited printData of the request's activity into one tagged
 * receipt string with an inline hex-encoded logo, appends it to a PrinterConfig and runs a
 * PrintTask on it. Before building, print asks for at most one missing Bluetooth permission and
 * returns. The grant callback calls print again with the saved pendingRequest, so each grant moves
 * to the next check until nothing is missing.
 */
package com.elsavo.cabang;

import androidx.core.content.ContextCompat;

import app.adapters.ScreenTask;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.RequestSender;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import printing.PrintTask;
import printing.PrinterConfig;

import raster.RasterBuffer;

import app.holders.HasilFotoHolder;

import devices.PrintRequest;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class PrintBT extends AppCompatActivity {

    public final HashMap requestParams = new HashMap<>();
    public final RequestSender requestSender = new RequestSender(6);
    public String androidUserId, printData, url;
    public PrintRequest pendingRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_print_bt);

        androidUserId = this.getIntent().getStringExtra("ANDROID_USER_ID");

        String printId = this.getIntent().getStringExtra("PRINT_ID");

        // printData must hold the '~' record before print reaches the building branch; while it is
        // empty, data[1] does not exist.
        printData = "";
        url = "https://branch-api.example/androidCabang/printStruk.php";
        String[] values = new String[]{printId};
        new ScreenTask(7, PrintBT.this).execute(values);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked and the request code is ignored. A denial, or an empty
        // result from a cancelled request, ends the chain without printing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            print(pendingRequest);
        }
    }

    public void print(PrintRequest request) {
        pendingRequest = request;

        // Below Android 12 the legacy BLUETOOTH and BLUETOOTH_ADMIN permissions are checked; from
        // Android 12 on, BLUETOOTH_CONNECT and BLUETOOTH_SCAN are. Each branch asks for a single
        // permission with its own request code, 1 to 4.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(PrintBT.this, "android.permission.BLUETOOTH") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PrintBT.this, new String[]{"android.permission.BLUETOOTH"}, 1);
        } else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(PrintBT.this, "android.permission.BLUETOOTH_ADMIN") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PrintBT.this, new String[]{"android.permission.BLUETOOTH_ADMIN"}, 2);
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(PrintBT.this, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PrintBT.this, new String[]{"android.permission.BLUETOOTH_CONNECT"}, 3);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ContextCompat.checkSelfPermission(PrintBT.this, "android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PrintBT.this, new String[]{"android.permission.BLUETOOTH_SCAN"}, 4);

        } else {

            // The activity comes from the request, not from this instance, and must be a PrintBT
            // or the cast throws.
            PrintBT pb = (PrintBT)pendingRequest.activity;

            HasilFotoHolder printCallback = new HasilFotoHolder();
            printCallback.activity = pb;

            String itemData = "";

            PrintTask task = new PrintTask();
            task.activityRef = new WeakReference<>(pb);
            task.callback = printCallback;

            DateFormat dft = new SimpleDateFormat("'on' dd-MM-yyyy 'at' HH:mm:ss");

            PrinterConfig cfg = new PrinterConfig(null, 203, 48.0f, 32);

            // Part 0 holds '|' transaction fields, of which indexes 0 to 5, 8, 9 and 11 are always
            // read. Part 1 holds '^' entries: first a count, then one '|' item record per count.
            String[] data = pb.printData.split("\\~");
            String[] trxData = data[0].split("\\|");
            String[] sttData = data[1].split("\\^");

            String[] user = pb.androidUserId.split("\\|");

            // A non-numeric count throws NumberFormatException, and a count above the number of
            // entries present throws on the index. For "2^r1^r2" the records r1 and r2 are
            // printed.
            int countrb = Integer.parseInt(sttData[0]);

            for(int ii = 1; ii <= countrb; ii++) {
                String[] trxrb = sttData[ii].split("\\|");
                // Each item record needs five fields. Field 0 goes left and field 3 right, then
                // "@field1, by field4" follows, with field 2 right-aligned after "(-) " unless it
                // is "-". For {"X","Y","-","Z","W"} the lines show X and Z, then "  @Y, by W".
                itemData += "[L]<u type='single'>" + trxrb[0] + "</u>[R]<u type='single'>" + trxrb[3] + "</u>\n";
                itemData += "[L]<u type='single'>  @" + trxrb[1] + ", by " + trxrb[4] + "</u>";
                if(!trxrb[2].trim().equals("-"))
                    itemData += "[R]<u type='single'>(-) " + trxrb[2] + "</u>";
                itemData += "\n";
            }

            String voucherData = "";
            // The voucher lines, with fields 6 and 7, print only when field 6 is not "-1" after
            // trimming.
            if(!trxData[6].trim().equals("-1")) {
                voucherData =
                        "[L]           Voucher   : [R]" + trxData[6] + "\n" +
                                "[L]<b>           Jumlah    : [R]" + trxData[7] + "</b>\n\n";
            }

            String data_ = "[C]<img>";

            // If the drawable is not a bitmap, this block is skipped and an empty img tag is
            // printed.
            Drawable d = pb.getApplicationContext().getResources().getDrawableForDensity(R.drawable.mysalon_logo, DisplayMetrics.DENSITY_MEDIUM);
            if(d instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) d;
                Bitmap b = bd.getBitmap();

                int wi = b.getWidth();
                int h = b.getHeight();
                boolean resize = false;
                // Scaling keeps the aspect ratio, first to fit widthPx and then to cap the height
                // at 256. If widthPx were 300, a 600x400 image would become 300x200; a 100x512
                // image becomes 50x256.
                if(wi > cfg.widthPx) {
                    h = Math.round((float)h * (float)cfg.widthPx / (float)wi);
                    wi = cfg.widthPx;
                    resize = true;
                }

                if(h > 256) {
                    wi = Math.round((float)wi * (float)256 / (float)h);
                    h = 256;
                    resize = true;
                }

                if(resize) {
                    b = Bitmap.createScaledBitmap(b, wi, h, false);
                }

                h = b.getHeight();
                wi = b.getWidth();
                int wb = (int)Math.ceil((float)wi / (float)8);
                byte[] imgData = RasterBuffer.allocate(wb, h);

                // Pixel bytes are written from index 8, so bytes 0 to 7 keep what
                // RasterBuffer.allocate put there, and the buffer must hold at least 8 + wb*h
                // bytes.
                int k = 8;
                for(int i = 0; i < h; i++) {
                    for(int j = 0; j < wi; j += 8) {
                        StringBuilder sb = new StringBuilder();
                        // Each 8-pixel group becomes a bit string with the leftmost pixel as the
                        // high bit. A pixel with red, green and blue all above 160 gives 0, any
                        // darker pixel gives 1, and columns past the width give 0. "10000000"
                        // parses to 128, which is stored as byte -128.
                        for (int jj = 0; jj < 8; jj++) {
                            if(jj + j < wi) {
                                //white
                                int rgb = b.getPixel(jj + j, i);
                                int R = (rgb >> 16) & 0xFF;
                                int G = (rgb >> 8) & 0xFF;
                                int B = (rgb >> 0) & 0xFF;
                                if(R > 160 && G > 160 && B > 160) {
                                    sb.append("0");
                                } else {
                                    sb.append("1");
                                }
                            } else {
                                sb.append("0");
                            }
                        }
                        imgData[k] = (byte) Integer.parseInt(sb.toString(), 2);
                        k++;
                    }
                }

                StringBuilder hex = new StringBuilder();
                for (byte b_ : imgData) {
                    // Masking with 255 makes the byte unsigned, and single digits are padded, so
                    // -1 becomes "ff" and 10 becomes "0a". The whole buffer, including its first 8
                    // bytes, goes into the tag.
                    String st = Integer.toHexString(b_ & 255);
                    if (st.length() == 1)
                        st = "0" + st;
                    hex.append(st);
                }

                data_ += hex.toString();
            }

            // The header uses user fields 2 to 4, so ANDROID_USER_ID needs five '|' fields; the
            // timestamp is the moment of printing.
            data_ += "</img>\n" +
                    "[L]\n" +
                    "[C]<b>" + user[2] + "</b>\n" +
                    "[C]" + user[3] + "\n" +
                    "[C]" + user[4] + "\n" +
                    "[C]\n" +
                    "[C]================================\n" +
                    "[L]\n" +
                    "[L]Tanggal : <b>" + trxData[0] + "</b>\n" +
                    "[L]Tn/Ny/Nn: <b>" + trxData[1] + "</b>\n" +
                    "[L]Struk   : <b>" + trxData[2] + "</b>\n" +
                    "[L]\n" +
                    "[L]<b>Perawatan :</b>\n" +
                    itemData +
                    "[L]\n" +
                    "[L]           Sub Total : [R]" + trxData[3] + "\n" +
                    "[L]           Discount  : [R]" + trxData[4] + "\n" +
                    "[L]<b>           Total     : [R]" + trxData[5] + "</b>\n" +
                    voucherData +
                    "[R]<b>" + trxData[8] + " :   " + trxData[9] + "</b>\n" +
                    "[L]\n\n\n" +
                    "[C]<u type='single'>Website : www.beauty.example</u>\n" +
                    "[C]<u type='single'>Info Franchise : 0800 1234 5678</u>\n" +
                    "[C]--------------------------------\n" +
                    "[C]<u type='single'>" + dft.format(new Date()) + "</u>\n" +
                    "[C]<u type='single'>Printed by " + trxData[11] + "</u>\n" +
                    "[C]================================\n";

            // Copies cfg.texts into an array one slot longer and puts the receipt last, keeping
            // the existing entries in order.
            String[] helper = new String[cfg.texts.length + 1];
            System.arraycopy(cfg.texts, 0, helper, 0, cfg.texts.length);
            helper[cfg.texts.length] = data_;
            cfg.texts = helper;

            task.execute(cfg);
        }
    }
}
