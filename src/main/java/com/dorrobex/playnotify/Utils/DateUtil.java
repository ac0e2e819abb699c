package com.dorrobex.playnotify.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The time now, 12-hour, with the AM/PM marker, e.g. "08:05 PM".
     */
    public static String getDateAPM() {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(new Date());
    }
}
