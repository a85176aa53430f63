/*
 * Runs one of three UI jobs chosen by action, with source cast to match. Actions 0 and 1 take
 * source as an UrutanTambahTapListener and scan UrutanTambah's CR or STY list. Each entry with a
 * non-empty string fills the employee views, then shows either a confirmation dialog or the popup.
 * Any other action takes source as a v6.c_2 and moves its carousel one page forward. A source of
 * the wrong type for the action throws ClassCastException.
 */
package app.booking;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elsavo.cabang.R;
import com.elsavo.cabang.UrutanTambah;
import com.synnapps.carouselview.CarouselView;

public final class DelayedUiTask implements Runnable {
  public final int action;

  public final Object source;

  public DelayedUiTask(int action, Object source) {
    this.action = action;
    this.source = source;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:
        final UrutanTambah activity_0 = ((UrutanTambahTapListener)this.source).host.screen;
        final int quantb_0            = activity_0.adapterCr.getItemCount();

        // Cleared first, so pendingNote ends non-empty only if some entry matches its worker.
        activity_0.pendingNote = "";
        // pendingStatus records the list tapped; TambahClickListener uses it to pick which list to
        // clear.
        activity_0.pendingStatus = "CR";
        activity_0.activeButton.setVisibility(View.INVISIBLE);
        activity_0.deactiveButton.setVisibility(View.VISIBLE);
        // The loop runs to the adapter's item count while reading itemsCr, so itemsCr must hold at
        // least that many entries. If several entries are non-empty, later ones overwrite
        // pendingName, the views and pendingNote.
        for (int n = 0; n < quantb_0; n++){
          if (!activity_0.itemsCr.get(n).releaseStatus.isEmpty()) {
            activity_0.pendingName = activity_0.itemsCr.get(n).releaseStatus.toString();
            TextView Urbah_0 = activity_0.findViewById(R.id.pp_Ur_Tbh);
            TextView nmKry_0 = activity_0.findViewById(R.id.nmKrywn_Tbh);
            TextView jabtn_0 = activity_0.findViewById(R.id.jbtnKrywn_Tbh);
            ImageView Kary_0 = activity_0.findViewById(R.id.Kary_Tbh);
            // userId is pipe-separated and its third field is shown here, so it needs at least
            // three fields.
            Urbah_0.setText(activity_0.userId.split("\\|")[2]);
            // The string has the form "worker@new", each half pipe-separated. For
            // "7|Ana@9|Budi|12|x|y|Stylist", the worker id is 7, the new id is 9, the name is
            // Budi, the photo field is 12 and the position is Stylist. The new half therefore
            // needs at least six fields.
            String[] data_0    = activity_0.itemsCr.get(n).releaseStatus.toString().split("\\@");
            String[] newKary_0 =  data_0[1].split("\\|");
            String[] worKary_0 =  data_0[0].split("\\|");

            nmKry_0.setText(newKary_0[1]);
            jabtn_0.setText(newKary_0[5]);
            // A photo field of "-1" means there is no photo, so the image view keeps its current
            // content.
            if (!newKary_0[2].trim().equals("-1")) {
              UrutanTambah.loadEmployeePhoto(newKary_0[2], Kary_0);
            }
            // Different first fields mean the new employee is not the one who did the work, so the
            // user must confirm. Equal fields go straight to the popup and store the new-employee
            // half in pendingNote.
            if (!newKary_0[0].equals(worKary_0[0])) {
              //check if that user is really work to that user
              f.h_2 builder_0 = new f.h_2(activity_0);
              builder_0.k("KONFIRMASI");
              builder_0.g("Anda bukan Karyawan yang melakukan PEKERJAAN, apakah akan tetap melakukan tambahan perawatan ? ");

              // This CR path passes 1 to both listeners, while the STY path passes 0.
              builder_0.j("YA",new TambahDialogListener(activity_0, data_0, 1));
              builder_0.h("Tidak", new ClearDialogListener(activity_0, n, 1));
              builder_0.b().show();
            }
            else {
              activity_0.popUpLayout.setVisibility(View.VISIBLE);
              activity_0.pendingNote = data_0[1];
            }
          }
        }
        break;
      // Same flow as case 0, but over itemsSty and its note field, recording "STY".
      case 1:
        final UrutanTambah activity_1 = ((UrutanTambahTapListener)this.source).host.screen;
        final int quantb_1            = activity_1.adapterSty.getItemCount();

        activity_1.pendingNote = "";
        activity_1.pendingStatus = "STY";
        activity_1.activeButton.setVisibility(View.INVISIBLE);
        activity_1.deactiveButton.setVisibility(View.VISIBLE);
        for (int n = 0; n < quantb_1; n++){
          if (!activity_1.itemsSty.get(n).note.isEmpty()) {
            activity_1.pendingName = activity_1.itemsSty.get(n).note.toString();
            TextView Urbah_1 = activity_1.findViewById(R.id.pp_Ur_Tbh);
            TextView nmKry_1 = activity_1.findViewById(R.id.nmKrywn_Tbh);
            TextView jabtn_1 = activity_1.findViewById(R.id.jbtnKrywn_Tbh);
            ImageView Kary_1 = activity_1.findViewById(R.id.Kary_Tbh);
            Urbah_1.setText(activity_1.userId.split("\\|")[2]);
            String[] data_1    = activity_1.itemsSty.get(n).note.toString().split("\\@");
            String[] newKary_1 =  data_1[1].split("\\|");
            String[] worKary_1 =  data_1[0].split("\\|");
            nmKry_1.setText(newKary_1[1]);
            jabtn_1.setText(newKary_1[5]);

            if (!newKary_1[2].trim().equals("-1")) {
              UrutanTambah.loadEmployeePhoto(newKary_1[2], Kary_1);
            }
            if (!newKary_1[0].equals(worKary_1[0])) {
              //check if that user is really work to that user
              f.h_2 builder_1 = new f.h_2(activity_1);
              builder_1.k("KONFIRMASI");
              builder_1.g("Anda bukan Karyawan yang melakukan PEKERJAAN, apakah akan tetap melakukan tambahan perawatan ? ");

              builder_1.j("YA",new TambahDialogListener(activity_1, data_1, 0));
              builder_1.h("Tidak", new ClearDialogListener(activity_1, n, 0));
              builder_1.b().show();
            }
            else {
              activity_1.popUpLayout.setVisibility(View.VISIBLE);
              activity_1.pendingNote = data_1[1];
            }
          }
        }
        break;
      default:
        v6.c_2 task = (v6.c_2) source;
        // advance to the next page, wrapping around after the last one
        int nextItem = (task.n.t.getCurrentItem() + 1) % task.n.getPageCount();
        CarouselView carousel = task.n;
        u1.i_2 pager = carousel.t;
        // Forward moves are smooth. A wrap to page 0 is smooth only when carousel.A is true.
        boolean smoothScroll = nextItem != 0 || carousel.A;
        pager.H = false;
        pager.y(nextItem, 0, smoothScroll, false);
    }
  }
}
