/*
 * Supplies the view given at construction as the EnterMobileContract.View binding that the
 * presenter's constructor receives.
 */
package com.brivono.android.ui.registration.entermobile;

import dagger.Module;
import dagger.Provides;

@Module
public class EnterMobilePresenterModule {
  EnterMobileContract.View view;

  public EnterMobilePresenterModule(EnterMobileContract.View view) {
    this.view = view;
  }

  @Provides
  EnterMobileContract.View provideView() {
    return view;
  }
}
