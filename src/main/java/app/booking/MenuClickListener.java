/*
 * Routes taps on main-screen menu items by index. Indices 0 and 1 send a release check for the CR
 * or stylist slot, indices 2 to 6 open other screens carrying the user id, and every other index
 * finishes a downloaded app update. The release checks go through RequestTask mode 2, which reads
 * the activity's requestUrl on its background thread, so the URL is assigned before execute.
 */
package app.booking;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.elsavo.cabang.JadwalShift;
import com.elsavo.cabang.MainActivity;
import com.elsavo.cabang.Perawatan;
import com.elsavo.cabang.PrintBT;
import com.elsavo.cabang.RegNM;
import com.elsavo.cabang.SetoranOmzet;

public final class MenuClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // The check runs only while a CR name is shown; a blank or empty name makes the
                // tap do nothing.
                if (!activity.nameCr.getText().toString().trim().isEmpty()) {
                    activity.requestUrl = "https://portal.example/androidCabang/cekRelaseProses.php";
                    // The progress layout shown here is hidden again by the mode 2 branch of
                    // RequestTask.handleResponse.
                    activity.progressLayout.setVisibility(View.VISIBLE);
                    // The payload is the user id plus a slot suffix, for example id 7 gives
                    // "7|CR". It is posted as f_name.
                    String cr = activity.userId + "|CR";
                    new RequestTask(activity, 2).execute(new String[]{cr});
                }
                break;
            case 1:
                if (!activity.nameSty.getText().toString().trim().isEmpty()) {
                    activity.requestUrl = "https://portal.example/androidCabang/cekRelaseProses.php";
                    activity.progressLayout.setVisibility(View.VISIBLE);
                    // The same payload is built for the stylist slot, but with the "|STY" suffix.
                    String sty = activity.userId + "|STY";
                    new RequestTask(activity, 2).execute(new String[]{sty});
                }
                break;
            case 2:
                Intent intent = new Intent(activity, PrintBT.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("ANDROID_USER_ID", activity.userId);
                intent.putExtra("PRINT_ID", activity.userId + "@19322");
                activity.startActivity(intent);
                break;
            case 3:
                Intent intent2 = new Intent(activity, JadwalShift.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent2.putExtra("ANDROID_USER_ID", activity.userId);
                activity.startActivity(intent2);
                break;
            case 4:
                Intent intent3 = new Intent(activity, SetoranOmzet.class);
                intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent3.putExtra("ANDROID_USER_ID", activity.userId);
                activity.startActivity(intent3);
                break;
            case 5:
                Intent intent5 = new Intent(activity, Perawatan.class);
                intent5.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent5.putExtra("ANDROID_USER_ID", activity.userId);
                activity.startActivity(intent5);
                break;
            case 6:
                Intent intent6 = new Intent(activity, RegNM.class);
                intent6.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent6.putExtra("ANDROID_USER_ID", activity.userId);
                activity.startActivity(intent6);
                break;
            default:
                // Complete a downloaded in-app update through the Play Core service
                updater.AppUpdateManager updateManager = activity.updateManager;
                String packageName = updateManager.context.getPackageName();
                updater.AppUpdateService updateService = updateManager.service;
                updatecore.UpdateHandler connection = updateService.handler;
                // Without a live service handler the update cannot be completed. In that case the
                // error is logged under the PlayCore tag, only when ERROR logging is enabled for
                // that tag, and a failed task carrying code -9 is created.
                if (connection == null) {
                    Object[] errorArgs = {-9};
                    logging.UpdateLogger logger = updater.AppUpdateService.logger;
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore", logging.UpdateLogger.format(logger.tag, "onError(%d)", errorArgs));
                    }
                    updater.AppUpdateFactory.failedTask(new errors.AppUpdateException(-9));
                } else {
                    Object[] args = {packageName};
                    updater.AppUpdateService.logger.log("completeUpdate(%s)", args);
                    // One task source is passed as both arguments to each runnable. serviceTask is
                    // built from the service and the package name, postTask wraps serviceTask
                    // together with the connection, and only postTask is posted to the
                    // connection's own handler.
                    tasks.TaskSource taskSource = new tasks.TaskSource();
                    updater.UpdateInfoRunnable serviceTask = new updater.UpdateInfoRunnable(updateService, taskSource, taskSource, packageName, 1);
                    updater.UpdateInfoRunnable postTask = new updater.UpdateInfoRunnable(connection, taskSource, taskSource, serviceTask, 2);
                    connection.getHandler().post(postTask);
                }
                break;
        }
    }
}
