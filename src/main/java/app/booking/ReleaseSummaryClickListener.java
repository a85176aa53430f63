/*
 * Handles clicks on the release summary screen by action code: open a date picker, close the
 * screen, or reload the summary.
 */
package app.booking;

import android.app.DatePickerDialog;
import android.view.View;

import com.elsavo.cabang.ReleaseSummary;

import java.util.Calendar;

public final class ReleaseSummaryClickListener implements View.OnClickListener {
    public final int action;
    public final ReleaseSummary screen;

    public ReleaseSummaryClickListener(ReleaseSummary releaseSummary, int action) {
        this.action = action;
        this.screen = releaseSummary;
    }

    @Override
    public final void onClick(View v) {
        ReleaseSummary summary = this.screen;
        switch (this.action) {
            case 0:
                final Calendar calendar = Calendar.getInstance();
                // Adding zero days leaves today's date, so the picker opens on today.
                calendar.add(Calendar.DATE, 0);
                // The picked date goes to DatePickedListener with code 1, built for this summary
                // screen.
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickedListener(summary, 1);
                DatePickerDialog startDialog = new DatePickerDialog(summary, dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                startDialog.show();
                break;
            case 1:
                summary.finish();
                break;
            default:
                // Any code other than 0 and 1 reloads the summary.
                summary.loadSummary();
                break;
        }
    }
}
