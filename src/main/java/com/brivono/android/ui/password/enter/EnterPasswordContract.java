/*
 * Pairs the view and presenter roles for PIN entry: the presenter starts verification with the
 * entered text, and the view receives the outcome along with the PIN.
 */
package com.brivono.android.ui.password.enter;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public interface EnterPasswordContract {
    interface View extends IView {
        void verifyPasswordResult(boolean success, String pin);
    }

    interface Presenter extends IPresenter {
        void verifyPassword(String number);
    }
}
