/*
 * Fills the injected fields of a HomeActivity from providers supplied at creation: local storage
 * through the base activity's injector, then the presenter. Each injection asks the presenter
 * provider again, so with an uncached provider every call yields a new presenter.
 */
package com.brivono.android.ui.home.main;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<HomePresenter> homePresenterProvider;

  public HomeActivity_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<HomePresenter> homePresenterProvider) {
    // These asserts run only when assertions are enabled, so a null provider otherwise fails
    // later, at injection.
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert homePresenterProvider != null;
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<HomePresenter> homePresenterProvider) {
    return new HomeActivity_MembersInjector(localStorageProvider, homePresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null activity fails at once with a NullPointerException instead of partway through.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    PhonepayActivity_MembersInjector.injectLocalStorage(instance, localStorageProvider);
    instance.presenter = homePresenterProvider.get();
  }

  /**
   * Sets only the presenter and leaves local storage untouched.
   */
  public static void injectHomePresenter(
      HomeActivity instance, Provider<HomePresenter> homePresenterProvider) {
    instance.presenter = homePresenterProvider.get();
  }
}
