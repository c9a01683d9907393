/*
 * Dagger module that holds the view passed in at construction and supplies it wherever
 * ReceiptContract.View is injected, such as ReceiptPresenter's constructor.
 */
package com.brivono.android.ui.receipt;

import dagger.Module;
import dagger.Provides;

@Module
public class ReceiptPresenterModule {

    private ReceiptContract.View view;

    public ReceiptPresenterModule(ReceiptContract.View view) {
        this.view = view;
    }

    @Provides
    public ReceiptContract.View provideReceiptContractView() {
        return view;
    }

}
