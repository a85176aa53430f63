/*
 * Handles clicks on UrutanTambah buttons. Action 0 finishes the activity. Any other action clears
 * every entry of the list named by pendingStatus, which DelayedUiTask sets to "CR" or "STY",
 * resets pendingCode and hides the popup.
 */
package app.booking;

import android.view.View;

import com.elsavo.cabang.UrutanTambah;

public final class TambahClickListener implements View.OnClickListener {
  public final int action;
  public final UrutanTambah activity;

  public TambahClickListener(UrutanTambah activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0:
        this.activity.finish();
        break;

      default:
        // Only "CR" selects itemsCr; any other value, "STY" included, clears itemsSty. A null
        // pendingStatus would throw NullPointerException here.
        if (activity.pendingStatus.equals("CR")) {
          for (int q = 0; q < activity.adapterCr.getItemCount(); q++){
            activity.pendingCode = "";
            activity.itemsCr.get(q).releaseStatus = "";
          }
        }
        else{
          for (int q = 0; q < activity.adapterSty.getItemCount(); q++){
            activity.pendingCode = "";
            activity.itemsSty.get(q).note = "";
          }
        }
        activity.popUpLayout.setVisibility(View.INVISIBLE);
        break;
    }
  }
}
