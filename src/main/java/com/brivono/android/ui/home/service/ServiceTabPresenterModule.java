/*
 * Supplies the view passed to its constructor as the ServiceTabContract.View binding, so the
 * presenter is built against that particular fragment.
 */
package com.brivono.android.ui.home.service;

import dagger.Module;
import dagger.Provides;

@Module
public class ServiceTabPresenterModule {

    private ServiceTabContract.View view;

    public ServiceTabPresenterModule(ServiceTabContract.View view) {
      this.view = view;
    }

    @Provides
    ServiceTabContract.View provideView() {
      return view;
    }

}
