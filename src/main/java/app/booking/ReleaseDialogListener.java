package app.booking;

import android.content.DialogInterface;
import android.widget.Toast;

import com.elsavo.cabang.MainActivity;

/**
 * Option 0 only acknowledges and closes. Any other option starts a mode 3 request, setting
 * requestUrl first because the task reads it when it runs.
 */
public final class ReleaseDialogListener implements DialogInterface.OnClickListener {
    public final int option;
    public final RequestTask task;

    public ReleaseDialogListener(RequestTask task, int option) {
        this.option = option;
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (option) {
            case 0:
                Toast.makeText(task.activity, "Silahkan ditunggu.", Toast.LENGTH_LONG).show();
                dialog.dismiss();
                break;
            default:
                MainActivity activity = task.activity;
                activity.requestUrl = "https://portal.example/androidCabang/releasePerawatanHapus.php";
                new RequestTask(activity, 3).execute(new String[]{activity.userId});
                dialog.dismiss();
                break;
        }
    }
}
