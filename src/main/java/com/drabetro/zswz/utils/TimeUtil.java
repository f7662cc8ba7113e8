/*
 * Turns timestamps into display strings: relative labels such as "刚刚", minutes or hours for recent
 * times, fixed date patterns otherwise, weekday names and media durations. Inputs come in three
 * units, so check each method: milliseconds as long, seconds as int, or seconds as a decimal
 * string that gets "000" appended. Each call builds its own SimpleDateFormat or Calendar in the
 * default time zone, so no formatter is shared between calls.
 */
package com.drabetro.zswz.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式转换的工具类
 * 
 */
public class TimeUtil {

	/**
	 * 
	 * @param time
	 *            输入是的long
	 */
	public static String friendlyTimelong(long time) throws Exception {

		// Takes milliseconds. The divisions are on longs and ints, so they truncate before
		// Math.ceil sees them: 150 seconds gives "2分钟". Up to 21600 seconds (six hours) shows
		// hours, later ones the MM/dd date, and a future time gives a negative diff and "刚刚".
		long now = System.currentTimeMillis();
		long targetTime = time;
		int diff = (int) (Math.ceil((now - targetTime) / 1000));

		if (diff < 60) {
			return "刚刚";
		} else if (diff < 3600) {
			return (int) Math.ceil(diff / 60) + "分钟";
		} else if (diff <= 21600) {
			return (int) Math.ceil(diff / 3600) + "小时";
		} else {
			return fmtShortEnu(new Date(time));
		}

	}

	/**
	 * 
	 * @param time
	 *            输入是的时间（秒）
	 */
	public static String friendlyTime(int time) throws Exception {
		long now = System.currentTimeMillis();
		// Takes seconds; widening to long before multiplying keeps a value such as 1,700,000,000
		// from overflowing int.
		long targetTime = (long) time * 1000L;
		int diff = (int) (Math.ceil((now - targetTime) / 1000));

		if (diff < 60) {
			return "刚刚";
		} else if (diff < 3600) {
			return (int) Math.ceil(diff / 60) + "分钟";
		} else if (diff <= 21600) {
			return (int) Math.ceil(diff / 3600) + "小时";
		} else {
			return GetServiceTime(String.valueOf(time));
		}
	}

	public static String GetServiceTime(String time) {
		// Appending "000" to the decimal text multiplies by 1000; a non-numeric string makes
		// parseLong throw.
		return TimeUtil.fmtShortEnu(new Date(Long.parseLong(time + "000")));
	}

	/**
	 * 时间格式转换
	 * 
	 * @param myDate
	 */
	public static String mShortEnu(Date myDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd   HH:mm");
		String strDate = formatter.format(myDate);
		return strDate;
	}

	/**
	 * 时间格式转换
	 * 
	 * @param myDate
	 */
	public static String fmtShortEnu(Date myDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd HH:mm:ss");
		String strDate = formatter.format(myDate);
		return strDate;
	}

	/**
	 * 时间格式转换
	 * 
	 * @param myDate
	 */
	public static String fmtLongEnu(Date myDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		String strDate = formatter.format(myDate);
		return strDate;
	}

	/**
	 * 时间格式转换
	 * 
	 * @param myDate
	 */
	public static String fmtLongEnu1(Date myDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
		String strDate = formatter.format(myDate);
		return strDate;
	}

	/**
	 * 获取日期
	 */
	public static int getCurrentDay() {
		Calendar pcCal;
		pcCal = Calendar.getInstance();
		pcCal.setTime(new Date());
		return pcCal.get(Calendar.DATE);
	}

	/**
	 * 获取月份
	 */
	public static int getCurrentMonth() {
		Calendar pcCal;
		pcCal = Calendar.getInstance();
		pcCal.setTime(new Date());
		// Calendar months are zero-based, so adding 1 gives 1 to 12.
		return pcCal.get(Calendar.MONTH) + 1;
	}

	/**
	 * 获取年份
	 */
	public static int getCurrentYear() {
		Calendar pcCal;
		pcCal = Calendar.getInstance();
		pcCal.setTime(new Date());
		return pcCal.get(Calendar.YEAR);
	}

	/**
	 * 获取星期
	 * 
	 * @param in
	 *            相对今天的天数
	 */
	public static String getWeek(int in) {
		String day_of_week = null;
		String[] week = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
		Calendar calendar = Calendar.getInstance();
		// The 24L makes the day offset long arithmetic. DAY_OF_WEEK runs from Sunday as 1 to
		// Saturday as 7, so subtracting 1 indexes week directly, and 1 gives "周日".
		Date date = new Date(System.currentTimeMillis() + in * 24L * 60 * 60
				* 1000);
		calendar.setTime(date);
		int dow = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (dow < 0)
			dow = 0;
		day_of_week = week[dow];
		return day_of_week;

	}

