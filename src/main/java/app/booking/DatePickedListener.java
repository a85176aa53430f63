package app.booking;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elsavo.cabang.JadwalShift;
import com.elsavo.cabang.ReleaseSummary;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Fills a start date and an end date ten days later. screenType 0 writes to JadwalShift fields and
 * any other value to ReleaseSummary fields, so screen must be of the matching class or the cast
 * throws.
 */
public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
  public final int screenType;
  public final AppCompatActivity screen;

  public DatePickedListener(AppCompatActivity screen, int screenType) {
    this.screenType = screenType;
    this.screen = screen;
  }

  @Override
  public final void onDateSet(DatePicker view, int year, int month, int day) {
    switch (screenType) {

      // DatePicker months are zero-based, hence month + 1. Day and month are not zero-padded (day
      // 5, month index 2 gives "5-3-" plus the year), and "dd-MM-yyyy" still parses that.
      case 0:
        //change the date to string
        final String data = String.valueOf(day) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(year);
        //change the string into date
        DateFormat dt      = new SimpleDateFormat("dd-MM-yyyy");

        ((JadwalShift) screen).awal.setText(data);
        //plus 10 days from startdate
        try {
            // If parsing fails, the start text is already set but the end text keeps its old
            // value.
            Date DateJS    = dt.parse(data);
            Calendar mCal   = Calendar.getInstance();
            //set that time from string to the Calendar
            mCal.setTime(DateJS);
            //add the shift 10 days
            mCal.add(Calendar.DATE, 10);
            //change back the calendar to string
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

            // Calendar.add carries into the next month and year, so day 25 of a 30-day month
            // becomes day 5 of the next month, written zero-padded as "05".
            String aDate = df.format(mCal.getTime());
            ((JadwalShift)screen).akhir.setText(aDate);

        }catch (ParseException e) {
            e.printStackTrace();
        }
        break;

      default:
        //change the date to string
        final String datas = String.valueOf(day) + "-" + String.valueOf(month + 1) + "-" + String.valueOf(year);
        //change the string into date
        DateFormat dts = new SimpleDateFormat("dd-MM-yyyy");

        ((ReleaseSummary)screen).startDateView.setText(datas);
        //plus 10 days from startdate
        try {
            Date DateJS    = dts.parse(datas);
            Calendar mCal   = Calendar.getInstance();
            //set that time from string to the Calendar
            mCal.setTime(DateJS);
            //add the shift 10 days
            mCal.add(Calendar.DATE, 10);
            //change back the calendar to string
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

            String aDate = df.format(mCal.getTime());
            ((ReleaseSummary)screen).endDateView.setText(aDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        break;
    }
  }
}
