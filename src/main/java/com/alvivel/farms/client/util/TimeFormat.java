/*
 * Converts between timestamps, date strings and minute counts for display. The formatting helpers
 * all funnel into format(String, Date), which builds a new SimpleDateFormat on each call. The
 * parsing helpers pick a pattern by whether the input uses '-' or '/' as its date separator. when
 * turns an elapsed interval into a relative Chinese label, and DateComparator orders date strings
 * through compareDateSize.
 */
package com.alvivel.farms.client.util;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class TimeFormat {
    public static final String TIME_FORMARTER = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMARTER_DAY = "yyyy-MM-dd";
    public static final String TIME_YYYYMMDDHHMM = "yyyy-MM-dd HH:mm";
    public static final String TIME_JUST = "刚刚";
    public static final String TIME_MIN_AGO = "分钟前";
    public static final String TIME_HALF_HOUR = "半个小时前";
    public static final String TIME_HOUR = "小时前";
    public static final String TIME_DAY = "天前";
    public static final String TIME_HHMM = "HH:mm";


    public static String format(Date date) {
        return format(TIME_FORMARTER, date);
    }

    public static String format(long timeInMils) {
        return format(TIME_FORMARTER, new Date(timeInMils));
    }

    public static String format2YYYYMMDD(String timeInMils){
        String s="";
        // Any failure, such as null or non-numeric text, leaves the result as the empty string.
        try {
            s= format(TIME_FORMARTER_DAY, new Date(Long.parseLong(timeInMils)));
        }catch (Exception e){

        }
        return s;
    }

    public static String format2HHMM(long timeInMils) {
        return format(TIME_HHMM, new Date(timeInMils));
    }

    public static String format(String formart, long timeInMils) {
        return format(formart, new Date(timeInMils));
    }

    public static String format(String format, Date date) {
        return new SimpleDateFormat(format, Locale.US).format(date);
    }

    public static String when(Date date) {
        return when(date.getTime());
    }

    public static String when(String timeInMils) {
        try{
            // Long.parseLong also throws NumberFormatException for null, so null and non-numeric
            // text both return an empty string.
            return when(Long.parseLong(timeInMils));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }

    }

    public static String when(long timeInMils) {
        long now = System.currentTimeMillis();
        long sub = now - timeInMils;

        long min = 60 * 1000;
        long minOfDay = 60 * 24;

        // Elapsed whole minutes, truncated: 59 seconds gives 0 and therefore the just-now label.
        long res = sub / min;

        // Worked values: 5 gives 5 plus minutes ago, exactly 30 gives the half-hour label, and 90
        // gives 90/60 = 1 plus hours ago. From 1440 (minOfDay) onward it counts days, e.g.
        // 3000/1440 = 2 plus days ago.
        return res == 0 ? TIME_JUST : (res > 0 && res < 30) ? (res + TIME_MIN_AGO) : res == 30 ? TIME_HALF_HOUR
                : (res > 30 && res < 60) ? (res + TIME_MIN_AGO) : (res >= 60 && res < minOfDay) ? (res / 60 + TIME_HOUR)
                : res / minOfDay + TIME_DAY;
    }

    /**
     * Each string gets its own pattern from its separator, so a '-' date can be compared with a
     * '/' date; true means date1 is at or after date2.
     */
    public static boolean compareDateSize(String date1, String date2) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(getDateFormat(date1));
        SimpleDateFormat dateFormat2 = new SimpleDateFormat(getDateFormat(date2));
        Date d1 = dateFormat.parse(date1);
        Date d2 = dateFormat2.parse(date2);
        return d1.getTime() >= d2.getTime();
    }

    public static boolean compareDateSizeHHMM(String date1, String date2) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(getDateFormatHHMM(date1));
        SimpleDateFormat dateFormat2 = new SimpleDateFormat(getDateFormatHHMM(date2));
        Date d1 = dateFormat.parse(date1);
        Date d2 = dateFormat2.parse(date2);
        return d1.getTime() >= d2.getTime();
    }

    public static boolean compareDateSizeHHMM(String date1, Date date2) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(getDateFormatHHMM(date1));
        Date d1 = dateFormat.parse(date1);
        return d1.getTime() >= date2.getTime();
    }

    public static String getDateFormatHHMM(String dateStr) {
        // Returns null when the string contains neither '-' nor '/'.
        return dateStr.contains("-") ? "yyyy-MM-dd HH:mm" : dateStr.contains("/") ? "yyyy/MM/dd HH:mm" : null;
    }

    public static String getDateFormat(String dateStr) {
        return dateStr.contains("-") ? "yyyy-MM-dd HH:mm:ss" : dateStr.contains("/") ? "yyyy/MM/dd HH:mm:ss" : null;
    }

    //获取分析查询时间
    public static String getHoursBackTime(String currentTime, int hoursBack) throws ParseException {
        String sdfStr = null;
        if (currentTime.contains("-")) {
            sdfStr = "yyyy-MM-dd HH:mm:ss";
        } else if (currentTime.contains("/")) {
            sdfStr = "yyyy/MM/dd HH:mm:ss";
        }
        SimpleDateFormat format = new SimpleDateFormat(sdfStr);
        Date d1 = format.parse(currentTime);
        // The final 1000L makes the product a long; e.g. 10:30:00 with hoursBack 3 gives 07:30:00
        // in the input's format, and the date rolls back past midnight.
        long diff = d1.getTime() - hoursBack * 60 * 60 * 1000L;
        Date newDate = new Date(diff);
        String result = format.format(newDate);
        Log.d("currentTime", diff + "; newDate:" + format.format(newDate));
        return result;
    }

    //获取x周期内所有的间隔时间
    public static ArrayList<String> getSpaceTimeList(String startTime, String endTime, int spaceTime) throws ParseException {
        ArrayList<String> result = new ArrayList<String>();
        String sdfStr = null;
        if (startTime.contains("-")) {
            sdfStr = "yyyy-MM-dd HH:mm:ss";
        } else if (startTime.contains("/")) {
            sdfStr = "yyyy/MM/dd HH:mm:ss";
        }
        SimpleDateFormat format = new SimpleDateFormat(sdfStr);
        SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
        Date startDate = format.parse(startTime);
        Date endDate = format.parse(endTime);
        long diff = Math.abs(startDate.getTime() - endDate.getTime());
        // endTime is parsed with startTime's pattern, so both must use the same separator;
        // spaceTime is in minutes and must be non-zero, or this division throws.
        long spaceCount = diff / (spaceTime * 60 * 1000);
        long space = startDate.getTime();
        // Yields spaceCount+1 HH:mm labels stepping forward from startTime, even when endTime is
        // earlier: 08:00 to 09:00 every 15 gives 08:00, 08:15, 08:30, 08:45, 09:00.
        for (long i = 0; i < spaceCount + 1; i++) {
            Date newDate = new Date(space);
            result.add(format2.format(newDate));
            space = space + spaceTime * 60 * 1000;
        }
        return result;

    }


    public static String getHHmm(String dateTime) throws ParseException {
        String sdfStr = null;
        if (dateTime.contains("-")) {
            sdfStr = "yyyy-MM-dd HH:mm:ss";
        } else if (dateTime.contains("/")) {
            sdfStr = "yyyy/MM/dd HH:mm:ss";
        }
        SimpleDateFormat format = new SimpleDateFormat(sdfStr);
        SimpleDateFormat format2 = new SimpleDateFormat("HH:mm");
        // Keeps only the clock part of a full date-time string.
        return format2.format(format.parse(dateTime));
    }

    /**
     * This method is to change value time to common time
     *@param valueTime minutes, e.g. 83
     *@return common time, e.g. 1:23
     */
    public static String getTimeByValue(String valueTime){
        String s;
        if (valueTime == null) {
            Log.e("TimeFormat","valueTime : " + valueTime);
            s ="0";
        } else if (valueTime.equals("0")) {
            s = "0";
        } else {
            // Minutes are not zero-filled: 83 gives 1:23 and 65 gives 1:5; non-numeric text throws
            // NumberFormatException.
            int minutes = Integer.parseInt(valueTime);
            int hour = minutes / 60;
            int mins = minutes % 60;
            s = hour + ":" + mins;
        }
        return s;
    }

    /**
     * This method is to change time to value
     *@param time common time, e.g. 1:23
     *@return minutes, e.g. 83
     */
    public static String getValueByTime(String time){
        String s;
        if (TextUtils.isEmpty(time) || time.equals("0")) {
            s = "0";
        } else {
            String[] parts = time.split(":");
            // Expects hours and minutes around one colon: 1:23 gives 83 and 1:5 gives 65, the
            // inverse of getTimeByValue.
            s = (Integer.parseInt(parts[0])*60+Integer.parseInt(parts[1])) + "";
        }
        return s;
    }
    public static class DateComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            try {
                // Comparing both ways detects equality: if both are true it returns 0, if only lhs
                // >= rhs it returns 1, and otherwise -1; a parse failure is printed and also gives
                // -1.
                boolean compareResult = compareDateSize((String) lhs, (String) rhs);
                if (compareResult && compareDateSize((String) rhs, (String) lhs))
                    return 0;
                else if (compareResult)
                    return 1;
                else
                    return -1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return -1;
        }
    }
}
