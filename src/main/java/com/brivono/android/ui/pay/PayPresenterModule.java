/*
 * Dagger module that supplies the PayContract.View given at construction to PayPresenter's
 * injected constructor.
 */
package com.brivono.android.ui.pay;

import dagger.Module;
import dagger.Provides;

@Module
public class PayPresenterModule {

    PayContract.View view;

    public PayPresenterModule(PayContract.View view) {
        this.view = view;
    }

    @Provides
    PayContract.View provideView() {
        return view;
    }
}
