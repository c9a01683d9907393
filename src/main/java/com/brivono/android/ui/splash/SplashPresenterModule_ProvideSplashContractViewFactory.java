/*
 * Provider that hands the module's stored view to anything that needs a splash view, such as the
 * presenter's constructor.
 */
package com.brivono.android.ui.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashPresenterModule_ProvideSplashContractViewFactory implements Factory<SplashContract.View> {
    private final SplashPresenterModule module;

    public SplashPresenterModule_ProvideSplashContractViewFactory(SplashPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SplashContract.View get() {
        // If the module returns a null view, this throws NullPointerException with this message
        // instead of passing the null on.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SplashContract.View> create(SplashPresenterModule module) {
        return new SplashPresenterModule_ProvideSplashContractViewFactory(module);
    }
}
