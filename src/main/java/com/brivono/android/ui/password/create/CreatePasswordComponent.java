/*
 * Declares the injector for CreatePasswordActivity, drawing bindings from the presenter module and
 * AppModule; Singleton scope lets scoped bindings be shared within one component instance.
 */
package com.brivono.android.ui.password.create;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {CreatePasswordPresenterModule.class, AppModule.class})
public interface CreatePasswordComponent {

    void inject(CreatePasswordActivity activity);
}
