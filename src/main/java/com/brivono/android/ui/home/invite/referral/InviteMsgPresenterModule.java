/*
 * Supplies the component with the single view instance passed to its constructor; a null view is
 * caught only when the factory asks for it.
 */
package com.brivono.android.ui.home.invite.referral;

import dagger.Module;
import dagger.Provides;

@Module
public class InviteMsgPresenterModule {

  InviteMsgContract.View view;

  public InviteMsgPresenterModule(InviteMsgContract.View view) {
    this.view = view;
  }

  //Provides the View instances
  @Provides
  public InviteMsgContract.View provideInviteMsgContractView() {
    return this.view;
  }
}
