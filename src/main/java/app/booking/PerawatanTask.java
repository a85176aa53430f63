/*
 * Sends one POST request off the UI thread for the PilihPerawatan screen and applies the reply on
 * the UI thread. Sending is the same for every mode. Only handleResult branches on mode: 0 and 2
 * read a status number, 1 builds the service list, 3 sets the item total, 4 builds the categories
 * and chains a mode 1 task, and any other mode fills the promo text. The url is copied from
 * activity.url in the constructor, so callers must set activity.url before constructing the task.
 */
package app.booking;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsavo.cabang.PilihPerawatan;

import app.adapters.CategoryAdapter;
import app.adapters.RankTextHelper;
import app.adapters.ServiceAdapter;
import app.ui.RequestSender;

import java.util.ArrayList;
import java.util.HashMap;

public final class PerawatanTask extends AsyncTask {

    /**
     * Chooses only how the reply is applied. Modes 0 to 4 have their own handling; every other
     * value gets the promo handling.
     */
    public final int mode;
    public final PilihPerawatan activity;
    /**
     * A final copy taken at construction. Later writes to activity.url, such as the ones a chained
     * task makes, do not change where an already built task posts.
     */
    public final String url;

    public PerawatanTask(PilihPerawatan activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
        this.url = activity.url;
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        switch (mode) {
            case 0: {
                return request((String[]) objects);
            }
            case 1: {
                return request((String[]) objects);
            }
            case 2: {
                return request((String[]) objects);
            }
            case 3: {
                return request((String[]) objects);
            }
            case 4: {
                return request((String[]) objects);
            }
        }
        return request((String[]) objects);
    }

