/*
 * Fills the presenter's local-storage and token-service fields after construction;
 * ChargeAccountPresenter_Factory runs it on each new presenter. injectMembers assigns both fields
 * and throws a NullPointerException for a null instance. The two static helpers each assign a
 * single field with no null check.
 */
package com.brivono.android.ui.charge;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GenerateTransactionTokenService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChargeAccountPresenter_MembersInjector implements MembersInjector<ChargeAccountPresenter> {
  /**
   * Providers are held rather than values, so each injection asks them again.
   */
  private final Provider<PhonePayLocalStorage> localStorageProvider;
  private final Provider<GenerateTransactionTokenService> tokenServiceProvider;

  public ChargeAccountPresenter_MembersInjector(Provider<PhonePayLocalStorage> localStorageProvider,
                                                Provider<GenerateTransactionTokenService> tokenServiceProvider) {  
    // These assertions run only when assertions are enabled, so a null provider otherwise fails
    // later, at the first get.
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert tokenServiceProvider != null;
    this.tokenServiceProvider = tokenServiceProvider;
  }

  public static MembersInjector<ChargeAccountPresenter> create(Provider<PhonePayLocalStorage> localStorageProvider,
                                                               Provider<GenerateTransactionTokenService> tokenServiceProvider) {  
      return new ChargeAccountPresenter_MembersInjector(localStorageProvider, tokenServiceProvider);
  }

  @Override
  public void injectMembers(ChargeAccountPresenter instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localStorage = localStorageProvider.get();
    // The token service must be set before increaseBalance or cancelServices run, since both call
    // it directly.
    instance.tokenService = tokenServiceProvider.get();
  }

  public static void injectLocalStorage(ChargeAccountPresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {  
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectGenerateTransactionTokenRepository(ChargeAccountPresenter instance, Provider<GenerateTransactionTokenService> tokenServiceProvider) {  
    instance.tokenService = tokenServiceProvider.get();
  }
}
