/*
 * Hands Dagger the view instance given at construction, so the component can bind the dialog as
 * the presenter's view.
 */
package com.brivono.android.ui.home.service.dialog;

import dagger.Module;
import dagger.Provides;

@Module
public class PickPhoneNumberPresenterModule {

  PickPhoneNumberContract.View view;

  public PickPhoneNumberPresenterModule(PickPhoneNumberContract.View view) {
    this.view = view;
  }

  @Provides
  public PickPhoneNumberContract.View providePickPhoneNumberContractView() {
    return view;
  }
}
