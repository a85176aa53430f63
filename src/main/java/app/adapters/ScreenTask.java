/*
 * Runs one network round trip for one of thirteen screens or adapters, chosen by taskKind, and
 * writes the reply back into that owner. On the background thread fetchFromServer stores the first
 * argument under "f_name" in the owner's requestParams map and posts that map with the owner's
 * requestSender to a URL field of the owner. The returned string reaches applyResult on the UI
 * thread through onPostExecute. applyResult splits the reply on delimiters such as |, ^, # and @,
 * then fills the owner's views, builds RecyclerView lists, opens another screen or finishes the
 * current one. The owner must be the class that taskKind's branch casts to, or a
 * ClassCastException follows.
 */
package app.adapters;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.actions.DeferredAction;
import app.booking.BookingEntry;
import app.booking.DialogClickListener;
import app.booking.RowTouchListener;
import devices.PrintRequest;
import app.ui.RequestSender;

import com.elsavo.cabang.BayarPerawatan;
import com.elsavo.cabang.DetailJasa;
import com.elsavo.cabang.JadwalShift;
import com.elsavo.cabang.Login;
import com.elsavo.cabang.MainActivity;
import com.elsavo.cabang.Perawatan;
import com.elsavo.cabang.PrintBT;
import com.elsavo.cabang.R;
import com.elsavo.cabang.RegNM;
import com.elsavo.cabang.ReleaseSummary;
import com.elsavo.cabang.SetoranOmzet;
import com.elsavo.cabang.Splash;
import com.elsavo.cabang.YangSayaRelease;

import f.d_2;
import f.h_2;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Both fields are fixed at construction, so one instance serves one owner and one kind; as with
 * any AsyncTask, an instance can be executed only once.
 */
public final class ScreenTask extends AsyncTask {
    /**
     * Selects the branch in every switch below: 0 DetailJasaAdapter, 1 ServiceAdapter, 2
     * BayarPerawatan, 3 DetailJasa, 4 JadwalShift, 5 Login, 6 Perawatan, 7 PrintBT, 8 RegNM, 9
     * ReleaseSummary, 10 SetoranOmzet, 11 Splash, and any other value YangSayaRelease.
     */
    public final int taskKind;
    /**
     * Supplies the request map, sender and URL before the call and receives the parsed reply after
     * it; it is typed as Object and cast per branch, so a mismatched owner fails only when the
     * task runs.
     */
    public final Object owner;

