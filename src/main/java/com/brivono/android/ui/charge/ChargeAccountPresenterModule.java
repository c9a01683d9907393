/*
 * Exposes the view passed to its constructor, which injectDependencies sets to the activity, as
 * ChargeAccountContract.View for injection.
 */
package com.brivono.android.ui.charge;

import dagger.Module;
import dagger.Provides;

@Module
public class ChargeAccountPresenterModule {

    ChargeAccountContract.View view;

    public ChargeAccountPresenterModule(ChargeAccountContract.View view) {
        this.view = view;
    }

    @Provides
    ChargeAccountContract.View provideChargeAccountContractView() {
        return view;
    }
}
