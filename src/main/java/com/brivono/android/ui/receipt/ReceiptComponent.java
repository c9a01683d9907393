/*
 * Declares the receipt screen's injector, built from AppModule and ReceiptPresenterModule, with
 * one method that fills a ReceiptActivity.
 */
package com.brivono.android.ui.receipt;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component (modules = {AppModule.class, ReceiptPresenterModule.class})
public interface ReceiptComponent {
    void inject (ReceiptActivity receiptActivity);
}
