/*
 * Supplies the view given to its constructor as the InsufficientBalanceContract.View binding.
 * Every request returns the same stored reference.
 */
package com.brivono.android.ui.pay.dialog;

import dagger.Provides;

@dagger.Module
public class InsufficientPresenterModule {

    InsufficientBalanceContract.View view;

    public InsufficientPresenterModule(InsufficientBalanceContract.View view) {
        this.view = view;
    }

    @Provides
    public InsufficientBalanceContract.View provideInsufficientBalanceContractView() {
        return this.view;
    }
}
