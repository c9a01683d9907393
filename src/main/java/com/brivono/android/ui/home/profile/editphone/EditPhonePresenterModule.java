/*
 * Dagger module that keeps the view passed to its constructor and returns that same instance
 * wherever an EditPhoneContract.View is injected.
 */
package com.brivono.android.ui.home.profile.editphone;

import dagger.Provides;

/**
 * @see EditPhonePresenter
 */
@dagger.Module
public class EditPhonePresenterModule {
    EditPhoneContract.View view;

    public EditPhonePresenterModule(EditPhoneContract.View view) {
        this.view = view;
    }

    @Provides
    EditPhoneContract.View provideEditPhoneContractView() {
        return view;
    }
}
