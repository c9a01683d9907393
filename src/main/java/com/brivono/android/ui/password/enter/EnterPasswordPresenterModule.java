/*
 * Supplies the graph with the EnterPasswordContract.View given at construction; in the activity's
 * injection this is the activity itself.
 */
package com.brivono.android.ui.password.enter;

import dagger.Module;
import dagger.Provides;

@Module
public class EnterPasswordPresenterModule {

    private EnterPasswordContract.View view;

    public EnterPasswordPresenterModule(EnterPasswordContract.View view) {

        this.view = view;
    }

    /**
     * Returns the same stored view on every call; if the module was built with null, the factory
     * that calls this throws.
     */
    @Provides
    EnterPasswordContract.View provideView() {
        return view;
    }
}
