package com.telribex.reginet.vmsapp.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CommonUtil {
    /** Seconds as "mm:ss", or "HH:mm:ss" from an hour up. */
    public static String formatDateTime(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds % 60);
    }

    /** "yyyy-MM-dd HH:mm:ss" in milliseconds, or null when it can't be parsed. */
    public static Long timeString2Long(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (Exception e) {
            return null;
        }
    }
}
