/*
 * Dagger members injector for PaymentCompleteActivity: it holds providers for local storage and
 * the presenter, and on injectMembers first lets the base activity's injector set local storage,
 * then assigns a presenter taken from its provider.
 */
package com.brivono.android.ui.rate;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.base.PhonepayActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentCompleteActivity_MembersInjector implements MembersInjector<PaymentCompleteActivity> {
    private final Provider<PhonePayLocalStorage> localStorageProvider;
    private final Provider<PaymentCompletePresenter> presenterProvider;

    public PaymentCompleteActivity_MembersInjector(Provider<PhonePayLocalStorage> provider, Provider<PaymentCompletePresenter> provider2) {
        // These asserts check the providers only when Java assertions are enabled.
        assert provider != null;
        this.localStorageProvider = provider;
        assert provider2 != null;
        this.presenterProvider = provider2;
    }

    public static MembersInjector<PaymentCompleteActivity> create(Provider<PhonePayLocalStorage> provider, Provider<PaymentCompletePresenter> provider2) {
        return new PaymentCompleteActivity_MembersInjector(provider, provider2);
    }

    @Override
    public void injectMembers(PaymentCompleteActivity paymentCompleteActivity) {
        // A null activity fails fast with NullPointerException.
        if (paymentCompleteActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        PhonepayActivity_MembersInjector.injectLocalStorage(paymentCompleteActivity, this.localStorageProvider);
        paymentCompleteActivity.presenter = this.presenterProvider.get();
    }

    /**
     * Sets only the presenter, for callers that inject fields one at a time.
     */
    public static void injectPresenter(PaymentCompleteActivity paymentCompleteActivity, Provider<PaymentCompletePresenter> provider) {
        paymentCompleteActivity.presenter = provider.get();
    }
}
