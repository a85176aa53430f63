/*
 * Callback for the update-info task: only when the task succeeded and its result equals
 * AppUpdateManager.UPDATE_AVAILABLE does it ask the activity's shared updateManager to start a
 * flexible flow for result.
 */
package listeners;

import com.elsavo.cabang.MainActivity;

import tasks.PendingTask;
import updater.AppUpdateManager;

/**
 * Receives the update info requested in MainActivity.onCreate. Only when the info says an update
 * is available is the flexible update flow started, with request code 5 (the code onActivityResult
 * checks); a failed request or "no update" does nothing.
 */
public final class UpdateCompleteListener implements PendingTask.Listener {
    public final MainActivity activity;

    public UpdateCompleteListener(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(PendingTask task) {
        // Comparing through Integer.valueOf(...).equals means a null or non-Integer result simply
        // fails the test instead of throwing.
        if (task.isSuccessful() && Integer.valueOf(AppUpdateManager.UPDATE_AVAILABLE).equals(task.getResult())) {
            this.activity.updateManager.startUpdateFlowForResult(task.getResult(), AppUpdateManager.FLEXIBLE, this.activity, 5);
        }
    }
}
