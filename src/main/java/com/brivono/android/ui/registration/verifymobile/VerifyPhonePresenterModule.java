/*
 * Holds the screen's view, given at construction, and supplies it wherever
 * VerifyPhoneContract.View is injected.
 */
package com.brivono.android.ui.registration.verifymobile;

import dagger.Module;
import dagger.Provides;

@Module
public class VerifyPhonePresenterModule {
    VerifyPhoneContract.View view;

    public VerifyPhonePresenterModule(VerifyPhoneContract.View view) {
        this.view = view;
    }

    @Provides
    VerifyPhoneContract.View provideVerifyPhoneContractView() {
        return view;
    }
}
