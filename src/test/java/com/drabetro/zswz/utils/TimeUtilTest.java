/*
 * Checks the date, relative and play time strings TimeUtil builds, with the default time zone
 * pinned to UTC so fixed timestamps give the same text on any machine. The relative checks measure
 * from the current clock, so they use margins instead of fixed times.
 */
package com.drabetro.zswz.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Date;
import java.util.TimeZone;

/** The formats the lists and detail screens show (1700000000 s = 2023-11-14 22:13:20 UTC). */
public class TimeUtilTest {
    private TimeZone saved;

    @Before
    public void utc() {
        // The host's zone is kept so restore can put it back and later tests are unaffected.
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void dateFormats() {
        Date date = new Date(1700000000000L);
        assertEquals("2023-11-14 22:13", TimeUtil.fmtLongEnu(date));
        assertEquals("11/14 22:13:20", TimeUtil.fmtShortEnu(date));
        assertEquals("2023-11-14 22:13", TimeUtil.unix2Time("1700000000"));
        // An empty timestamp string gives an empty result.
        assertEquals("", TimeUtil.unix2Time(""));
    }

    @Test
    public void friendlyTimeCountsBackFromNow() throws Exception {
        long now = System.currentTimeMillis();
        assertEquals("刚刚", TimeUtil.friendlyTimelong(now - 10 * 1000));
        // The extra half second keeps the elapsed time past the whole-minute mark, so it reads 5
        // minutes.
        assertEquals("5分钟", TimeUtil.friendlyTimelong(now - 5 * 60 * 1000 - 500));
        assertEquals("2小时", TimeUtil.friendlyTimelong(now - 2 * 3600 * 1000 - 500));
    }

    /** Older than six hours gives the date of that time; a week day far ahead (1699956000000 = Tue 2023-11-14 10:00 UTC). */
    @Test
    public void olderTimesAndDaysFarAheadGiveTheirOwnDate() throws Exception {
        assertEquals("11/14 22:13:20", TimeUtil.friendlyTimelong(1700000000000L));
        // The expected 周四 matches Tuesday plus 30 days, which is four weeks and two days.
        assertEquals("周四", TimeUtil.getWeekByLongData(30, 1699956000000L));
    }

    @Test
    public void listTimeIsRelativeTodayElseADate() {
        assertEquals("刚刚", TimeUtil.getTime(String.valueOf(System.currentTimeMillis() / 1000)));
        assertEquals("11-14 22:13", TimeUtil.getTime("1700000000"));
        // A six-digit string does not give a date and comes back empty.
        assertEquals("", TimeUtil.getTime("170000"));
    }

    @Test
    public void playTimes() {
        // 65,000 ms is 1 minute 5 seconds; 3,725,000 ms is 1 hour, 2 minutes and 5 seconds, so the
        // hours field appears.
        assertEquals("01:05", TimeUtil.formatTime(65000));
        assertEquals("01:02:05", TimeUtil.getShowTime(3725000L));
    }
}
