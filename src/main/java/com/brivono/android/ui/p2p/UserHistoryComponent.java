package com.brivono.android.ui.p2p;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Declares the singleton-scoped graph, built from the presenter and app modules, that injects the
 * user history activity.
 */
@Singleton
@Component(modules = {UserHistoryPresenterModule.class, AppModule.class })
public interface UserHistoryComponent {

  void inject(UserHistoryActivity historyActivity);
}
