/*
 * Static helpers that format Dates and epoch milliseconds with SimpleDateFormat in the default
 * time zone, parse strings back to Dates or millis, and build a dated file path. Each formatter is
 * created per call, so calls share no state; most Date-taking methods use the current time for
 * null.
 */
package com.base.component.view.utils;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    /**
     * Formats in 24-hour time: 90 minutes past midnight in the default zone gives 01:30.
     */
    public static String getHH_MM(long datelong) {
        DateFormat dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(new Date(datelong));
    }

    public static String getYYYYMMDD(Date date) {
        date = date == null ? new Date() : date;
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        return dateFormat.format(date);
    }

    /**
     * Passing the long straight to format works because DateFormat.format(Object) accepts a Number
     * as milliseconds.
     */
    public static String getYYYY_MM_DD(long date) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(date);
    }

    public static String getMMDD(Date date) {

        date = date == null ? new Date() : date;

        DateFormat dateFormat = new SimpleDateFormat("MMdd");
        return dateFormat.format(date);
    }

    public static String getDD(Date date) {

        date = date == null ? new Date() : date;

        DateFormat dateFormat = new SimpleDateFormat("dd");
        return dateFormat.format(date);
    }

    public static String getLongTime(Date date) {

        date = date == null ? new Date() : date;

        return date.getTime() + "";
    }

    /**
     * Throws ParseException from stringToDate when strTime does not match formatType.
     */
    public static long stringToLong(String strTime, String formatType)
            throws ParseException {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date); // date类型转成long类型
        }
    }

    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        return formatter.parse(strTime);
    }

    /**
     * Throws NullPointerException on a null date, unlike the formatters above.
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * Reading date once makes the day folder, month-day folder and millisecond file name all
     * describe the same instant.
     */
    public static String getFilePath(String fileType, Date date) {

        date = date == null ? new Date() : date;
        // fileType/yyyyMMdd/MMdd/millis.jpg
        return fileType + File.separator + DateUtil.getYYYYMMDD(date) + File.separator
                + DateUtil.getMMDD(date) + File.separator + DateUtil.getLongTime(date) + ".jpg";

    }

}
