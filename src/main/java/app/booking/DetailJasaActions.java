/*
 * Handles clicks on DetailJasa buttons, with the action fixed at construction. Action 0 closes the
 * screen. Action 1 opens UrutanTambah, unless a release is still pending, in which case it shows
 * an information dialog. Action 2 opens UrutanBantuan, unless selectedMId is "-1". Any other
 * action opens BayarPerawatan. Every launch passes the activity's userId as "ANDROID_USER_ID". The
 * first two launches send memberNote as "TRX_DATA", while the payment launch sends trxData.
 */
package app.booking;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elsavo.cabang.BayarPerawatan;
import com.elsavo.cabang.DetailJasa;
import com.elsavo.cabang.R;
import com.elsavo.cabang.UrutanBantuan;
import com.elsavo.cabang.UrutanTambah;

import f.h_2;

public final class DetailJasaActions implements View.OnClickListener
{
    
    public final int action;
    public final DetailJasa activity;
    
    public DetailJasaActions(final DetailJasa activity, final int action) {
        super();
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                this.activity.finish();
                return;
            }
            case 1: {
                // pendingReleaseId must not be null. An empty string means no release request is
                // in progress.
                if (this.activity.pendingReleaseId.isEmpty()) {
                    final Intent intent = new Intent(this.activity, UrutanTambah.class);
                    // These flags ask Android to clear the activities above any existing
                    // UrutanTambah and to clear the task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("ANDROID_USER_ID", this.activity.userId);
                    intent.putExtra("TRX_DATA", this.activity.memberNote);
                    this.activity.startActivity(intent);
                    return;
                }
                // The dialog is built through h_2 and shown with b(). Its DialogClickListener uses
                // action 0, which only dismisses it, so the user stays on DetailJasa.
                final h_2 builder = new h_2(this.activity);
                builder.k("INFORMASI");
                builder.g("Masih ada permintaan release sedang di proses, silahkan tunggu beberapa saat lagi untuk melakukan tambah perawatan.");
                builder.p.c = R.mipmap.ic_launcher;
                builder.p.n = false;
                builder.i(new DialogClickListener(0, this));
                builder.b().show();
                return;
            }
            case 2: {
                // "-1" in selectedMId means no worker is queued; the user gets a toast and stays
                // on the screen.
                if (this.activity.selectedMId.equals("-1")) {
                    Toast.makeText(this.activity, "Tidak ada karyawan di Urutan Kerja", Toast.LENGTH_LONG).show();
                }
                else {
                    final Intent intent = new Intent(this.activity, UrutanBantuan.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("ANDROID_USER_ID", this.activity.userId);
                    intent.putExtra("TRX_DATA", this.activity.memberNote);
                    this.activity.startActivity(intent);
                }
                return;
            }
            default: {
                // This launch adds no clear flags, unlike the other two.
                final Intent intent = new Intent(this.activity, BayarPerawatan.class);
                intent.putExtra("ANDROID_USER_ID", this.activity.userId);
                intent.putExtra("TRX_DATA", this.activity.trxData);
                this.activity.startActivity(intent);
                return;
            }
        }
    }
}
