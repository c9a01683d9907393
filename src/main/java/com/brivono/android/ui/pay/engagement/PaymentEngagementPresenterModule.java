/*
 * Module that holds the view passed at construction and supplies it wherever
 * PaymentEngagementContract.View is injected, so the view must be given when the module is built.
 */
package com.brivono.android.ui.pay.engagement;

import dagger.Module;
import dagger.Provides;

@Module
public class PaymentEngagementPresenterModule {

    PaymentEngagementContract.View view;

    public PaymentEngagementPresenterModule(PaymentEngagementContract.View view) {
        this.view = view;
    }

    @Provides
    PaymentEngagementContract.View providePaymentEngagementContractView() {
        return view;
    }
}
