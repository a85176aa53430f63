/*
 * Sends one POST request for UrutanKerjaCR in the background, then applies the reply on the UI
 * thread according to type. Every type puts the first argument under "f_name" in the activity's
 * requestParams and posts it to activity.requestUrl through requestSender, so callers set
 * requestUrl first. Type 0 fills the work list from "<count>#<row>...". Type 1 confirms a release
 * request with a dialog whose button closes the screen. Type 2 closes the screen on success. Type
 * 3 opens PilihPerawatan with two fields from the reply. For types 1 to 3, "-1" marks failure.
 */
package app.booking;

import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.RankAdapter;

import com.elsavo.cabang.PilihPerawatan;
import com.elsavo.cabang.R;
import com.elsavo.cabang.UrutanKerjaCR;

import f.h_2;

import java.util.ArrayList;

public final class UrutanKerjaTask extends AsyncTask
{
    /**
     * Every value above 2 behaves like 3.
     */
    public final int type;
    public final UrutanKerjaCR activity;
    
    public UrutanKerjaTask(final UrutanKerjaCR activity, final int type) {
        super();
        this.type = type;
        this.activity = activity;
    }
    
    /**
     * Only array[0] is read. requestParams is shared, so each run overwrites the earlier "f_name".
     */
    public final String sendRequest(final String... array) {
        switch (this.type) {
            case 0: {
                this.activity.requestParams.put("f_name", array[0]);
                return this.activity.requestSender.sendPostRequest(this.activity.requestParams, this.activity.requestUrl);
            }
            case 1: {
                this.activity.requestParams.put("f_name", array[0]);
                return this.activity.requestSender.sendPostRequest(this.activity.requestParams, this.activity.requestUrl);
            }
            case 2: {
                this.activity.requestParams.put("f_name", array[0]);
                return this.activity.requestSender.sendPostRequest(this.activity.requestParams, this.activity.requestUrl);
            }
            default: {
                this.activity.requestParams.put("f_name", array[0]);
                return this.activity.requestSender.sendPostRequest(this.activity.requestParams, this.activity.requestUrl);
            }
        }
    }
    
    public final void handleResponse(final String s) {
        switch (this.type) {
            case 0: {
                super.onPostExecute(s);
                // Response: "<count>#<row>#<row>..."
                final String[] rows = s.split("\\#");
                // For "2#r1#r2", count is 2 and the entries come from "r1" and "r2". A count
                // larger than the rows present throws inside the loop, and a leading field that is
                // not numeric throws NumberFormatException.
                final int count = Integer.parseInt(rows[0]);
                if (count <= 0) {
                    this.activity.recyclerView.setVisibility(View.GONE);
                }
                else {
                    this.activity.recyclerView.setVisibility(View.VISIBLE);
                    this.activity.items = new ArrayList<>();
                    for (int i = 1; i <= count; ++i) {
                        // Each entry gets userData, two empty strings and the raw row.
                        this.activity.items.add(new BookingEntry(this.activity.userData, "", "", rows[i]));
                    }
                    // RankAdapter gets mode 2 here, while BantuanTask uses modes 0 and 1.
                    this.activity.adapter = new RankAdapter(this.activity.items, 2);
                    final LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
                    this.activity.recyclerView.setLayoutManager(layoutManager);
                    this.activity.recyclerView.setAdapter(this.activity.adapter);
                    // This overload sets RowTouchListener type 5, so a tap posts a
                    // DispatchRunnable after one second. Each rerun on the same view adds another
                    // listener.
                    this.activity.recyclerView.addOnItemTouchListener(new RowTouchListener(this));
                }
                this.activity.progressLayout.setVisibility(View.GONE);
                return;
            }
            case 1: {
                super.onPostExecute(s);
                // The progress layout is hidden before the reply is checked; types 2 and 3 leave
                // it alone.
                this.activity.progressLayout.setVisibility(View.GONE);
                if (s.trim().equals("-1")) {
                    Toast.makeText(this.activity, "Ada kesalahan data, silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                }
                else {
                    final h_2 builder = new h_2(this.activity);
                    builder.k("INFORMASI");
                    builder.g("PERMINTAAN RELEASE sedang di proses, silahkan tunggu beberapa saat lagi untuk melakukan registrasi tamu.");
                    builder.p.c = R.mipmap.ic_launcher;
                    builder.p.n = false;
                    // Action 3 casts this task as the owner and finishes UrutanKerjaCR when the
                    // button is pressed.
                    builder.i(new DialogClickListener(3, this));
                    builder.b().show();
                }
                return;
            }
            case 2: {
                super.onPostExecute(s);
                if (s.trim().equals("-1")) {
                    Toast.makeText(this.activity, "Ada kesalahan data, silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                }
                else {
                    this.activity.finish();
                }
                return;
            }
            default: {
                super.onPostExecute(s);
                if (s.trim().equals("-1")) {
                    // Type 3 shows its own failure text, different from the one used by types 1
                    // and 2.
                    Toast.makeText(this.activity, "Ada kesalahan pembacaan data, silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                }
                else {
                    // Response: "<tamu detail>#<standby release>"
                    final String[] split = s.split("\\#");
                    final Intent intent = new Intent(this.activity, PilihPerawatan.class);
                    intent.putExtra("ANDROID_USER_ID", this.activity.userData);
                    intent.putExtra("STANDBY_RELEASE", split[1]);
                    intent.putExtra("TAMU_DETAIL", split[0]);
                    this.activity.startActivity(intent);
                    // Finishing the activity lets PilihPerawatan replace UrutanKerjaCR on the back
                    // stack.
                    this.activity.finish();
                }
                return;
            }
        }
    }
    
    @Override
    public final Object doInBackground(final Object[] array) {
        switch (this.type) {
            case 0: {
                return this.sendRequest((String[]) array);
            }
            case 1: {
                return this.sendRequest((String[]) array);
            }
            case 2: {
                return this.sendRequest((String[]) array);
            }
            default: {
                return this.sendRequest((String[]) array);
            }
        }
    }
    
    @Override
    public final void onPostExecute(final Object o) {
        switch (this.type) {
            case 0: {
                this.handleResponse((String) o);
                return;
            }
            case 1: {
                this.handleResponse((String) o);
                return;
            }
            case 2: {
                this.handleResponse((String) o);
                return;
            }
            default: {
                this.handleResponse((String) o);
                return;
            }
        }
    }
    
    @Override
    public final void onPreExecute() {
        switch (this.type) {
            case 0: {
                super.onPreExecute();
                return;
            }
            case 1: {
                super.onPreExecute();
                return;
            }
            case 2: {
                super.onPreExecute();
                return;
            }
            default: {
                super.onPreExecute();
                return;
            }
        }
    }
}
