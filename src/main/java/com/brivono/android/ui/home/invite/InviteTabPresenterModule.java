/*
 * Holds the view given at construction and supplies it wherever InviteTabContract.View is
 * injected, such as the presenter's constructor.
 */
package com.brivono.android.ui.home.invite;

import dagger.Module;
import dagger.Provides;

@Module
public class InviteTabPresenterModule {

    InviteTabContract.View view;

    public InviteTabPresenterModule(InviteTabContract.View view) {
      this.view = view;
    }

    @Provides
    public InviteTabContract.View provideInviteTabContractView() {
        return view;

    }

}
