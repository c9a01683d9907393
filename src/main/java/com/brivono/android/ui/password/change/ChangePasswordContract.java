/*
 * Pairs the change-PIN view and presenter: the view asks changePin, and the presenter answers with
 * changePinResult.
 */
package com.brivono.android.ui.password.change;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public interface ChangePasswordContract {

    interface View extends IView{
        void changePinResult(boolean result, String newPin);
    }

    interface Presenter extends IPresenter{
        void changePin(String currentPin, String newPin, String confirmPin);
    }
}
