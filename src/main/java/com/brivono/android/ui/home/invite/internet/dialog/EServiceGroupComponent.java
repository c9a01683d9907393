/*
 * Declares the singleton-scoped graph, built from the presenter module and AppModule, whose only
 * job is to fill an EServiceGroupDialog's injected fields.
 */
package com.brivono.android.ui.home.invite.internet.dialog;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {EServiceGroupPresenterModule.class, AppModule.class})
public interface EServiceGroupComponent {
    void inject(EServiceGroupDialog dialog);
}
