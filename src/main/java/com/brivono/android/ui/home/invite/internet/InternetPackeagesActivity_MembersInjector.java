/*
 * Dagger members injector for the package activity. It fills the inherited local-storage field
 * through the base activity's injector, then the presenter field, each from its Provider. The
 * constructor and create only store the providers, and no value is fetched until injectMembers
 * runs.
 */
package com.brivono.android.ui.home.invite.internet;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InternetPackeagesActivity_MembersInjector implements MembersInjector<InternetPackeagesActivity> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;
  private final Provider<InternetPackeagesPresenter> presenterProvider;

  public InternetPackeagesActivity_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<InternetPackeagesPresenter> presenterProvider) {  
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InternetPackeagesActivity> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<InternetPackeagesPresenter> presenterProvider) {  
    return new InternetPackeagesActivity_MembersInjector(localStorageProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InternetPackeagesActivity instance) {  
    // A null instance fails fast here, before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class's field is injected first, then this class's own presenter field.
    PhonepayActivity_MembersInjector.injectLocalStorage(
        instance, localStorageProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that sets only the presenter field and leaves local storage untouched.
   */
  public static void injectPresenter(
      InternetPackeagesActivity instance,
      Provider<InternetPackeagesPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
