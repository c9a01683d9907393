/*
 * Defines the two sides of the payment-complete screen: the View is told what to show (receipt
 * data, loading state, rating results, a campaign animation) and the Presenter is asked to load
 * the receipt, submit a rating and fetch the animation, reporting back through the View callbacks.
 */
package com.brivono.android.ui.rate;

import android.os.Bundle;

import com.airbnb.lottie.LottieAnimationView;
import com.brivono.android.ui.receipt.ReceiptModel;
import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

import org.json.JSONObject;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface PaymentCompleteContract {

    interface View extends IView {

        void finishIt();

        void onRateDone(int rate);

        void setButtonProgress(boolean isActive);

        void onRateFailed();

        void initViewData(ReceiptModel receiptModel);

        void onLoadCampaignLottie(JSONObject campaignLottieJson, LottieAnimationView lottieAnimationView);

        void changeViewState(ViewState viewState);
    }

    interface Presenter extends IPresenter {
        PaymentCompletePresenter.RatingState getRatingStaus();

        void setRatingStaus(PaymentCompletePresenter.RatingState ratingState);

        void submitRate(String comment, int rate, String merchantUserId, String transactionId);

        ReceiptModel getReceiptModel();

        void initData(Bundle savedInstanceState);

        void fetchDirectPaymentResponse(String transactionId);

        /**
         * Returns whether the id was already recorded and records it when it was not, so the
         * answer becomes true after the first call with that id.
         */
        boolean isReceiptEverShownToUserAndAddIfNotExisted(String transactionId);

        void downloadCampaignLottie(LottieAnimationView lottieView, String url);

    }

    enum ViewState {
        LOADING, LOADED, FAILED
    }
}
