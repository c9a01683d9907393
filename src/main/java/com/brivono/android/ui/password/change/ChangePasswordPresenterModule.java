/*
 * Dagger module that supplies the change-PIN view given at construction to whatever needs one,
 * namely the presenter.
 */
package com.brivono.android.ui.password.change;

import dagger.Module;
import dagger.Provides;

@Module
public class ChangePasswordPresenterModule {

    private ChangePasswordContract.View view;

    public ChangePasswordPresenterModule(ChangePasswordContract.View view) {
        this.view = view;
    }

    @Provides
    public ChangePasswordContract.View provideChangePasswordContractView(){
        return view;
    }

}
