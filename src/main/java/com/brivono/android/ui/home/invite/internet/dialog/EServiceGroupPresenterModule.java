/*
 * Hands the dialog, passed in as its View, to the graph so that the presenter constructor can
 * receive it.
 */
package com.brivono.android.ui.home.invite.internet.dialog;

import dagger.Module;
import dagger.Provides;

@Module
public class EServiceGroupPresenterModule {
    EServiceGroupContract.View view;

    public EServiceGroupPresenterModule(EServiceGroupContract.View view) {
        this.view = view;
    }

    @Provides
    public EServiceGroupContract.View provideEServiceGroupContractView() {
        return view;
    }
}
