/*
 * Wires an InsufficientBalanceDialog's dependencies from an AppModule. The builder requires that
 * module, and initialize chains a context provider into a local-storage provider. inject then
 * hands the dialog to a members injector that sets its storage field. Both providers are wrapped
 * in DoubleCheck, so one component yields a single context and a single storage object across all
 * inject calls.
 */
package com.brivono.android.ui.pay.dialog;

import android.content.Context;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInsufficientBalanceComponent implements InsufficientBalanceComponent {
  private static final boolean assertionsOff;

  private Provider<Context> contextProvider;

  private Provider<PhonePayLocalStorage> localStorageProvider;

  private MembersInjector<InsufficientBalanceDialog> dialogMembersInjector;

  static {
    assertionsOff = true;
  }

  private DaggerInsufficientBalanceComponent(Builder builder) {
    if (!assertionsOff && builder == null) {
      throw new AssertionError();
    }
    // All providers are created once here, at construction, so build must already have received an
    // AppModule.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.contextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.module));
    // This needs contextProvider to be assigned already. Swapping these two statements would give
    // the storage factory a null context provider.
    this.localStorageProvider =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(
                builder.module, contextProvider));
    this.dialogMembersInjector =
        InsufficientBalanceDialog_MembersInjector.create(localStorageProvider);
  }

  @Override
  public void inject(InsufficientBalanceDialog insufficientBalanceDialog) {
    dialogMembersInjector.injectMembers(insufficientBalanceDialog);
  }

  public static final class Builder {
    private AppModule module;

    private Builder() {}

    public InsufficientBalanceComponent build() {
      // Calling build without appModule throws an IllegalStateException that names the missing
      // module class.
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerInsufficientBalanceComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder insufficientPresenterModule(
        InsufficientPresenterModule insufficientPresenterModule) {
      Preconditions.checkNotNull(insufficientPresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected right away with a NullPointerException rather than at build
      // time.
      this.module = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
