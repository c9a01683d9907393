/*
 * Hosts a payment screen that either scans QR codes through a camera view or takes a seven-digit
 * merchant code typed into a slide-up pin panel, and also shows the wallet balance and a
 * horizontal list of e-services. The fragment is the view of an injected presenter: it passes
 * scanned codes, merchant codes and balance requests to it, and receives callbacks such as a
 * loaded balance, loaded services, an invalid code or a payment to launch. Scanning is started and
 * stopped by initBarcode and stopBarcode, and initBarcode only runs while the host reports tab
 * index 4, so lifecycle and tab changes decide when the camera decodes. The payByQrCodeEnabled
 * flag switches between the two input modes and is read by the submit button, the back key and the
 * return link, while camera-permission results pick the default mode and the visible permission
 * layout.
 */
package com.brivono.android.ui.home.qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;
import com.brivono.android.R;
import com.brivono.android.data.model.info.destination.PaymentFetchType;
import com.brivono.android.data.model.info.eservice.EService;
import com.brivono.android.data.model.info.eservice.EServiceGroupType;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.service.fabric.KpiHandler;
import com.brivono.android.ui.base.PhonepayFragment;
import com.brivono.android.ui.charge.ChargeAccountActivity;
import com.brivono.android.ui.home.invite.InviteTabContract;
import com.brivono.android.ui.home.invite.adapter.EServicesListAdapter;
import com.brivono.android.ui.home.invite.adapter.EServicesListListener;
import com.brivono.android.ui.home.invite.internet.dialog.EServiceGroupDialog;
import com.brivono.android.ui.home.main.HomeActivityListener;
import com.brivono.android.ui.home.main.HomeFragmentListener;
import com.brivono.android.ui.pay.PayActivity;
import com.brivono.android.ui.widget.MyRelativeLayout;
import com.brivono.android.ui.widget.NumberPinLine;
import com.brivono.common.base.IPresenter;
import com.brivono.common.ui.widget.CompoundProgressButton;
import com.brivono.common.ui.widget.textcounter.TextCounter;
import com.brivono.common.util.KeyboardHelper;
import com.brivono.common.util.LogManager;
import com.brivono.common.util.StringHelper;
import com.brivono.common.util.Utils;
import com.brivono.common.util.ValidationHelper;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Pay By QR Code Scanner View
 */

public class QrCodeScannerFragment extends PhonepayFragment implements EServicesListListener, HomeFragmentListener, QrCodeScannerContract.View {

    /**
     * Result of the camera permission check; isCameraPermissionGranted returns GRANT or DENIED,
     * and enablePayByQrCode branches on all three values.
     */
    enum CameraPermissionStatus {GRANT, DENIED, ALWAYS_DENIED}

    /**
     * Request code for PayActivity started by startPaymentActivity; onActivityResult matches it to
     * end the pin panel's loading state.
     */
    public static final int PAYMENT_RESULT = 256;
    /**
     * Set in onAttach only when the host implements the interface and cleared in onDetach;
     * onResume, onPause and initBarcode read the current tab index from it.
     */
    private HomeActivityListener homeActivityListener;

    /**
     * Request code onActivityResult matches to read the phone number of a picked contact into the
     * e-service group dialog.
     */
    public static final int RC_PICK_CONTACT_FOR_INTERNET_PACKAGE = 300;
    /**
     * Permission request code; when granted, onRequestPermissionsResult opens the contact picker
     * of a showing e-service group dialog.
     */
    public static final int PERMISSION_REQUEST_READ_CONTACT_FOR_INTERNET_PACKAGE = 400;

    @BindView(R.id.balanceContainer)
    View balanceContainer;
    @BindView(R.id.balanceTextView)
    TextView balanceTextView;
    @BindView(R.id.balanceLabelTextView)
    TextView mBalanceLabelTxt;
    @BindView(R.id.balanceTxtTooman)
    TextView mBalanceTxtTooman;
    @BindView(R.id.deny_balanceTextView)
    TextView mDenyBalanceTextView;
    @BindView(R.id.barcodeView)
    BarcodeView barcodeView;
    @BindView(R.id.toggleFlashButton)
    ImageView toggleFlashButton;
    @BindView(R.id.submitButton)
    CompoundProgressButton submitButton;
    @BindView(R.id.cameraSquare)
    View cameraSquare;
    @BindView(R.id.qrCodeScannerTitle)
    TextView qrCodeScannerTitle;
    @BindView(R.id.payByCodeButton)
    View payByCodeButton;
    @BindView(R.id.payByCodeView)
    MyRelativeLayout payByCodeView;
    @BindView(R.id.pin_hidden_edittext)
    EditText mEdtTxtPatByCode;
    @BindView(R.id.deny_payByCodeButton)
    View mDenyPayByCodeButton;

