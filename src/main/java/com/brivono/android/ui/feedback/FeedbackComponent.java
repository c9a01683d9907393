/*
 * Declares a singleton-scoped Dagger component that injects FeedbackActivity from AppModule and
 * FeedbackPresenterModule bindings.
 */
package com.brivono.android.ui.feedback;

import com.brivono.android.data.remote.di.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class , FeedbackPresenterModule.class})
public interface FeedbackComponent {
    void inject(FeedbackActivity feedbackActivity);
}
