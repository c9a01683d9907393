package com.brivono.android.ui.p2p;

import dagger.Provides;

/**
 * This is for Presenter dependency injection
 * An typical use case for @Module is for satisfying dependencies
 * requested by @Inject annotations
 */
@dagger.Module
public class UserHistoryPresenterModule {

    /**
     * Holds the view the screen passes in, so it can be injected into the UserHistoryPresenter
     * constructor.
     */
    UserHistoryContract.View view;

    public UserHistoryPresenterModule(UserHistoryContract.View view) {
        this.view = view;
    }

    @Provides
    public UserHistoryContract.View provideUserHistoryContractView() {
        return view;
    }

}
