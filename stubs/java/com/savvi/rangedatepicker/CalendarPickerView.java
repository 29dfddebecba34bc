/*
 * Stand-in for RangeDatePicker's CalendarPickerView (com.savvi.datepicker:rangepicker, not served): a scrolling list
 * of month grids from minDate to maxDate (exclusive). A day can be picked when it lies in that span and its day of the
 * week is not deactivated. SINGLE mode keeps one picked day. RANGE mode keeps a first and a last day: a tap after a
 * complete range, or before the first day, starts a new range; getSelectedDates gives every pickable day from the
 * first to the last.
 */
package com.savvi.rangedatepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Attributes in attrs reach only ListView: days are drawn in the theme's colorAccent (or a fixed
 * color when the theme gives none), black, gray and light gray, and today gets no mark, unlike the
 * library, whose cells take their colors from its own calendar attributes and mark today.
 */
public class CalendarPickerView extends ListView {
    public enum SelectionMode { SINGLE, RANGE }

    private final List<Calendar> months = new ArrayList<>();
    private final List<Calendar> selected = new ArrayList<>(); // the first day [, the last day]
    private final Set<Integer> deactivatedDays = new HashSet<>();
    private final MonthAdapter adapter = new MonthAdapter();
    private final float density;
    private final int accent;
    private TimeZone timeZone = TimeZone.getDefault();
    private Locale locale = Locale.getDefault();
    private DateFormat monthNameFormat;
    private Calendar minCal;
    private Calendar maxCal;
    private SelectionMode selectionMode = SelectionMode.SINGLE;

