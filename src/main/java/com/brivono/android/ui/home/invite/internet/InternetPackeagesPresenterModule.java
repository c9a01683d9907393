/*
 * Dagger module that supplies the activity, passed in at construction, wherever a contract View is
 * injected, such as the presenter's constructor.
 */
package com.brivono.android.ui.home.invite.internet;

import dagger.Module;
import dagger.Provides;

@Module
public class InternetPackeagesPresenterModule {
    InternetPackeagesContract.View view;

    public InternetPackeagesPresenterModule(InternetPackeagesContract.View view) {
        this.view = view;
    }

    @Provides
    public InternetPackeagesContract.View provideInternetPackeagesContractView() {
        return view;
    }
}