    @Override
    public final void onPostExecute(Object o) {
        switch (mode) {
            case 0: {
                handleResult((String) o);
                return;
            }
            case 1: {
                handleResult((String) o);
                return;
            }
            case 2: {
                handleResult((String) o);
                return;
            }
            case 3: {
                handleResult((String) o);
                return;
            }
            case 4: {
                handleResult((String) o);
                return;
            }
        }
        handleResult((String) o);
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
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
        }
        super.onPreExecute();
    }

    /**
     * Puts args[0] into the shared activity.requestParams under "f_name", overwriting the earlier
     * value, and posts to the url activity held when this task was made. args must have at least
     * one element.
     */
    public final String request(String... args) {
        switch (mode) {
            case 0: {
                activity.requestParams.put("f_name", args[0]);
                return activity.requestSender.sendPostRequest(activity.requestParams, url);
            }
            case 1: {
                activity.requestParams.put("f_name", args[0]);
                return activity.requestSender.sendPostRequest(activity.requestParams, url);
            }
            case 2: {
                activity.requestParams.put("f_name", args[0]);
                return activity.requestSender.sendPostRequest(activity.requestParams, url);
            }
            case 3: {
                activity.requestParams.put("f_name", args[0]);
                return activity.requestSender.sendPostRequest(activity.requestParams, url);
            }
            case 4: {
                activity.requestParams.put("f_name", args[0]);
                return activity.requestSender.sendPostRequest(activity.requestParams, url);
            }
        }
        activity.requestParams.put("f_name", args[0]);
        return activity.requestSender.sendPostRequest(activity.requestParams, url);
    }

    /**
     * Every branch first calls super.onPostExecute with the raw reply. Modes 0 to 3 and 4 then
     * need the reply, or its first "#" field, to be an integer.
     */
    public final void handleResult(String result) {
        switch (mode) {
            case 0: {
                int processing;
                super.onPostExecute(result);
                // A negative status keeps the screen open with an error toast; zero or above
                // closes it. For example, "-1" shows the toast and "3" finishes the activity.
                processing = Integer.parseInt(result);
                if (processing < 0) {
                    Toast.makeText(activity, "Ada kesalahan saat simpan transaksi, silahkan ulang beberapa saat lagi.", Toast.LENGTH_LONG).show();
                } else {
                    activity.finish();
                }
                break;
            }
            case 1: {
                int serviceTotal;
                super.onPostExecute(result);
                // The reply has the form count#field1#…#fieldN. For example, "2#A#B" gives two
                // rows holding "A" and "B". The count must not exceed the number of fields after
                // the first.
                String[] parsed_string = result.split("\\#");
                serviceTotal = Integer.parseInt(parsed_string[0]);
                // ---- tampil item detail
                if (serviceTotal <= 0) {
                    activity.itemRecycler.setVisibility(View.GONE);
                } else {
                    activity.itemRecycler.setVisibility(View.VISIBLE);
                    activity.items = new ArrayList<>();
                    for (int i = 1; i <= serviceTotal; i++) {
                        String item = parsed_string[i];
                        // Every row gets the same first value, built from standbyRelease,
                        // androidUserId and tamuDetail with "@" separators. Only the last
                        // argument, the item field, differs from row to row.
                        String value = RankTextHelper.concat(new StringBuilder().append(activity.standbyRelease).append("@").append(activity.androidUserId).append("@"), activity.tamuDetail, "@");
                        activity.items.add(new BookingEntry(value, activity.memberType, "", item));
                    }
                    ServiceAdapter itemAdapter = new ServiceAdapter();
                    // The adapter gets its own new params map and a RequestSender built with 6,
                    // apart from the activity's shared ones.
                    itemAdapter.requestParams = new HashMap<>();
                    itemAdapter.requestSender = new RequestSender(6);
                    itemAdapter.items = activity.items;
                    activity.itemAdapter = itemAdapter;
                    LinearLayoutManager eLayoutManager = new LinearLayoutManager(activity);
                    activity.itemRecycler.setLayoutManager(eLayoutManager);
                    activity.itemRecycler.setAdapter(activity.itemAdapter);
                    String[] line;
                    // items has at least one entry here because serviceTotal is above zero. The
                    // first row's employee field, split on "@", goes both to the touch listener
                    // and, as line[0], into the temp-save payload.
                    line = ((BookingEntry) activity.items.get(0)).employee.split("\\@");
                    activity.itemRecycler.addOnItemTouchListener(new RecyclerTouchListener(this, line));
                    // activity.url is set before PilihPerawatan.requestData is called. "TRX" picks
                    // the Tambah temp endpoint. The payload is the same for both endpoints, for
                    // example "S@U@D@L@".
                    if (!activity.memberType.equals("TRX")) {
                        activity.url = "https://branch.example/androidCabang/simpanTrxTemp.php";
                        PilihPerawatan.requestData(activity, activity.standbyRelease + "@" + activity.androidUserId + "@" + activity.tamuDetail + "@" + line[0] + "@");
                    } else {
                        activity.url = "https://branch.example/androidCabang/simpanTrxTambahTemp.php";
                        PilihPerawatan.requestData(activity, activity.standbyRelease + "@" + activity.androidUserId + "@" + activity.tamuDetail + "@" + line[0] + "@");
                    }
                }
                break;
            }
            case 2: {
                int processing;
                super.onPostExecute(result);
                processing = Integer.parseInt(result);
                if (processing < 0) {
                    Toast.makeText(activity, "Ada kesalahan saat menghapus transaksi, silahkan ulang beberapa saat lagi.", Toast.LENGTH_LONG).show();
                } else {
                    activity.finish();
                }
                break;
            }
            case 3: {
                int serviceTotal;
                super.onPostExecute(result);
                // The raw reply is shown when its value is zero or above; a negative value shows
                // "0". For example, "4" shows 4 and "-1" shows 0. The progress layout is hidden in
                // both cases.
                serviceTotal = Integer.parseInt(result);
                if (serviceTotal >= 0) {
                    activity.itemTotal.setText(result);
                } else {
                    activity.itemTotal.setText("0");
                }
                activity.progressLayout.setVisibility(View.GONE);
                break;
            }
            case 4: {
                int serviceTotal;
                super.onPostExecute(result);
                String[] parsed_string = result.split("\\#");
                // Uses the same count#fields format as mode 1, and each field becomes an
                // ItemEntry. With no entries the recycler becomes INVISIBLE and keeps its space,
                // where mode 1 uses GONE.
                serviceTotal = Integer.parseInt(parsed_string[0]);
                // ---- tampil item detail
                if (serviceTotal <= 0) {
                    activity.categoryRecycler.setVisibility(View.INVISIBLE);
                } else {
                    activity.categoryRecycler.setVisibility(View.VISIBLE);
                    activity.categories = new ArrayList<>();
                    for (int i = 1; i <= serviceTotal; i++) {
                        String item = parsed_string[i];
                        activity.categories.add(new ItemEntry(item));
                    }
                    CategoryAdapter itemAdapter = new CategoryAdapter();
                    // The category list scrolls horizontally, and the adapter starts with position
                    // 0 selected.
                    itemAdapter.selectedPosition = 0;
                    itemAdapter.items = activity.categories;
                    activity.categoryAdapter = itemAdapter;
                    LinearLayoutManager eLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
                    activity.categoryRecycler.setLayoutManager(eLayoutManager);
                    activity.categoryRecycler.setAdapter(activity.categoryAdapter);
                    activity.categoryRecycler.addOnItemTouchListener(new RowTouchListener(this));
                    // The url is set just before the chained task is made, since that task takes it
                    // then.
                    activity.url = "https://branch.example/androidCabang/standbyPerawatan.php";
                    // The chained request always names the fixed category "HAIR WASH / CUCI",
                    // whatever categories arrived. The argument is
                    // standbyRelease@androidUserId@HAIR WASH / CUCI@tamuDetail.
                    PerawatanTask updateTask = new PerawatanTask(activity, 1);
                    updateTask.execute(new String[]{activity.standbyRelease + "@" + activity.androidUserId + "@" + "HAIR WASH / CUCI" + "@" + activity.tamuDetail});
                }
                break;
            }
            default: {
                int serviceTotal;
                super.onPostExecute(result);
                // Fields after the count are joined with newlines in order. For example, "2#A#B"
                // shows "A" and "B" on two lines; a count of zero or below hides the promo layout.
                String[] parsed_string = result.split("\\#");
                serviceTotal = Integer.parseInt(parsed_string[0]);
                // ---- tampil item detail
                if (serviceTotal <= 0) {
                    activity.promoLayout.setVisibility(View.GONE);
                } else {
                    activity.promoLayout.setVisibility(View.VISIBLE);
                    String item = "";
                    activity.categories = new ArrayList<>();
                    for (int i = 1; i <= serviceTotal; i++) {
                        if (i == 1) {
                            item = parsed_string[i];
                        } else {
                            item = item + "\n" + parsed_string[i];
                        }
                    }
                    activity.promoText.setText(item);
                }
                break;
            }
        }
    }
}
