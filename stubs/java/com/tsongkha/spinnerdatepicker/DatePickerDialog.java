// Stand-in for com.tsongkha:spinnerdatepicker's DatePickerDialog (not served): a date dialog built on the framework's
// DatePickerDialog, with the library's constructor and listener; the spinner theme and the day/title flags are not used.
package com.tsongkha.spinnerdatepicker;

import android.content.Context;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerDialog extends android.app.DatePickerDialog {

    public interface OnDateSetListener {
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    public DatePickerDialog(Context context, int theme, int spinnerTheme, OnDateSetListener callBack,
                            Calendar defaultDate, Calendar minDate, Calendar maxDate,
                            boolean isDayShown, boolean isTitleShown) {
        super(context, theme, (view, year, month, dayOfMonth) -> callBack.onDateSet(view, year, month, dayOfMonth),
                defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH));
        getDatePicker().setMinDate(minDate.getTimeInMillis());
        getDatePicker().setMaxDate(maxDate.getTimeInMillis());
    }
}
