/*
 * Writes a picked date into the deposit screen's start or end date view, depending on the mode
 * given at construction.
 */
package app.booking;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elsavo.cabang.SetoranOmzet;

public final class SetoranOmzetDateListener implements DatePickerDialog.OnDateSetListener {
    public final SetoranOmzet screen;
    public final String mode;

    public SetoranOmzetDateListener(SetoranOmzet screen, String mode) {
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, hence the +1. Day 5 with month index 2 gives "5-3-"
        // followed by the year. Day and month are not zero-padded.
        String date = String.valueOf(dayOfMonth) + "-"
                + String.valueOf(month + 1) + "-"
                + String.valueOf(year);
        // Any mode other than exactly "START" updates the end date.
        if (this.mode.equals("START")) {
            this.screen.startDateView.setText(date);
        } else {
            this.screen.endDateView.setText(date);
        }
    }
}
