/*
 * Dagger module that holds the view given at construction and supplies it wherever
 * HomeContract.View is needed, such as HomePresenter's constructor.
 */
package com.brivono.android.ui.home.main;

import dagger.Module;
import dagger.Provides;

@Module
public class HomePresenterModule {

    private HomeContract.View view;

    public HomePresenterModule(HomeContract.View view) {
        this.view = view;
    }

    @Provides
    HomeContract.View provideView() {
        return view;
    }
}
