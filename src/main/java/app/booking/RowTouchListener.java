/*
 * Watches item touches for several list screens. The constructor overload that gets called sets
 * type and keeps the owning task. Each overload builds a GestureDetector on the owner's
 * application context, with a TouchGestureListener code that makes single taps count as handled.
 * When a tap lands on a row, onInterceptTouchEvent acts by type: 1 opens DetailJasa from
 * MainActivity, 2 starts a PerawatanTask standby request, 3 opens PilihPerawatan from
 * RegisterTamu, and 4 opens YangSayaRelease from ReleaseSummary. Types 0 and 5 post a
 * DispatchRunnable after one second. The method always returns false.
 */
package app.booking;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.DispatchRunnable;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ScreenTask;

import com.elsavo.cabang.DetailJasa;
import com.elsavo.cabang.MainActivity;
import com.elsavo.cabang.PilihPerawatan;
import com.elsavo.cabang.RegisterTamu;
import com.elsavo.cabang.ReleaseSummary;
import com.elsavo.cabang.YangSayaRelease;


public final class RowTouchListener implements RecyclerView.OnItemTouchListener
{
    public final int type;
    /**
     * The field is typed as AsyncTask so one field can hold any owning task. Each branch casts it
     * back to the type its constructor took, so type and task must stay paired.
     */
    public final AsyncTask task;
    public final GestureDetector gestureDetector;
    
    public RowTouchListener(final RegisterTamuTask task) {
        super();
        this.type = 3;
        this.task = task;
        this.gestureDetector = new GestureDetector(task.activity.getApplicationContext(), new TouchGestureListener(4, this));
    }
    
    /**
     * This overload expects the ScreenTask's owner to be a ReleaseSummary; any other owner throws
     * ClassCastException.
     */
    public RowTouchListener(final ScreenTask task, final int variant) {
        super();
        this.type = 4;
        this.task = task;
        this.gestureDetector = new GestureDetector(((ReleaseSummary) task.owner).getApplicationContext(), new TouchGestureListener(5, this));
    }
    
    public RowTouchListener(final UrutanKerjaTask task) {
        super();
        this.type = 5;
        this.task = task;
        this.gestureDetector = new GestureDetector(task.activity.getApplicationContext(), new TouchGestureListener(8, this));
    }
    
    /**
     * This one-argument ScreenTask overload expects a DetailJasa owner. The two-argument overload
     * above is the ReleaseSummary path.
     */
    public RowTouchListener(final ScreenTask task) {
        super();
        this.type = 0;
        this.task = task;
        this.gestureDetector = new GestureDetector(((DetailJasa) task.owner).getApplicationContext(), new TouchGestureListener(0, this));
    }
    
    public RowTouchListener(final PerawatanTask task) {
        super();
        this.type = 2;
        this.task = task;
        this.gestureDetector = new GestureDetector(task.activity.getApplicationContext(), new TouchGestureListener(3, this));
    }
    
    public RowTouchListener(final RequestTask task) {
        super();
        this.type = 1;
        this.task = task;
        this.gestureDetector = new GestureDetector(task.activity.getApplicationContext(), new TouchGestureListener(1, this));
    }
    
    @Override
    public final void onRequestDisallowInterceptTouchEvent() {
    }
    
    @Override
    public final boolean onInterceptTouchEvent(final RecyclerView recyclerView, final MotionEvent motionEvent) {
        switch (this.type) {
            case 0: {
                final View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                // The && means the detector only receives events that land on a row.
                if (child != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                    RecyclerView.getChildAdapterPosition(child);
                    new Handler().postDelayed(new DispatchRunnable(21, this), 1000L);
                }
                return false;
            }
            case 1: {
                final View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                    // The adapter position indexes registrationItems directly, so that list must
                    // match the adapter's order.
                    final int position = RecyclerView.getChildAdapterPosition(child);
                    final Intent intent = new Intent(((RequestTask) this.task).activity, DetailJasa.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    final MainActivity activity = ((RequestTask) this.task).activity;
                    intent.putExtra("ANDROID_USER_ID", activity.userId);
                    // The tapped entry's treatment is turned into a string and trimmed before it
                    // is sent as "TRX_DETAIL".
                    intent.putExtra("TRX_DETAIL", ((BookingEntry) activity.registrationItems.get(position)).treatment.toString().trim());
                    activity.startActivity(intent);
                }
                return false;
            }
            case 2: {
                final View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                    final int position = RecyclerView.getChildAdapterPosition(child);
                    ((PerawatanTask) this.task).activity.progressLayout.setVisibility(View.VISIBLE);
                    final PilihPerawatan activity = ((PerawatanTask) this.task).activity;
                    activity.url = "https://api.branch.example/androidCabang/standbyPerawatan.php";
                    // The payload joins four fields with "@": standbyRelease, androidUserId, the
                    // trimmed code of the tapped category and tamuDetail. For values R, U, C and T
                    // it gives "R@U@C@T".
                    new PerawatanTask(activity, 1).execute(new String[] { activity.standbyRelease + "@" + activity.androidUserId + "@" + ((ItemEntry) activity.categories.get(position)).code.trim() + "@" + activity.tamuDetail });
                }
                return false;
            }
            case 3: {
                final View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                    final int position = RecyclerView.getChildAdapterPosition(child);
                    final Intent intent = new Intent(((RegisterTamuTask) this.task).activity, PilihPerawatan.class);
                    final RegisterTamu activity = ((RegisterTamuTask) this.task).activity;
                    intent.putExtra("ANDROID_USER_ID", activity.androidUserId);
                    intent.putExtra("STANDBY_RELEASE", activity.standbyRelease);
                    // This treatment string is sent untrimmed, unlike the one in type 1.
                    intent.putExtra("TAMU_DETAIL", ((BookingEntry) activity.items.get(position)).treatment.toString());
                    intent.putExtra("TAMU_RELEASE", "TAMU");
                    activity.startActivity(intent);
                    // Finishing RegisterTamu after the launch means Back does not return to it.
                    activity.finish();
                }
                return false;
            }
            case 4: {
                final View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                    final int position = RecyclerView.getChildAdapterPosition(child);
                    final ReleaseSummary ui = (ReleaseSummary) ((ScreenTask) this.task).owner;
                    final Intent intent = new Intent(ui, YangSayaRelease.class);
                    intent.putExtra("ANDROID_USER_ID", ui.userId);
                    intent.putExtra("KARY_DATA", ((BookingEntry) ui.summaryItems.get(position)).treatment);
                    // The trimmed start and end date texts are joined with "|", so texts S and E
                    // give "S|E".
                    intent.putExtra("TANGGAL_DATA", ui.startDateView.getText().toString().trim() + "|" + ui.endDateView.getText().toString().trim());
                    ui.startActivity(intent);
                }
                return false;
            }
            // This default branch serves type 5, the UrutanKerjaTask list.
            default: {
                final View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                if (child != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                    RecyclerView.getChildAdapterPosition(child);
                    new Handler().postDelayed(new DispatchRunnable(29, this), 1000L);
                }
                return false;
            }
        }
    }
    
    @Override
    public final void onTouchEvent(final MotionEvent motionEvent) {
    }
}
