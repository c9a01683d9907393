/*
 * Dagger module that holds the view passed in at construction and hands out that same instance
 * whenever a contract view is needed.
 */
package com.brivono.android.ui.securitypin;

import dagger.Module;
import dagger.Provides;

@Module
public class SecurityPinPresenterModule {

    SecurityPinContract.View view;

    public SecurityPinPresenterModule(SecurityPinContract.View view) {
        this.view = view;
    }

    @Provides
    SecurityPinContract.View provideSecurityPinContractView() {
        return view;
    }
}
