package com.brivono.android.ui.base;

import android.content.Context;
import android.support.annotation.NonNull;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.common.base.BaseDialog;

import javax.inject.Inject;

/**
 * Base of the app's dialogs: injectDependencies runs in the constructor, so the presenter is there
 * when the subclass constructor goes on.
 */
public abstract class PhonepayDialog extends BaseDialog {

    @Inject
    protected PhonePayLocalStorage localStorage;

    public PhonepayDialog(@NonNull Context context) {
        super(context);
        injectDependencies();
    }

    public abstract void injectDependencies();

    @Override
    public void showLoginPage() {
        dismiss();
        PhonepayActivity.openRegistration(getActivity());
    }
}
