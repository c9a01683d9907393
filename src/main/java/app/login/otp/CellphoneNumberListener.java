/*
 * Reacts to each new cellphone text by writing the number back into the cellphone input with its
 * digits localized to the default locale's language, then enabling the confirm button only while
 * the text is non-empty. Views are fetched through the fragment's cached-view lookup on every
 * call.
 */
package app.login.otp;

import android.widget.Button;

import com.brivono.android.R;
import com.brivono.login.presentation.OtpFragment;
import com.brivono.uikit.CellphoneInput;
import com.brivono.uikit.LoadingButton;

import java.util.Locale;

import app.core.locale.DigitUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CellphoneNumberListener extends Lambda<Unit> implements Function1<String, Unit> {
    public final OtpFragment fragment;

    public CellphoneNumberListener(final OtpFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final String it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        OtpFragment fragment = this.fragment;
        CellphoneInput cellphone_input = (CellphoneInput) fragment.findCachedView(R.id.cellphone_input);
        final Locale locale = Locale.getDefault();
        Intrinsics.checkExpressionValueIsNotNull(locale, "Locale.getDefault()");
        String language = locale.getLanguage();
        Intrinsics.checkExpressionValueIsNotNull(language, "Locale.getDefault().language");
        cellphone_input.setCellphoneNumber(DigitUtils.localizeDigits(it, language));
        // The check runs on the raw text passed in, not on the localized copy, so an empty string
        // disables confirm and any single character enables it.
        final boolean enabled = it.length() > 0;
        Button confirm = (LoadingButton) this.fragment.findCachedView(R.id.confirm);
        Intrinsics.checkExpressionValueIsNotNull(confirm, "confirm");
        confirm.setEnabled(enabled);
        return Unit.INSTANCE;
    }
}
