/*
 * Loads service-tab info through ServiceInfoService and drives the view's state. It shows LOADING
 * before the call, SUCCUSSFULL plus the response and an expiry flag on success, and FAILED on
 * error. The last successful response is kept so setLastCachedServiceTabDate, called by the view
 * once a page finishes, can store its update date. hasCachedServiceExpired compares that stored
 * date with a newly received one.
 */
package com.brivono.android.ui.home.service;

import com.brivono.android.data.model.serviceinfo.ServiceInfoResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.ServiceInfoService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class ServiceTabPresenter extends BasePresenter implements ServiceTabContract.Presenter {

    @Inject
    ServiceInfoService serviceInfoService;

    @Inject
    PhonePayLocalStorage localStorage;

    ServiceTabContract.View view;
    private ServiceInfoResponse serviceInfo;

    @Inject
    public ServiceTabPresenter(ServiceTabContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void cancelServices() {
        serviceInfoService.cancel();
    }

    @Override
    public void getServiceInfo() {
        view.changeViewState(ServiceTabContract.ServiceTabViewState.LOADING);
        // The callback is constructed with this presenter, and all three leading arguments are
        // null.
        serviceInfoService.call(null,null,null,new ServiceCallback<ServiceInfoResponse>(this) {
            @Override
            public void loadSuccess(ServiceInfoResponse serviceInfoResponse) {
                handleServiceInfo(serviceInfoResponse);
            }

            // Routed to handleLocalData, which is empty, so locally loaded data does not change
            // the view.
            @Override
            public void localDataLoaded(ServiceInfoResponse localData) {
                handleLocalData(localData);
            }

            public void handleServiceInfo(ServiceInfoResponse serviceInfoResponse) {
                super.loadSuccess(serviceInfoResponse);
                serviceInfo = serviceInfoResponse;
                view.changeViewState(ServiceTabContract.ServiceTabViewState.SUCCUSSFULL);
                // Expiry is computed against the previously stored date, since the new date is
                // saved only later from onPageFinished.
                view.onLoadServiceInfo(serviceInfo,hasCachedServiceExpired(serviceInfo.getUpdateDate()));
            }

            public void handleLocalData(ServiceInfoResponse serviceInfoResponse) {

            }

            @Override
            public void errorHappened(ServiceError serviceError) {
                // onServiceError reports whether the error was already handled; if not, its
                // message is shown. FAILED is applied in both cases.
                if(!onServiceError(serviceError))
                    view.showMessage(serviceError.getMessage());
                view.changeViewState(ServiceTabContract.ServiceTabViewState.FAILED);
            }

        });
    }

    @Override
    public void setLastCachedServiceTabDate() {
        // Does nothing until a response has succeeded.
        if(serviceInfo != null)
            localStorage.saveLastCachedServiceTabDate(serviceInfo.getUpdateDate());
    }

    /**
     * Returns true when either date is missing, for example when nothing is stored yet, or when
     * the downloaded date is strictly later; equal times give false. The pattern needs
     * milliseconds and a numeric zone such as +0000. A string that fails to parse leaves its side
     * at the current time, so an unparsable stored date compared with an earlier downloaded date
     * yields false.
     */
    public boolean hasCachedServiceExpired(String downloadedConfigDateString) {
        String cachedServiceTabDate = localStorage.loadLastCachedServiceTabDate();
        if (downloadedConfigDateString != null && cachedServiceTabDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            Date lastCachedFile = new Date();
            try {
                lastCachedFile = sdf.parse(cachedServiceTabDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Date downloadedFile = new Date();
            try {
                downloadedFile = sdf.parse(downloadedConfigDateString);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (downloadedFile.getTime() > lastCachedFile.getTime())
                return true;
        }
        else {
            return true;
        }
        return false;
    }

}
