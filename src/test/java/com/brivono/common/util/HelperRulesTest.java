package com.brivono.common.util;

import static org.junit.Assert.assertEquals;

import com.brivono.common.ui.widget.PaymentEditText;
import com.brivono.common.util.persianCalendar.PersianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The rules the jobs rest on in the helpers: digits, phone numbers, amounts, Jalali dates, the keystore.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void digitsAndAmounts() {
        assertEquals("۱۲,۵۰۰", StringHelper.toPersianDigits(12500L));
        assertEquals("کد ۰۹۱۲", StringHelper.toPersianDigits("کد 09١٢"));
        assertEquals(12500, StringHelper.getRawRialAmount("۱۲,۵۰۰ ریال"));
        assertEquals(0, StringHelper.getRawRialAmount("ریال"));
    }

    @Test
    public void phoneNumbersNormaliseToPlus98() {
        for (String n : new String[]{"0912 123 4567", "+98 912-123-4567", "00989121234567", "۰۹۱۲۱۲۳۴۵۶۷", "9121234567"})
            assertEquals(n, "+989121234567", StringHelper.formatPhoneNumber(n));
        assertEquals("", StringHelper.formatPhoneNumber("021 8888 1234"));
        assertEquals("", StringHelper.formatPhoneNumber("0912123456"));
    }

    @Test
    public void jalaliDates() {
        assertEquals("۱۳۹۹/۰۱/۰۱", jalali(2020, Calendar.MARCH, 20).getPersianShortDate());
        assertEquals("۱۰ اسفند ۱۴۰۲", jalali(2024, Calendar.FEBRUARY, 29).getSimplePersianDate());
        // 1403 is a leap year: 30 Esfand exists, and the next day is Nowruz 1404.
        assertEquals("۱۴۰۳/۱۲/۳۰", jalali(2025, Calendar.MARCH, 20).getPersianShortDate());
        assertEquals("۱۴۰۴/۰۱/۰۱", jalali(2025, Calendar.MARCH, 21).getPersianShortDate());
        assertEquals("۱۴۰۴/۰۷/۰۱", jalali(2025, Calendar.SEPTEMBER, 23).getPersianShortDate());
    }

    private static PersianCalendar jalali(int year, int month, int day) {
        PersianCalendar c = new PersianCalendar();
        c.set(year, month, day);
        return c;
    }

    @Test
    public void paymentFieldGroupsTypedAmount() {
        PaymentEditText field = new PaymentEditText(RuntimeEnvironment.getApplication(), null);
        List<Long> amounts = new ArrayList<>();
        field.addPaymentTextListener((editable, text, amount) -> amounts.add(amount));
        field.setText("1250000");
        assertEquals("1,250,000", field.getText().toString());
        assertEquals(1250000, field.getAmount());
        field.getText().append('7');
        assertEquals("12,500,007", field.getText().toString());
        field.setAmount(0);
        assertEquals("", field.getText().toString());
        assertEquals(0, field.getAmount());
        assertEquals(1250000L, (long) amounts.get(0));
        assertEquals(12500007L, (long) amounts.get(1));
    }
}
