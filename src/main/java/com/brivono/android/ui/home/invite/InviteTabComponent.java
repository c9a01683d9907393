/*
 * Declares the singleton-scoped Dagger component that uses both modules to inject
 * InviteTabFragment.
 */
package com.brivono.android.ui.home.invite;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {InviteTabPresenterModule.class, AppModule.class})
public interface InviteTabComponent {

    void inject(InviteTabFragment inviteTabFragment);
}
