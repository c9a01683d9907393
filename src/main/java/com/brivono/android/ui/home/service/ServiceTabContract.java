/*
 * Defines how the service tab screen and its presenter talk: the presenter fetches service info
 * and records the cached page date, while the view switches among four display states.
 */
package com.brivono.android.ui.home.service;

import com.brivono.android.data.model.serviceinfo.ServiceInfoResponse;
import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

public interface ServiceTabContract {

    enum ServiceTabViewState {
        LOADING,
        SUCCUSSFULL,
        FAILED,
        OFFLINE
    }

    interface View extends IView {

        void changeViewState(ServiceTabViewState viewState);

        /**
         * isExpired is true when the server's update date is newer than the stored one or either
         * date is missing; the view then bypasses the web cache.
         */
        void onLoadServiceInfo(ServiceInfoResponse request,boolean isExpired);

    }

    interface Presenter extends IPresenter {

        void getServiceInfo();

        void setLastCachedServiceTabDate();


    }
}
