/*
 * Runs a POST for the UrutanTambah screen in the background, sending its single argument as
 * "f_name" through the screen's shared requestParams to screen.url, and handles the reply on the
 * main thread. Mode 0 fills the CR and stylist lists and then hides the progress layout. Any other
 * mode reports whether a release request was accepted. screen.url is read only when the background
 * step runs.
 */
package app.booking;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.RankAdapter;

import com.elsavo.cabang.R;
import com.elsavo.cabang.UrutanTambah;

import java.util.ArrayList;

public final class UrutanTambahTask extends AsyncTask {
    public final int mode;
    public final UrutanTambah screen;

    public UrutanTambahTask(UrutanTambah screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0: {
                super.onPreExecute();
                break;
            }
            default: {
                super.onPreExecute();
                break;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // params is the String[] given to execute, so the cast holds; both modes post the same
        // way.
        switch (mode) {
            case 0: {
                return sendRequest((String[]) params);
            }
            default: {
                return sendRequest((String[]) params);
            }
        }
    }

    @Override
    public final void onPostExecute(Object params) {
        switch (mode) {
            case 0: {
                handleResponse((String) params);
                break;
            }
            default: {
                handleResponse((String) params);
                break;
            }
        }
    }

    /**
     * With no argument, strings[0] throws. Because the map is shared by this screen's requests,
     * "f_name" is overwritten on each call.
     */
    public final String sendRequest(String... strings) {
        switch (mode) {
            case 0: {
                screen.requestParams.put("f_name", strings[0]);
                return screen.requestSender.sendPostRequest(screen.requestParams, screen.url);
            }
            default: {
                screen.requestParams.put("f_name",strings[0]);
                return screen.requestSender.sendPostRequest(screen.requestParams, screen.url);
            }
        }
    }

    public final void handleResponse(String result) {
        switch (mode) {
            case 0: {
                super.onPostExecute(result);
                // A mode 0 reply has two "^" sections, CR then stylist, each a count followed by
                // that many "#" entries. For example, "1#a^0" gives one CR row a and hides the
                // stylist list.
                String[] fnameArray = result.split("\\^");
                String[] crArray = fnameArray[0].split("\\#");
                int n = Integer.parseInt(crArray[0]);
                if (n <= 0) {
                    // When the count is 0 or less, itemsCr keeps its earlier contents, so rows
                    // chosen by position still come from the previous list.
                    screen.recyclerViewCr.setVisibility(View.GONE);
                } else {
                    screen.recyclerViewCr.setVisibility(View.VISIBLE);
                    screen.itemsCr = new ArrayList<>();
                    for (int i = 1; i <= n; i++) {
                        // Each CR row stores the screen's user id as employee, an empty branch and
                        // status, and the entry text as treatment. ClearDialogListener mode 1
                        // blanks that status.
                        screen.itemsCr.add(new BookingEntry(screen.userId, "", "", crArray[i]));
                    }
                    screen.adapterCr = new RankAdapter(screen.itemsCr, 3);
                    LinearLayoutManager layoutManagerCr = new LinearLayoutManager(screen);
                    screen.recyclerViewCr.setLayoutManager(layoutManagerCr);
                    screen.recyclerViewCr.setAdapter(screen.adapterCr);
                    // A new tap listener is added on every reload with entries. It is built with
                    // this task and 0 for the CR list, while the stylist list gets 1.
                    screen.recyclerViewCr.addOnItemTouchListener(new UrutanTambahTapListener(this, 0));
                }
                String[] styArray = fnameArray[1].split("\\#");
                int m = Integer.parseInt(styArray[0]);
                if (m <= 0) {
                    // An empty stylist list is hidden with INVISIBLE and keeps its space, whereas
                    // the CR list uses GONE.
                    screen.recyclerViewSty.setVisibility(View.INVISIBLE);
                } else {
                    screen.recyclerViewSty.setVisibility(View.VISIBLE);
                    screen.itemsSty = new ArrayList<>();
                    for (int i = 1; i <= m; i++) {
                        screen.itemsSty.add(new ItemEntry(styArray[i]));
                    }
                    screen.adapterSty = new RankAdapter(screen.itemsSty, 4);
                    LinearLayoutManager layoutManagerSty = new LinearLayoutManager(screen);
                    screen.recyclerViewSty.setLayoutManager(layoutManagerSty);
                    screen.recyclerViewSty.setAdapter(screen.adapterSty);
                    screen.recyclerViewSty.addOnItemTouchListener(new UrutanTambahTapListener(this, 1));
                }
                // Progress is hidden only after both sections parse; a parse exception above
                // leaves it visible.
                screen.progressLayout.setVisibility(View.GONE);
                break;
            }
            default: {
                super.onPostExecute(result);
                // Any reply other than "-1", after trimming, counts as accepted.
                if (!result.trim().equals("-1")) {
                    f.h_2 builder = new f.h_2(screen);
                    builder.k("INFORMASI");
                    builder.g("PERMINTAAN RELEASE sedang di proses, silahkan tunggu beberapa saat lagi untuk melakukan registrasi tamu.");
                    f.d_2 mParams = builder.p;
                    mParams.c = R.mipmap.ic_launcher;
                    mParams.n = false;
                    // The dialog's click goes to a DialogClickListener built with code 4 and this
                    // task.
                    builder.i(new DialogClickListener(4, this));
                    builder.b().show();
                } else {
                    Toast.makeText(screen, "Ada kesalahan data, silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
