/*
 * Declares a Singleton-scoped Dagger component over AppModule and QrCodeScannerPresenterModule
 * that injects a QrCodeScannerFragment.
 */
package com.brivono.android.ui.home.qrcode;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, QrCodeScannerPresenterModule.class})
public interface QrCodeScannerComponent {

    void inject(QrCodeScannerFragment qrCodeScannerFragment);

}