    @BindView(R.id.layout_qr_access_permission)
    View mLayoutAccessPermission;
    @BindView(R.id.layout_bottom_paybycode_flash)
    View mLayoutBottomPayByCodeFlash;

    @BindView(R.id.deny_layout_pay_by_barcode_permission)
    View mLayoutDenyCliclPermission;
    @BindView(R.id.layout_qr_deny_permission)
    View mLayoutDenyPermission;
    @BindView(R.id.layout_permission_access)
    View mLayoutPermissionAccess;
    @BindView(R.id.return_txt)
    TextView mTxtReturn;

    @BindView(R.id.eservicesErrorView)
    View eservicesErrorView;
    @BindView(R.id.eServicesLoadingView)
    View eServicesLoadingView;
    @BindView(R.id.servicesView)
    View eServicesView;
    @BindView(R.id.phonepayServicesRecyclerView)
    RecyclerView eServicesRecyclerView;


    private BeepManager beepManager;

    /**
     * Number of digits the pin line holds; the submit button is enabled only when the entered text
     * has exactly this length.
     */
    public static final int MERCHANT_CODE_LENGTH = 7;
    /**
     * Counts camera denials that still allow a rationale; it picks the label of the grant event (0
     * first, 1 second, otherwise other times).
     */
    int cameraPermissionDenyCount = 0;

    private CameraSettingDialog cameraSettingDialog;
    /**
     * scanStartTime is set each time QR mode is enabled, and scanDuration is the whole seconds
     * until the next decoded code.
     */
    private long scanStartTime, scanDuration;
    private EServicesListAdapter eServicesAdapter;


