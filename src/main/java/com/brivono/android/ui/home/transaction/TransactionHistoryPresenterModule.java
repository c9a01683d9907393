/*
 * Dagger module that holds the view passed to its constructor and provides it as the contract view
 * the presenter's constructor needs.
 */
package com.brivono.android.ui.home.transaction;

import dagger.Module;
import dagger.Provides;

@Module
public class TransactionHistoryPresenterModule {
    TransactionHistoryContract.View view;

    public TransactionHistoryPresenterModule(TransactionHistoryContract.View view){
        this.view =view;
    }

    @Provides
    public TransactionHistoryContract.View provideTransactionHistoryContractView(){ return view; }
}
