/*
 * Builds the OtpViewModel for a lazy property. When invoked, it asks AppUtilKt.getViewModel for an
 * OtpViewModel bound to the stored lifecycle owner, with no qualifier or parameters; the
 * constructor's qualifier and parameters are dropped. ConfirmOtpFragment wraps it in
 * AppUtilKt.lazy, so the lookup waits until the value is first requested.
 */
package com.brivono.login.presentation;

import app.core.util.AppUtilKt;
import app.login.otp.OtpViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import org.koin.core.qualifier.Qualifier;

public final class ViewModelInitializer extends Lambda<OtpViewModel> implements Function0<OtpViewModel> {

    public final LifecycleOwner owner;

    public ViewModelInitializer(LifecycleOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public OtpViewModel invoke() {
        return (OtpViewModel) AppUtilKt.getViewModel(this.owner, Reflection.getOrCreateKotlinClass(OtpViewModel.class), null, null);
    }
}
