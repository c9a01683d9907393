package com.brivono.login.presentation;

import app.core.util.AppUtilKt;
import app.login.otp.OtpViewModel;

import g.p.m_2;

import j.p.b.a;
import j.p.c.i_2;
import j.p.c.w;

/**
 * Lazily resolves OtpViewModel for the given owner; qualifier and parameters are ignored.
 */
public final class ViewModelInitializer extends i_2 implements a<OtpViewModel> {

    public final m_2 owner;

    public ViewModelInitializer(m_2 owner, n.a.b.m.a qualifier, a parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object a() {
        return AppUtilKt.resolveViewModel(this.owner, w.a(OtpViewModel.class), null, null);
    }
}
