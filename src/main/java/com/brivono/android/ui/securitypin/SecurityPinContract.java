/*
 * Pairs a view that receives the outcome of a PIN check with a presenter that accepts the entered
 * PIN.
 */
package com.brivono.android.ui.securitypin;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public interface SecurityPinContract {
    interface View extends IView {
        void enterPinResult(boolean success, String pin);
    }

    interface Presenter extends IPresenter {
        void pinEntered(String pin);
    }
}
