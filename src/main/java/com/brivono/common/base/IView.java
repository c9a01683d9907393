package com.brivono.common.base;

import android.support.annotation.StringRes;

import com.brivono.common.ui.widget.ErrorDialog;

/**
 * View contract for screens, fragments and dialogs: messages, loading state, error dialogs, a
 * login redirect, an isUp liveness check and the presenter whose services the base classes cancel.
 */
public interface IView {

    void showMessage(String message);

    void showMessage(@StringRes int message);

    void setLoadingIndicator(boolean loading);

    void showErrorDialog(String title, String text, ErrorDialog.ErrorDialogCallBack callback);

    void showError(String message);

    void showLoginPage();

    boolean isUp();

    IPresenter getPresenter();
}
