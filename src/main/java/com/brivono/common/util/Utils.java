package com.brivono.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

public class Utils {

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }

    /**
     * Density-independent pixels to pixels, with the system display density.
     */
    public static int convertDpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Opens the share chooser, titled title, for a plain-text message.
     */
    public static void shareTextToMessagingApp(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Persian (۰-۹) and Arabic-Indic (٠-٩) digits to Latin ones; other characters stay.
     */
    public static String arabicToDecimal(String number) {
        char[] chars = number.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c >= '۰' && c <= '۹') chars[i] = (char) ('0' + c - '۰');
            else if (c >= '٠' && c <= '٩') chars[i] = (char) ('0' + c - '٠');
        }
        return new String(chars);
    }
}
