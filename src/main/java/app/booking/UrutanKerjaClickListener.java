/*
 * Handles clicks on UrutanKerjaCR. Action 0 closes the screen. Action 1 clears the pending message
 * and every row's releaseStatus, then hides the popup. Any other action checks the password typed
 * in the popup against the fourth "|" field of pendingInput. A match opens YangSayaRelease when
 * formCode is "OMZET", opens RegisterTamu when no message is pending, and otherwise starts
 * UrutanKerjaTask type 1 to post a release request. A wrong password hides the progress layout and
 * shows a toast.
 */
package app.booking;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.elsavo.cabang.RegisterTamu;
import com.elsavo.cabang.UrutanKerjaCR;
import com.elsavo.cabang.YangSayaRelease;

public final class UrutanKerjaClickListener implements View.OnClickListener 
{
    public final int action;
    public final UrutanKerjaCR activity;
    
    public UrutanKerjaClickListener(final UrutanKerjaCR activity, final int action) {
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
                // The loop bound comes from the adapter's item count, so items must hold at least
                // that many entries.
                for (int count = this.activity.adapter.getItemCount(), i = 0; i < count; ++i) {
                    this.activity.pendingMessage = "";
                    ((BookingEntry) this.activity.items.get(i)).releaseStatus = "";
                }
                this.activity.popUpLayout.setVisibility(View.INVISIBLE);
                return;
            }
            default: {
                // The progress layout is shown first. Every branch hides it again, except the
                // network branch, where UrutanKerjaTask type 1 hides it once the reply arrives.
                this.activity.progressLayout.setVisibility(View.VISIBLE);
                // The fourth "|"-separated field holds the expected password
                final String[] split = this.activity.pendingInput.split("\\|");
                if (this.activity.passwordField.getText().toString().trim().equals(split[3].trim())) {
                    // The "OMZET" check runs before the pendingMessage check, so it takes
                    // precedence.
                    if (this.activity.formCode.equals("OMZET")) {
                        this.activity.popUpLayout.setVisibility(View.INVISIBLE);
                        final Intent intent = new Intent(this.activity, YangSayaRelease.class);
                        intent.putExtra("ANDROID_USER_ID", this.activity.userData);
                        intent.putExtra("KARY_DATA", this.activity.pendingInput);
                        this.activity.startActivity(intent);
                        this.activity.progressLayout.setVisibility(View.GONE);
                        this.activity.finish();
                    }
                    else if (this.activity.pendingMessage.isEmpty()) {
                        this.activity.popUpLayout.setVisibility(View.INVISIBLE);
                        final Intent intent = new Intent(this.activity, RegisterTamu.class);
                        intent.putExtra("ANDROID_USER_ID", this.activity.userData);
                        // pendingInput is joined to itself with "@", so "X" becomes "X@X".
                        intent.putExtra("STANDBY_RELEASE", this.activity.pendingInput + "@" + this.activity.pendingInput);
                        this.activity.startActivity(intent);
                        this.activity.progressLayout.setVisibility(View.GONE);
                        this.activity.finish();
                    }
                    else {
                        // The URL must be set before execute, because sendRequest posts to
                        // activity.requestUrl.
                        this.activity.requestUrl = "https://api.branch.example/androidCabang/releasePerawatan.php";
                        // The payload is pendingStatus and userData joined with "@".
                        new UrutanKerjaTask(this.activity, 1).execute(new String[] { this.activity.pendingStatus + "@" + this.activity.userData });
                    }
                }
                else {
                    this.activity.progressLayout.setVisibility(View.GONE);
                    Toast.makeText(this.activity, "SALAH PASSWORD", Toast.LENGTH_LONG).show();
                }
                return;
            }
        }
    }
}
