/*
 * Runs one POST request for the account reset screen on a background thread and handles the reply
 * on the main thread according to its phase. Phase 0 looks up a phone number and shows the member.
 * Phase 2 performs the reset and, on success, starts phase 1, which reloads the member list. Like
 * the add-member task, every phase writes its single argument under "f_name" in the screen's
 * shared requestParams and posts to resetUrl as it stands when the background work runs.
 */
package app.booking;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.MemberAdapter;

import com.elsavo.cabang.R;
import com.elsavo.cabang.ResetAkun;

import java.util.ArrayList;

/**
 * The raw AsyncTask type is why the overrides take Object and cast.
 */
public final class ResetAkunTask extends AsyncTask {
    public final int phase;
    public final ResetAkun screen;

    public ResetAkunTask(ResetAkun resetAkun, int phase) {
        this.phase = phase;
        this.screen = resetAkun;
    }

    /**
     * All branches are identical. Only params[0] is sent.
     */
    public final String postRequest(String... params) {
        ResetAkun reset = this.screen;
        switch (this.phase) {
            case 0:
                reset.requestParams.put("f_name", params[0]);
                return reset.requestSender.sendPostRequest(reset.requestParams, reset.resetUrl);
            case 1:
                reset.requestParams.put("f_name", params[0]);
                return reset.requestSender.sendPostRequest(reset.requestParams, reset.resetUrl);
            default:
                reset.requestParams.put("f_name", params[0]);
                return reset.requestSender.sendPostRequest(reset.requestParams, reset.resetUrl);
        }
    }

    /**
     * Runs on the main thread through onPostExecute.
     */
    public final void handleResult(String response) {
        ResetAkun reset = this.screen;
        switch (this.phase) {
            case 0:
                super.onPostExecute(response);
                reset.resetData = response;
                // The reply is split on "|" and needs at least four parts unless the first part is
                // "-1". For example, "-|N|L|P" shows a record with no member number. A reply of
                // exactly "-1" shows the not-registered text and clears resetData, so the reset
                // button refuses.
                String[] parts = reset.resetData.split("\\|");
                // nameView is assigned only here. The default branch can still use it, because the
                // click listener allows a reset only after a phase 0 reply has filled resetData.
                reset.nameView = (TextView) reset.findViewById(R.id.txtCekNoHP);
                if (parts[0].equals("-") || parts[0].equals("-1")) {
                    if (parts[0].equals("-")) {
                        reset.nameView.setText("Nama      : " + parts[1] + "\nLevel     : " + parts[2] + "\nHP        : " + parts[3]);
                    } else {
                        reset.nameView.setText("BELUM TERDAFTAR");
                        reset.resetData = "";
                    }
                } else {
                    // Any other first part is treated as the member number and shown with the
                    // rest.
                    reset.nameView.setText("No Member : " + parts[0] + "\nNama           : " + parts[1] + "\nLevel            : " + parts[2] + "\nHP                : " + parts[3]);
                }
                break;
            case 1:
                super.onPostExecute(response);
                // the first entry is the number of entries that follow
                String[] fields = response.split("\\#");
                // parseInt throws on a non-numeric count. For "2#a#b" the count is 2 and the
                // entries are fields[1] and fields[2]. A count larger than the number of entries
                // runs past the array.
                int count = Integer.parseInt(fields[0]);
                if (count <= 0) {
                    reset.memberRecyclerView.setVisibility(View.INVISIBLE);
                } else {
                    reset.memberRecyclerView.setVisibility(View.VISIBLE);
                    // A new list, adapter and layout manager are built on each reload, replacing
                    // the previous ones.
                    reset.memberItems = new ArrayList<>();
                    for (int i = 1; i <= count; i++) {
                        reset.memberItems.add(new BookingEntry(reset.userId, "", "", fields[i]));
                    }
                    reset.memberAdapter = new MemberAdapter(reset.memberItems, 1);
                    LinearLayoutManager manager = new LinearLayoutManager(reset);
                    reset.memberRecyclerView.setLayoutManager(manager);
                    reset.memberRecyclerView.setAdapter(reset.memberAdapter);
                }
                break;
            default:
                super.onPostExecute(response);
                // The reply is compared without trimming, so only an exact "-1" counts as failure.
                if (!response.equals("-1")) {
                    reset.nameView.setText("");
                    reset.phoneField.setText("");
                    reset.resetUrl = "https://api.example/androidCabang/resetAkunMember.php";
                    // After a successful reset, the form is cleared and the list is reloaded with
                    // standbyRelease@userId. The return ends the method just as break would.
                    new ResetAkunTask(reset, 1).execute(new String[]{reset.standbyRelease + "@" + reset.userId});
                    return;
                } else {
                    Toast.makeText(reset, "Gagal Reset Akun, silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                    break;
                }
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.phase) {
            case 0:
                return postRequest((String[]) objArr);
            case 1:
                return postRequest((String[]) objArr);
            default:
                return postRequest((String[]) objArr);
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.phase) {
            case 0:
                handleResult((String) obj);
                return;
            case 1:
                handleResult((String) obj);
                return;
            default:
                handleResult((String) obj);
                return;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.phase) {
            case 0:
                super.onPreExecute();
                return;
            case 1:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
