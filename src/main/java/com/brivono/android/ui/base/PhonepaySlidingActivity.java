package com.brivono.android.ui.base;

import android.os.Bundle;

import com.brivono.common.base.BaseSlidingActivity;

/**
 * Sliding counterpart of PhonepayActivity: injectDependencies runs at the start of init.
 */
public abstract class PhonepaySlidingActivity extends BaseSlidingActivity {

    @Override
    public void init(Bundle savedInstanceState) {
        injectDependencies();
        super.init(savedInstanceState);
    }

    public abstract void injectDependencies();

    @Override
    public void showLoginPage() {
        PhonepayActivity.openRegistration(this);
        finish();
    }
}