    public CalendarPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        TypedValue value = new TypedValue();
        accent = context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT
                ? value.data : 0xFF1E88E5;
        setDivider(null);
        setAdapter(adapter);
    }

    /**
     * Nothing is checked here: a minDate after maxDate just gives no months and no pickable day,
     * where the library throws IllegalArgumentException.
     */
    @NonNull
    public FluentInitializer init(@NonNull Date minDate, @NonNull Date maxDate, @NonNull TimeZone timeZone,
            @NonNull Locale locale, @NonNull DateFormat monthNameFormat) {
        this.timeZone = timeZone;
        this.locale = locale;
        this.monthNameFormat = monthNameFormat;
        monthNameFormat.setTimeZone(timeZone);
        selectionMode = SelectionMode.SINGLE;
        selected.clear();
        deactivatedDays.clear();
        minCal = day(minDate);
        maxCal = day(maxDate);
        months.clear();
        Calendar month = day(minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = day(new Date(maxDate.getTime() - 1));
        while (!month.after(last)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        adapter.notifyDataSetChanged();
        return new FluentInitializer();
    }

    public class FluentInitializer {
        @NonNull
        public FluentInitializer inMode(@NonNull SelectionMode mode) {
            selectionMode = mode;
            selected.clear();
            adapter.notifyDataSetChanged();
            return this;
        }

        @NonNull
        public FluentInitializer withSelectedDate(@NonNull Date selectedDate) {
            return withSelectedDates(Collections.singletonList(selectedDate));
        }

        /** Picks the dates in order, as taps would; dates that cannot be picked are left out. */
        @NonNull
        public FluentInitializer withSelectedDates(@NonNull Collection<Date> selectedDates) {
            selected.clear();
            for (Date date : selectedDates) {
                pick(day(date));
            }
            if (!selected.isEmpty()) {
                scrollToDate(selected.get(0).getTime());
            }
            return this;
        }

        /** Days of the week (Calendar.SUNDAY ... Calendar.SATURDAY) that cannot be picked. */
        @NonNull
        public FluentInitializer withDeactivateDates(@NonNull ArrayList<Integer> deactivateDates) {
            deactivatedDays.addAll(deactivateDates);
            adapter.notifyDataSetChanged();
            return this;
        }
    }

    public void scrollToDate(@NonNull Date date) {
        Calendar day = day(date);
        for (int i = 0; i < months.size(); i++) {
            Calendar month = months.get(i);
            if (month.get(Calendar.YEAR) == day.get(Calendar.YEAR) && month.get(Calendar.MONTH) == day.get(Calendar.MONTH)) {
                setSelection(i);
                return;
            }
        }
    }

    @Nullable
    public Date getSelectedDate() {
        return selected.isEmpty() ? null : selected.get(0).getTime();
    }

    @NonNull
    public List<Date> getSelectedDates() {
        List<Date> dates = new ArrayList<>();
        if (selected.isEmpty()) {
            return dates;
        }
        Calendar last = selected.get(selected.size() - 1);
        for (Calendar day = (Calendar) selected.get(0).clone(); !day.after(last); day.add(Calendar.DATE, 1)) {
            if (pickable(day)) {
                dates.add(day.getTime());
            }
        }
        return dates;
    }

    private void pick(Calendar day) {
        if (!pickable(day)) {
            return;
        }
        if (selectionMode == SelectionMode.SINGLE || selected.size() > 1
                || (selected.size() == 1 && day.before(selected.get(0)))) {
            selected.clear();
        }
        if (selected.isEmpty() || !selected.get(0).equals(day)) {
            selected.add(day);
        }
        adapter.notifyDataSetChanged();
    }

    private boolean pickable(Calendar day) {
        return minCal != null && !day.before(minCal) && day.before(maxCal)
                && !deactivatedDays.contains(day.get(Calendar.DAY_OF_WEEK));
    }

    private Calendar day(Date date) {
        Calendar day = Calendar.getInstance(timeZone, locale);
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day;
    }

    private class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MonthView view = convertView instanceof MonthView ? (MonthView) convertView : new MonthView(getContext());
            view.month = months.get(position);
            view.requestLayout();
            view.invalidate();
            return view;
        }
    }

    /** One month: its name, the weekday names and the day grid; a tap on a day picks it. */
    private class MonthView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float title = 48 * density;
        private final float header = 28 * density;
        private final float cell = 44 * density;
        Calendar month;
        private float touchX;
        private float touchY;

        MonthView(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            setOnClickListener(v -> {
                Calendar day = dayAt(touchX, touchY);
                if (day != null) {
                    pick(day);
                }
            });
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            touchX = event.getX();
            touchY = event.getY();
            return super.onTouchEvent(event);
        }

        private int firstColumn() {
            int firstDayOfWeek = Calendar.getInstance(timeZone, locale).getFirstDayOfWeek();
            return (month.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7;
        }

        private int rows() {
            return (firstColumn() + month.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (title + header + rows() * cell));
        }

        private Calendar dayAt(float x, float y) {
            int row = (int) ((y - title - header) / cell);
            int column = (int) (x / (getWidth() / 7f));
            int dayOfMonth = row * 7 + column - firstColumn() + 1;
            if (y < title + header || column > 6 || dayOfMonth < 1 || dayOfMonth > month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                return null;
            }
            Calendar day = (Calendar) month.clone();
            day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            return day;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float columnWidth = getWidth() / 7f;
            paint.setTextSize(18 * density);
            paint.setFakeBoldText(true);
            paint.setColor(Color.BLACK);
            canvas.drawText(monthNameFormat.format(month.getTime()), getWidth() / 2f, title * 0.65f, paint);
            paint.setFakeBoldText(false);
            paint.setTextSize(12 * density);
            paint.setColor(Color.GRAY);
            String[] weekdays = new DateFormatSymbols(locale).getShortWeekdays();
            int firstDayOfWeek = Calendar.getInstance(timeZone, locale).getFirstDayOfWeek();
            for (int i = 0; i < 7; i++) {
                canvas.drawText(weekdays[(firstDayOfWeek - 1 + i) % 7 + 1], (i + 0.5f) * columnWidth, title + header * 0.7f, paint);
            }
            paint.setTextSize(16 * density);
            Calendar first = selected.isEmpty() ? null : selected.get(0);
            Calendar last = selected.isEmpty() ? null : selected.get(selected.size() - 1);
            Calendar day = (Calendar) month.clone();
            int offset = firstColumn();
            for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
                day.set(Calendar.DAY_OF_MONTH, d);
                int position = offset + d - 1;
                float cx = (position % 7 + 0.5f) * columnWidth;
                float cy = title + header + (position / 7 + 0.5f) * cell;
                boolean pickable = pickable(day);
                boolean end = day.equals(first) || day.equals(last);
                boolean inside = first != null && day.after(first) && day.before(last) && pickable;
                if (inside) {
                    paint.setColor(accent & 0x33FFFFFF);
                    canvas.drawRect(cx - columnWidth / 2, cy - cell / 2 + 2 * density, cx + columnWidth / 2,
                            cy + cell / 2 - 2 * density, paint);
                } else if (end) {
                    paint.setColor(accent);
                    canvas.drawCircle(cx, cy, cell / 2 - 2 * density, paint);
                }
                paint.setColor(end ? Color.WHITE : pickable ? Color.BLACK : Color.LTGRAY);
                canvas.drawText(String.valueOf(d), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }
}
