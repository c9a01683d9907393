package com.brivono.common.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

import com.brivono.common.util.StringHelper;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Number field for amounts: the text is kept grouped ("12,500") while typing, and listeners get
 * the plain amount after each change.
 */
public class PaymentEditText extends EditText {

    public interface PaymentTextListener {
        void onPaymentTextChanged(Editable editable, String text, long amount);
    }

    private final List<PaymentTextListener> listeners = new ArrayList<>();
    private boolean formatting;

    public PaymentEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A number keyboard, but the key listener (also the text's filter) must let the separators in.
        setKeyListener(DigitsKeyListener.getInstance("0123456789,"));
        setRawInputType(InputType.TYPE_CLASS_NUMBER);
        // 15 characters hold 12 digits with their separators, well inside a long.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) return;
                long amount = StringHelper.getRawRialAmount(s);
                String text = amount == 0 ? "" : new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.ENGLISH)).format(amount);
                if (!text.equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), text);
                    formatting = false;
                }
                for (PaymentTextListener listener : listeners) listener.onPaymentTextChanged(s, text, amount);
            }
        });
    }

    public void addPaymentTextListener(PaymentTextListener listener) {
        listeners.add(listener);
    }

    public long getAmount() {
        return StringHelper.getRawRialAmount(getText());
    }

    public void setAmount(long amount) {
        setText(String.valueOf(amount));
    }
}
