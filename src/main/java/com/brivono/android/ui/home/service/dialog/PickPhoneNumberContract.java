/*
 * Pairs the dialog view with the presenter contract. The view receives a list of suggested phone
 * numbers and toggles a loading state, and the presenter adds nothing beyond IPresenter.
 */
package com.brivono.android.ui.home.service.dialog;

import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

import java.util.List;

public interface PickPhoneNumberContract {
    interface View extends IView {
        void onInitPhoneNumberPreferList(List<String> phoneNumbers);

        void showLoading(boolean show);
    }

    interface Presenter extends IPresenter {

    }
}
