/*
 * Answers the confirm dialog opened by PerawatanClickListener. Mode 0 sets the activity url to the
 * release-delete endpoint, runs a PerawatanTask in mode 2 with the user id and dismisses the
 * dialog. Any other mode only dismisses it.
 */
package app.booking;

import android.content.DialogInterface;

public final class PerawatanConfirmListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final PerawatanClickListener parent;

    public PerawatanConfirmListener(PerawatanClickListener parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                // The url has to be in place before the task is made, because the task takes it
                // then.
                parent.activity.url = "https://branch.example/androidCabang/releaseHapus.php";
                PerawatanTask deleteTask = new PerawatanTask(parent.activity, 2);
                deleteTask.execute(new String[]{parent.activity.androidUserId});
                // The dialog closes at once. The task's reply arrives later in PerawatanTask mode
                // 2, which either finishes the activity or shows an error toast.
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }
}
