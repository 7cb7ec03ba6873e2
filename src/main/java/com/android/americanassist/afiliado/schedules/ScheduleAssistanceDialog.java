/*
 * Lets the user choose a day and one of its free hours for a service, then returns the choice
 * through the callback given to the constructor. onCreate builds the view, creates the presenter
 * and, when an earlier day was passed in, restores that day and asks for its hours at once; after
 * that, showDatePicker and accept drive the flow. The presenter answers through the View methods:
 * displayAvailablesTimesZones fills the hour spinner, isLoading toggles the progress dialog and
 * displayError forwards to the callback. mDate, mDatePlusHour, mHour and mSelectedDay hold the
 * current choice and are rewritten together whenever a new day is picked.
 */
package com.android.americanassist.afiliado.schedules;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.databinding.ContainerScheduleAssistanceBinding;
import com.android.americanassist.afiliado.general.server.ApiRestHelper;
import com.android.americanassist.afiliado.general.utils.DialogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Dialog to schedule a programmed assistance: the user picks a day, the free hours of that day are
 * asked to the server (SchedulesAssitancesPresenter) and listed, and the chosen hour, the day and
 * the day as shown go back through the ScheduleAssistanceCallback.
 */
public class ScheduleAssistanceDialog extends Dialog implements SchedulesAssistancesContract.View {

    private final Activity mActivity;
    private final String mServiceId;
    private final ApiRestHelper.ScheduleAssistanceCallback mCallback;
    private String mDatePlusHour;
    private String mDate;
    /**
     * Kept as the plain integer text the spinner shows, such as "9", so
     * displayAvailablesTimesZones can find and reselect it.
     */
    private String mHour;
    /**
     * Null until a day is parsed or picked; isToday treats null as not today.
     */
    private Calendar mSelectedDay;

    private ContainerScheduleAssistanceBinding mBinding;
    private SchedulesAssistancesContract.Presenter mPresenter;
    private MaterialDialog mProgressDialog;

