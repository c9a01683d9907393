/*
 * Defines both sides of the package screen. The presenter reads the launch intent, fetches
 * packages and exposes the account number, phone number and e-service used at payment. The view
 * switches between four display states and receives the header info and the package lists.
 */
package com.brivono.android.ui.home.invite.internet;

import android.content.Intent;

import com.brivono.android.data.model.info.eservice.EService;
import com.brivono.android.data.model.internet.InternetPackage;
import com.brivono.android.data.model.internet.InternetPackageSimType;
import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

import java.util.List;

public interface InternetPackeagesContract {

    enum ViewState {
        LOADING, LOADED, FAILED, EMPTY
    }

    interface Presenter extends IPresenter {
        void fetchInternetPackageFromServer();
        void initData(Intent intent);
        String getUserEServiceAccountNumber();
        String getUserPhoneNumber();
        EService getUserEService();
    }

    interface View extends IView {
        void changeViewState(InternetPackeagesContract.ViewState viewState);
        void onLoadInternetPackages(List<InternetPackage> packages, List<InternetPackageSimType> simTypes);
        void onLoadHeaderInfo(String name, String avatarUrl);
    }
}
