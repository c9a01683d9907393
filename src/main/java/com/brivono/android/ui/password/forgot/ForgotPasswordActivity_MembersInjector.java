/*
 * Injects the forgot-password activity's fields: the local storage field inherited from
 * PhonepayActivity, set through that class's injector, and the presenter. Each value is fetched
 * from a provider the component supplies. create is the factory the component calls, and
 * injectPresenter sets only the presenter.
 */
package com.brivono.android.ui.password.forgot;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<ForgotPasswordPresenter> presenterProvider;

  public ForgotPasswordActivity_MembersInjector(Provider<PhonePayLocalStorage> localStorageProvider, Provider<ForgotPasswordPresenter> presenterProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(Provider<PhonePayLocalStorage> localStorageProvider, Provider<ForgotPasswordPresenter> presenterProvider) {
    return new ForgotPasswordActivity_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Rejects null explicitly, before any field write is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Sets the base class field first, then this class's presenter. presenterProvider.get() is
    // called on every injection.
    PhonepayActivity_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ForgotPasswordActivity instance, Provider<ForgotPasswordPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