    /**
     * @param serviceId    service whose free hours are listed
     * @param datePlusHour day shown of an earlier choice, or ""
     * @param date         day (yyyy-MM-dd) of an earlier choice, or ""
     * @param hour         hour of an earlier choice, or ""
     */
    public ScheduleAssistanceDialog(Activity activity, int theme, String serviceId, String datePlusHour, String date,
                                    String hour, ApiRestHelper.ScheduleAssistanceCallback callback) {
        super(activity, theme);
        mActivity = activity;
        mServiceId = serviceId;
        mDatePlusHour = datePlusHour;
        mDate = date;
        mHour = hour;
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ContainerScheduleAssistanceBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mProgressDialog = DialogUtils.getProgressBar(mActivity, mActivity.getString(R.string.cargando));
        // The presenter must exist before requestHours below, which calls it.
        setPresenter(new SchedulesAssitancesPresenter(mActivity, this));

        // The past-day warning starts hidden and is shown only by the date picker callback.
        mBinding.selectValidDay.setVisibility(View.GONE);
        mBinding.closeDialog.setOnClickListener(v -> dismiss());
        mBinding.date.setOnClickListener(v -> showDatePicker());
        mBinding.aceptScheduleAssistance.setOnClickListener(v -> accept());

        // Restores an earlier choice by parsing the stored yyyy-MM-dd day, showing its display
        // text and reloading its hours; a date that does not parse leaves mSelectedDay null and
        // asks for no hours.
        if (mDate != null && !mDate.isEmpty()) {
            try {
                mSelectedDay = Calendar.getInstance();
                mSelectedDay.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(mDate));
                mBinding.date.setText(mDatePlusHour);
                requestHours();
            } catch (java.text.ParseException e) {
                mSelectedDay = null;
            }
        }
    }

    private void showDatePicker() {
        Calendar today = Calendar.getInstance();
        // The picker opens on the selected day, or on today when none is chosen yet.
        Calendar shown = mSelectedDay != null ? mSelectedDay : today;
        DatePickerDialog datePickerDialog = new DatePickerDialog(mActivity, (view, year, month, dayOfMonth) -> {
            Calendar day = Calendar.getInstance();
            // Milliseconds keep their current value (0 to 999). Today at 00:00:00.5xx is therefore
            // not before startOfToday, while any earlier day still is.
            day.set(year, month, dayOfMonth, 0, 0, 0);
            Calendar startOfToday = Calendar.getInstance();
            startOfToday.set(Calendar.HOUR_OF_DAY, 0);
            startOfToday.set(Calendar.MINUTE, 0);
            startOfToday.set(Calendar.SECOND, 0);
            startOfToday.set(Calendar.MILLISECOND, 0);
            // A past day shows the warning and keeps the previous choice untouched.
            if (day.before(startOfToday)) {
                mBinding.selectValidDay.setVisibility(View.VISIBLE);
                return;
            }
            mBinding.selectValidDay.setVisibility(View.GONE);
            mSelectedDay = day;
            mDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
            mDatePlusHour = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(day.getTime());
            // The former day's hour is cleared so the new hours list does not preselect it.
            mHour = "";
            mBinding.date.setText(mDatePlusHour);
            requestHours();
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        // The picker's lower bound is one second before now; the callback still checks for past
        // days on its own.
        datePickerDialog.getDatePicker().setMinDate(today.getTimeInMillis() - 1000);
        datePickerDialog.show();
    }

    private void requestHours() {
        mPresenter.getAvailablesTimesZones(mDate, mServiceId);
    }

    private void accept() {
        // With no day, or an empty spinner, the attempt ends through the callback's onFailure and
        // the dialog stays open.
        if (mDate == null || mDate.isEmpty() || mBinding.availablesSchedules.getSelectedItem() == null) {
            mCallback.onFailure(mActivity.getString(R.string.debes_completar_la_programacion_del_servicio));
            return;
        }
        String hour = mBinding.availablesSchedules.getSelectedItem().toString();
        // Rejects the no-hours text that displayAvailablesTimesZones lists when the day has no
        // free hours, since that text is not all digits.
        if (!isHour(hour)) {
            mCallback.onFailure(mActivity.getString(R.string.debes_completar_la_programacion_del_servicio));
            return;
        }
        // For today the hour must be later than the current one: at 14:30 the current hour is 14,
        // so "14" is refused and "15" accepted. For other days any listed hour is accepted.
        if (isToday(mSelectedDay)
                && Integer.parseInt(hour) <= Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            mCallback.onFailure(mActivity.getString(R.string.horario_selecciona_debe_ser_mayor_a_la_hora));
            return;
        }
        mHour = hour;
        // Hands back the hour, the day as yyyy-MM-dd and the day as shown, then closes the dialog.
        mCallback.onParameters(mHour, mDate, mDatePlusHour);
        dismiss();
    }

    private static boolean isToday(Calendar day) {
        Calendar today = Calendar.getInstance();
        // Compares only the year and the day of the year, so 00:05 and 23:55 of the same date both
        // count as today.
        return day != null && day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    private static boolean isHour(String hour) {
        // One or more digits only: "9" and "14" pass, while "" and "9:00" fail.
        return hour.matches("\\d+");
    }

    @Override
    public void setPresenter(SchedulesAssistancesContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Lists the free hours of the chosen day, or the no-hours text when there is none.
     */
    @Override
    public void displayAvailablesTimesZones(List<Integer> list) {
        // Each hour is listed as plain integer text, so 9 shows as "9", not "09".
        List<String> hours = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            hours.add(mActivity.getString(R.string.no_hay_horas_disponibles));
        } else {
            for (Integer hour : list) {
                hours.add(String.valueOf(hour));
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, hours);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mBinding.availablesSchedules.setAdapter(adapter);
        // Reselects the earlier hour if it is still offered; otherwise the spinner stays on its
        // first item.
        int previous = hours.indexOf(mHour);
        if (previous >= 0) {
            mBinding.availablesSchedules.setSelection(previous);
        }
    }

    @Override
    public void isLoading(boolean state) {
        if (state) {
            mProgressDialog.show();
        } else {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void displayError(String message) {
        // The dialog stays open; the owner's callback decides how to show the message.
        mCallback.onFailure(message);
    }

    @Override
    public void assistanceStoreCorrectly(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
        dismiss();
    }
}
