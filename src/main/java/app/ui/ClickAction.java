/*
 * Routes one shared click listener to one of several screen actions chosen by kind, casting target
 * and payload to the types that branch expects. The constructor fixes all three values, so a
 * mismatched pairing only shows up as a ClassCastException when the view is clicked. The payment,
 * login, help and release branches read input straight off the target activity and write a backend
 * address and derived values back onto it. Those values are set before the background task that
 * receives one delimited request string is started. Every kind above 4 falls to the default
 * branch.
 */
package app.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.ActionMenuItem;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import app.adapters.ScreenTask;
import app.booking.BantuanTask;
import app.booking.UrutanTambahTask;
import app.core.ActionRunner;
import com.elsavo.cabang.BayarPerawatan;
import com.elsavo.cabang.Login;
import com.elsavo.cabang.PilihPerawatan;
import com.elsavo.cabang.R;
import com.elsavo.cabang.UrutanBantuan;
import com.elsavo.cabang.UrutanTambah;

/**
 * Shared click listener; {@code kind} selects which screen action runs.
 */
public final class ClickAction implements View.OnClickListener {
    /**
     * 0 runs an ActionRunner payload, 1 forwards a toolbar menu item, 2 builds a payment request,
     * 3 logs in, 4 confirms help; any other value takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickAction(KeyEvent.Callback target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * The toolbar form always uses kind 1. Its payload menu item is built once here from the
     * toolbar's context and the title current at construction.
     */
    public ClickAction(ToolbarWidgetWrapper target) {
        this.kind = 1;
        this.target = target;
        this.payload = new ActionMenuItem(target.toolbar.getContext(), target.title);
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ActionRunner) payload).run();
                break;
            case 1:
                ToolbarWidgetWrapper holder = (ToolbarWidgetWrapper) target;
                // Nothing is dispatched until a window callback exists and the menu has been
                // prepared; clicks before that are dropped silently.
                if (holder.windowCallback != null && holder.menuPrepared) {
                    holder.windowCallback.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, (ActionMenuItem) payload);
                }
                break;
            case 2:
                BayarPerawatan activity2 = (BayarPerawatan) target;
                // A blank or whitespace-only card field only shows a toast and starts no task.
                if (activity2.NoKartu.getText().toString().trim().isEmpty()) {
                    Toast.makeText(activity2, "Isi 4 digit no kartu yang digunakan untuk pembayaran.", Toast.LENGTH_LONG).show();
                } else {
                    activity2.bayarPrwtn.setVisibility(View.VISIBLE);
                    // A label of exactly QRIS selects the QRIS prefix and any other label gives
                    // NON TUNAI, e.g. card text 1234 yields QRIS/1234.
                    if (activity2.cardNumberLabel.getText().toString().equals("QRIS")) {
                        activity2.paymentMethod = "QRIS/" + activity2.NoKartu.getText().toString().trim();
                    } else {
                        activity2.paymentMethod = "NON TUNAI/" + activity2.NoKartu.getText().toString().trim();
                    }
                    EditText tipField = (EditText) payload;
                    // An empty tip counts as 0; otherwise the trimmed text must parse as an int,
                    // and text such as 5k throws NumberFormatException out of onClick.
                    int tipValue = tipField.getText().toString().trim().isEmpty()
                            ? 0
                            : Integer.parseInt(tipField.getText().toString().trim());
                    activity2.trxDetailUrl = "https://backend.example/androidCabang/bayarTrx_3.php";
                    // The request is user_id@trx_header followed by disc_amt, service, pajak,
                    // method and tip separated by pipes, e.g. 7@T1|0.0|5.0|10.0|QRIS/1234|0.
                    new ScreenTask(2, activity2).execute(new String[]{
                            activity2.user_id + "@" + activity2.trx_header
                                    + "|" + Float.toString(activity2.disc_amt)
                                    + "|" + Float.toString(activity2.service)
                                    + "|" + Float.toString(activity2.pajak)
                                    + "|" + activity2.paymentMethod
                                    + "|" + String.valueOf(tipValue)
                    });
                }
                break;
            case 3:
                Login activity = (Login) target;
                activity.username = ((TextView) payload).getText().toString();
                // The username comes from the payload view, but the password is looked up by id on
                // the activity.
                activity.password = ((TextView) activity.findViewById(R.id.inputPassword)).getText().toString();
                activity.loginUrl = "https://backend.example/androidCabang/loginCabang.php";
                new ScreenTask(5, activity).execute(new String[]{activity.username + "|" + activity.password + "|" + activity.android_id});
                break;
            case 4:
                UrutanBantuan activity4 = (UrutanBantuan) target;
                // selectedEmployee must split into at least four pipe fields; the trimmed fourth
                // one is compared with the trimmed password input.
                String[] helpFields = activity4.selectedEmployee.split("\\|");
                if (activity4.passwordField.getText().toString().trim().equals(helpFields[3].trim())) {
                    activity4.popUpLayout.setVisibility(View.INVISIBLE);
                    activity4.helpUrl = "https://backend.example/androidCabang/bantuanInput.php";
                    // Only the first payload element is sent, joined after selectedId and userId
                    // with @.
                    new BantuanTask(activity4, 1).execute(new String[]{activity4.selectedId + "@" + activity4.userId + "@" + ((String[]) payload)[0]});
                } else {
                    Toast.makeText(activity4, "SALAH PASSWORD", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                UrutanTambah activity3 = (UrutanTambah) target;
                // pendingNote must split into at least four pipe fields; the trimmed fourth one is
                // the expected password.
                String[] reorderFields = activity3.pendingNote.split("\\|");
                if (activity3.passwordField.getText().toString().trim().equals(reorderFields[3].trim())) {
                    activity3.popUpLayout.setVisibility(View.INVISIBLE);
                    // An empty pendingCode skips the backend and opens the next screen directly,
                    // and finish removes this screen from the back stack.
                    if (activity3.pendingCode.isEmpty()) {
                        Intent intent = new Intent(activity3, PilihPerawatan.class);
                        intent.putExtra("ANDROID_USER_ID", activity3.userId);
                        intent.putExtra("STANDBY_RELEASE", activity3.pendingName);
                        String[] trxFields = activity3.trxData.split("\\|");
                        // trxData needs at least seven pipe fields, reordered as
                        // 3,4,TRX,2,5,6,0,1, so a|b|c|d|e|f|g becomes d|e|TRX|c|f|g|a|b.
                        intent.putExtra("TAMU_DETAIL", trxFields[3] + "|" + trxFields[4] + "|TRX|" + trxFields[2] + "|"
                                + trxFields[5] + "|" + trxFields[6] + "|" + trxFields[0] + "|" + trxFields[1]);
                        activity3.startActivity(intent);
                        activity3.finish();
                    } else {
                        activity3.url = "https://backend.example/androidCabang/releasePerawatan.php";
                        new UrutanTambahTask(activity3, 1).execute(new String[]{activity3.pendingName + "@" + activity3.userId + "@" + ((String[]) payload)[0]});
                    }
                } else {
                    Toast.makeText(activity3, "SALAH PASSWORD", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
