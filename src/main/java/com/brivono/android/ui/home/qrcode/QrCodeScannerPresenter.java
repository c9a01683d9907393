/*
 * Runs the QR scanner screen's logic. It loads the e-services list and the user's balance through
 * two remote services and reports both to the view, turns scanned QR text or a merchant code into
 * a payment start, and saves payment-method and tooltip choices in local storage. Two flags gate
 * the e-services request so that only one is in flight and a loaded list is not fetched again
 * until clearStates. The services and storage are field-injected after the constructor has stored
 * the view, so they can't be used inside the constructor.
 */
package com.brivono.android.ui.home.qrcode;

import android.net.Uri;

import com.brivono.android.R;
import com.brivono.android.data.model.info.destination.PaymentFetchType;
import com.brivono.android.data.model.info.eservice.EService;
import com.brivono.android.data.model.user.GetUserStateResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GetEServicesListService;
import com.brivono.android.data.remote.retrofit.GetUserStateService;
import com.brivono.android.ui.home.invite.InviteTabContract;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;
import com.brivono.common.util.StringHelper;
import com.brivono.common.util.ValidationHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class QrCodeScannerPresenter extends BasePresenter implements QrCodeScannerContract.Presenter {

    @Inject
    GetEServicesListService eServicesListService;
    @Inject
    PhonePayLocalStorage localStorage;
    @Inject
    GetUserStateService userStateService;
    private QrCodeScannerContract.View view;
    /**
     * True from the moment a request is sent until it succeeds or fails; clearStates also resets
     * it.
     */
    private boolean eServicesLoading;
    /**
     * Set on network success and cleared only by clearStates; while true, getEServices does
     * nothing.
     */
    private boolean eServicesLoaded;
    /**
     * Starts true and becomes false on the first setFirstGetBalanceCalled call; nothing shown sets
     * it back to true.
     */
    private boolean firstBalanceCall = true;

    @Inject
    public QrCodeScannerPresenter(QrCodeScannerContract.View view) {
        this.view = view;
    }

    @Override
    public boolean isFirstGetBalanceCalled() {
        return firstBalanceCall;
    }

    @Override
    public void setFirstGetBalanceCalled(boolean firstGetBalanceCalled) {
        this.firstBalanceCall = false;
    }

    @Override
    public void start() {
        view.enablePayByQrCode();
        getEServices();
    }

    @Override
    public void clearStates() {
        eServicesLoading = false;
        eServicesLoaded = false;
    }

    @Override
    public void getEServices() {
        // Example: the first call with both flags false sends the request; a second call before
        // the reply returns at once; after success every call is skipped until clearStates resets
        // the flags.
        if (!eServicesLoaded && !eServicesLoading) {
            eServicesLoading = true;
            eServicesListService.call(null, new ServiceCallback(this) {
                @Override
                public void loadSuccess(Object response) {
                    handleEServicesSuccess((List<EService>) response);
                }

                @Override
                public void localDataLoaded(Object response) {
                    handleLocalEServices((List<EService>) response);
                }

                public void handleEServicesSuccess(List<EService> response) {
                    super.loadSuccess(response);
                    eServicesLoaded = true;
                    eServicesLoading = false;
                    // If the adapter already has items, the list is replaced only when the reply
                    // and the adapter items differ. The state was already FILLED by the cached
                    // load.
                    if (view.eServicesAdapterHasData()) {
                        // The local "other services" item (id "-1") is never in the reply.
                        List<EService> shown = new ArrayList<>();
                        for (EService eService : view.getEServicesAdapterData())
                            if (!"-1".equals(eService.getId())) shown.add(eService);
                        // Example: the adapter shows A, B and the -1 item, and the reply is B, A.
                        // Shown becomes A, B, both containment checks pass and nothing reloads. A
                        // reply of A, B, C fails the first check and replaces the list. Order and
                        // duplicates are ignored, and matching uses EService.equals.
                        if (!shown.containsAll(response) || !response.containsAll(shown)) {
                            view.onLoadEServices(response);
                        }
                    } else {
                        view.onEServicesStateChange(InviteTabContract.EServicesViewState.FILLED);
                        view.onLoadEServices(response);
                    }
                }

                @Override
                public void errorHappened(ServiceError error) {
                    // Resetting the loading flag lets a later getEServices call send a new
                    // request.
                    eServicesLoading = false;
                    // onServiceError reports whether the base presenter handled the error; only
                    // unhandled errors show their message, but the ERROR state is set either way.
                    if (!QrCodeScannerPresenter.this.onServiceError(error, true))
                        view.showError(error.getMessage());
                    view.onEServicesStateChange(InviteTabContract.EServicesViewState.ERROR);
                }

                public void handleLocalEServices(List<EService> response) {
                    // A null or empty cache changes nothing and leaves the state to the network
                    // reply.
                    if (response != null && response.size() > 0) {
                        // Unlike the network path, the list is loaded before the FILLED state is
                        // set.
                        view.onLoadEServices(response);
                        view.onEServicesStateChange(InviteTabContract.EServicesViewState.FILLED);
                    }
                }
            });
        }
    }

    @Override
    public void cancelServices() {
        userStateService.cancel();
        eServicesListService.cancel();
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void getQrCodeData(String string) {
        if (StringHelper.isEmpty(string)) {
            this.view.showMessage(R.string.invalid_client_qrcode);
            this.view.onInvalidQrCodeScanned();
        } else if (ValidationHelper.isValidUrlQrcode(string)) {
            Uri uri = Uri.parse(string);
            String type = uri.getQueryParameter("m");
            if (StringHelper.isEmpty(type) || !ValidationHelper.isNumericString(type)) {
                this.view.showMessage(R.string.invalid_client_qrcode);
                this.view.onInvalidQrCodeScanned();
            } else {
                this.view.startPaymentActivity(PaymentFetchType.qrcode, type);
            }
        } else if (StringHelper.isEmpty(string)) {
            this.view.showMessage(R.string.invalid_client_qrcode);
            this.view.onInvalidQrCodeScanned();
        } else {
            // Any other non-empty text is passed through unchanged as the payment's QR value.
            this.view.startPaymentActivity(PaymentFetchType.qrcode, string);
        }
    }


    @Override
    public void getMerchantCodeData(String string) {
        // The merchant code is forwarded without any check.
        this.view.startPaymentActivity(PaymentFetchType.merchant, string);
    }

    @Override
    public void getBalance(final boolean showFailure) {
        // A stored value of -1 means no saved balance; any other value is shown at once and
        // replaced if the user-state call succeeds.
        long oldBalance = this.localStorage.loadBalance();
        if (view != null && oldBalance != -1) {
            view.onLoadBalance(oldBalance);
        }
        if (userStateService != null)
            userStateService.call(null, new ServiceCallback(this) {
                @Override
                public void loadSuccess(Object response) {
                    handleUserStateSuccess((GetUserStateResponse) response);
                }

                public void handleUserStateSuccess(GetUserStateResponse response) {
                    if (view != null) {
                        view.onLoadBalance(response.getBalance());
                        view.onLoadUserMessageCount(response.getMessageCount());
                    }
                }

                @Override
                public void errorHappened(ServiceError error) {
                    if (view != null && !QrCodeScannerPresenter.this.onServiceError(error, true)) {
                        // showFailure only decides whether the view hears of a failure the base
                        // presenter did not handle.
                        if (showFailure) view.onLoadBalanceFailed();
                    }
                }
            });
    }


    @Override
    public void setPayByCodeAsDefault() {
        // Both flags are written: a preferred method is now set, and it is not QR.
        localStorage.saveIsPreferredPaymentMethodSet(true);
        localStorage.saveQrCodePreferedPaymentMethod(false);
    }

    @Override
    public void setPayByQrCodeAsDefault() {
        localStorage.saveIsPreferredPaymentMethodSet(true);
        localStorage.saveQrCodePreferedPaymentMethod(true);
    }

    @Override
    public boolean isTooltipEverShowed() {
        return localStorage.isTooltipEverShowed();
    }

    @Override
    public void setTooltipEverShowed(boolean seen) {
        localStorage.saveTooltipEverShowed(seen);
    }
}
