/*
 * Checks the count text, version comparison and span-building helpers in StringUtils, SystemUtils
 * and SpannableStringUtils.
 */
package com.drabetro.zswz.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsRulesTest {

    @Test
    public void countsFromTenThousandShowIn万() {
        assertEquals("9999", StringUtils.getIntCount(9999));
        assertEquals("1万", StringUtils.getIntCount(10000));
        // 12,000 divided by 10,000 is 1.2, so one decimal is kept; exactly 10,000 shows as "1万"
        // with no decimal.
        assertEquals("1.2万", StringUtils.getIntCount(12000));
    }

    /** Splash: an update is offered (or forced below lowestid) only for a higher server version. */
    @Test
    public void versionsCompareNumberByNumber() {
        // Compared as text, "1.2.9" would sort after "1.10.0"; compared number by number, 2 is
        // less than 10, so an update is needed.
        assertTrue(SystemUtils.isNeedUpdate("1.2.9", "1.10.0"));
        assertFalse(SystemUtils.isNeedUpdate("2.1", "2.0.9"));
        // Equal versions need no update.
        assertFalse(SystemUtils.isNeedUpdate("2.0", "2.0"));
    }

    @Test
    public void styleAppliesToTheSegmentItFollows() {
        SpannableStringBuilder text = SpannableStringUtils.getBuilder("直播").append("预告")
                .setForegroundColor(0xFF0942FF).create();
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals("直播预告", text.toString());
        assertEquals(1, spans.length);
        // The colour covers only "预告", from index 2 to 4, the segment added last before
        // setForegroundColor.
        assertEquals(2, text.getSpanStart(spans[0]));
        assertEquals(4, text.getSpanEnd(spans[0]));
    }
}
