package com.brivono.common.base;

import com.brivono.common.R;
import com.brivono.common.data.model.ServiceError;

/**
 * Presenter base that maps known ServiceError codes to user messages on the view returned by
 * getView. It returns true when it handled a code, so callers can apply their own handling on
 * false. start does nothing by default, and cancelServices and getView are left to subclasses.
 */
public abstract class BasePresenter implements IPresenter {

    @Override
    public void start() {

    }

    public abstract IView getView();

    @Override
    public boolean onServiceError(ServiceError error, boolean errorDialogMode) {
        IView view = getView();
        if (view != null) {
            switch (error.getCode()) {
                case 1000:
                    view.showMessage(R.string.error_code_1000);
                    return true;
                case 2101:
                case 2102:
                    view.showMessage(R.string.error_code_2102);
                    // Both of these codes also call showLoginPage, which the base views shown here
                    // leave empty.
                    view.showLoginPage();
                    return true;
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    if (!errorDialogMode) view.showMessage(R.string.error_code_0);
                    return true;
                default:
                    return false;
            }
        }
        // A null view means nothing could be shown, so the error is reported as unhandled.
        return false;
    }

    @Override
    public boolean onServiceError(ServiceError error) {
        IView view = getView();
        if (view != null) {
            switch (error.getCode()) {
                case 1000:
                    view.showMessage(R.string.error_code_1000);
                    return true;
                case 2101:
                case 2102:
                    view.showMessage(R.string.error_code_2102);
                    view.showLoginPage();
                    return true;
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    view.showMessage(R.string.error_code_0);
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }
}
