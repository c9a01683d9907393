/*
 * Singleton-scoped component combining EnterMobilePresenterModule and AppModule, with one
 * injection point for EnterMobileActivity; its singletons last only as long as the component
 * instance.
 */
package com.brivono.android.ui.registration.entermobile;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {
      EnterMobilePresenterModule.class,
      AppModule.class,
    }
)
public interface EnterMobileComponent {
  void inject(EnterMobileActivity activity);
}
