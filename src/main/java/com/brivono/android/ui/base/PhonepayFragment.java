package com.brivono.android.ui.base;

import android.content.Context;

import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.common.base.BaseFragment;

import javax.inject.Inject;

/**
 * Base of the app's fragments: injectDependencies runs when the fragment is attached.
 */
public abstract class PhonepayFragment extends BaseFragment {

    @Inject
    protected PhonePayLocalStorage localStorage;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectDependencies();
    }

    public abstract void injectDependencies();

    @Override
    public void showLoginPage() {
        if (getActivity() != null) {
            PhonepayActivity.openRegistration(getActivity());
            getActivity().finish();
        }
    }
}
