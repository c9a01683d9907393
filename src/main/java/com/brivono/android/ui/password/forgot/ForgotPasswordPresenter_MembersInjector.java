/*
 * Fills the three field-injected dependencies of ForgotPasswordPresenter from providers held since
 * construction: local storage, the code-request service and the reset service. injectMembers sets
 * all three on a given instance, while each static inject method sets one field from a provider
 * passed in at call time. Each field is read from its provider when injection runs, so whether
 * instances are shared depends on how those providers were built.
 */
package com.brivono.android.ui.password.forgot;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GetForgotPasswordCodeService;
import com.brivono.android.data.remote.retrofit.ResetPasswordService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_MembersInjector
    implements MembersInjector<ForgotPasswordPresenter> {

  private final Provider<PhonePayLocalStorage> localStorageProvider;

  private final Provider<GetForgotPasswordCodeService> getForgotPasswordCodeServiceProvider;

  private final Provider<ResetPasswordService> resetPasswordServiceProvider;

  public ForgotPasswordPresenter_MembersInjector(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<GetForgotPasswordCodeService> getForgotPasswordCodeServiceProvider,
      Provider<ResetPasswordService> resetPasswordServiceProvider) {
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
    assert getForgotPasswordCodeServiceProvider != null;
    this.getForgotPasswordCodeServiceProvider = getForgotPasswordCodeServiceProvider;
    assert resetPasswordServiceProvider != null;
    this.resetPasswordServiceProvider = resetPasswordServiceProvider;
  }

  /**
   * A presenter that has been constructed but never passed through here keeps all three fields
   * null.
   */
  @Override
  public void injectMembers(ForgotPasswordPresenter instance) {
    // A null instance fails at once with a NullPointerException rather than on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.localStorage = localStorageProvider.get();
    instance.getCodeService = getForgotPasswordCodeServiceProvider.get();
    instance.resetPasswordService = resetPasswordServiceProvider.get();
  }

  public static MembersInjector<ForgotPasswordPresenter> create(
      Provider<PhonePayLocalStorage> localStorageProvider,
      Provider<GetForgotPasswordCodeService> getForgotPasswordCodeServiceProvider,
      Provider<ResetPasswordService> resetPasswordServiceProvider) {
    return new ForgotPasswordPresenter_MembersInjector(
        localStorageProvider, getForgotPasswordCodeServiceProvider, resetPasswordServiceProvider);
  }

  /**
   * The static single-field setters leave the other two fields untouched and call get() on every
   * use.
   */
  public static void injectLocalStorage(
      ForgotPasswordPresenter instance, Provider<PhonePayLocalStorage> localStorageProvider) {
    instance.localStorage = localStorageProvider.get();
  }

  public static void injectGetForgotPasswordCodeService(
      ForgotPasswordPresenter instance,
      Provider<GetForgotPasswordCodeService> getForgotPasswordCodeServiceProvider) {
    instance.getCodeService = getForgotPasswordCodeServiceProvider.get();
  }

  public static void injectResetPasswordService(
      ForgotPasswordPresenter instance,
      Provider<ResetPasswordService> resetPasswordServiceProvider) {
    instance.resetPasswordService = resetPasswordServiceProvider.get();
  }
}
