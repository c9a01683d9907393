/*
 * Pairs the dialog with its presenter: the presenter pushes suggested phone numbers and a loading
 * state to the View, while Presenter adds nothing beyond IPresenter.
 */
package com.brivono.android.ui.home.invite.internet.dialog;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

import java.util.List;

public interface EServiceGroupContract {

    interface View extends IView {
        void onInitPhoneNumberPreferList(List<String> phoneList);

        void showLoading(boolean loading);
    }

    interface Presenter extends IPresenter {

    }
}
