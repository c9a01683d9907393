/*
 * Scrolls the fragment's scroll view toward the terms and conditions text when invoked as a
 * no-argument function.
 */
package app.login.otp;

import android.widget.ScrollView;

import com.google.android.material.textview.MaterialTextView;
import com.brivono.android.R;
import com.brivono.login.presentation.OtpFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollToTermsAction extends Lambda<Unit> implements Function0<Unit> {
    public final OtpFragment fragment;

    public ScrollToTermsAction(final OtpFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        final ScrollView sv = (ScrollView) this.fragment.findCachedView(R.id.sv);
        final MaterialTextView terms_and_condition = (MaterialTextView) this.fragment.findCachedView(R.id.terms_and_condition);
        Intrinsics.checkExpressionValueIsNotNull(terms_and_condition, "terms_and_condition");
        // getLeft and getBottom are offsets within the text view's parent, so the target is only
        // right if that parent is the scroll view's content. Before layout both are 0, and the
        // view stays at the top.
        final int bottom = terms_and_condition.getBottom();
        sv.scrollTo(terms_and_condition.getLeft(), bottom);
        return Unit.INSTANCE;
    }
}
