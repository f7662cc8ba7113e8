package com.drabetro.newfile.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtil {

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


        // Needs at least 10 characters of seconds. Appending "000" turns seconds into
        // milliseconds, e.g. "1700000000" becomes 1700000000000. Input that is not numeric throws
        // NumberFormatException.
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
                // A difference of 5400000 ms gives "1小时前" and 90000 ms gives "1分钟前". A later time
                // on the same day gives a negative difference and shows "刚刚".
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
                // Formats in the default locale and time zone.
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

}
