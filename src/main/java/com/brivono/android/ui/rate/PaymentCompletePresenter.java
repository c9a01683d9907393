/*
 * Drives the payment-complete screen: initData takes the receipt from the saved bundle or fetches
 * it by transaction id, showReceipt hands it to the view, and submitRate sends one merchant rating
 * at a time. Network results come back through ServiceCallback subclasses that update the view and
 * the shared fields receiptModel, paySuccessStrategy and rateInProgress. The services and storage
 * are set on fields after construction, so they must be injected before submitRate,
 * fetchDirectPaymentResponse or cancelServices run.
 */
package com.brivono.android.ui.rate;

import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.brivono.android.data.model.pay.PayResponse;
import com.brivono.android.data.model.pay.PaySuccessStrategy;
import com.brivono.android.data.model.user.RateMerchantRequest;
import com.brivono.android.data.model.user.RateMerchantResponse;
import com.brivono.android.data.preferences.PhonePayLocalStorage;
import com.brivono.android.data.remote.retrofit.GetDirectPaymentReceiptService;
import com.brivono.android.data.remote.retrofit.RateMerchantService;
import com.brivono.android.service.fabric.KpiHandler;
import com.brivono.android.ui.receipt.ReceiptModel;
import com.brivono.common.base.BasePresenter;
import com.brivono.common.base.IView;
import com.brivono.common.data.model.ServiceError;
import com.brivono.common.data.remote.ServiceCallback;
import com.brivono.common.data.remote.download.DownloadService;
import com.brivono.common.data.remote.download.DownloadServiceCallback;

