/*
 * Factory that hands out the view held by a HomePresenterModule, calling provideView on every get
 * and rejecting a null result.
 */
package com.brivono.android.ui.home.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomePresenterModule_ProvideHomeContractViewFactory
        implements Factory<HomeContract.View> {
    /**
     * Fixed at true in the static block, so the constructor's null check on module is always
     * skipped.
     */
    private static final boolean $assertionsDisabled;

    static {
        $assertionsDisabled = true;
    }

    private final HomePresenterModule module;

    public HomePresenterModule_ProvideHomeContractViewFactory(HomePresenterModule module) {
        if (!$assertionsDisabled && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @Override
    public HomeContract.View get() {
        // checkNotNull throws NullPointerException carrying this message when provideView returns
        // null.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<HomeContract.View> create(HomePresenterModule module) {
        return new HomePresenterModule_ProvideHomeContractViewFactory(module);
    }
}
