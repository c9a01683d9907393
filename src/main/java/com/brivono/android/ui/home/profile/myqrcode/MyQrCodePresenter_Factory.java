/*
 * Builds a new MyQrCodePresenter on each get call. It passes the view from viewProvider to the
 * constructor, then fills the presenter's injected fields through membersInjector and returns the
 * same instance.
 */
package com.brivono.android.ui.home.profile.myqrcode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyQrCodePresenter_Factory implements Factory<MyQrCodePresenter> {
  private final MembersInjector<MyQrCodePresenter> membersInjector;
  private final Provider<MyQrcodeContract.View> viewProvider;

  public MyQrCodePresenter_Factory(MembersInjector<MyQrCodePresenter> membersInjector, Provider<MyQrcodeContract.View> viewProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyQrCodePresenter get() {
    // Constructor injection runs before field injection, so the constructor cannot see
    // localStorage or userPaymentOrderInfoService yet; they are still unset there.
    return MembersInjectors.injectMembers(membersInjector, new MyQrCodePresenter(viewProvider.get()));
  }

  public static Factory<MyQrCodePresenter> create(MembersInjector<MyQrCodePresenter> membersInjector, Provider<MyQrcodeContract.View> viewProvider) {
    return new MyQrCodePresenter_Factory(membersInjector, viewProvider);
  }
}
