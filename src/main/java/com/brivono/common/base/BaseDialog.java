/*
 * Dialog base that implements IView by forwarding each message, loading and error call to the
 * Context it was built with, so the dialog gives feedback through its host screen. That context
 * must implement IView, as BaseActivity does; otherwise the casts throw ClassCastException.
 * showLoginPage and getPresenter are left to subclasses.
 */
package com.brivono.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;

import com.brivono.common.ui.widget.ErrorDialog;

public abstract class BaseDialog extends Dialog implements IView {

    /**
     * Set by every constructor and returned by getActivity.
     */
    Context context;

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public Context getActivity() {
        return context;
    }

    @Override
    public void showMessage(String message) {
        // The check only excludes a null context; a non-null context is cast without a type check.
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
    public boolean isUp() {
        // The dialog counts as up only while it is showing itself, not merely while its host is
        // alive.
        return getActivity() != null && isShowing();
    }
}
