/*
 * Dialog for picking a future date and time: a DatePicker for the day, number pickers for a
 * 12-hour hour and for minutes, and an AM/PM string picker. On accept the hour is converted to
 * 24-hour form and the choice is checked against the moment the dialog was built. Only a later
 * choice is turned into a Date, passed to the callback, and followed by dismissing the dialog. The
 * year, month and day fields are kept in sync by the DatePicker listener, and the accept handler
 * and the helpers read them together with hourSend and minuteCurrent.
 */
package com.android.americanassist.afiliado.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;
import com.shawnlin.numberpicker.NumberPicker;

import hotchemi.stringpicker.StringPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("All")
public class DateHourCustom extends Dialog {

    DatePicker datePicker;

    /**
     * currCalendar holds the moment the widgets were set up and serves as "now" for every check;
     * currSelected gets the chosen date and time on accept.
     */
    private Calendar currCalendar;
    private Calendar currSelected;

    private NumberPicker mNumberPicker;

    private StringPicker mStringPicker;

    /**
     * Month is zero-based as in Calendar, so it is shifted by one only when the date string is
     * formatted.
     */
    private int year;
    private int month;
    private int day;

    private Integer hour;

    /**
     * The picked hour after convertHour12To24, in the range 0 to 23.
     */
    private Integer hourSend;

    private Integer minuteCurrent;

    private Integer seconds;

    private final ApiRestHelper.DateHourCallback mDateHourCallback;

    private final Context mContext;

    private NumberPicker mNumberPickerMin;

    /**
     * Views are not bound here; they are looked up in onCreate, after setContentView.
     */
    public DateHourCustom(@NonNull Context context, ApiRestHelper.DateHourCallback dateHourCallback) {
        super(context);
        mDateHourCallback = dateHourCallback;
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before initializeWidget, because findViewById depends on
        // it.
        setContentView(R.layout.date_picker_hour_custom);
        initializeWidget();
    }

    private void initializeWidget() {
        datePicker = findViewById(R.id.datePickerExample);
        currCalendar = Calendar.getInstance();
        currSelected = Calendar.getInstance();
        mNumberPicker = (NumberPicker) findViewById(R.id.numberPickerHour);
        mNumberPickerMin = (NumberPicker) findViewById(R.id.numberPickerMin);
        Button acceptButton = (Button) findViewById(R.id.buttonAccept);
        Button cancelButton = (Button) findViewById(R.id.buttonCancel);
        mStringPicker = findViewById(R.id.string_picker);
        String[] daysNewValues = {getContext().getString(R.string.am), getContext().getString(R.string.pm)};
        mStringPicker.setValues(daysNewValues);
        // Pads minutes to two digits, e.g. 5 is shown as "05".
        mNumberPickerMin.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
        year = currCalendar.get(Calendar.YEAR);
        month = currCalendar.get(Calendar.MONTH);
        day = currCalendar.get(Calendar.DAY_OF_MONTH);
        // The picker starts on today, and its listener copies every change into the fields that
        // the accept handler reads.
        datePicker.init(year, month, day, (datePicker, year1, monthOfYear, dayOfMonth) -> {
            year = year1;
            month = monthOfYear;
            day = dayOfMonth;
        });
        acceptButton.setOnClickListener(v ->
        {
            // Seconds come from the time the dialog was set up, not from the moment accept is
            // pressed.
            seconds = currCalendar.get(Calendar.SECOND);
            minuteCurrent = mNumberPickerMin.getValue();
            hourSend = mNumberPicker.getValue();
            hour = mNumberPicker.getValue();
            // Updates hourSend in place; the code after this reads the field.
            convertHour12To24();
            currSelected.set(year, month, day, hourSend, minuteCurrent);
            // When the chosen day is today, the AM/PM choice decides the check; for any other day
            // only the date is compared.
            if (currCalendar.get(Calendar.YEAR) == year &&
                    currCalendar.get(Calendar.MONTH) == month &&
                       currCalendar.get(Calendar.DAY_OF_MONTH) == day) {

                // Before noon, a PM choice is always later than now and is sent at once, while an
                // AM choice needs the exact time comparison.
                if (currCalendar.get(Calendar.HOUR_OF_DAY) < 12) {
                    if (mStringPicker.getCurrentValue().equalsIgnoreCase(getContext().getString(R.string.am))) {
                        validateAmOrPm();
                    } else {
                        sendParameters();
                    }
                } else {
                    // After noon, a PM choice needs the time comparison and an AM choice is always
                    // in the past, so it is rejected.
                    if (mStringPicker.getCurrentValue().equalsIgnoreCase(getContext().getString(R.string.pm))) {
                        validateAmOrPm();
                    } else {
                        Toast.makeText(getContext(),
                                getContext().getString(R.string.horario_selecciona_debe_ser_mayor_a_la_hora),
                                Toast.LENGTH_LONG).show();

                    }

                }

            } else {
                // A different day is accepted only if it is after today.
                if (validateDate()){
                    sendParameters();
                } else {
                    Toast.makeText(getContext(),
                            getContext().getString(R.string.horario_selecciona_debe_ser_mayor_a_la_hora),
                            Toast.LENGTH_LONG).show();
                }

            }
        });
        cancelButton.setOnClickListener(v -> dismiss());
        mNumberPickerMin.setVisibility(View.VISIBLE);
    }