    public ScreenTask(int taskKind, Object owner) {
        this.taskKind = taskKind;
        this.owner = owner;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // Every branch, including default for values outside 0 to 11, makes the same call; the
        // choice of owner and URL happens inside fetchFromServer, and its reply becomes the
        // argument of onPostExecute.
        switch (this.taskKind) {
            case 0:
                return fetchFromServer((String[]) objArr);
            case 1:
                return fetchFromServer((String[]) objArr);
            case 2:
                return fetchFromServer((String[]) objArr);
            case 3:
                return fetchFromServer((String[]) objArr);
            case 4:
                return fetchFromServer((String[]) objArr);
            case 5:
                return fetchFromServer((String[]) objArr);
            case 6:
                return fetchFromServer((String[]) objArr);
            case 7:
                return fetchFromServer((String[]) objArr);
            case 8:
                return fetchFromServer((String[]) objArr);
            case 9:
                return fetchFromServer((String[]) objArr);
            case 10:
                return fetchFromServer((String[]) objArr);
            case 11:
                return fetchFromServer((String[]) objArr);
            default:
                return fetchFromServer((String[]) objArr);
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        // Runs on the UI thread with the string doInBackground returned; every branch forwards it
        // unchanged to applyResult, which does the per-owner parsing.
        switch (this.taskKind) {
            case 0:
                applyResult((String) obj);
                return;
            case 1:
                applyResult((String) obj);
                return;
            case 2:
                applyResult((String) obj);
                return;
            case 3:
                applyResult((String) obj);
                return;
            case 4:
                applyResult((String) obj);
                return;
            case 5:
                applyResult((String) obj);
                return;
            case 6:
                applyResult((String) obj);
                return;
            case 7:
                applyResult((String) obj);
                return;
            case 8:
                applyResult((String) obj);
                return;
            case 9:
                applyResult((String) obj);
                return;
            case 10:
                applyResult((String) obj);
                return;
            case 11:
                applyResult((String) obj);
                return;
            default:
                applyResult((String) obj);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        // Every branch only defers to AsyncTask's own onPreExecute, so nothing is prepared on the
        // UI thread before the request starts.
        switch (this.taskKind) {
            case 0:
                super.onPreExecute();
                return;
            case 1:
                super.onPreExecute();
                return;
            case 2:
                super.onPreExecute();
                return;
            case 3:
                super.onPreExecute();
                return;
            case 4:
                super.onPreExecute();
                return;
            case 5:
                super.onPreExecute();
                return;
            case 6:
                super.onPreExecute();
                return;
            case 7:
                super.onPreExecute();
                return;
            case 8:
                super.onPreExecute();
                return;
            case 9:
                super.onPreExecute();
                return;
            case 10:
                super.onPreExecute();
                return;
            case 11:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }

    /**
     * Needs at least one argument, since strArr[0] is written under "f_name" into the owner's own
     * requestParams map, replacing any value an earlier call put there. The map is then posted
     * through the owner's requestSender and that sender's string result is returned as is; the
     * branches differ only in the owner type and in which URL field is used.
     */
    public final String fetchFromServer(String... strArr) {
        Object obj = this.owner;
        int i;
        HashMap hashMap;

        switch (this.taskKind) {
            // Cases 0 and 1 read the field named url from an adapter owner; cases 2 to 11 and
            // default read each activity's own URL field, such as trxDetailUrl or loginUrl.
            case 0:
                i = 0;
                hashMap = ((DetailJasaAdapter) obj).requestParams;
                hashMap.put("f_name", strArr[i]);
            return ((DetailJasaAdapter) obj).requestSender.sendPostRequest(((DetailJasaAdapter) obj).requestParams, ((DetailJasaAdapter) obj).url);
            case 1:
                i = 0;
                hashMap = ((ServiceAdapter) obj).requestParams;
                hashMap.put("f_name", strArr[i]);
            return ((ServiceAdapter) obj).requestSender.sendPostRequest(((ServiceAdapter) obj).requestParams, ((ServiceAdapter) obj).url);
            case 2:
                i = 0;
                hashMap = ((BayarPerawatan) obj).requestParams;
                hashMap.put("f_name", strArr[i]);
            return ((BayarPerawatan) obj).requestSender.sendPostRequest(((BayarPerawatan) obj).requestParams, ((BayarPerawatan) obj).trxDetailUrl);
            case 3:
                i = 0;
                hashMap = ((DetailJasa) obj).requestParams;
                hashMap.put("f_name", strArr[i]);
            return ((DetailJasa) obj).requestSender.sendPostRequest(((DetailJasa) obj).requestParams, ((DetailJasa) obj).url);
            case 4:
                i = 0;
                hashMap = ((JadwalShift) obj).requestParams;
                hashMap.put("f_name", strArr[i]);
            return ((JadwalShift) obj).requestSender.sendPostRequest(((JadwalShift) obj).requestParams, ((JadwalShift) obj).detai_url);
            case 5:
                i = 0;
                hashMap = ((Login) obj).requestParams;
                hashMap.put("f_name", strArr[i]);
            return ((Login) obj).requestSender.sendPostRequest(((Login) obj).requestParams, ((Login) obj).loginUrl);
            case 6:
                i = 0;
                hashMap = ((Perawatan) obj).requestParams;
                hashMap.put("f_name", strArr[i]);
            return ((Perawatan) obj).requestSender.sendPostRequest(((Perawatan) obj).requestParams, ((Perawatan) obj).summaryUrl);
            case 7:
                 i = 0;
                 hashMap = ((PrintBT) obj).requestParams;
                 hashMap.put("f_name", strArr[i]);
            return ((PrintBT) obj).requestSender.sendPostRequest(((PrintBT) obj).requestParams, ((PrintBT) obj).url);
            case 8:
                i = 0;
                hashMap = ((RegNM) obj).requestParams;
                hashMap.put("f_name", strArr[i]);
            return ((RegNM) obj).requestSender.sendPostRequest(((RegNM) obj).requestParams, ((RegNM) obj).checkUrl);
            case 9:
                i = 0;
                hashMap = ((ReleaseSummary) obj).requestParams;
                hashMap.put("f_name", strArr[i]);
            return ((ReleaseSummary) obj).requestSender.sendPostRequest(((ReleaseSummary) obj).requestParams, ((ReleaseSummary) obj).summaryUrl);
            case 10:
                i = 0;
                hashMap = ((SetoranOmzet) obj).requestParams;
                hashMap.put("f_name", strArr[i]);
            return ((SetoranOmzet) obj).requestSender.sendPostRequest(((SetoranOmzet) obj).requestParams, ((SetoranOmzet) obj).omzetUrl);
            case 11:
                i = 0;
                hashMap = ((Splash) obj).requestParams;
                hashMap.put("f_name", strArr[i]);
            return ((Splash) obj).requestSender.sendPostRequest(((Splash) obj).requestParams, ((Splash) obj).userIdUrl);
            default:
                i = 0;
                hashMap = ((YangSayaRelease) obj).requestParams;
                hashMap.put("f_name", strArr[i]);
            return ((YangSayaRelease) obj).requestSender.sendPostRequest(((YangSayaRelease) obj).requestParams, ((YangSayaRelease) obj).listUrl);
        }
    }

    /**
     * onPostExecute calls this, so it runs on the UI thread and may touch views directly. Each
     * branch reads the reply by position, so a reply with fewer fields than a branch reads throws
     * ArrayIndexOutOfBoundsException, a non-numeric count throws NumberFormatException, and a null
     * reply throws NullPointerException in every branch except case 1. Several branches treat "-1"
     * in a checked field as an error marker.
     */
    public final void applyResult(String reply) {
        Object obj = this.owner;
        String[] list;
        String[] parts;
        String[] rowParts;
        String[] dayNames;
        String[] dateLabels;
        String[] fields;
        Intent intent;
        LinearLayoutManager manager;
        h_2 builder;
        d_2 params;
        int rowsCount;
        int totalDays;
        int days;
        int index;
        String row;
        switch (this.taskKind) {
            case 0:
                {
                    super.onPostExecute(reply);
                    // Only a reply of exactly "-1" after trimming shows the error toast, on the
                    // adapter's context; any other reply is ignored.
                    if (reply.trim().equals("-1")) {
                        Toast.makeText(((DetailJasaAdapter) obj).context, "Ada kesalahan data, silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
            case 1:
                {
                    // The reply is not inspected for this owner.
                    super.onPostExecute(reply);
                }
                break;
            case 2:
                // Fields are |-separated; when the first is not "-1" the second must also exist,
                // so a reply such as "OK" with no | throws before the screen can finish.
                list =  reply.split("\\|");
                super.onPostExecute(reply);
                if (!list[0].trim().equals("-1")) {
                    // A second field other than "-1" starts PrintBT, which receives PRINT_ID as
                    // userId@trxHeader, e.g. "U7" and "T12" give "U7@T12". The screen finishes
                    // whether or not PrintBT is started.
                    if (!list[1].trim().equals("-1")) {
                        intent = new Intent(((BayarPerawatan) obj), PrintBT.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("ANDROID_USER_ID", ((BayarPerawatan) obj).user_id);
                        intent.putExtra("PRINT_ID", ((BayarPerawatan) obj).user_id + "@" + ((BayarPerawatan) obj).trx_header);
                        ((BayarPerawatan) obj).startActivity(intent);
                    }
                    ((BayarPerawatan) obj).bayarPrwtn.setVisibility(View.VISIBLE);
                    ((BayarPerawatan) obj).finish();
                } else {
                    // A first field of "-1" keeps the screen open and only shows this toast,
                    // leaving bayarPrwtn unchanged.
                    Toast.makeText(((BayarPerawatan) obj), "Ada kesalahan data, silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                // The reply needs six ^ sections: 0 header, 1 rows, 2 close flag, 3 promo code, 4
                // member id, 5 help lines. trxData keeps the whole reply.
                parts = reply.split("\\^");
                super.onPostExecute(reply);
                ((DetailJasa) obj).trxData = reply;
                // A header of "-1" skips every header view, including the member block and
                // btnTmbhPrwtn; otherwise the |-split header must hold at least nine fields, as
                // indices 1, 2, 3, 5, 6, 7 and 8 are read, and the raw header is kept in
                // memberNote.
                if (!parts[0].equals("-1")){
                    ((DetailJasa) obj).memberNote = parts[0];
                    list = parts[0].split("\\|");
                    ((DetailJasa) obj).nama.setText(list[3]);
                    ((DetailJasa) obj).trx_no.setText(list[1]);
                    ((DetailJasa) obj).totalTrx.setText("Rp. " + list[7]);
                    // Field 8 equal to "0" shows btnAktifByr and hides matiByr; any other value,
                    // not just "1", does the reverse.
                    if (list[8].equals("0")) {
                        ((DetailJasa) obj).btnAktifByr.setVisibility(View.VISIBLE);
                        ((DetailJasa) obj).matiByr.setVisibility(View.INVISIBLE);
                    } else {
                        ((DetailJasa) obj).btnAktifByr.setVisibility(View.INVISIBLE);
                        ((DetailJasa) obj).matiByr.setVisibility(View.VISIBLE);
                    }
                    // Field 2 of "-1" hides the four member views; any other value is shown as the
                    // member text with field 5 beside it, and only then is field 6 consulted for a
                    // photo.
                    if (list[2].equals("-1")) {
                        ((DetailJasa) obj).memberText.setVisibility(View.INVISIBLE);
                        ((DetailJasa) obj).categoryText.setVisibility(View.INVISIBLE);
                        ((DetailJasa) obj).memberIdLabel.setVisibility(View.INVISIBLE);
                        ((DetailJasa) obj).categoryLabel.setVisibility(View.INVISIBLE);
                    } else {
                        ((DetailJasa) obj).memberText.setVisibility(View.VISIBLE);
                        ((DetailJasa) obj).categoryText.setVisibility(View.VISIBLE);
                        ((DetailJasa) obj).memberIdLabel.setVisibility(View.VISIBLE);
                        ((DetailJasa) obj).categoryLabel.setVisibility(View.VISIBLE);
                        ((DetailJasa) obj).memberText.setText(list[2]);
                        ((DetailJasa) obj).categoryText.setText(list[5]);
                        if (!list[6].trim().equals("-1")) {
                            // Field 6, when not "-1" after trimming, is appended as a file name to
                            // the image path and passed through RequestSender.backendUrl before
                            // Picasso loads it.
                            RequestCreator request = Picasso.with(((DetailJasa) obj).foto.getContext()).load(RequestSender.backendUrl("https://app.example/images/member/" + list[6]));
                            request.fit();
                            // fit scales the image to the foto view's size, and NO_STORE keeps the
                            // decoded bitmap out of Picasso's memory cache, so a later load does
                            // not reuse a memory-cached copy.
                            request.memoryPolicy(MemoryPolicy.NO_STORE);
                            request.into(((DetailJasa) obj).foto);
                        }
                    }
                    ((DetailJasa) obj).btnTmbhPrwtn.setVisibility(View.VISIBLE);
                }
                // The row section is #-separated: a count, that many rows, then a |-split totals
                // entry at index count + 1. For example "2#r1#r2#3|0|90000" adds two BookingEntry
                // rows and sets the three total fields to 3, 0 and 90000.
                if (!parts[1].equals("-1")) {
                    list =  parts[1].split("\\#");
                    rowsCount = Integer.parseInt(list[0]);
                    // A count of zero or less hides the list and leaves detailItems, detailAdapter
                    // and the total fields as they were.
                    if (rowsCount <= 0) {
                        ((DetailJasa) obj).detailRecycler.setVisibility(View.GONE);
                    } else {
                        ((DetailJasa) obj).detailRecycler.setVisibility(View.VISIBLE);
                        ((DetailJasa) obj).detailItems = new ArrayList();
                        index = 1;
                        while (index <= rowsCount) {
                            ((DetailJasa) obj).detailItems.add(new BookingEntry("", "", ((DetailJasa) obj).userId, list[index]));
                            ++index;
                        }
                        // The adapter gets a fresh request map and sender and holds the same
                        // detailItems list object that DetailJasa holds, so changes through either
                        // reference are seen by both.
                        DetailJasaAdapter adapter = new DetailJasaAdapter();
                        adapter.requestParams = new HashMap<>();
                        adapter.requestSender = new RequestSender(6);
                        adapter.items = ((DetailJasa) obj).detailItems;
                        ((DetailJasa) obj).detailAdapter = adapter;
                        manager = new LinearLayoutManager((DetailJasa) obj);
                        ((DetailJasa) obj).detailRecycler.setLayoutManager(manager);
                        ((DetailJasa) obj).detailRecycler.setAdapter(((DetailJasa) obj).detailAdapter);
                        // Reusing list here drops the row array; the totals entry must come right
                        // after the counted rows, or this reads a row instead or runs past the
                        // end.
                        list =  list[rowsCount + 1].split("\\|");
                        ((DetailJasa) obj).jmlJpText.setText(list[0]);
                        ((DetailJasa) obj).discJpText.setText(list[1]);
                        ((DetailJasa) obj).subTotText.setText(list[2]);
                        ((DetailJasa) obj).detailRecycler.addOnItemTouchListener(new RowTouchListener(this));
                    }
                }
                // Any close flag other than "-1" calls finish, but the remaining sections are
                // still applied, since finish only schedules the close and does not leave this
                // method.
                if (!parts[2].equals("-1")) {
                    ((DetailJasa) obj).finish();
                }
                // pendingReleaseId is only overwritten when section 3 is not "-1", so an earlier
                // value survives a "-1".
                if (!parts[3].equals("-1")) {
                    ((DetailJasa) obj).pendingReleaseId = parts[3];
                }
                ((DetailJasa) obj).layoutTopDetJasa.setVisibility(View.GONE);
                ((DetailJasa) obj).selectedMId = parts[4];
                // Before this, every reply hides layoutTopDetJasa and stores section 4 in
                // selectedMId. The help section is shown when its first |-field is not "-1", with
                // every | turned into a line break, so "A|B" displays as two lines.
                if (!parts[5].split("\\|")[0].equals("-1")) {
                    ((DetailJasa) obj).txtBantuan.setVisibility(View.VISIBLE);
                    ((DetailJasa) obj).namaMBantu.setVisibility(View.VISIBLE);
                    ((DetailJasa) obj).namaMBantu.setText(parts[5].trim().replace("|", "\n"));
                } else {
                    ((DetailJasa) obj).txtBantuan.setVisibility(View.INVISIBLE);
                    ((DetailJasa) obj).namaMBantu.setVisibility(View.INVISIBLE);
                }
                break;
            case 4:
                super.onPostExecute(reply);
                // Sections are ^-separated: 0 the number of days, 1 the |-separated day names, 2
                // the |-separated date labels, 3 the #-separated rows.
                parts = reply.split("\\^");
                dayNames = parts[1].split("\\|");
                dateLabels = parts[2].split("\\|");
                // Day slots are filled one per index for counts 1 to 11, so a count of 3 sets
                // slots 1 to 3 from dayNames[0..2] and leaves the rest unchanged; counts above 11
                // fill only the eleven slots, and both label arrays need at least as many entries
                // as slots filled.
                totalDays = Integer.parseInt(parts[0]);
                if (totalDays > 0) {
                    ((JadwalShift) obj).hari1_shift.setText(dayNames[0]);
                    ((JadwalShift) obj).tgl1_shift.setText(dateLabels[0]);
                }
                if (totalDays > 1) {
                    ((JadwalShift) obj).hari2_shift.setText(dayNames[1]);
                    ((JadwalShift) obj).tgl2_shift.setText(dateLabels[1]);
                }
                if (totalDays > 2) {
                    ((JadwalShift) obj).hari3_shift.setText(dayNames[2]);
                    ((JadwalShift) obj).tgl3_shift.setText(dateLabels[2]);
                }
                if (totalDays > 3) {
                    ((JadwalShift) obj).hari4_shift.setText(dayNames[3]);
                    ((JadwalShift) obj).tgl4_shift.setText(dateLabels[3]);
                }
                if (totalDays > 4) {
                    ((JadwalShift) obj).hari5_shift.setText(dayNames[4]);
                    ((JadwalShift) obj).tgl5_shift.setText(dateLabels[4]);
                }
                if (totalDays > 5) {
                    ((JadwalShift) obj).hari6_shift.setText(dayNames[5]);
                    ((JadwalShift) obj).tgl6_shift.setText(dateLabels[5]);
                }
                if (totalDays > 6) {
                    ((JadwalShift) obj).hari7_shift.setText(dayNames[6]);
                    ((JadwalShift) obj).tgl7_shift.setText(dateLabels[6]);
                }
                if (totalDays > 7) {
                    ((JadwalShift) obj).hari8_shift.setText(dayNames[7]);
                    ((JadwalShift) obj).tgl8_shift.setText(dateLabels[7]);
                }
                if (totalDays > 8) {
                    ((JadwalShift) obj).hari9_shift.setText(dayNames[8]);
                    ((JadwalShift) obj).tgl9_shift.setText(dateLabels[8]);
                }
                if (totalDays > 9) {
                    ((JadwalShift) obj).hari10_shift.setText(dayNames[9]);
                    ((JadwalShift) obj).tgl10_shift.setText(dateLabels[9]);
                }
                if (totalDays > 10) {
                    ((JadwalShift) obj).hari11_shift.setText(dayNames[10]);
                    ((JadwalShift) obj).tgl11_shift.setText(dateLabels[10]);
                }
                // Row section: a count followed by that many rows, each becoming a BookingEntry
                // with user_id in the third position.
                list =  parts[3].split("\\#");
                rowsCount = Integer.parseInt(list[0]);
                list[1].split("\\|");
                // With no rows the list is hidden and no_shift shown instead; otherwise shiftItems
                // is rebuilt from scratch, so rows from an earlier reply are dropped.
                if (rowsCount <= 0) {
                    ((JadwalShift) obj).shiftRecycler.setVisibility(View.GONE);
                    ((JadwalShift) obj).no_shift.setVisibility(View.VISIBLE);
                } else {
                    ((JadwalShift) obj).no_shift.setVisibility(View.GONE);
                    ((JadwalShift) obj).shiftRecycler.setVisibility(View.VISIBLE);
                    ((JadwalShift) obj).shiftItems = new ArrayList();
                    index = 1;
                    while (index <= rowsCount) {
                        ((JadwalShift) obj).shiftItems.add(new BookingEntry("", "", ((JadwalShift) obj).user_id, list[index]));
                        ++index;
                    }
                    ((JadwalShift) obj).shiftAdapter = new RecordAdapter(((JadwalShift) obj).shiftItems, 2);
                    manager = new LinearLayoutManager((JadwalShift) obj);
                    ((JadwalShift) obj).shiftRecycler.setLayoutManager(manager);
                    ((JadwalShift) obj).shiftRecycler.setAdapter(((JadwalShift) obj).shiftAdapter);
                }
                break;
            case 5:
                super.onPostExecute(reply);
                // Only the first |-field is parsed as the result code; on success the whole reply,
                // not just that code, becomes ANDROID_USER_ID for Splash, so "15|x" passes "15|x".
                rowsCount = Integer.parseInt(reply.split("\\|")[0]);
                if (rowsCount <= 0) {
                    // -2 and -3 get their own messages; 0, -1 and every other non-positive code
                    // share the generic failure message.
                    if (rowsCount == -2) {
                        ((Login) obj).errorMessage = "Login Outlet masih aktif di perangkat lain.";
                    } else if (rowsCount == -3) {
                        ((Login) obj).errorMessage = "Outlet ini belum beroperasinal.";
                    } else {
                        ((Login) obj).errorMessage = "TIDAK BERHASIL LOGIN, Silahkan ulangi beberapa saat lagi.";
                    }
                    builder = new h_2(((Login) obj));
                    builder.k("PERINGATAN");
                    builder.g(((Login) obj).errorMessage);
                    params = (d_2) builder.p;
                    params.c = R.mipmap.ic_launcher;
                    params.n = false;
                    builder.i(new DialogClickListener(1, this));
                    builder.b().show();
                } else {
                    // A positive code starts Splash and finishes Login, so going back from Splash
                    // does not return to the login screen.
                    intent = new Intent(((Login) obj), Splash.class);
                    intent.putExtra("ANDROID_USER_ID", reply);
                    ((Login) obj).startActivity(intent);
                    ((Login) obj).finish();
                }
                break;
            case 6:
                // #-separated: a count, then that many treatment rows; the count must not exceed
                // the number of rows that follow.
                list =  reply.split("\\#");
                super.onPostExecute(reply);
                rowsCount = Integer.parseInt(list[0]);
                // Zero or less makes the list INVISIBLE rather than GONE, so it still takes its
                // layout space, and leaves treatmentItems untouched.
                if (rowsCount <= 0) {
                    ((Perawatan) obj).treatmentRecycler.setVisibility(View.INVISIBLE);
                } else {
                    ((Perawatan) obj).treatmentRecycler.setVisibility(View.VISIBLE);
                    ((Perawatan) obj).treatmentItems = new ArrayList();
                    // Unlike the other lists, userId goes into the first BookingEntry position
                    // here, with the row text in the fourth.
                    index = 1;
                    while (index <= rowsCount) {
                        ((Perawatan) obj).treatmentItems.add(new BookingEntry(((Perawatan) obj).userId, "", "", list[index]));
                        ++index;
                    }
                    ((Perawatan) obj).treatmentAdapter = new MemberAdapter(((Perawatan) obj).treatmentItems, 0);
                    manager = new LinearLayoutManager((Perawatan) obj);
                    ((Perawatan) obj).treatmentRecycler.setLayoutManager(manager);
                    ((Perawatan) obj).treatmentRecycler.setAdapter(((Perawatan) obj).treatmentAdapter);
                }
                break;
            case 7:
                super.onPostExecute(reply);
                ((PrintBT) obj).printData = reply;
                reply.split("\\|");
                // printData already holds the reply even when it is "-1", since it is stored
                // before this check; any other reply starts printing with a PrintRequest built
                // from 18 and the screen.
                if (!reply.trim().equals("-1")) {
                    ((PrintBT) obj).print(new PrintRequest(18, ((PrintBT) obj)));
                } else {
                    Toast.makeText(((PrintBT) obj), "Ada kesalahan data, print data tidak berhasil.", Toast.LENGTH_LONG).show();
                }
                break;
            case 8:
                super.onPostExecute(reply);
                parts = reply.split("\\|");
                // The result view is looked up by id on every reply rather than kept in a field.
                TextView resultText = (TextView) ((RegNM) obj).findViewById(R.id.txtCekNoHP);
                StringBuilder message = new StringBuilder();
                // A first field of "-" or "-1" prints BELUM TERDAFTAR; otherwise fields 0 to 4
                // must all be present and are laid out one per line with labels.
                if (!parts[0].equals("-") && !parts[0].equals("-1")) {
                    message.append("No Member : " + parts[0] + "\nNama           : " + parts[1] + "\nLevel            : " + parts[2] + "\nHP                : " + parts[3] + "\nemail            : " + parts[4]);
                } else {
                    message.append("BELUM TERDAFTAR");
                }
                resultText.setText(message.toString());
                break;
            case 9:
                super.onPostExecute(reply);
                // Same ^ layout and eleven-slot day header as the JadwalShift branch, applied to
                // ReleaseSummary's dayView and dateView slots.
                parts = reply.split("\\^");
                dayNames =  parts[1].split("\\|");
                dateLabels =  parts[2].split("\\|");
                days = Integer.parseInt(parts[0]);
                if (days > 0) {
                    ((ReleaseSummary) obj).dayView1.setText(dayNames[0]);
                    ((ReleaseSummary) obj).dateView1.setText(dateLabels[0]);
                }
                if (days > 1) {
                    ((ReleaseSummary) obj).dayView2.setText(dayNames[1]);
                    ((ReleaseSummary) obj).dateView2.setText(dateLabels[1]);
                }
                if (days > 2) {
                    ((ReleaseSummary) obj).dayView3.setText(dayNames[2]);
                    ((ReleaseSummary) obj).dateView3.setText(dateLabels[2]);
                }
                if (days > 3) {
                    ((ReleaseSummary) obj).dayView4.setText(dayNames[3]);
                    ((ReleaseSummary) obj).dateView4.setText(dateLabels[3]);
                }
                if (days > 4) {
                    ((ReleaseSummary) obj).dayView5.setText(dayNames[4]);
                    ((ReleaseSummary) obj).dateView5.setText(dateLabels[4]);
                }
                if (days > 5) {
                    ((ReleaseSummary) obj).dayView6.setText(dayNames[5]);
                    ((ReleaseSummary) obj).dateView6.setText(dateLabels[5]);
                }
                if (days > 6) {
                    ((ReleaseSummary) obj).dayView7.setText(dayNames[6]);
                    ((ReleaseSummary) obj).dateView7.setText(dateLabels[6]);
                }
                if (days > 7) {
                    ((ReleaseSummary) obj).dayView8.setText(dayNames[7]);
                    ((ReleaseSummary) obj).dateView8.setText(dateLabels[7]);
                }
                if (days > 8) {
                    ((ReleaseSummary) obj).dayView9.setText(dayNames[8]);
                    ((ReleaseSummary) obj).dateView9.setText(dateLabels[8]);
                }
                if (days > 9) {
                    ((ReleaseSummary) obj).dayView10.setText(dayNames[9]);
                    ((ReleaseSummary) obj).dateView10.setText(dateLabels[9]);
                }
                if (days > 10) {
                    ((ReleaseSummary) obj).dayView11.setText(dayNames[10]);
                    ((ReleaseSummary) obj).dateView11.setText(dateLabels[10]);
                }
                fields =  parts[3].split("\\#");
                rowsCount = Integer.parseInt(fields[0]);
                fields[1].split("\\|");
                // A count of zero or less only hides the list; otherwise rows become BookingEntry
                // items in a new summaryItems list shown by a RecordAdapter built with 4, and the
                // list gets a RowTouchListener built with this task.
                if (rowsCount <= 0) {
                    ((ReleaseSummary) obj).summaryList.setVisibility(View.GONE);
                } else {
                    ((ReleaseSummary) obj).summaryList.setVisibility(View.VISIBLE);
                    ((ReleaseSummary) obj).summaryItems = new ArrayList();
                    index = 1;
                    while (index <= rowsCount) {
                        ((ReleaseSummary) obj).summaryItems.add(new BookingEntry("", "", ((ReleaseSummary) obj).userId, fields[index]));
                        ++index;
                    }
                    ((ReleaseSummary) obj).summaryAdapter = new RecordAdapter(((ReleaseSummary) obj).summaryItems, 4);
                    manager = new LinearLayoutManager((ReleaseSummary) obj);
                    ((ReleaseSummary) obj).summaryList.setLayoutManager(manager);
                    ((ReleaseSummary) obj).summaryList.setAdapter(((ReleaseSummary) obj).summaryAdapter);
                    ((ReleaseSummary) obj).summaryList.addOnItemTouchListener(new RowTouchListener(this, 0));
                }
                break;
            case 10:
                // Fields are |-separated; unless the first is "-1", fields 1 to 7 must exist and
                // each is shown with an "Rp. " prefix, so a field 1 of 150000 shows "Rp. 150000"
                // in totalView.
                fields =  reply.split("\\|");
                super.onPostExecute(reply);
                if (!fields[0].equals("-1")) {
                    ((SetoranOmzet) obj).loadingView.setVisibility(View.GONE);
                    ((SetoranOmzet) obj).contentLayout.setVisibility(View.VISIBLE);
                    ((SetoranOmzet) obj).totalView.setText("Rp. " + fields[1]);
                    ((SetoranOmzet) obj).discountView.setText("Rp. " + fields[2]);
                    ((SetoranOmzet) obj).afterDiscountView.setText("Rp. " + fields[3]);
                    ((SetoranOmzet) obj).qrisView.setText("Rp. " + fields[4]);
                    ((SetoranOmzet) obj).nonCashView.setText("Rp. " + fields[5]);
                    ((SetoranOmzet) obj).voucherView.setText("Rp. " + fields[6]);
                    ((SetoranOmzet) obj).tipsView.setText("Rp. " + fields[7]);
                    // This break skips the lines below, which keep the loading view up and the
                    // content hidden when the first field is "-1".
                    break;
                }
                ((SetoranOmzet) obj).loadingView.setVisibility(View.VISIBLE);
                ((SetoranOmzet) obj).contentLayout.setVisibility(View.GONE);
                break;
            case 11:
                super.onPostExecute(reply);
                // Parts are ~-separated; the first is shown at once and the whole array, first
                // part included, goes to DeferredAction built with 6.
                parts = reply.split("\\~");
                ((Splash) obj).userIdText.setText(parts[0]);
                // new Handler() binds to the current thread's Looper, which is the UI thread when
                // called from onPostExecute, so the action runs there about 10 ms later, after
                // this method returns.
                new Handler().postDelayed(new DeferredAction(this, 6, parts), 10L);
                break;
            default:
                super.onPostExecute(reply);
                // @-separated: 0 the #-separated rows, 1 the month text, 2 the rating, 3 the
                // rating count; all four must be present.
                list =  reply.split("\\@");
                // Within the rows part, index 0 is a count and index 1 a summary whose |-field 1
                // becomes the "x Release" total; list items come from indices 2 to count. For
                // "3#s|7#r2#r3" the total reads "7x Release" and two items are built from r2 and
                // r3.
                parts = list[0].split("\\#");
                rowsCount = Integer.parseInt(parts[0]);
                ((YangSayaRelease) obj).monthText.setText(list[1]);
                rowParts = parts[1].split("\\|");
                ((YangSayaRelease) obj).totalText.setText(rowParts[1] + "x Release");
                ((YangSayaRelease) obj).ratingText.setText(list[2]);
                ((YangSayaRelease) obj).ratingCountText.setText(list[3]);
                // A count of 1 still shows the list, but the loop adds nothing, so an empty
                // adapter is attached.
                if (rowsCount <= 0) {
                    ((YangSayaRelease) obj).recyclerView.setVisibility(View.GONE);
                } else {
                    ((YangSayaRelease) obj).recyclerView.setVisibility(View.VISIBLE);
                    ((YangSayaRelease) obj).items = new ArrayList();
                    index = 2;
                    while (index <= rowsCount) {
                        // Each row gets userData and employeeData appended after | separators, so
                        // every item string carries them as trailing fields.
                        row = parts[index] + "|" + ((YangSayaRelease) obj).userData + "|" + ((YangSayaRelease) obj).employeeData;
                        ((YangSayaRelease) obj).items.add(new BookingEntry("", "", "", row));
                        ++index;
                    }
                    ((YangSayaRelease) obj).adapter = new MemberAdapter(((YangSayaRelease) obj).items, 2);
                    manager = new LinearLayoutManager((YangSayaRelease) obj);
                    ((YangSayaRelease) obj).recyclerView.setLayoutManager(manager);
                    ((YangSayaRelease) obj).recyclerView.setAdapter(((YangSayaRelease) obj).adapter);
                }
                break;
        }
    }
}
