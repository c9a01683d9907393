package com.brivono.common.util;

import java.util.Date;
import java.util.TimeZone;

public class DateHelper {

    /**
     * Iran's time zone, which the app's dates are counted in.
     */
    public static TimeZone getTimeZone() {
        return TimeZone.getTimeZone("Asia/Tehran");
    }

    public static Date getCurrentTime() {
        return new Date();
    }
}
