/*
 * Singleton-scoped Dagger component combining the presenter module and AppModule, used only to
 * inject a MyQrCodeDialog.
 */
package com.brivono.android.ui.home.profile.myqrcode;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
  modules = {MyQrCodePresenterModule.class, AppModule.class}
)
public interface MyQrCodeComponent {

    void inject(MyQrCodeDialog myQrCodeDialog);

}
