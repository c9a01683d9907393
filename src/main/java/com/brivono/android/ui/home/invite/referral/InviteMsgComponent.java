/*
 * Declares a singleton-scoped component built from the presenter module and the app module, whose
 * one method injects an InviteMsgDialog.
 */
package com.brivono.android.ui.home.invite.referral;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {InviteMsgPresenterModule.class, AppModule.class})
public interface InviteMsgComponent {
  void inject(InviteMsgDialog activity);
}
