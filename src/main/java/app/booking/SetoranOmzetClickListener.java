/*
 * Handles clicks on the deposit screen by action code: pick the start or end date, close the
 * screen, or reload the figures.
 */
package app.booking;

import android.view.View;

import com.elsavo.cabang.SetoranOmzet;

public final class SetoranOmzetClickListener implements View.OnClickListener {
    public final int action;
    public final SetoranOmzet screen;

    public SetoranOmzetClickListener(SetoranOmzet setoranOmzet, int action) {
        this.action = action;
        this.screen = setoranOmzet;
    }

    @Override
    public final void onClick(View v) {
        SetoranOmzet setoran = this.screen;
        switch (this.action) {
            case 0:
                // SetoranOmzetDateListener treats exactly "START" as the start date and any other
                // mode as the end date.
                SetoranOmzet.showDatePicker(setoran, "START");
                break;
            case 1:
                SetoranOmzet.showDatePicker(setoran, "END");
                break;
            case 2:
                setoran.finish();
                break;
            default:
                setoran.loadOmzet();
                break;
        }
    }
}