import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentCompletePresenter extends BasePresenter implements PaymentCompleteContract.Presenter {

    /**
     * Bundle key under which initData looks for a transaction id when no receipt model was saved.
     */
    public static final String DIRECT_PAYMENT_TRANSACTION_ID = "DIRECT_PAYMENT_TRANSACTION_ID";
    /**
     * Starts as DEFAULT and is replaced only by a non-null strategy from a shown receipt.
     */
    PaySuccessStrategy paySuccessStrategy = PaySuccessStrategy.DEFAULT;
    ReceiptModel receiptModel;
    @Inject
    RateMerchantService rateMerchantService;

    @Inject
    GetDirectPaymentReceiptService getDirectPaymentReceiptService;

    @Inject
    PhonePayLocalStorage phonePayLocalStorage;

    private PaymentCompleteContract.View view;
    private RateMerchantRequest rateMerchantRequest;
    /**
     * Guards submitRate so a second request is not sent while one is pending; errorHappened and
     * cancelServices clear it.
     */
    private AtomicBoolean rateInProgress;
    private RatingState ratingState;
    /**
     * Downloaded animation JSON kept for the presenter's lifetime so later downloadCampaignLottie
     * calls skip the network.
     */
    private JSONObject campaignLottieJson;

    @Inject
    public PaymentCompletePresenter(PaymentCompleteContract.View view) {
        this.view = view;
        rateInProgress = new AtomicBoolean(false);
    }

    public PaySuccessStrategy getPaySuccessStrategy() {
        return paySuccessStrategy;
    }

    @Override
    public void start() {
        ratingState = RatingState.NOT_SHOWN;
    }

    @Override
    public void cancelServices() {
        // Clearing the flag after cancelling lets the user submit a rating again.
        rateMerchantService.cancel();
        rateInProgress.set(false);
    }

    @Override
    public IView getView() {
        return view;
    }

    @Override
    public RatingState getRatingStaus() {
        return ratingState;
    }

    @Override
    public void setRatingStaus(PaymentCompletePresenter.RatingState ratingState) {
        this.ratingState = ratingState;
    }

    @Override
    public void submitRate(String comment, final int rate, String merchantUserId, String transactionId) {
        // On success the flag stays set, so later calls on this presenter do nothing until
        // cancelServices clears it.
        if (!rateInProgress.get()) {
            rateInProgress.set(true);
            rateMerchantRequest = new RateMerchantRequest();
            rateMerchantRequest.setComment(comment);
            // A rate of 0 is sent as 1: submitRate("ok", 0, m, t) sends rate 1, while onRateDone
            // still receives 0.
            rateMerchantRequest.setRate(rate == 0 ? 1 : rate);
            rateMerchantRequest.setMerchantUserId(merchantUserId);
            rateMerchantRequest.setTransactionId(transactionId);
            rateMerchantService.call(rateMerchantRequest, new ServiceCallback<RateMerchantResponse>(this) {
                @Override
                public void loadSuccess(RateMerchantResponse response) {
                    super.loadSuccess(response);
                    view.setButtonProgress(false);
                    view.onRateDone(rate);
                }

                @Override
                public void errorHappened(ServiceError error) {
                    super.errorHappened(error);
                    view.setButtonProgress(false);
                    view.onRateFailed();
                    rateInProgress.set(false);
                }
            });
        }
    }

    @Override
    public ReceiptModel getReceiptModel() {
        return receiptModel;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Without a saved bundle, or with neither a receipt nor a transaction id in it, the screen
        // is closed.
        if (savedInstanceState != null) {
            receiptModel = (ReceiptModel) savedInstanceState.get("RECEIPT_MODEL");
            if (receiptModel != null) {
                view.changeViewState(PaymentCompleteContract.ViewState.LOADED);
                showReceipt(receiptModel);
            } else {
                String transactionId = savedInstanceState.getString(DIRECT_PAYMENT_TRANSACTION_ID);
                if (transactionId != null) {
                    // A transaction id seen for the first time triggers a fetch and a
                    // valid-comeback event; a repeated id only logs an invalid comeback and leaves
                    // the view as it is.
                    if (!isReceiptEverShownToUserAndAddIfNotExisted(transactionId)) {
                        fetchDirectPaymentResponse(transactionId);
                        KpiHandler.sendEvent("Direct Payment Comeback", "valid comeback");
                    } else {
                        KpiHandler.sendEvent("Direct Payment Comeback", "invalid comeback");
                    }
                } else {
                    view.finishIt();
                }
            }
        } else {
            view.finishIt();
        }
    }

    private void showReceipt(ReceiptModel receiptModel) {
        // Only a non-null strategy replaces the current one, so a receipt without one keeps the
        // previous value.
        PaySuccessStrategy localPaySuccessStrategy = receiptModel.getPaySuccessStrategy();
        if (localPaySuccessStrategy != null)
            this.paySuccessStrategy = localPaySuccessStrategy;
        view.initViewData(receiptModel);
    }

    @Override
    public void fetchDirectPaymentResponse(String orderId) {
        view.changeViewState(PaymentCompleteContract.ViewState.LOADING);
        // The order id goes as the last argument; the view switches to LOADED only after the
        // receipt is built and shown, or to FAILED on error.
        getDirectPaymentReceiptService.call(null, null, null, new ServiceCallback<PayResponse>(this) {
            @Override
            public void loadSuccess(PayResponse response) {
                super.loadSuccess(response);
                // Builds the receipt from the response and the locally stored user info and keeps
                // it in receiptModel for getReceiptModel.
                receiptModel = ReceiptModel.createFromPaymentResponse(response, phonePayLocalStorage.loadUserInfo());
                showReceipt(receiptModel);
                view.changeViewState(PaymentCompleteContract.ViewState.LOADED);
            }

            @Override
            public void errorHappened(ServiceError error) {
                super.errorHappened(error);
                view.changeViewState(PaymentCompleteContract.ViewState.FAILED);
            }
        }, orderId);
    }

    @Override
    public boolean isReceiptEverShownToUserAndAddIfNotExisted(String transactionId) {
        // Check and record in one step: with stored ids [a] and id b, b is appended, [a, b] is
        // saved and false is returned; a second call with b then returns true.
        List<String> receiptIds = phonePayLocalStorage.loadPaymentReceiptIdsList();
        if (receiptIds.contains(transactionId)) {
            return true;
        } else {
            receiptIds.add(transactionId);
            phonePayLocalStorage.savePaymentReceiptIdsList(receiptIds);
            return false;
        }
    }

    @Override
    public void downloadCampaignLottie(final LottieAnimationView lottieAnimationView, String url) {
        // Only the first call downloads; the parsed JSON is cached and reused for any animation
        // view passed later.
        if(campaignLottieJson == null) {
            DownloadService downloadService = new DownloadService(url, new DownloadServiceCallback() {
                @Override
                public void loadSuccess(byte[] responseData) {
                    try {
                        // The bytes are read as UTF-8. On a parse error the trace is printed and
                        // the animation view is hidden.
                        JSONObject response = new JSONObject(new String(responseData, "UTF-8"));
                        if (response != null){
                            campaignLottieJson = response;
                            view.onLoadCampaignLottie(campaignLottieJson, lottieAnimationView);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        lottieAnimationView.setVisibility(View.GONE);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void errorHappened(ServiceError error) {
                    // A failed download hides the animation view instead of notifying the view
                    // layer.
                    lottieAnimationView.setVisibility(View.GONE);
                }
            });
            downloadService.start();
        } else {
            view.onLoadCampaignLottie(campaignLottieJson,lottieAnimationView);
        }
    }

    /**
     * Rating UI stages; the presenter only stores the value, resets it to NOT_SHOWN in start and
     * exposes it through getRatingStaus and setRatingStaus.
     */
    public enum RatingState {
        NOT_SHOWN,
        SHOWN,
        RATED,
        COMMENTED,
        HIDED
    }
}
