package com.brivono.android.util;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Writes a whole number in Persian words: 12500 and "ریال" give "دوازده هزار و پانصد ریال".
 */
public class ConvertPersianNumberToString {

    private static final String[] ONES = {"", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه",
            "ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"};
    private static final String[] TENS = {"", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود"};
    private static final String[] HUNDREDS = {"", "یکصد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد"};
    private static final String[] SCALES = {"", " هزار", " میلیون", " میلیارد", " هزار میلیارد", " میلیون میلیارد"};
    private static final String AND = " و ";

    public String getNumberConvertToString(BigDecimal number, String unit) {
        BigInteger value = number.toBigInteger().abs();
        String words = "";
        BigInteger thousand = BigInteger.valueOf(1000);
        for (int scale = 0; value.signum() > 0 && scale < SCALES.length; scale++) {
            int group = value.mod(thousand).intValue();
            value = value.divide(thousand);
            if (group > 0) {
                String part = underThousand(group) + SCALES[scale];
                words = words.isEmpty() ? part : part + AND + words;
            }
        }
        if (words.isEmpty()) words = "صفر";
        return (number.signum() < 0 ? "منفی " : "") + words + " " + unit;
    }

    private static String underThousand(int n) {
        String words = HUNDREDS[n / 100];
        int rest = n % 100;
        String tail = rest < 20 ? ONES[rest] : TENS[rest / 10] + (rest % 10 > 0 ? AND + ONES[rest % 10] : "");
        return words.isEmpty() ? tail : tail.isEmpty() ? words : words + AND + tail;
    }
}
