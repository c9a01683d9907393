package com.brivono.android.ui.rate;

import dagger.Module;
import dagger.Provides;

/**
 * This is a Dagger module. We use this to pass in the View dependency to
 * the {@link PaymentCompletePresenter}.
 */
@Module
public class PaymentCompletePresenterModule {

    /**
     * Returned unchanged by every provideView call; it must not be null.
     */
    PaymentCompleteContract.View view;

    public PaymentCompletePresenterModule(PaymentCompleteContract.View view) {
        this.view = view;
    }

    @Provides
    PaymentCompleteContract.View provideView() {
        return view;
    }
}
