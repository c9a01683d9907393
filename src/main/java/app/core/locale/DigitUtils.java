/*
 * Converts the ten decimal digits of a string between Latin and Persian forms. localizeDigits
 * picks the direction from a language code: the Persian code produces Persian digits, and any
 * other code sends the text through toEnglishDigits, which turns Persian digits back into Latin
 * ones. Both directions use ten chained single-character replacements and leave every non-digit
 * character untouched.
 */
package app.core.locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DigitUtils {
    /**
     * Indexed by digit value, so persianDigits[d] is the Persian form of digit d; both replace
     * chains depend on this ordering.
     */
    public static final char[] persianDigits = "۰۱۲۳۴۵۶۷۸۹".toCharArray();
    public static final char[] latinDigits = "0123456789".toCharArray();

    public static final String localizeDigits(String digits, String languageCode) {
        String localizedNumber;

        if (Intrinsics.areEqual(languageCode, Language.PERSIAN.getLanguageCode())) {
            // The code must match exactly, so only "fa-ir" reaches this branch, while "fa-IR" or
            // "fa" fall to the else branch. Each replace swaps one Latin digit for the Persian
            // digit at the same index, so "12" becomes persianDigits[1] followed by
            // persianDigits[2].
            localizedNumber = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(digits, '0', DigitUtils.persianDigits[0], false), '1', DigitUtils.persianDigits[1], false), '2', DigitUtils.persianDigits[2], false), '3', DigitUtils.persianDigits[3], false), '4', DigitUtils.persianDigits[4], false), '5', DigitUtils.persianDigits[5], false), '6', DigitUtils.persianDigits[6], false), '7', DigitUtils.persianDigits[7], false), '8', DigitUtils.persianDigits[8], false), '9', DigitUtils.persianDigits[9], false);
        } else {
            localizedNumber = DigitUtils.toEnglishDigits(digits);
        }


        return localizedNumber;
    }

    public static final String toEnglishDigits(String persianNumber) {
        String localizedNumber;
        localizedNumber = StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(persianNumber, '۰', DigitUtils.latinDigits[0], false), '۱', DigitUtils.latinDigits[1], false), '۲', DigitUtils.latinDigits[2], false), '۳', DigitUtils.latinDigits[3], false), '۴', DigitUtils.latinDigits[4], false), '۵', DigitUtils.latinDigits[5], false), '۶', DigitUtils.latinDigits[6], false), '۷', DigitUtils.latinDigits[7], false), '۸', DigitUtils.latinDigits[8], false), '۹', DigitUtils.latinDigits[9], false);
        return localizedNumber;
    }
}
