/*
 * Supplies the view given to its constructor, which is the activity in injectDependencies, as the
 * ForgotPasswordContract.View the presenter's constructor needs.
 */
package com.brivono.android.ui.password.forgot;

import dagger.Module;
import dagger.Provides;

@Module
public class ForgotPasswordPresenterModule {
    ForgotPasswordContract.View view;

    public ForgotPasswordPresenterModule(ForgotPasswordContract.View view) {
        this.view = view;
    }

    @Provides
    public ForgotPasswordContract.View provideForgotPasswordContractView() {
        return view;
    }
}
