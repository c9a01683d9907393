/*
 * Fragment base whose IView feedback calls are forwarded to the hosting activity, which must
 * implement IView. While the fragment is detached, getActivity is null and those calls do nothing.
 * On destroy it asks the presenter to cancel its services. isNight reads a boolean resource, so
 * its value follows the active resource qualifiers.
 */
package com.brivono.common.base;

import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

import com.brivono.common.R;
import com.brivono.common.ui.widget.ErrorDialog;

public abstract class BaseFragment extends Fragment implements IView {

    @Override
    public void showMessage(String message) {
        if (getActivity() != null) ((IView) getActivity()).showMessage(message);
    }

    @Override
    public void showMessage(@StringRes int message) {
        if (getActivity() != null) ((IView) getActivity()).showMessage(message);
    }

    @Override
    public void setLoadingIndicator(boolean loading) {
        if (getActivity() != null) ((IView) getActivity()).setLoadingIndicator(loading);
    }

    @Override
    public void showErrorDialog(String title, String text, ErrorDialog.ErrorDialogCallBack callback) {
        if (getActivity() != null) ((IView) getActivity()).showErrorDialog(title, text, callback);
    }

    @Override
    public void showError(String message) {
        if (getActivity() != null) ((IView) getActivity()).showError(message);
    }

    @Override
    public void showLoginPage() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (getPresenter() != null) getPresenter().cancelServices();
    }

    protected boolean isNight() {
        return getResources().getBoolean(R.bool.night_mode);
    }

    @Override
    public boolean isUp() {
        // True only while the fragment is attached to an activity that has not started finishing.
        return getActivity() != null && !getActivity().isFinishing();
    }
}
