package com.brivono.splash.presentation;

import app.core.util.AppUtilKt;
import app.splash.presentation.SplashViewModel;

import g.p.m_2;

import j.p.b.a;
import j.p.c.i_2;
import j.p.c.w;

/**
 * Obtains SplashViewModel for the owner passed in. qualifier and parameters are ignored, and null
 * is passed for both.
 */
public final class SplashFragmentViewModelLookup extends i_2 implements a<SplashViewModel> {
    public final m_2 $this_viewModel;

    public SplashFragmentViewModelLookup(m_2 owner, n.a.b.m.a qualifier, a parameters) {
        super(0);
        this.$this_viewModel = owner;
    }

    @Override // j.p.b.a
    public SplashViewModel a() {
        return (SplashViewModel) AppUtilKt.getViewModel(this.$this_viewModel, w.a(SplashViewModel.class), null, null);
    }
}