    /**
     * Formats the current time and the chosen time as HH:mm and parses both, so both fall on the
     * same base day and only the time of day is compared. Because after() is strict, if it is
     * 09:30 now, 09:30 is rejected and 09:31 is sent.
     */
    private void validateAmOrPm() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
        String stringCurrentA = String.format(Locale.getDefault(), "%02d%s%02d", hourSend, ":", minuteCurrent);
        String currentTime = dateFormat.format(new Date());
        try {
            Date now = dateFormat.parse(currentTime);
            Date selected = dateFormat.parse(stringCurrentA);
            if (selected.after(now)) {
                sendParameters();
            } else {
                Toast.makeText(getContext(),
                        getContext().getString(R.string.horario_selecciona_debe_ser_mayor_a_la_hora),
                        Toast.LENGTH_LONG).show();
            }
        } catch (ParseException ex) {
            // On a parse failure neither the toast nor the callback runs, and the dialog stays
            // open.
            ex.printStackTrace();
        }
    }

    /**
     * Formats the fields as "yyyy-MM-dd HH:mm:ss" and parses the result; month index 0 becomes
     * "01". If parsing fails, dateSend keeps the current time from its initialiser.
     */
    private void sendParameters() {
        Date dateSend = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss");
        String FinalDate = String.format(Locale.getDefault(), "%02d%s%02d%s%02d%s%02d%s%02d%s%02d",
                year, "-", month + 1, "-", day, " ", hourSend, ":", minuteCurrent, ":", seconds
        );
        try {
            dateSend = sdf.parse(FinalDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //FINAL HOUR
        String.format(Locale.getDefault(), "%02d", hourSend);
        String timeFinal = String.format(Locale.getDefault(), "%02d%s%02d", hourSend, ":", minuteCurrent);
        String dateFinal = String.format("%s%s%s%s%s", year, "-", month + 1, "-", day);
        // The callback gets only the Date, and the dialog closes right after.
        mDateHourCallback.onParameters(dateSend);
        this.dismiss();
    }

    /**
     * Converts the current hour and the selected hour to minutes through ConfigUtils and returns
     * true when the selected value is at least one minute above the current hour plus the picked
     * minute.
     */
    private boolean validateTimeMin() {
        int convertHourToMinutes = ConfigUtils.convertHourToMinutes(currCalendar.get(Calendar.HOUR_OF_DAY));
        int total = convertHourToMinutes + minuteCurrent;
        int totalHoraSelect = ConfigUtils.convertHourToMinutes(currSelected.get(Calendar.HOUR_OF_DAY));
        int totalFinal = totalHoraSelect - total;
        return totalFinal >= 1;
    }

    /**
     * Compares the chosen date with today's date field by field. The local month shadows the
     * field, hence this.month. With today at month index 5, day 10: month 5 day 9 gives false,
     * month 4 gives false, month 6 day 1 gives true, and any later year gives true.
     */
    private boolean validateDate() {
        boolean validate = true;
        int month = currCalendar.get(Calendar.MONTH);
        if(currCalendar.get(Calendar.YEAR) >  year){
            return false;
        }
        // Any month of a later year is valid
        if (currCalendar.get(Calendar.YEAR) < year) {
            return true;
        }
        if (month > this.month) {
            return false;
        }
        if (month == this.month && currCalendar.get(Calendar.DAY_OF_MONTH) > day) {
            return false;
        }
        return validate;
    }

    /**
     * Maps 12-hour values to 24-hour values: PM 1 to 11 add twelve through the table, e.g. 3 PM is
     * index 2, which gives 15. PM 12 stays 12, AM 12 becomes 0, and AM 1 to 11 stay as they are.
     */
    private int convertHour12To24() {

        if (mStringPicker.getCurrentValue().equalsIgnoreCase(getContext().getString(R.string.pm))) {
            if (hourSend != 12) {
                // Entry i-1 holds i+12 for i from 1 to 11.
                int[] hours24 = {13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23};
                for (int i = 1; i < 12; i++) {
                    if (hourSend == i) {
                        hourSend = hours24[i - 1];
                        break;
                    }
                }
            } else {
                hourSend = 12;
            }
        } else {
            if (hourSend == 12) {
                hourSend = 00;
            }
        }
        return hourSend;
    }
}
