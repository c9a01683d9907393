/*
 * Holds the scanner's view passed in at construction and returns it from provideView, so the
 * presenter's constructor can receive it.
 */
package com.brivono.android.ui.home.qrcode;

import dagger.Module;
import dagger.Provides;

@Module
public class QrCodeScannerPresenterModule {
    private QrCodeScannerContract.View view;

    public QrCodeScannerPresenterModule(QrCodeScannerContract.View view) {
        this.view = view;
    }

    @Provides
    QrCodeScannerContract.View provideView() {
        return view;
    }

}
