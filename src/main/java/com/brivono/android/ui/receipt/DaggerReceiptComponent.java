/*
 * Builds the receipt screen's object graph and fills a ReceiptActivity with it. The Builder
 * collects two modules, and build() refuses to continue if either is missing. initialize() then
 * chains providers: the context feeds local storage, storage and the view feed the presenter, and
 * the presenter feeds the activity injector. The context and storage providers are wrapped in
 * DoubleCheck, so each is created at most once per component instance. The view and presenter
 * providers are not wrapped. inject() only forwards to the activity injector, so the whole chain
 * is ready once the constructor returns.
 */
package com.brivono.android.ui.receipt;

import android.content.Context;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.data.remote.di.AppModule_ProvideContextFactory;
import com.brivono.android.data.remote.di.AppModule_ProvidePhonePayLocalStorageFactory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerReceiptComponent implements ReceiptComponent {
  private Provider<Context> contextProvider;

  private Provider<PhonePayLocalStorage> localStorageProvider;

  private MembersInjector<ReceiptPresenter> presenterMembersInjector;

  private Provider<ReceiptContract.View> viewProvider;

  private Provider<ReceiptPresenter> presenterProvider;

  private MembersInjector<ReceiptActivity> receiptActivityMembersInjector;

  private DaggerReceiptComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: contextProvider must be assigned before the next statement reads it, or the
    // storage factory would receive null.
    this.contextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));

    this.localStorageProvider =
        DoubleCheck.provider(
            AppModule_ProvidePhonePayLocalStorageFactory.create(
                builder.appModule, contextProvider));

    // The presenter's members injector supplies the cached storage. It must exist before
    // presenterProvider is created, because that factory takes it as an argument.
    this.presenterMembersInjector =
        ReceiptPresenter_MembersInjector.create(localStorageProvider);

    // Wraps the view passed in through ReceiptPresenterModule. In this screen that view is the
    // activity itself.
    this.viewProvider =
        ReceiptPresenterModule_ProvideReceiptContractViewFactory.create(
            builder.receiptPresenterModule);

    this.presenterProvider =
        ReceiptPresenter_Factory.create(presenterMembersInjector, viewProvider);

    this.receiptActivityMembersInjector =
        ReceiptActivity_MembersInjector.create(presenterProvider);
  }

  /**
   * Sets the activity's injected presenter field through the chain assembled in initialize().
   */
  @Override
  public void inject(ReceiptActivity activity) {
    receiptActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ReceiptPresenterModule receiptPresenterModule;

    private AppModule appModule;

    private Builder() {}

    /**
     * Modules are checked in a fixed order, AppModule first. If both are missing, only AppModule
     * is named in the exception.
     */
    public ReceiptComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (receiptPresenterModule == null) {
        throw new IllegalStateException(ReceiptPresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerReceiptComponent(this);
    }

    public Builder receiptPresenterModule(
        ReceiptPresenterModule receiptPresenterModule) {
      // A null module fails here with a NullPointerException, when the setter is called, rather
      // than later inside build().
      this.receiptPresenterModule = Preconditions.checkNotNull(receiptPresenterModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
