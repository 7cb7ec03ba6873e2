package com.android.americanassist.afiliado.beneficiary.detail;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;
import java.util.Locale;

/**
 * A text view holding a date: a tap opens a date picker, the picked date shows as day/month/year, and getTimeText
 * gives it as the server takes it (yyyy-MM-dd), empty until a date is set.
 */
public class DateTextView extends AppCompatTextView {

    private Calendar mDate;

    public DateTextView(Context context) {
        super(context);
        init();
    }

    public DateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClickable(true);
        setOnClickListener(v -> {
            Calendar shown = mDate != null ? mDate : Calendar.getInstance();
            new DatePickerDialog(getContext(),
                    (picker, year, month, day) -> setDate(year, month, day),
                    shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    /** Sets the date; the month counts from 0, as in Calendar. */
    public void setDate(int year, int month, int day) {
        mDate = Calendar.getInstance();
        mDate.clear();
        mDate.set(year, month, day);
        setText(String.format(Locale.US, "%02d/%02d/%04d", day, month + 1, year));
    }

    /** The date as yyyy-MM-dd; empty when none is set. */
    public String getTimeText() {
        if (mDate == null) {
            return "";
        }
        return String.format(Locale.US, "%04d-%02d-%02d",
                mDate.get(Calendar.YEAR), mDate.get(Calendar.MONTH) + 1, mDate.get(Calendar.DAY_OF_MONTH));
    }
}
