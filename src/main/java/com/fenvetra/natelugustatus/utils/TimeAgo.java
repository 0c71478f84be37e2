package com.fenvetra.natelugustatus.utils;

import java.util.Calendar;
import java.util.Date;

/**
 * @Class TimeAgo
 * @Task This class will be responsible to calculate the time ago of any specific time
 */

public class TimeAgo {

    /**
     * @Task To get the current date
     * @return  Current date in Date format
     */
    public static Date currentDate() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }


    /**
     * @Task To get the time with time ago from a timestamp in milliseconds
     * @param time Timestamp in milliseconds; must be positive and not in the future
     * @return  The time in string format eg: about an hour ago, or null for an invalid timestamp
     */
    public static String getTimeAgo(long time) {
        String textTime = null;
        // Zero, negative and future timestamps give null rather than a string.
        if (time <= 0 || time > new Date().getTime()){
            textTime = null;
        }else {
            int minutes = getTimeDistanceInMinutes(time);
            // Bands are in minutes: 45 to 89 is about an hour, 1440 is one day, 43200 is 30 days
            // and 525600 is 365 days.
            if (minutes == 0) {
                textTime = "less than a minute";
            } else if (minutes == 1) {
                textTime = "1 minute";
            } else if (minutes >= 2 && minutes <= 44) {
                textTime =  minutes + " minutes";
            } else if (minutes >= 45 && minutes <= 89) {
                textTime = "about an hour";
            } else if (minutes >= 90 && minutes <= 1439) {
                // minutes / 60 is integer division before rounding, so 150 minutes gives "about 2
                // hours", not 3.
                textTime = "about " + (Math.round(minutes / 60)) + " hours";
            } else if (minutes >= 1440 && minutes <= 2519) {
                textTime = "1 day";
            } else if (minutes >= 2520 && minutes <= 43199) {
                textTime = Math.round(minutes / 1440) + " days";
            } else if (minutes >= 43200 && minutes <= 86399) {
                textTime = "about a month";
            } else if (minutes >= 86400 && minutes <= 525599) {
                textTime = Math.round(minutes / 43200) + " months";
            } else if (minutes >= 525600 && minutes <= 655199) {
                textTime = "about a year";
            } else if (minutes >= 655200 && minutes <= 914399) {
                textTime = "over a year";
            } else if (minutes >= 914400 && minutes <= 1051199) {
                textTime = "almost 2 years";
            } else {
                textTime = "about " + (Math.round(minutes / 525600)) + " years";
            }
            return textTime  + " ago";
        }
        return textTime;
    }

    /**
     * @Task To get the time duration between the current time and a given time in minutes
     * @param time given time
     * @return the difference between current time and given time
     */
    private static int getTimeDistanceInMinutes(long time) {
        long difference = 0;
        // abs makes the order of subtraction irrelevant; getTimeAgo already rejects future times.
        difference = Math.abs(currentDate().getTime() - time);
        // Both divisions truncate, so 119999 ms counts as 1 minute.
        long dis = Math.round((difference / 1000) / 60);
        return (int) dis;
    }
}
