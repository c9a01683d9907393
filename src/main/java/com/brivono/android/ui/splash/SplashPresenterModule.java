/*
 * Supplies the activity, given at construction, as the splash view to the presenter graph.
 */
package com.brivono.android.ui.splash;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashPresenterModule {

    SplashContract.View view;

    public SplashPresenterModule(SplashContract.View view) {
        this.view = view;
    }

    @Provides
    SplashContract.View provideView() {
        return this.view;
    }
}
