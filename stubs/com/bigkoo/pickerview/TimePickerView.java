// Stand-in for Android-PickerView 3.x TimePickerView: hands on to the platform DatePickerDialog, then
// TimePickerDialog when hours or minutes are asked for. Text size, labels and colours are kept by the platform.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final Builder b;

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    TimePickerView(Builder b) {
        this.b = b;
    }

    public void show() {
        Calendar c = (Calendar) (b.date != null ? b.date : Calendar.getInstance()).clone();
        // Year, month and day are asked whatever setType says, unlike the library, which hides the
        // columns that are off; a time dialog follows when hour or minute is on, and seconds can't
        // be picked, so they keep the starting value or become 0 when second is off.
        DatePickerDialog d = new DatePickerDialog(b.context, (view, y, m, day) -> {
            c.set(y, m, day);
            if (b.type[3] || b.type[4]) new TimePickerDialog(b.context, (tv, h, min) -> {
                c.set(Calendar.HOUR_OF_DAY, h);
                c.set(Calendar.MINUTE, min);
                select(c);
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            else select(c);
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (b.start != null) d.getDatePicker().setMinDate(b.start.getTimeInMillis());
        if (b.end != null) d.getDatePicker().setMaxDate(b.end.getTimeInMillis());
        d.setTitle(b.title);
        d.show();
    }

    private void select(Calendar c) {
        if (!b.type[5]) c.set(Calendar.SECOND, 0);
        if (b.start != null && c.before(b.start)) c.setTimeInMillis(b.start.getTimeInMillis());
        if (b.end != null && c.after(b.end)) c.setTimeInMillis(b.end.getTimeInMillis());
        b.listener.onTimeSelect(c.getTime(), null);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar start, end, date;
        private String title;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Year, month, day, hour, minute, second. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            return this;
        }

        public Builder setContentSize(int size) {
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitleSize(int size) {
            return this;
        }

        public Builder setTitleColor(int color) {
            return this;
        }

        public Builder setCancelColor(int color) {
            return this;
        }

        public Builder setSubmitColor(int color) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
