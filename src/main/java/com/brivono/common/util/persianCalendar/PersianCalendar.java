package com.brivono.common.util.persianCalendar;

import com.brivono.common.util.StringHelper;

import java.util.GregorianCalendar;

/**
 * A GregorianCalendar that also reads its date in the Solar Hijri (Jalali) calendar.
 */
public class PersianCalendar extends GregorianCalendar {

    private static final String[] MONTHS = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور",
            "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    /**
     * {year, month 1-12, day} of this calendar's date in the Jalali calendar.
     */
    private int[] toJalali() {
        int gy = get(YEAR), gm = get(MONTH) + 1, gd = get(DAY_OF_MONTH);
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + DAYS_BEFORE_MONTH[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        return days < 186
                ? new int[]{(int) jy, 1 + (int) (days / 31), 1 + (int) (days % 31)}
                : new int[]{(int) jy, 7 + (int) ((days - 186) / 30), 1 + (int) ((days - 186) % 30)};
    }

    /**
     * "1399/05/12" in Persian digits.
     */
    public String getPersianShortDate() {
        int[] d = toJalali();
        return StringHelper.toPersianDigits(String.format(java.util.Locale.ENGLISH, "%d/%02d/%02d", d[0], d[1], d[2]));
    }

    /**
     * "12 مرداد 1399" in Persian digits.
     */
    public String getSimplePersianDate() {
        int[] d = toJalali();
        return StringHelper.toPersianDigits(d[2] + " " + MONTHS[d[1] - 1] + " " + d[0]);
    }
}
