/*
 * Shows the options picker and the time picker on a Robolectric activity, reads their NumberPicker
 * wheels by id, and presses the submit button. Submitting should pass the chosen option indexes,
 * or the chosen date, to the callback. The test also checks that each wheel lists only what is
 * valid under the wheel above it or within the date range.
 */
package com.common.widget.pickview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.NumberPicker;

import com.common.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickerViewTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void optionsPickerReturnsTheChosenOptions() {
        // The callback writes into this array so the lambda can hand the indexes back to the test.
        int[] chosen = new int[3];
        OptionsPickerView<String> picker = new OptionsPickerView.Builder(activity, (o1, o2, o3, v) -> {
            chosen[0] = o1;
            chosen[1] = o2;
            chosen[2] = o3;
        }).setTitleText("城市").build();
        picker.setPicker(Arrays.asList("浙江", "江苏"),
                Arrays.asList(Arrays.asList("杭州", "温州"), Arrays.asList("南京", "苏州", "无锡")),
                Arrays.asList(Arrays.asList(List.of("西湖"), Arrays.asList("鹿城", "龙湾")),
                        Arrays.asList(List.of("玄武"), List.of("姑苏"), List.of("梁溪"))));
        // With province 1, city 2 and area 0 chosen, the second wheel lists the second province's
        // three cities, and the third wheel lists the areas of the third city.
        picker.setSelectOptions(1, 2, 0);
        picker.show();
        assertTrue(picker.isShowing());
        // The second and third wheels list what lies under the choice above them.
        NumberPicker cities = activity.findViewById(R.id.options2);
        assertArrayEquals(new String[]{"南京", "苏州", "无锡"}, cities.getDisplayedValues());
        NumberPicker areas = activity.findViewById(R.id.options3);
        assertArrayEquals(new String[]{"梁溪"}, areas.getDisplayedValues());

        activity.findViewById(R.id.btnSubmit).performClick();
        assertArrayEquals(new int[]{1, 2, 0}, chosen);
        // Submitting also closes the picker.
        assertFalse(picker.isShowing());

        // A province without cities leaves the lower wheels blank.
        picker.setPicker(Arrays.asList("浙江", "澳门"), Arrays.asList(List.of("杭州"), List.of()),
                Arrays.asList(List.of(List.of("西湖")), List.of()));
        // Province 1 now has no cities, so the area wheel is left with a single empty entry.
        picker.setSelectOptions(1, 0, 0);
        assertArrayEquals(new String[]{""}, areas.getDisplayedValues());
    }

    @Test
    public void timePickerReturnsTheDateWithinItsRange() {
        Date[] chosen = new Date[1];
        Calendar start = Calendar.getInstance();
        start.set(1990, Calendar.JANUARY, 1);
        Calendar end = Calendar.getInstance();
        end.set(2001, Calendar.MARCH, 5);
        Calendar date = Calendar.getInstance();
        date.set(2001, Calendar.FEBRUARY, 20);
        TimePickerView picker = new TimePickerView(new TimePickerView.Builder(activity, (d, v) -> chosen[0] = d)
                .setDate(date).setRangDate(start, end).setLabel("年", "月", "日", "时", "分", "秒"));
        picker.show();
        // February 2001 has 28 days; in the range's last year the months stop at March.
        assertEquals(28, ((NumberPicker) activity.findViewById(R.id.day)).getMaxValue());
        // The month wheel uses Calendar's zero-based months, so its maximum of March is 2.
        assertEquals(Calendar.MARCH, ((NumberPicker) activity.findViewById(R.id.month)).getMaxValue());

        // Submitting without moving a wheel returns the preset date of 20 February 2001.
        activity.findViewById(R.id.btnSubmit).performClick();
        Calendar result = Calendar.getInstance();
        result.setTime(chosen[0]);
        assertEquals(2001, result.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, result.get(Calendar.MONTH));
        assertEquals(20, result.get(Calendar.DAY_OF_MONTH));
    }
}
