/*
 * Runs one POST request on a background thread for the add-member screen and handles the reply on
 * the main thread, with the phase number choosing how. Every phase puts its single argument under
 * the key "f_name" in the screen's shared requestParams map, so each request overwrites the
 * previous value. It then posts to whatever checkUrl holds when the background work runs. Phase 0
 * can chain into a new phase 3 task, and phase 3 ends the screen.
 */
package app.booking;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import com.elsavo.cabang.AddMember;

/**
 * The raw AsyncTask type is why doInBackground and onPostExecute take Object and cast to String.
 */
public final class AddMemberTask extends AsyncTask {
    public final AddMember member;
    public final int phase;

    public AddMemberTask(AddMember addMember, int phase) {
        this.phase = phase;
        this.member = addMember;
    }

    /**
     * All four branches do the same thing. Only params[0] is sent, so an empty argument array
     * would throw.
     */
    public final String postRequest(String... params) {
        AddMember addMember = this.member;
        switch (this.phase) {
            case 0:
                addMember.requestParams.put("f_name", params[0]);
                return addMember.requestSender.sendPostRequest(addMember.requestParams, addMember.checkUrl);
            case 1:
                addMember.requestParams.put("f_name", params[0]);
                return addMember.requestSender.sendPostRequest(addMember.requestParams, addMember.checkUrl);
            case 2:
                addMember.requestParams.put("f_name", params[0]);
                return addMember.requestSender.sendPostRequest(addMember.requestParams, addMember.checkUrl);
            default:
                addMember.requestParams.put("f_name", params[0]);
                return addMember.requestSender.sendPostRequest(addMember.requestParams, addMember.checkUrl);
        }
    }

    /**
     * Called from onPostExecute, so it runs on the main thread and may touch views. Phases 0, 1
     * and 3 trim the reply before comparing it; phase 2 stores it as is.
     */
    public final void handleResult(String response) {
        AddMember addMember = this.member;
        switch (this.phase) {
            case 0:
                super.onPostExecute(response);
                // Only an exact "1" after trimming continues. Any other reply is reported as the
                // phone number already being in use.
                if (response.trim().equals("1")) {
                    if (addMember.emailText.getText().toString().trim().isEmpty()) {
                        Toast.makeText(addMember, "E-mail WAJIB diisi.", Toast.LENGTH_LONG).show();
                    } else {
                        addMember.checkUrl = "https://api.example/androidCabang/addMemberSimpan.php";
                        // Fields are joined as stndby_rls~android_id~name|phone|email|noMBaru. For
                        // example, the values S, D, N, P, E and M become "S~D~N|P|E|M".
                        new AddMemberTask(addMember, 3).execute(new String[]{addMember.stndby_rls + "~" + addMember.android_id + "~" + addMember.nameText.getText().toString().trim() + "|" + addMember.phoneText.getText().toString().trim() + "|" + addMember.emailText.getText().toString().trim() + "|" + addMember.noMBaru.getText().toString().trim()});
                    }
                } else {
                    Toast.makeText(addMember, "No. HP sudah terdaftar, silahkan menggunakan nomer yang lain", Toast.LENGTH_LONG).show();
                }
                break;
            // The untrimmed reply is shown in noMBaru. The button is hidden only when the trimmed
            // reply matches one of the two exact stock messages.
            case 1:
                super.onPostExecute(response);
                if (!response.trim().equals("-1")) {
                    addMember.noMBaru.setText(response);
                    if (response.trim().equals("STOK KARTU MEMBER HABIS, silahkan hubungi Kantor Pusat.") || response.trim().equals("STOK KARTU MEMBER TIDAK SESUAI, silahkan hubungi Kantor Pusat.")) {
                        addMember.newMemberButton.setVisibility(View.INVISIBLE);
                    } else {
                        addMember.newMemberButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(addMember, "Ada kesalahan data, silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                }
                break;
            case 2:
                super.onPostExecute(response);
                // Surrounding whitespace in the stored code does not matter, because the submit
                // check trims both sides.
                addMember.otpRequestText.setText(response);
                break;
            default:
                super.onPostExecute(response);
                // Any reply other than -1 counts as success and closes the screen.
                if (!response.trim().equals("-1")) {
                    addMember.finish();
                } else {
                    Toast.makeText(addMember, "Ada kesalahan data, silahkan coba beberapa saat lagi", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.phase) {
            case 0:
                return postRequest((String[]) objArr);
            case 1:
                return postRequest((String[]) objArr);
            case 2:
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
            case 2:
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
            case 2:
                super.onPreExecute();
                return;
            default:
                super.onPreExecute();
                return;
        }
    }
}
