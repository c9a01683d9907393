/*
 * Holds the launch data for the package screen and loads its packages. initData reads the phone
 * number and e-service from the intent extras, shows the header and starts a fetch. On success the
 * fetch keeps the account number and pushes both lists to the view. On failure it shows a message
 * unless the base class handled the error, then switches to FAILED. The getters serve the view
 * when a package is picked; they return null until initData, and for the account number a
 * successful fetch, have set them.
 */
package com.brivono.android.ui.home.invite.internet;

import android.content.Intent;
import android.os.Bundle;

import com.brivono.android.data.model.info.eservice.EService;
import com.brivono.android.data.model.internet.InternetPackagesResponse;
import com.brivono.android.data.remote.retrofit.GetInternetPackagesListService;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import javax.inject.Inject;

public class InternetPackeagesPresenter extends BasePresenter implements InternetPackeagesContract.Presenter {

    /**
     * Extra keys the launching screen must use; the e-service extra is read with Bundle.get and
     * cast to EService.
     */
    public static final String INTERNET_PACKAGE_PHONE_NUMBER = "INTERNET_PACKAGE_PHONE_NUMBER";
    public static final String INTERNET_PACKAGE_ESERVICE_ITEM = "INTERNET_PACKAGE_ESERVICE_ITEM";
    InternetPackeagesContract.View view;
    @Inject
    GetInternetPackagesListService packagesService;
    private String phoneNumber;
    private EService eService;
    private String accountNumber;

    @Inject
    public InternetPackeagesPresenter(InternetPackeagesContract.View view) {
        this.view = view;
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void initData(Intent intent) {
        Bundle bundle = intent.getExtras();
        // Without extras, nothing is read and no fetch starts, so the view stays in whatever state
        // it began in.
        if (bundle != null) {
            phoneNumber = bundle.getString(INTERNET_PACKAGE_PHONE_NUMBER);
            eService = (EService) bundle.get(INTERNET_PACKAGE_ESERVICE_ITEM);
            view.onLoadHeaderInfo(eService.getTitle(), eService.getImageUrl());
            view.changeViewState(InternetPackeagesContract.ViewState.LOADING);
            fetchInternetPackageFromServer();
        }
    }

    @Override
    public void fetchInternetPackageFromServer() {
        view.changeViewState(InternetPackeagesContract.ViewState.LOADING);
        // Sends three nulls, the callback and the e-service id; eService is set only by initData,
        // and retries reuse that same value.
        packagesService.call(null, null, null, new ServiceCallback<InternetPackagesResponse>(this) {
                                @Override
                                public void loadSuccess(InternetPackagesResponse response) {
                                    // The base ServiceCallback's loadSuccess runs before any view
                                    // update.
                                    super.loadSuccess(response);
                                    accountNumber = response.getAccountNumber();
                                    // LOADED is set before the lists are delivered, and an empty
                                    // filtered list can then move the view to EMPTY through the
                                    // activity's listener.
                                    view.changeViewState(InternetPackeagesContract.ViewState.LOADED);
                                    view.onLoadInternetPackages(response.getPackages(), response.getSimTypes());
                                }

                                @Override
                                public void errorHappened(ServiceError error) {
                                    // When onServiceError returns true the base presenter has
                                    // handled the error and no message is shown; FAILED is set in
                                    // either case.
                                    if (!InternetPackeagesPresenter.this.onServiceError(error)) {
                                        view.showMessage(error.getMessage());
                                    }
                                    view.changeViewState(InternetPackeagesContract.ViewState.FAILED);
                                }
                            }, eService.getId());
    }

    @Override
    public String getUserEServiceAccountNumber() {
        return accountNumber;
    }

    @Override
    public String getUserPhoneNumber() {
        return phoneNumber;
    }

    @Override
    public EService getUserEService() {
        return eService;
    }

    /**
     * Left empty; loading begins in initData instead.
     */
    @Override
    public void start() {

    }

    @Override
    public void cancelServices() {
    }
}
