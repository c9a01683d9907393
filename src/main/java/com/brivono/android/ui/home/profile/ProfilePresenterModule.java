/*
 * Dagger module that passes the profile view given at construction to anything injected with
 * ProfileContract.View.
 */
package com.brivono.android.ui.home.profile;

import dagger.Module;
import dagger.Provides;

@Module
public class ProfilePresenterModule {

   ProfileContract.View view;

   public ProfilePresenterModule(ProfileContract.View view) {
      this.view = view;
   }

   @Provides
   ProfileContract.View provideView() {
      return view;
   }
}
