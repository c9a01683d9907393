/*
 * Singleton-scoped component combining the app module and the presenter module; inject fills the
 * activity's @Inject presenter field.
 */
package com.brivono.android.ui.charge;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, ChargeAccountPresenterModule.class})
public interface ChargeAccountComponent {
   void inject(ChargeAccountActivity chargeAccountActivity);
}
