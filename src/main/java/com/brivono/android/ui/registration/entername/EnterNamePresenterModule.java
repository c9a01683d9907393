/*
 * Supplies the screen's view to the graph. It holds the View passed to its constructor and returns
 * that object from provideView, so the presenter receives the activity that built the component.
 */
package com.brivono.android.ui.registration.entername;

import dagger.Module;
import dagger.Provides;

@Module
public class EnterNamePresenterModule {
    EnterNameContract.View view;

    public EnterNamePresenterModule(EnterNameContract.View view) {
        this.view = view;
    }

    @Provides
    EnterNameContract.View provideView() {
        return view;
    }
}
