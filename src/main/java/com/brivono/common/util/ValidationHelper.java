/*
 * Static validators for form and scan input. isValid maps each ValueType to one private rule. Each
 * rule is a length check, a regex, a numeric range or a fixed-prefix check, and the public limits
 * are shared by these rules. isValidUrlQrcode and isNumericString can also be called directly.
 */
package com.brivono.common.util;

import android.support.annotation.NonNull;

import java.util.regex.Pattern;

public class ValidationHelper {
    /**
     * Inclusive bounds. The username bounds are spliced into the username regex as a {min,max}
     * quantifier, and the others are compared directly.
     */
    public static final int MIN_USERNAME_LENGTH = 2;
    public static final int MAX_USERNAME_LENGTH = 30;
    public static final int MIN_PASSWORD_LENGTH = 6;
    public static final int MAX_PASSWORD_LENGTH = 20;
    public static final int MIN_TITLE_LENGTH = 3;
    public static final int MAX_TITLE_LENGTH = 50;
    public static final int MIN_AGE_VALUE = 10;
    public static final int MAX_AGE_VALUE = 120;

    /**
     * @param text: متن لینک
     * @return true : لینک مربوط به برنامه است
     */




    public static boolean isValidUrlQrcode(String text) {
        // Plain prefix test over four scheme and www combinations of one domain. Case matters, so
        // an uppercase scheme fails, and text must not be null.
        return text.startsWith("http://walletapp.example") || text.startsWith("https://walletapp.example") || text.startsWith("https://www.walletapp.example") || text.startsWith("http://www.walletapp.example");
    }


    /**
     * @param value: مقداری که باید اعتبار سنجی شود
     * @param valueType: نوع مقداری که باید اعتبار سنجی شود
     * @return true - if the value is valid
     * */
    public static boolean isValid(String value, @NonNull ValueType valueType) {
        // Each of the thirteen constants maps to exactly one rule. Of these, only the two
        // phone-number rules and AGE return false on a null value, while the length- and
        // regex-based rules dereference it.
        switch (valueType) {
            case EMAIL:
                return isValidEmail(value);
            case PASSWORD:
                return isValidPassword(value);
            case USERNAME:
                return isValidUsername(value);
            case AGE:
                return isValidAge(value);
            case TITLE:
                return isValidTitle(value);
            case PHONE_NUMBER:
                return isValidPhoneNumber(value);
            case PHONE_NUMBER_ZERO:
                return isValidPhoneNumberZero(value);
            case VERIFICATION_CODE:
                return isValidVerificationCode(value);
            case PLAT_NUMBER:
                return isValidPlatNumber(value);
            case PLAT_CODE:
                return isValidPlatCode(value);
            case PRICE:
                return isValidPrice(value);
            case MERCHANT_CODE:
                return isValidMerchantCode(value);
            case FEEDBACK:
                return isValidFeedbackLength(value);
            default:
                return false;
        }
    }

    private static boolean isValidFeedbackLength(String value) {
        // Upper bound only, so empty feedback passes; 254 characters pass and 255 fail.
        return value.length() <= 254;
    }

    private static boolean isValidMerchantCode(String value) {
        return value.length() == 7;
    }

    private static boolean isValidEmail(String value) {
        // Accepts any text of two or more characters; no address format is checked.
        return value.length() >= 2;
    }


    private static boolean isValidPassword(String value) {
        return value.length() >= MIN_PASSWORD_LENGTH && value.length() <= MAX_PASSWORD_LENGTH;
    }


    private static boolean isValidUsername(String value) {
        // The whole string must be 2 to 30 characters drawn from letters, digits, underscore and
        // dot, so "ab_1" passes while "a" or "a b" fails. The pattern is compiled again on each
        // call.
        return Pattern.compile("^[a-zA-Z0-9_\\.]{"+ MIN_USERNAME_LENGTH +","+MAX_USERNAME_LENGTH+"}$").matcher(value).matches();
    }


    private static boolean isValidAge(String value) {
        try {
            // Integer.parseInt throws NumberFormatException for null, empty or decimal text, so
            // "12.5" or "" give false. "10" and "120" are the inclusive edges.
            int age = Integer.parseInt(value);
            return age >= MIN_AGE_VALUE && age <= MAX_AGE_VALUE;
        }catch (NumberFormatException e){
            return false;
        }
    }


    private static boolean isValidTitle(String value) {
        return value.length() >= MIN_TITLE_LENGTH && value.length() <= MAX_TITLE_LENGTH;
    }


    private static boolean isValidPhoneNumber(String value) {
        // International form: "+989123456789" is 13 characters, starts with "+989", and everything
        // after the plus sign is digits, so it passes.
        return value != null && value.length() == 13 && value.startsWith("+989")&&isNumericString(value.substring(1));
    }

    private static boolean isValidPhoneNumberZero(String value) {
        // Local form of 11 characters with a "09" prefix, e.g. "09123456789".
        return value != null && value.length() == 11 && value.startsWith("09");
    }


    private static boolean isValidVerificationCode(String value) {
        // Exactly six digits, nothing else.
        return Pattern.compile("^[0-9]{6}$").matcher(value).matches();
    }


    private static boolean isValidPlatNumber(String value) {
        return value.length() == 6;
    }


    private static boolean isValidPlatCode(String value) {
        return value.length() == 2;
    }


    private static boolean isValidPrice(final CharSequence value) {
        // The amount comes from StringHelper.getRawRialAmount and must lie in 1..200000 inclusive.
        final long rawAmount = StringHelper.getRawRialAmount(value);
        return rawAmount > 0 && rawAmount <= 200000;
    }

    public static boolean isNumericString(String input){
        // String.matches tests the whole string, so "12a", "-5" or "1.5" fail.
        if (StringHelper.isEmpty(input))return false;
        return input.matches("[0-9]+");
    }


    /**
     * Selects the rule used by isValid. A new constant needs a case there, or the default branch
     * returns false for it.
     */
    public enum ValueType {
        EMAIL,
        PASSWORD,
        USERNAME,
        AGE,
        TITLE,
        PHONE_NUMBER,
        PHONE_NUMBER_ZERO,
        VERIFICATION_CODE,
        PLAT_NUMBER,
        PLAT_CODE,
        MERCHANT_CODE,
        PRICE,
        FEEDBACK
    }
}
