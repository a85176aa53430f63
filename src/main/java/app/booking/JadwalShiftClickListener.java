/*
 * Handles clicks on JadwalShift. Action 0 opens a date picker set to today and reports the choice
 * to DatePickedListener with mode 0, action 1 closes the screen, and any other action reloads the
 * view through jadwalShiftViewLoader.
 */
package app.booking;

import android.app.DatePickerDialog;
import android.view.View;

import com.elsavo.cabang.JadwalShift;

import java.util.Calendar;

public final class JadwalShiftClickListener implements View.OnClickListener 
{
    public final int action;
    public final JadwalShift activity;
    
    public JadwalShiftClickListener(final JadwalShift activity, final int action) {
        super();
        this.action = action;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final Calendar calendar = Calendar.getInstance();
                // Adding 0 days leaves the date at today. Calendar.MONTH is zero-based, which
                // matches what DatePickerDialog expects.
                calendar.add(Calendar.DATE, 0);
                new DatePickerDialog(this.activity, new DatePickedListener(this.activity, 0), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
            }
            case 1: {
                this.activity.finish();
                return;
            }
            default: {
                this.activity.jadwalShiftViewLoader();
                return;
            }
        }
    }
}
