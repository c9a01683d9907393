/*
 * Dagger module that keeps the view given to its constructor and returns that same object for
 * every MyQrcodeContract.View request.
 */
package com.brivono.android.ui.home.profile.myqrcode;

import dagger.Provides;

@dagger.Module
public class MyQrCodePresenterModule {
    MyQrcodeContract.View view;

    public MyQrCodePresenterModule(MyQrcodeContract.View view) {
        this.view = view;
    }

    @Provides
    MyQrcodeContract.View provideMyQrCodeContractView() {
        return view;
    }
}
