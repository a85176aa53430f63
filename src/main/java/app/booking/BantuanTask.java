/*
 * Sends one POST request off the main thread for the UrutanBantuan screen, then applies the reply
 * on the UI thread. The type field decides how the reply is read. doInBackground hands its string
 * arguments to sendRequest, which stores the first one under "f_name" in the activity's shared
 * params map and posts it to helpUrl through the activity's requestSender. onPostExecute passes
 * the reply to handleResponse. Type 0 fills two RecyclerViews from a two-section reply; any other
 * type treats the reply as a save result and either shows an error toast or closes the screen.
 */
package app.booking;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.RankAdapter;

import com.elsavo.cabang.UrutanBantuan;

import java.util.ArrayList;

public final class BantuanTask extends AsyncTask
{
    /**
     * A value of 0 loads the two lists; any other value submits a request and finishes the
     * activity on success.
     */
    public final int type;
    public final UrutanBantuan activity;
    
    public BantuanTask(final UrutanBantuan activity, final int type) {
        super();
        this.type = type;
        this.activity = activity;
    }
    
    /**
     * Only array[0] is read, so an empty argument array throws ArrayIndexOutOfBoundsException. The
     * params map belongs to the activity and is reused, so each run overwrites the previous
     * "f_name".
     */
    public final String sendRequest(final String... array) {
        switch (this.type) {
            case 0: {
                this.activity.params.put("f_name", array[0]);
                return this.activity.requestSender.sendPostRequest(this.activity.params, this.activity.helpUrl);
            }
            default: {
                this.activity.params.put("f_name", array[0]);
                return this.activity.requestSender.sendPostRequest(this.activity.params, this.activity.helpUrl);
            }
        }
    }
    
    /**
     * The reply must not be null, because both branches call split or trim on it first.
     */
    public final void handleResponse(final String s) {
        switch (this.type) {
            case 0: {
                super.onPostExecute(s);
                // Two sections separated by "^", each "<count>#<row>#<row>..."
                final String[] sections = s.split("\\^");
                // For the reply "2#a#b^0", sections[0] is "2#a#b", which gives a count of 2 and
                // entries built from "a" and "b". sections[1] is "0", which hides addList. A reply
                // without "^" throws on sections[1], and a count larger than the rows present
                // throws inside the loop.
                final String[] bonusRows = sections[0].split("\\#");
                // A leading field that is not numeric throws NumberFormatException before any view
                // changes.
                final int bonusCount = Integer.parseInt(bonusRows[0]);
                if (bonusCount <= 0) {
                    this.activity.bonusList.setVisibility(View.GONE);
                }
                else {
                    this.activity.bonusList.setVisibility(View.VISIBLE);
                    // A fresh list replaces any earlier one, so rows never pile up across runs.
                    this.activity.bonusItems = new ArrayList<>();
                    for (int i = 1; i <= bonusCount; ++i) {
                        this.activity.bonusItems.add(new BookingEntry(this.activity.userId, "", "", bonusRows[i]));
                    }
                    this.activity.bonusAdapter = new RankAdapter(this.activity.bonusItems, 0);
                    final LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
                    this.activity.bonusList.setLayoutManager(layoutManager);
                    this.activity.bonusList.setAdapter(this.activity.bonusAdapter);
                    // RecyclerView keeps listeners that were added before, so each run of this
                    // branch on the same list attaches another RecyclerTapListener.
                    this.activity.bonusList.addOnItemTouchListener(new RecyclerTapListener(this, 0));
                }
                final String[] addRows = sections[1].split("\\#");
                final int addCount = Integer.parseInt(addRows[0]);
                if (addCount <= 0) {
                    // An empty add list becomes INVISIBLE and still takes up layout space, while
                    // an empty bonus list above becomes GONE.
                    this.activity.addList.setVisibility(View.INVISIBLE);
                }
                else {
                    this.activity.addList.setVisibility(View.VISIBLE);
                    this.activity.addItems = new ArrayList<>();
                    for (int j = 1; j <= addCount; ++j) {
                        this.activity.addItems.add(new ItemEntry(addRows[j]));
                    }
                    this.activity.addAdapter = new RankAdapter(this.activity.addItems, 1);
                    final LinearLayoutManager layoutManager2 = new LinearLayoutManager(this.activity);
                    this.activity.addList.setLayoutManager(layoutManager2);
                    this.activity.addList.setAdapter(this.activity.addAdapter);
                    this.activity.addList.addOnItemTouchListener(new RecyclerTapListener(this, 1));
                }
                // The loading layout is hidden only after both sections parse; an exception
                // earlier leaves it visible.
                this.activity.loadingLayout.setVisibility(View.GONE);
                return;
            }
            default: {
                super.onPostExecute(s);
                // A trimmed reply of exactly "-1" counts as failure. Any other text counts as
                // success and closes the activity.
                if (s.trim().equals("-1")) {
                    Toast.makeText(this.activity, "Ada kesalahan data, silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                }
                else {
                    Toast.makeText(this.activity, "Bantuan untuk melakukan perawatan sudah tercatat.", Toast.LENGTH_LONG).show();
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
            default: {
                super.onPreExecute();
                return;
            }
        }
    }
}
