/*
 * Supplies the profile screen's ProfileContract.View by asking the ProfilePresenterModule for it
 * each time get() is called, and turns a null result into an exception.
 */
package com.brivono.android.ui.home.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see Factory
 */
public final class ProfilePresenterModule_ProvideProfileContractViewFactory implements Factory<ProfileContract.View> {
    private static final boolean $assertionsOff;
    private final ProfilePresenterModule module;

    public ProfilePresenterModule_ProvideProfileContractViewFactory(ProfilePresenterModule module) {
        // $assertionsOff is set true in the static block, so this check never throws; a null
        // module is stored as given and only fails when get() dereferences it.
        if (!$assertionsOff && module == null) {
            throw new AssertionError();
        }
        this.module = module;
    }

    @Override
    public ProfileContract.View get() {
        // Calls provideView() on every request with no caching, so each get() returns whatever the
        // module hands back at that moment; null becomes a NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(this.module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ProfileContract.View> create(ProfilePresenterModule module) {
        return new ProfilePresenterModule_ProvideProfileContractViewFactory(module);
    }

    static {
        $assertionsOff = true;
    }
}
