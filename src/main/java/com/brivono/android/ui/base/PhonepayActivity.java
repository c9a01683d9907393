package com.brivono.android.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.ui.registration.entermobile.EnterMobileActivity;
import com.brivono.common.base.BaseActivity;

import javax.inject.Inject;

/**
 * Base of the app's activities: each builds its Dagger component in injectDependencies, which runs
 * in onCreate, and a rejected login sends the user back to registration.
 */
public abstract class PhonepayActivity extends BaseActivity {

    @Inject
    protected PhonePayLocalStorage localStorage;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    public abstract void injectDependencies();

    @Override
    public void showLoginPage() {
        openRegistration(this);
        finish();
    }

    /**
     * Forgets the stored login and starts registration (EnterMobileActivity) in a new task.
     */
    static void openRegistration(Context context) {
        new PhonePayLocalStorage(context).clear();
        context.startActivity(new Intent(context, EnterMobileActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
