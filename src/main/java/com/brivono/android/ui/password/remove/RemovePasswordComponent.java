/*
 * Declares the injector for the remove-password screen, assembled from AppModule and
 * RemovePasswordPresenterModule, whose one method fills a RemovePasswordActivity.
 */
package com.brivono.android.ui.password.remove;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
    modules = {AppModule.class,
        RemovePasswordPresenterModule.class})
public interface RemovePasswordComponent {
    void inject(RemovePasswordActivity activity);
}
