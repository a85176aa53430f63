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
        ReleaseSummary adpay = this.screen;
        switch (this.action) {
            case 0:
                int index = ReleaseSummary.DEFAULT_INDEX;
                adpay.getClass();
                final Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.DATE, 0);
                DatePickerDialog.OnDateSetListener dateSetListener = new DatePickedListener(adpay, 1);
                DatePickerDialog startDialog = new DatePickerDialog(adpay, dateSetListener, calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                startDialog.show();
                break;
            case 1:
                adpay.finish();
                break;
            default:
                int idx = ReleaseSummary.DEFAULT_INDEX;
                adpay.loadSummary();
                break;
        }
    }
}