	/**
	 * 获取指定时间偏移若干天后的星期
	 * 
	 * @param in
	 * @param longdata
	 */
	public static String getWeekByLongData(int in, long longdata) {
		String day_of_week = null;
		String[] week = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };
		Calendar calendar = Calendar.getInstance();
		// Same weekday lookup, but offset from the given millisecond time instead of now.
		Date date = new Date(in * 24L * 60 * 60 * 1000 + longdata);
		calendar.setTime(date);
		int dow = calendar.get(Calendar.DAY_OF_WEEK) - 1;
		if (dow < 0)
			dow = 0;
		day_of_week = week[dow];
		return day_of_week;
	}

	/**
	 * 格式化日期时间的显示格式
	 */
	public static String formatFreshDateTime(long time) {
		SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
		// Zero is treated as no time and yields an empty string.
		if (0 == time) {
			return "";
		}
		return mDateFormat.format(new Date(time));
	}


    /**
     * 当天的时间显示为多少小时前、多少分钟前或刚刚，其余按日期格式显示
     * @param dateStr1 秒级时间戳
     * @param dateFormatter //日期格式,默认：MM-dd HH:mm
     * @return 显示文本，时间戳无效时为空串
     */
    public static String getTime(String dateStr1,String dateFormatter) {
        String timeStr = "";
        if(dateFormatter==null){
            dateFormatter = "MM-dd HH:mm";
        }


        // Strings shorter than ten characters are rejected; longer numeric ones are taken as
        // seconds, and a non-numeric one makes Long.valueOf throw.
        if(dateStr1==null||dateStr1.length()<10){
            return  "";
        }
        else{
            //秒转为毫秒
            String dateStr2 = dateStr1+"000";
            Calendar c1 = Calendar.getInstance();

            c1.setTimeInMillis(System.currentTimeMillis());

            Calendar c2 = Calendar.getInstance();

            c2.setTimeInMillis(Long.valueOf(dateStr2));

            //是否为同一天
            if(c1.get(Calendar.YEAR)==c2.get(Calendar.YEAR)
                    && c1.get(Calendar.MONTH)==c2.get(Calendar.MONTH)
                    && c1.get(Calendar.DATE)==c2.get(Calendar.DATE)){
                // Within the same calendar day it shows whole hours or minutes ago, so 2 h 30 min
                // earlier gives "2小时前"; a time later today gives a negative difference and "刚刚".
                // Other days use dateFormatter.
                long timediff = c1.getTimeInMillis() - c2.getTimeInMillis();
                long hour = 1000 * 60 * 60;
                long minute = 1000 * 60;
                if (timediff >= hour) {
                    timeStr = ((int) (timediff / hour))+"小时前";
                }
                else if(timediff >= minute){
                    timeStr = ((int) (timediff / minute))+"分钟前";
                }
                else{
                    timeStr = "刚刚";
                }
            }
            else{
                SimpleDateFormat sdr = new SimpleDateFormat(dateFormatter);
                long yearTime_lcc = Long.valueOf(dateStr2);
                timeStr = sdr.format(new Date(yearTime_lcc));
            }
        }

        return timeStr;

    }
    public static String getTime(String dateStr1) {

        return getTime(dateStr1,null);

    }

	/**
	 * 播放时长（毫秒）显示为 mm:ss，满一小时为 HH:mm:ss
	 */
	public static String formatTime(int milliSecond) {
		return getShowTime(milliSecond);
	}

	/**
	 * Example: 3,725,000 ms is 3725 s, giving "01:02:05", while 65,000 ms gives "01:05". Locale.US
	 * keeps the digits ASCII.
	 */
	public static String getShowTime(long milliSecond) {
		long seconds = milliSecond / 1000;
		long hours = seconds / 3600;
		if (hours > 0) {
			return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
		}
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	/**
	 * 秒级时间戳转为 yyyy-MM-dd HH:mm，空串或非数字时为空串
	 */
	public static String unix2Time(String unixSeconds) {
		// Only plain digit strings after trimming are accepted; the seconds are multiplied by 1000
		// and shown as yyyy-MM-dd HH:mm.
		if (unixSeconds == null || !unixSeconds.trim().matches("\\d+")) {
			return "";
		}
		return fmtLongEnu(new Date(Long.parseLong(unixSeconds.trim()) * 1000L));
	}
}
