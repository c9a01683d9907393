package com.brivono.common.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Text helpers for the Persian UI: Persian digits, grouped amounts and Iranian mobile numbers.
 */
public class StringHelper {

    private static final String PERSIAN_DIGITS = "۰۱۲۳۴۵۶۷۸۹";

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Groups the thousands and writes the digits in Persian: 12500 gives "۱۲,۵۰۰".
     */
    public static String toPersianDigits(long number) {
        return toPersianDigits(new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(number));
    }

    /**
     * Replaces Latin and Arabic-Indic digits with Persian ones; other characters stay.
     */
    public static String toPersianDigits(String text) {
        if (text == null) return null;
        char[] chars = Utils.arabicToDecimal(text).toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= '0' && chars[i] <= '9') chars[i] = PERSIAN_DIGITS.charAt(chars[i] - '0');
        }
        return new String(chars);
    }

    /**
     * Normalises a mobile number in any common form ("0912 123 4567", "+98912...", "0098912...",
     * Persian digits) to "+989XXXXXXXXX". Returns "" when it is not an Iranian mobile number.
     */
    public static String formatPhoneNumber(String number) {
        if (number == null) return "";
        String digits = Utils.arabicToDecimal(number).replaceAll("[^0-9]", "");
        if (digits.startsWith("0098")) digits = digits.substring(4);
        else if (digits.startsWith("98") && digits.length() == 12) digits = digits.substring(2);
        else if (digits.startsWith("0")) digits = digits.substring(1);
        return digits.length() == 10 && digits.startsWith("9") ? "+98" + digits : "";
    }

    /**
     * The amount typed in a field, whatever its digits and separators: "۱۲,۵۰۰" gives 12500, no
     * digits give 0.
     */
    public static long getRawRialAmount(CharSequence value) {
        String digits = value == null ? "" : Utils.arabicToDecimal(value.toString()).replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }

    /**
     * Writes Arabic letter forms as their Persian ones (ي to ی, ك to ک, ة to ه) and drops the
     * diacritics, so Persian and Arabic spellings of a word compare equal.
     */
    public static String removeArabicCharacters(String text) {
        return text.replace('ي', 'ی').replace('ى', 'ی').replace('ك', 'ک').replace('ة', 'ه')
                .replaceAll("[\\u064B-\\u065F\\u0670]", "");
    }
}
