/*
 * Requests a payment link for a top-up amount and tells the view to open it. increaseBalance turns
 * the view's loading state on, logs where the charge started, then calls the token service. Both
 * the success and the error callback turn loading off again. loadChargeAccountData inspects the
 * launching intent once, at start-up.
 */
package com.brivono.android.ui.charge;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.brivono.android.data.model.pay.GetTransactionTokenRequest;
import com.brivono.android.data.model.pay.GetTransactionTokenResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GenerateTransactionTokenService;
import com.brivono.android.service.fabric.KpiHandler;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;

import javax.inject.Inject;

public class ChargeAccountPresenter extends BasePresenter implements ChargeAccountContract.Presenter {

    public static final String WIDGET_HOST_KEY = "chargeAccount";
    public static final String WIDGET_SCHEMA_KEY = "phonepay";

    /**
     * The activity, supplied through ChargeAccountPresenterModule; every callback reports through
     * it.
     */
    ChargeAccountContract.View view;

    @Inject
    public ChargeAccountPresenter(ChargeAccountContract.View view) {
        this.view = view;
    }

    @Inject
    PhonePayLocalStorage localStorage;

    @Inject
    GenerateTransactionTokenService tokenService;

    @Override
    public void cancelServices() {
        // Cancels an outstanding token request, if there is one.
        tokenService.cancel();
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public void start() {
    }

    @Override
    public void loadChargeAccountData(Intent intent) {
        // Without an intent there is nothing to show, so the screen is closed. A data URI on the
        // intent produces the success toast.
        if (intent == null) {
            view.finishActivity();
            return;
        }
        Bundle bundle = intent.getExtras();
        Uri uri = intent.getData();
        if (uri != null) {
            view.showToast();
        }
    }

    @Override
    public void increaseBalance(int amount, String chargeSource) {
        // Loading is set before the call so the activity blocks further submits and amount changes
        // until a callback clears it.
        view.setLoadingIndicator(true);
        GetTransactionTokenRequest request = new GetTransactionTokenRequest();
        request.setAmount(amount);
        logChargeSource(chargeSource);
        // Example: amount 20000 from HOME logs "From Home" and sends the request; on success it
        // opens the returned link built with the "CALLBACK_IPG" parameter.
        tokenService.call(request, null, null, new ServiceCallback<GetTransactionTokenResponse>(this) {
            @Override
            public void loadSuccess(GetTransactionTokenResponse result) {
                onTokenReceived(result);
            }

            public void onTokenReceived(GetTransactionTokenResponse result) {
                view.setLoadingIndicator(false);
                view.openIpg(result.getPaymentLinkWithParams("CALLBACK_IPG"));
            }

            @Override
            public void errorHappened(ServiceError error) {
                // The base presenter handles the error first, and the message is shown only if it
                // returns false. Loading is cleared in both cases.
                if (!ChargeAccountPresenter.this.onServiceError(error)) {
                    view.showError(error.getMessage());
                }
                view.setLoadingIndicator(false);
            }
        }, "charge", "");
    }

    private void logChargeSource(String chargeSource) {
        // Putting the constant first lets a null source through without error. Any value other
        // than the two listed is not logged.
        if ("HOME".equals(chargeSource)) {
            KpiHandler.sendEvent("Charge", "From Home");
        } else if ("HISTORY".equals(chargeSource)) {
            KpiHandler.sendEvent("Charge", "From History");
        }
    }
}
