/*
 * Supplies the view passed to its constructor as the CreatePasswordContract.View binding, so the
 * presenter receives the activity that built the component.
 */
package com.brivono.android.ui.password.create;

import dagger.Module;
import dagger.Provides;

@Module
public class CreatePasswordPresenterModule {

    private CreatePasswordContract.View view;

    public CreatePasswordPresenterModule(CreatePasswordContract.View view) {
        this.view = view;
    }

    @Provides
    CreatePasswordContract.View provideView(){
        return this.view;
    }
}
