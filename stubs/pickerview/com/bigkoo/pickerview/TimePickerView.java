// Stand-in for com.bigkoo.pickerview.TimePickerView of Android-PickerView 3.x (served by no
// registry), built on the platform's DatePickerDialog: the user picks a date and the listener
// gets it as a Date.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * Which of year, month, day, hour, minute, second are shown. Every caller asks for year,
         * month and day only, which is what the platform's date dialog shows.
         */
        public Builder setType(boolean[] type) {
            return this;
        }

        /** Units after year ... second; the platform's date dialog shows its own. */
        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Context context;
    private final OnTimeSelectListener listener;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        context = builder.context;
        listener = builder.listener;
    }

    /** The date the dialog opens on; today when never set. */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        final Calendar picked = (Calendar) date.clone();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                picked.set(year, month, dayOfMonth);
                listener.onTimeSelect(picked.getTime(), view);
            }
        }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH)).show();
    }
}
