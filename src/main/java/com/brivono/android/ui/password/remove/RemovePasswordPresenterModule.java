/*
 * Hands the view given to its constructor to the injector, so the presenter receives the activity
 * that built the component.
 */
package com.brivono.android.ui.password.remove;

import dagger.Module;
import dagger.Provides;

@Module
public class RemovePasswordPresenterModule {
    private RemovePasswordContract.View view;

    public RemovePasswordPresenterModule(RemovePasswordContract.View view) {
        this.view = view;
    }

    @Provides
    public RemovePasswordContract.View RemovePasswordContractView() {
        return view;
    }
}
