/*
 * Factory that returns the view held by a FeedbackPresenterModule, calling provideView on every
 * get.
 */
package com.brivono.android.ui.feedback;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackPresenterModule_ProvideChargeAccountContractViewFactory
        implements Factory<FeedbackContract.FeedbackViewContract> {
    private static final boolean $assertionsOff;
    private final FeedbackPresenterModule module;

    static {
        $assertionsOff = true;
    }

    public FeedbackPresenterModule_ProvideChargeAccountContractViewFactory(FeedbackPresenterModule module) {
        // With the flag set to true this assert always passes, so a null module is stored here and
        // only fails later, when get dereferences it.
        assert $assertionsOff || module != null;
        this.module = module;
    }

    @Override
    public FeedbackContract.FeedbackViewContract get() {
        // If the module returns a null view, checkNotNull throws with this message.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FeedbackContract.FeedbackViewContract> create(FeedbackPresenterModule module) {
        return new FeedbackPresenterModule_ProvideChargeAccountContractViewFactory(module);
    }
}
