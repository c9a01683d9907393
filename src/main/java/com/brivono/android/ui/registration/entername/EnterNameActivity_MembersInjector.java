/*
 * Fills the injected fields of an EnterNameActivity. The superclass's local storage is set through
 * PhonepayActivity_MembersInjector, then presenter is taken from its provider;
 * DaggerEnterNameComponent.inject drives this. The static injectPresenter sets only the presenter.
 */
package com.brivono.android.ui.registration.entername;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterNameActivity_MembersInjector implements MembersInjector<EnterNameActivity> {
  private final Provider<PhonePayLocalStorage> supertypeInjector;
  private final Provider<EnterNamePresenter> presenterProvider;
  public EnterNameActivity_MembersInjector(
      Provider<PhonePayLocalStorage> supertypeInjector,
      Provider<EnterNamePresenter> presenterProvider) {    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }
  @Override
  public void injectMembers(EnterNameActivity instance) {
    // A null activity fails at once with NullPointerException and a message, before any provider
    // is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    // The superclass's storage field is filled first, then presenter. Each presenterProvider.get()
    // in this component builds a new presenter.
    PhonepayActivity_MembersInjector.injectLocalStorage(instance, supertypeInjector);
    instance.presenter = presenterProvider.get();
  }
  public static MembersInjector<EnterNameActivity> create(            Provider<PhonePayLocalStorage> supertypeInjector,
      Provider<EnterNamePresenter> presenterProvider) {
      return new EnterNameActivity_MembersInjector(supertypeInjector, presenterProvider);
  }
  /**
   * It sets only the presenter and has no null check, so a null instance fails on the field
   * assignment.
   */
  public static void injectPresenter(EnterNameActivity instance, Provider<EnterNamePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