    public static QrCodeScannerFragment newInstance() {
        return new QrCodeScannerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Inject
    QrCodeScannerPresenter presenter;

    @Override
    public void injectDependencies() {
        // Builds the component with an app module and a presenter module bound to this fragment as
        // view, then fills the injected presenter; onCreateView already calls the presenter, so
        // injection must come before the view is created.
        DaggerQrCodeScannerComponent.builder()
                .appModule(new AppModule(getActivity()))
                .qrCodeScannerPresenterModule(new QrCodeScannerPresenterModule(this))
                .build().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_code_scanner, container, false);
        // Binding has to come first, because every @BindView field used below is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);

        initSlideUp();

        beepManager = new BeepManager(getActivity());
        submitButton.setEnabled(false);
        // Submit only acts in pay-by-code mode. The presenter is asked for the merchant data
        // whatever the validation result, and validation only decides whether the button shows
        // loading; the panel is then hidden and the hidden input cleared.
        submitButton.setOnButtonClickListener(new CompoundProgressButton.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v) {
                if (!payByQrCodeEnabled) {
                    final String merchantCode = pinLine.getText();
                    if (ValidationHelper.isValid(merchantCode, ValidationHelper.ValueType.MERCHANT_CODE)) {
                        submitButton.setLoading(true);
                    }
                    presenter.getMerchantCodeData(merchantCode);
                    slideUp.hide();
                    if (mEdtTxtPatByCode != null) {
                        mEdtTxtPatByCode.setText("");
                    }
                    KpiHandler.sendEvent("Start Process", "Merchant Code");
                }
            }
        });
        // The pin line reports each text change, and the submit button is enabled only at exactly
        // MERCHANT_CODE_LENGTH characters, so six digits keep it disabled and seven enable it.
        pinLine = new NumberPinLine(this, view.findViewById(R.id.number_pin_layout), MERCHANT_CODE_LENGTH, 2) {
            @Override
            public void onTextChanged(String text) {
                submitButton.setEnabled(text.length() == MERCHANT_CODE_LENGTH);
            }
        };

        presenter.start();

        // At night the torch is turned on as soon as the view is created.
        if (isNight()) {
            enableTorch();
        }

        // The panel starts hidden without animation, and any launch extras (widget QR id or
        // merchant code) are handled right away.
        slideUp.hideImmediately();
        onActivityResumed(getArguments());

        eServicesAdapter = new EServicesListAdapter(getActivity(), this);
        // Horizontal list with reverseLayout set to true, so items are laid out starting from the
        // end side.
        eServicesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, true));
        eServicesRecyclerView.setAdapter(eServicesAdapter);

        return view;
    }

    private void initSlideUp() {
        // The pay-by-code panel slides in from the bottom and starts hidden;
        // onPayByCodeButtonClick shows it and the return link, back key and submit hide it.
        slideUp = new SlideUpBuilder(payByCodeView)
                .withStartState(SlideUp.State.HIDDEN)
                .withStartGravity(Gravity.BOTTOM)
                .build();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For the payment request, OK turns the torch off and clears the pin line, and any other
        // result code only ends the loading state. A contact pick is handled only when its result
        // is OK.
        if (requestCode == PAYMENT_RESULT)
            if (resultCode == Activity.RESULT_OK) {
                disableTorch();
                onPayByCodeResult(true);
            } else
                onPayByCodeResult(false);
        else if (requestCode == RC_PICK_CONTACT_FOR_INTERNET_PACKAGE && resultCode == Activity.RESULT_OK) {

            // The picked contact URI points at a single row, so the query needs no selection or
            // sort order.
            Uri contactUri = data.getData();

            // Query the phone number and display name of the picked contact
            String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.Contacts.DISPLAY_NAME};

            // No selection or sort order is needed for a single contact URI.
            // This query runs on the UI thread.
            Cursor cursor = getActivity().getContentResolver()
                    .query(contactUri, projection, null, null, null);
            if (cursor != null) {
                // Verify that the cursor contains at least one result
                if (cursor.moveToFirst()) {
                    // Retrieve the phone number from the NUMBER column
                    String nameColIndex =
                            cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

                    // The number is applied only while the group dialog is showing; a number that
                    // StringHelper cannot format is skipped, and every "+98" in it is replaced
                    // with "0".
                    if (eServiceGroupDialog != null && eServiceGroupDialog.isUp()) {
                        final String formattedPhoneNumber = StringHelper.formatPhoneNumber(nameColIndex);
                        if (formattedPhoneNumber != null) {
                            eServiceGroupDialog.setPhone(formattedPhoneNumber.replace("+98", "0"));
                        }
                    }


                }
                // Closed whether or not a row was found, so the cursor is released on both paths.
                cursor.close();

            }
        }

    }

    @Override
    public void onPayByCodeResult(boolean isSuccess) {
        // Ignored once the fragment is no longer up; success also clears the typed merchant code,
        // and both outcomes stop the submit spinner.
        if (isUp())
            if (isSuccess) {
                pinLine.setText("");
                submitButton.setLoading(false);
            } else {
                submitButton.setLoading(false);
            }
    }

    @Override
    public void startPaymentActivity(PaymentFetchType paymentFetchType, String paymentFetchId) {
        // Passes the fetch id and the fetch type's string form as extras, and starts for result so
        // onActivityResult gets PAYMENT_RESULT back.
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("PAYMENT_FETCH_ID", paymentFetchId);
        intent.putExtra("PAYMENT_FETCH_TYPE", paymentFetchType.toString());
        startActivityForResult(intent, PAYMENT_RESULT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivityListener)
            homeActivityListener = (HomeActivityListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        homeActivityListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the presenter's first-balance flag is set, the balance is fetched with true and the
        // flag is set again; otherwise a plain refresh runs only while the current tab index is
        // not 0.
        if (presenter.isFirstGetBalanceCalled()) {
            presenter.getBalance(true);
            presenter.setFirstGetBalanceCalled(true);
        } else {
            if (homeActivityListener.getCurrentTab() != 0)
                presenter.getBalance(false);
        }

        // If the camera settings dialog is still up on resume, QR mode is re-enabled (which checks
        // the permission again) and the dialog is closed and dropped; otherwise scanning restarts
        // on tab index 4 unless the e-service group dialog is showing.
        if (cameraSettingDialog != null && cameraSettingDialog.isShowing()) {
            enablePayByQrCode();
            cameraSettingDialog.dismiss();
            cameraSettingDialog = null;
        } else if (eServiceGroupDialog == null || !eServiceGroupDialog.isShowing()) {
            if (homeActivityListener.getCurrentTab() == 4)
                initBarcode();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera only on the same tab index on which onResume and initBarcode start
        // it.
        if (homeActivityListener.getCurrentTab() == 4)
            stopBarcode();
    }

    /**
     * Last balance shown, used as the start value of the next count animation.
     */
    private long balance = 0;

    @Override
    public void onLoadBalance(long balance) {
        // Both balance views count from the previous value to the new one over one second at 40
        // frames per second; for example, going from 0 to 50000 makes both run up from 0 to 50000.
        // previousBalance keeps the old value for the second view.
        if (!isUp()) return;
        final long previousBalance = this.balance;
        TextCounter.newBuilder()
                .setTextView(balanceTextView)
                .setType(5)
                .setNumberFormat(NumberFormat.getInstance(new Locale("fa", "IR")))
                .from(this.balance)
                .to(balance)
                .setDuration(1000)
                .setFPS(40)
                .build()
                .start();

        this.balance = balance;

        TextCounter.newBuilder()
                .setTextView(mDenyBalanceTextView)
                .setType(5)
                .setNumberFormat(NumberFormat.getInstance(new Locale("fa", "IR")))
                .from(previousBalance)
                .to(balance)
                .setDuration(1000)
                .setFPS(40)
                .build()
                .start();

        this.balance = balance;

    }

    @Override
    public void onLoadUserMessageCount(int count) {
        // Puts the unread message count as a badge on tab position 2, and only while a host
        // listener is attached.
        if (homeActivityListener != null)
            homeActivityListener.addNotificationToTabPosition(2, count);
    }

    @Override
    public void onTabNotificationChanged(int position) {

    }

    @Override
    public void onLoadBalanceFailed() {
        if (isUp())
            showMessage(R.string.error_get_balance_general_error);
    }

    @Override
    public void onInvalidQrCodeScanned() {
        // After an invalid code, scanning restarts 1500 ms later on the calling thread's looper,
        // because the callback stopped decoding when the code was read.
        if (isUp())
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    initBarcode();
                }
            }, 1500);
    }

    @Override
    public CameraPermissionStatus isCameraPermissionGranted() {
        // The runtime check applies only above LOLLIPOP (API 22 and up); on older versions the
        // camera is reported as granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                return CameraPermissionStatus.GRANT;
            } else {
                return CameraPermissionStatus.DENIED;
            }
        } else {
            return CameraPermissionStatus.GRANT;
        }
    }

    @Override
    public void requestForCameraPermission() {
        // Uses request code 1, which the camera branch of onRequestPermissionsResult matches.
        this.requestPermissions(new String[]{Manifest.permission.CAMERA},
                1);
    }


    @Override
    public boolean eServicesAdapterHasData() {
        // True only for a non-null adapter whose data is non-null and non-empty; the services
        // state handler uses it to keep a filled list visible.
        return eServicesAdapter != null && eServicesAdapter.getData() != null && eServicesAdapter.getData().size() > 0;
    }

    @Override
    public List<EService> getEServicesAdapterData() {
        return eServicesAdapter == null ? null : eServicesAdapter.getData();
    }

    @Override
    public void onEServicesStateChange(InviteTabContract.EServicesViewState state) {
        // LOADING and ERROR switch views only when the adapter is empty, so an already filled list
        // stays on screen during a reload or a failed reload; FILLED always shows the list.
        switch (state) {
            case LOADING:
                if (!eServicesAdapterHasData()) {
                    eServicesLoadingView.setVisibility(View.VISIBLE);
                    eservicesErrorView.setVisibility(View.GONE);
                    eServicesView.setVisibility(View.GONE);
                }
                break;
            case ERROR:
                if (!eServicesAdapterHasData()) {
                    eServicesLoadingView.setVisibility(View.GONE);
                    eservicesErrorView.setVisibility(View.VISIBLE);
                    eServicesView.setVisibility(View.GONE);
                }
                break;
            case FILLED:
                eServicesLoadingView.setVisibility(View.GONE);
                eservicesErrorView.setVisibility(View.GONE);
                eServicesView.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    public void onLoadEServices(List<EService> eServices) {
        // Appends the loaded services, then a trailing "other services" entry with id "-1".
        eServicesAdapter.addData(eServices);
        EService otherServicesEService = new EService();
        otherServicesEService.setTitle(getResources().getString(R.string.other_service));
        otherServicesEService.setId("-1");
        eServicesAdapter.addOtherServicesItem(otherServicesEService);
    }

    @Override
    public void onEServicesListGetsEmpty(boolean isEmpty) {
        // Hides the list when empty; the null check covers calls made before the views are bound.
        if (eServicesRecyclerView != null)
            eServicesRecyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private EServiceGroupDialog eServiceGroupDialog;

    private void showEServiceGroupDialog(EService eService) {
        if (isUp()) {
            // Scanning is paused while the group dialog is open and restarts on dismissal only
            // when the dialog reports that a refresh is needed.
            eServiceGroupDialog = new EServiceGroupDialog(getActivity(), this, eService) {
                @Override
                public void onDismissed(Boolean isRefreshNeeded) {
                    if (isRefreshNeeded)
                        QrCodeScannerFragment.this.initBarcode();
                }
            };
            eServiceGroupDialog.show();
            stopBarcode();
        }
    }

    @Override
    public void onEServicesListItemClick(EService eService, int position) {
        // SERVICE entries open PayActivity directly with their id, without a result; entries with
        // group services open the group dialog; anything else shows a general error.
        KpiHandler.sendEvent("E-Service Click", eService.getTitle());
        if (EServiceGroupType.SERVICE.equals(eService.getGroupType())) {
            Intent intent = new Intent(getActivity(), PayActivity.class);
            intent.putExtra("PAYMENT_FETCH_ID", eService.getId());
            intent.putExtra("PAYMENT_FETCH_TYPE", PaymentFetchType.service.toString());
            startActivity(intent);
        } else if (eService.getGroupServices() != null) {
            showEServiceGroupDialog(eService);
        } else {
            showMessage(R.string.error_code_0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_READ_CONTACT_FOR_INTERNET_PACKAGE:
                // The contact picker opens only if the permission was granted and the group dialog
                // that asked for it is still showing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (eServiceGroupDialog != null && eServiceGroupDialog.isUp())
                        eServiceGroupDialog.openContacts(getActivity(), this);
                }
                break;
            case 1: {
                // The preferred-payment flag is saved whatever the user answered.
                localStorage.saveIsPreferredPaymentMethodSet(true);

                // Granted makes QR the default and counts grants by the previous denials. A denial
                // that still allows a rationale makes pay-by-code the default and increments the
                // count. A denial without a rationale only marks the permission as permanently
                // denied, so the next tap on the balance container opens the settings dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionPermanentlyDenied = false;
                    presenter.setPayByQrCodeAsDefault();
                    enablePayByQrCode();
                    if (cameraPermissionDenyCount == 0) {
                        KpiHandler.sendEvent("Camera Permission Grant", "First Time");
                    } else if (cameraPermissionDenyCount == 1) {
                        KpiHandler.sendEvent("Camera Permission Grant", "Second Time");
                    } else {
                        KpiHandler.sendEvent("Camera Permission Grant", "Other Times");
                    }
                } else {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                        permissionPermanentlyDenied = false;
                        cameraPermissionDenied = true;
                        cameraPermissionDenyCount++;
                        presenter.setPayByCodeAsDefault();
                        enablePayByCode();
                        KpiHandler.sendEvent("Camera Permission Denied");
                    } else {
                        permissionPermanentlyDenied = true;
                    }
                }
            }
            break;
        }
    }

    @Override
    public void enablePayByCode() {
        // Camera decoding stops before switching, and the cleared flag is what lets the submit
        // button act.
        stopBarcode();
        payByQrCodeEnabled = false;
        payByCodeView.setVisibility(View.VISIBLE);
    }

    @Override
    public void enablePayByQrCode() {
        // Restarts the scan timer. Every branch sets QR mode; only GRANT starts scanning, shows
        // the access layout, hides the keyboard and clears the pin line, while the other outcomes
        // show the deny-permission layout.
        scanStartTime = Calendar.getInstance().getTimeInMillis();
        if (isCameraPermissionGranted().equals(CameraPermissionStatus.GRANT)) {
            payByQrCodeEnabled = true;
            initBarcode();
            onCameraPermissionStateChange(QrCodeScannerContract.StateCameraPermission.ACCESS_PERMISSION_CAMERA);
            KeyboardHelper.hideKeyboard(getActivity());
            pinLine.setText("");
        } else if (isCameraPermissionGranted().equals(CameraPermissionStatus.ALWAYS_DENIED)) {

            payByQrCodeEnabled = true;
            onCameraPermissionStateChange(QrCodeScannerContract.StateCameraPermission.NO_PERMISSION_CAMERA);
        } else {
            payByQrCodeEnabled = true;
            if (firstQrEntry)
                firstQrEntry = false;
            onCameraPermissionStateChange(QrCodeScannerContract.StateCameraPermission.NO_PERMISSION_CAMERA);
        }
    }

    @Override
    public boolean onBackPressed() {
        // In pay-by-code mode the back key is handled here: the panel closes, the input is cleared
        // and QR mode comes back, so true is returned; in QR mode false lets the host handle it.
        if (!payByQrCodeEnabled) {
            slideUp.hide();
            if (mEdtTxtPatByCode != null) {
                mEdtTxtPatByCode.setText("");
            }
            firstQrEntry = false;
            enablePayByQrCode();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onFragmentTransition(int oldPosition, int newPosition) {
        // Leaving tab index 4 turns the torch off and stops scanning, while entering it closes the
        // soft keyboard and starts scanning. Moving to index 2 also refreshes the balance.
        if (!isUp()) return;

        if (oldPosition == 4) {
            disableTorch();
            stopBarcode();
            if (initialTabVisit && !payByQrCodeEnabled) {
                initialTabVisit = false;
            }
        } else if (newPosition == 4) {
            slideUp.hideSoftInput();
            initBarcode();
        }

        if (newPosition == 2) {
            presenter.getBalance(false);
        }
    }

    @Override
    public void onActivityResumed(Bundle args) {
        if (!isUp()) return;
        // A widget QR id wins over a merchant code. The request is posted to the barcode view so
        // it runs later on the UI thread, and the bundle is cleared so the same extras are not
        // handled again on a later resume.
        if (args != null) {
            String widgetQrCodeId = args.getString("WIDGET_QR_CODE_ID");
            String merchantCodeId = args.getString("MERCHANT_CODE_ID");
            if (!Utils.isNullOrEmpty(widgetQrCodeId)) {
                barcodeView.post(() -> presenter.getQrCodeData(widgetQrCodeId));
            } else if (!Utils.isNullOrEmpty(merchantCodeId)) {
                barcodeView.post(() -> presenter.getMerchantCodeData(merchantCodeId));
            }
            args.clear();
        }
    }

    private boolean firstQrEntry = true;
    private boolean payByQrCodeEnabled;
    private boolean cameraPermissionDenied;

    SlideUp slideUp;

    /**
     * Bound to the balance container: after a permanent denial the settings dialog is shown,
     * otherwise the camera permission is requested again.
     */
    @OnClick(R.id.balanceContainer)
    public void allowCameraPermission() {
        if (permissionPermanentlyDenied) {
            showCameraSettingDialog();
        } else {
            requestForCameraPermission();
        }
    }

    private void showCameraSettingDialog() {
        // Stored in a field so onResume can tell it is still showing, then dismiss it and
        // re-enable QR mode.
        cameraSettingDialog = new CameraSettingDialog(getActivity()) {
        };
        cameraSettingDialog.show();
    }

    @OnClick(R.id.eservicesLoadActionButton)
    public void onRetryGettingEServiceClicked() {
        // With old position -1 no tab-leave branch runs, and new position 2 only refreshes the
        // balance.
        if (isUp())
            onFragmentTransition(-1, 2);
    }

    @OnClick(R.id.balanceBtn)
    void onIncreaseCreditClick() {
        Intent intent = new Intent(getActivity(), ChargeAccountActivity.class);
        intent.putExtra("ARG_CHARGE_EVENT_SOURCE", "HOME");
        startActivity(intent);
    }

    @OnClick(R.id.balanceTxtDeny)
    public void onDenyIncreaseCreditButton() {
        onIncreaseCreditClick();
    }

    @OnClick(R.id.deny_payByCodeButton)
    public void onPayByCodeButtonClick() {
        // Shows the panel, focuses the hidden input for the keyboard and switches to pay-by-code
        // mode, which stops scanning.
        slideUp.show();
        KeyboardHelper.setKeyboardFocus(mEdtTxtPatByCode);
        enablePayByCode();
    }

    @OnClick(R.id.payByCodeButton)
    public void OnDenyPayByCodeClick() {
        onPayByCodeButtonClick();
    }

    @OnClick(R.id.return_txt)
    public void onPayByScanButtonClick() {
        // Closes the panel and keyboard and clears the input; in code mode it returns to QR mode,
        // and in QR mode it finishes the host activity.
        slideUp.hide();
        KeyboardHelper.hideKeyboard(getActivity());
        if (mEdtTxtPatByCode != null) {
            mEdtTxtPatByCode.setText("");
        }

        if (payByQrCodeEnabled == false) {
            slideUp.hide();
            enablePayByQrCode();
        } else {
            getActivity().finish();
        }

    }

    @Override
    public IPresenter getPresenter() {
        return presenter;
    }


    /**
     * Ignores results without text. Decoding stops before the presenter gets the code, so the
     * continuous decoder does not deliver the same code again while it is handled. The scan time
     * is in whole seconds, so 10.9 s counts as 10 and falls in "Less than 10s", while 45 s gives
     * "Less than 60s".
     */
    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            if (!isUp()) return;
            if (result.getText() == null) {
                return;
            }
            KpiHandler.sendEvent("Start Process", "QR Code");
            beepManager.playBeepSoundAndVibrate();
            String code = result.getText();
            stopBarcode();
            presenter.getQrCodeData(code);
            long scanEndTime = Calendar.getInstance().getTimeInMillis();
            scanDuration = (scanEndTime - scanStartTime) / 1000;
            KpiHandler.sendEvent("Time to Scan",
                    scanDuration <= 10 ? "Less than 10s" :
                            scanDuration <= 30 ? "Less than 30s" :
                                    scanDuration <= 60 ? "Less than 60s" :
                                            scanDuration <= 300 ? "Less than 5m" : "More than 5m");
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    boolean initialTabVisit = true;

    public void initBarcode() {
        // Starts the camera and continuous decoding only when the view is bound, a host is
        // attached and the current tab index is 4.
        if (barcodeView != null && homeActivityListener != null && homeActivityListener.getCurrentTab() == 4) {
            LogManager.d("QrCodeFragment", "__Barcode Resumed__");
            barcodeView.resume();
            barcodeView.decodeContinuous(barcodeCallback);
        }
    }

    NumberPinLine pinLine;

    public void stopBarcode() {
        // Decoding is stopped before the camera is paused; the null check allows calls before
        // binding.
        if (barcodeView != null) {
            LogManager.d("QrCodeFragment", "__Barcode Paused__");
            barcodeView.stopDecoding();
            barcodeView.pause();
        }
    }

    private boolean isTorchOff = true;
    private boolean permissionPermanentlyDenied = false;

    /**
     * SDK level read once, used to pick the background setter that API level allows.
     */
    final int sdkVersion = Build.VERSION.SDK_INT;

    @OnClick(R.id.toggleFlashButton)
    public void onFlashButtonClick() {
        if (isTorchOff) {
            enableTorch();
            // Hour 17 or later counts as after 5pm; for example, 16:59 has hour 16 and is logged
            // as before 5pm.
            if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > 16)
                KpiHandler.sendEvent("Torch On", "After 5pm");
            else
                KpiHandler.sendEvent("Torch On", "Before 5pm");
        } else {
            disableTorch();
        }
    }

    private void enableTorch() {
        // Acts only when the torch is off, so repeated calls do nothing. setBackgroundDrawable is
        // used below JELLY_BEAN because setBackground exists only from API 16.
        if (isTorchOff) {
            barcodeView.setTorch(true);
            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                toggleFlashButton.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle_blue));
            } else {
                toggleFlashButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.circle_blue));
            }
            isTorchOff = false;
        }
    }

    private void disableTorch() {
        // Acts only when the torch is on; it also resets the button icon to the flash-off image
        // and the background to white.
        if (!isTorchOff) {
            barcodeView.setTorch(false);
            toggleFlashButton.setImageResource(R.drawable.ic_camera_flash_off);
            if (sdkVersion < Build.VERSION_CODES.JELLY_BEAN) {
                toggleFlashButton.setBackgroundDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.circle_white));
            } else {
                toggleFlashButton.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.circle_white));
            }
            isTorchOff = true;
        }
    }


    public void onCameraPermissionStateChange(QrCodeScannerContract.StateCameraPermission stateCameraPermission){
        // Exactly one of the two permission layouts is visible after either case.
        switch (stateCameraPermission){
            case NO_PERMISSION_CAMERA:
                mLayoutDenyPermission.setVisibility(View.VISIBLE);
                mLayoutAccessPermission.setVisibility(View.GONE);
                break;
            case ACCESS_PERMISSION_CAMERA:
                mLayoutAccessPermission.setVisibility(View.VISIBLE);
                mLayoutDenyPermission.setVisibility(View.GONE);
                break;
        }
    }
}
