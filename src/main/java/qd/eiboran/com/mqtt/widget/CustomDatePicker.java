/*
 * The constructor parses the limits once, builds five NumberPicker wheels on one bottom dialog and
 * listens to all of them. show() sets the wheels from a time pulled inside the limits.
 * onValueChange keeps the day wheel's maximum equal to the chosen month's length. Confirming reads
 * the wheels back into a Calendar and clamps it again. Hidden hour and minute wheels still count,
 * holding whatever show() put there.
 */
package qd.eiboran.com.mqtt.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import qd.eiboran.com.mqtt.R;

/**
 * Bottom dialog with year, month, day (and, if showSpecificTime(true), hour and minute) wheels,
 * limited to the start and end given as "yyyy-MM-dd HH:mm". Confirming hands the chosen time, kept
 * within those limits, to the handler as "yyyy-MM-dd HH:mm".
 */
public class CustomDatePicker implements NumberPicker.OnValueChangeListener {

    public interface ResultHandler {
        void handle(String time);
    }

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Dialog dialog;
    private final NumberPicker year, month, day, hour, minute;

    /**
     * If a limit fails to parse, that limit stays at the current time, because each Calendar
     * starts as now.
     */
    public CustomDatePicker(Context context, final ResultHandler handler, String startDate, String endDate) {
        try {
            start.setTime(format.parse(startDate));
            end.setTime(format.parse(endDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.widget_dialog_date_picker);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Only the year wheel is bounded by the limits. Months and days of the edge years can go
        // past them, and clamp() pulls them back on confirm.
        year = picker(R.id.np_year, start.get(Calendar.YEAR), end.get(Calendar.YEAR));
        month = picker(R.id.np_month, 1, 12);
        day = picker(R.id.np_day, 1, 31);
        hour = picker(R.id.np_hour, 0, 23);
        minute = picker(R.id.np_minute, 0, 59);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                handler.handle(format.format(clamp(chosen()).getTime()));
            }
        });
    }

    private NumberPicker picker(int id, int min, int max) {
        NumberPicker picker = dialog.findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(this);
        return picker;
    }

    /** Whether the hour and minute wheels are shown. */
    public void showSpecificTime(boolean show) {
        hour.setVisibility(show ? View.VISIBLE : View.GONE);
        minute.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Whether the wheels wrap around from their last value to their first. */
    public void setIsLoop(boolean loop) {
        for (NumberPicker picker : new NumberPicker[]{year, month, day, hour, minute}) {
            picker.setWrapSelectorWheel(loop);
        }
    }

    /** Opens the dialog at the given "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" time. */
    public void show(String time) {
        Calendar c = Calendar.getInstance();
        try {
            // A date-only string of 10 characters is read as midnight. If parsing fails, c stays
            // at the current time.
            c.setTime(time.length() > 10 ? format.parse(time) : format.parse(time + " 00:00"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c = clamp(c);
        year.setValue(c.get(Calendar.YEAR));
        // Calendar months are 0-based, while the month wheel runs 1–12.
        month.setValue(c.get(Calendar.MONTH) + 1);
        // The day maximum is set before the value, so a day such as the 31st is not cut down by a
        // shorter month left over from before.
        day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        day.setValue(c.get(Calendar.DAY_OF_MONTH));
        hour.setValue(c.get(Calendar.HOUR_OF_DAY));
        minute.setValue(c.get(Calendar.MINUTE));
        dialog.show();
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Example: moving to February 2021 sets the day maximum to 28, and NumberPicker lowers a
        // current 30 or 31 to 28.
        if (picker == year || picker == month) {
            Calendar c = Calendar.getInstance();
            c.set(year.getValue(), month.getValue() - 1, 1);
            day.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
    }

    private Calendar chosen() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so a chosen time equal to a limit compares as
        // equal rather than after it.
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue());
        return c;
    }

    private Calendar clamp(Calendar c) {
        // When c is outside the limits, this returns the start or end Calendar itself, not a copy.
        // Example: with start 2020-01-01 00:00, a chosen 2019-12-31 gives 2020-01-01 00:00.
        return c.before(start) ? start : c.after(end) ? end : c;
    }
}
