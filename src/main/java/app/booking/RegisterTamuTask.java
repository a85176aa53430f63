/*
 * Sends one POST request off the UI thread for the RegisterTamu screen and applies the reply.
 * Unlike PerawatanTask, it reads activity.url when the request runs rather than when the task is
 * built. Mode 0 fills the member list from a "#"-separated reply. When that list is empty and the
 * standby and release employee ids differ, mode 0 chains a mode 1 task. Any other mode treats the
 * reply as a status.
 */
package app.booking;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsavo.cabang.RegisterTamu;

import app.adapters.MemberAdapter;

import java.util.ArrayList;

public final class RegisterTamuTask extends AsyncTask {

    public final int mode;
    public final RegisterTamu activity;

    public RegisterTamuTask(RegisterTamu activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Every branch makes the same call. objects must be the String array passed to execute.
     */
    @Override
    public final Object doInBackground(Object[] objects) {
        switch (mode) {
            case 0: {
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
        }
        handleResult((String) o);
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                super.onPreExecute();
                return;
        }
        super.onPreExecute();
    }

    /**
     * Writes args[0] under "f_name" into the activity's shared params map, replacing any earlier
     * value, and posts the map to activity.url. args needs at least one element.
     */
    public final String request(String... args) {
        switch (mode) {
            case 0: {
                activity.requestParams.put("f_name", args[0]);
                return activity.requestSender.sendPostRequest(activity.requestParams, activity.url);
            }
        }
        activity.requestParams.put("f_name", args[0]);
        return activity.requestSender.sendPostRequest(activity.requestParams, activity.url);
    }

    /**
     * Runs on the UI thread. Each branch first calls super.onPostExecute with the raw reply.
     */
    public final void handleResult(String result) {
        switch (mode) {
            case 0: {
                int serviceTotal;
                super.onPostExecute(result);
                // The reply has the form count#field1#…#fieldN. For example, "2#A#B" gives two
                // rows.
                String[] parsed_string = result.split("\\#");
                // A first field that is not a number (an empty reply or an error page) shows the
                // data error and changes nothing. A count above the number of fields throws
                // ArrayIndexOutOfBoundsException.
                try {
                    serviceTotal = Integer.parseInt(parsed_string[0]);
                } catch (NumberFormatException e) {
                    Toast.makeText(activity, "Ada kesalahan data, silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                    break;
                }
                // ---- tampil item detail
                if (serviceTotal <= 0) {
                    activity.listRecycler.setVisibility(View.GONE);
                    activity.emptyLayout.setVisibility(View.VISIBLE);
                    // With an empty list and standbyEmployeeId different from releaseEmployeeId, a
                    // mode 1 release request starts instead of showing the non-member button.
                    if (!activity.standbyEmployeeId.equals(activity.releaseEmployeeId)) {
                        activity.url = "https://branch.example/androidCabang/releasePerawatanHapus.php";
                        RegisterTamuTask updateTask = new RegisterTamuTask(activity, 1);
                        updateTask.execute(new String[]{activity.androidUserId});
                    } else {
                        activity.nonMemberButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    activity.listRecycler.setVisibility(View.VISIBLE);
                    activity.emptyLayout.setVisibility(View.INVISIBLE);
                    // With entries present, the non-member button is shown only when
                    // standbyEmployeeId equals releaseEmployeeId.
                    if (!activity.standbyEmployeeId.equals(activity.releaseEmployeeId)) {
                        activity.nonMemberButton.setVisibility(View.INVISIBLE);
                    } else {
                        activity.nonMemberButton.setVisibility(View.VISIBLE);
                    }
                    activity.items = new ArrayList<>();
                    for (int i = 1; i <= serviceTotal; i++) {
                        String item = parsed_string[i];
                        // Every row gets standbyRelease@androidUserId as its first value and the
                        // raw field as its last.
                        activity.items.add(new BookingEntry(activity.standbyRelease + "@" + activity.androidUserId, "", "", item));
                    }
                    activity.adapter = new MemberAdapter(activity.items, 3);
                    LinearLayoutManager eLayoutManager = new LinearLayoutManager(activity);
                    activity.listRecycler.setLayoutManager(eLayoutManager);
                    activity.listRecycler.setAdapter(activity.adapter);
                    ((BookingEntry) activity.items.get(0)).employee.split("\\@");
                    activity.listRecycler.addOnItemTouchListener(new RowTouchListener(this));
                }
                break;
            }
            default: {
                super.onPostExecute(result);
                // --- kembali
                String processing = result.trim();
                // Only the exact trimmed text "-1" counts as failure. For example, " -1 " shows
                // the toast, while "-2" or an empty reply closes the screen.
                if (!processing.equals("-1")) {
                    activity.finish();
                } else {
                    Toast.makeText(activity, "Ada kesalahan data, silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
