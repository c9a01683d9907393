/*
 * Declares the contract between the QR code scanner view and its presenter, plus an enum of camera
 * permission states. The presenter handles scanned QR data and typed merchant codes, loads
 * e-services and the balance, and keeps flags for the first balance load and whether the tooltip
 * was shown. The view receives those results, reports and requests camera permission, and starts
 * payment with a fetch type and data.
 */
package com.brivono.android.ui.home.qrcode;

import com.brivono.android.data.model.info.destination.PaymentFetchType;
import com.brivono.android.data.model.info.eservice.EService;
import com.brivono.android.ui.home.invite.InviteTabContract;
import com.brivono.common.base.IPresenter;
import com.brivono.common.base.IView;

import java.util.List;

/**
 * Used for all interactions between view and presenter
 */
public interface QrCodeScannerContract {
    enum StateCameraPermission {NO_PERMISSION_CAMERA, ACCESS_PERMISSION_CAMERA, PAY_BY_CODE}

    interface View extends IView {
        void onPayByCodeResult(boolean isSuccess);

        void requestForCameraPermission();

        /**
         * Returns the fragment's own CameraPermissionStatus type, not the StateCameraPermission
         * enum declared above.
         */
        QrCodeScannerFragment.CameraPermissionStatus isCameraPermissionGranted();

        void onLoadEServices(List<EService> eServices);

        void onLoadBalance(long balance);

        void onLoadBalanceFailed();

        void enablePayByQrCode();

        void enablePayByCode();

        void onInvalidQrCodeScanned();

        void startPaymentActivity(PaymentFetchType paymentFetchType, String data);

        void onEServicesStateChange(InviteTabContract.EServicesViewState state);

        boolean eServicesAdapterHasData();

        List<EService> getEServicesAdapterData();

        void onLoadUserMessageCount(int count);
    }

    interface Presenter extends IPresenter {
        void setPayByQrCodeAsDefault();

        void setPayByCodeAsDefault();

        void getQrCodeData(final String qrCodeData);

        void getMerchantCodeData(final String merchantCodeData);

        void getEServices();

        void getBalance(boolean actionIsRefresh);

        /**
         * This getter and its setter let the presenter track whether the first balance request has
         * already been made, separately from refresh calls.
         */
        boolean isFirstGetBalanceCalled();

        void setFirstGetBalanceCalled(boolean isFirstGetBalanceCalled);

        boolean isTooltipEverShowed();

        void setTooltipEverShowed(boolean tooltipEverShowed);

        void clearStates();
    }
}
