/*
 * A no-argument function that asks AppUtilKt.getViewModel for the SplashViewModel bound to the
 * given LifecycleOwner. SplashFragment keeps it in a Lazy and reads it through getSplashViewModel.
 * The qualifier and parameters arguments are not stored, so the request passes null for both.
 */
package com.brivono.splash.presentation;

import app.core.util.AppUtilKt;
import app.splash.presentation.SplashViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;

public final class SplashFragmentViewModelLookup extends Lambda<SplashViewModel> implements Function0<SplashViewModel> {
    public final LifecycleOwner owner;

    public SplashFragmentViewModelLookup(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.owner = owner;
    }

    @Override
    public SplashViewModel invoke() {
        return (SplashViewModel) AppUtilKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(SplashViewModel.class), null, null);
    }
}
