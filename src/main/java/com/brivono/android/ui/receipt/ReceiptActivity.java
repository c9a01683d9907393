/*
 * Shows a payment receipt. init() blocks screenshots, binds views, shows the loading state and
 * passes the intent extras to the injected presenter. The presenter later calls onLoadReceipt(),
 * which fills the text fields, loads both avatars, starts the animations and draws either a
 * CODE_128 barcode or a QR code. Tapping the barcode shows an enlarged, rotated copy in place of
 * the receipt. Back, the close icon or a tap on the parent container hides that copy before back
 * can finish the activity. Every avatar animator is kept in a list so onDestroy() can cancel it.
 */
package com.brivono.android.ui.receipt;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.brivono.android.R;
import com.brivono.android.data.model.pay.Type;
import com.brivono.android.data.remote.di.AppModule;
import com.brivono.android.ui.base.PhonepaySlidingActivity;
import com.brivono.android.ui.receipt.barcodedialog.QrCodeDialog;
import com.brivono.common.base.IPresenter;
import com.brivono.common.util.BitmapHelper;
import com.brivono.common.util.ScreenUtils;
import com.brivono.common.util.StringHelper;
import com.brivono.common.util.Utils;
import com.brivono.common.util.persianCalendar.PersianCalendar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import net.glxn.qrgen.android.QRCode;

public class ReceiptActivity extends PhonepaySlidingActivity implements ReceiptContract.View {
    public static final String RECEIPT_TYPE = "RECEIPT_TYPE";
    public static final String RECEIPT_TYPE_PAYMENT = "RECEIPT_TYPE_PAYMENT";
    public static final String RECEIPT_TYPE_HISTORY = "RECEIPT_TYPE_HISTORY";
    public static final String RECEIPT_MODEL = "RECEIPT_MODEL";
    public static final int QRCODE_SIZE = 240;
    @Inject
    ReceiptPresenter presenter;
    @BindView(R.id.parentContainer)
    View parentContainer;
    @BindView(R.id.receiverAvatarImageView)
    CircleImageView receiverAvatarImageView;
    @BindView(R.id.userAvatarImageView)
    CircleImageView userAvatarImageView;
    @BindView(R.id.payment_date)
    TextView paymentDateTextView;
    @BindView(R.id.payment_time)
    TextView paymentTimeTextView;
    @BindView(R.id.payment_type)
    TextView paymentTypeTextView;
    @BindView(R.id.payment_id)
    TextView paymentIdTextView;
    @BindView(R.id.payment_amount)
    TextView paymentAmountTextView;
    @BindView(R.id.payment_merchant_description)
    TextView paymentMerchantDescriptionTextView;
    @BindView(R.id.receiptContainer)
    View receiptContainer;
    @BindView(R.id.loadingContainer)
    View loadingContainer;
    @BindView(R.id.loadingView)
    View loadingView;
    @BindView(R.id.empty_receipt_textview)
    TextView empty_receipt_textview;
    @BindView(R.id.lottie2)
    LottieAnimationView receiverLottie;
    @BindView(R.id.lottie1)
    LottieAnimationView userLottie;
    @BindView(R.id.qrcodeImageView)
    ImageView qrCodeImageView;
    @BindView(R.id.barcodeImageView)
    ImageView barcodeImageView;
    @BindView((R.id.previewImage))
    ImageView previewImage;
    @BindView(R.id.previewTitle)
    TextView previewTitle;
    @BindView(R.id.previewClose)
    ImageView previewClose;
    /**
     * Holds the most recently started avatar animator. Every animator started is also in
     * avatarAnimators.
     */
    ViewAnimator viewAnimator;
    private final List<ViewAnimator> avatarAnimators = new ArrayList<>();
    /**
     * Set only in the QRCODE branch of onLoadReceipt(). It stays null otherwise, so tapping the QR
     * image shows nothing.
     */
    private String qrCodeValue;
    /**
     * Set only in the BARCODE branch of onLoadReceipt(). showBarcodeActivity() encodes whatever
     * this holds.
     */
    private String barcodeValue;

    @OnClick(R.id.parentContainer)
    public void onParentContainerClick() {
        // A tap on the background acts only while the barcode preview is shown. Otherwise it is
        // ignored.
        if (isBarcodePreviewVisible())
            onBackPressed();
    }

    @OnClick(R.id.backButton)
    void onBackButtonClick() {
        onBackPressed();
    }

    @OnClick(R.id.previewClose)
    void onPreviewCloseClick() {
        onBackPressed();
    }


    @OnClick(R.id.qrcodeImageView)
    public void showDialogQrcode() {

        // No dialog is shown until a QR value has arrived.
        if (qrCodeValue != null)
            new QrCodeDialog(this, qrCodeValue) {

                @Override
                public void onClose() {

                }

                @Override
                public boolean dispatchTouchEvent(MotionEvent ev) {
                    // Any touch anywhere on the dialog closes it. Returning false leaves the event
                    // unconsumed.
                    dismiss();
                    return false;
                }
            }.show();
    }

    @OnClick(R.id.barcodeImageView)
    public void showBarcodeActivity() {
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        // Sizes come from the screen height. For a height of 1920, h = 1920 - 640 = 1280, and the
        // barcode is encoded 1280 wide by 640 high.
        int w = ScreenUtils.getScreenHeight(this), h = w - w / 3;
        try {
            // Rotating by 270 degrees stands the barcode upright. In the example above the shown
            // bitmap is 640 wide by 1280 high, using the screen's long side.
            Bitmap bitmap = BitmapHelper.rotateBitmap(
                    barcodeEncoder.encodeBitmap(barcodeValue, BarcodeFormat.CODE_128, h, h / 2), 270.0F);
            previewImage.setImageBitmap(bitmap);
            showBarcodePreviewVisibility(true);
        } catch (WriterException e) {
            e.printStackTrace();
            // If encoding fails, the receipt stays visible instead of an empty preview.
            showBarcodePreviewVisibility(false);
        }
    }

    /**
     * The preview views and the receipt container are mutually exclusive: true shows the title,
     * image and close icon and hides the receipt; false does the reverse.
     */
    public void showBarcodePreviewVisibility(boolean visibility) {
        previewTitle.setVisibility(visibility ? View.VISIBLE : View.GONE);
        previewImage.setVisibility(visibility ? View.VISIBLE : View.GONE);
        previewClose.setVisibility(visibility ? View.VISIBLE : View.GONE);
        receiptContainer.setVisibility(visibility ? View.GONE : View.VISIBLE);
    }

    public boolean isBarcodePreviewVisible() {
        // The title's visibility alone stands for the preview state. This holds only while every
        // change goes through showBarcodePreviewVisibility().
        return previewTitle.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onBackPressed() {
        // The first back press closes an open preview. Only a press with no preview open finishes
        // the activity.
        if (!isBarcodePreviewVisible()) super.onBackPressed();
        else showBarcodePreviewVisibility(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // FLAG_SECURE keeps the receipt out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Views must be bound before any field below is touched.
        ButterKnife.bind(this);
        loadingContainer.setVisibility(View.VISIBLE);
        receiptContainer.setVisibility(View.GONE);
        // The presenter must already be injected at this point, or this call fails.
        presenter.initData(getIntent().getExtras());
    }

    @Override
    public void injectDependencies() {
        DaggerReceiptComponent.builder()
                .appModule(new AppModule(this))
                .receiptPresenterModule(new ReceiptPresenterModule(this))
                .build()
                .inject(this);

    }


    /**
     * Parses timestamps with milliseconds and a numeric zone offset, using the device's default
     * locale.
     */
    public Date getDate(String stringDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
        Date tempDate = new Date();
        try {
            // On a parse failure the exception is swallowed, and the current time from new Date()
            // is returned instead. A malformed date therefore shows as "now".
            tempDate = formatter.parse(stringDate);
        } catch (ParseException e) {
        }
        return tempDate;
    }

    @Override
    public void onLoadReceipt(ReceiptModel receiptModel) {

        loadingContainer.setVisibility(View.GONE);
        receiptContainer.setVisibility(View.VISIBLE);
        // The amount is converted to Persian digits before it is inserted into the string
        // resource.
        paymentAmountTextView.setText(getString(R.string.lbl_amount_toman, StringHelper.toPersianDigits(receiptModel.getAmount())));

        paymentIdTextView.setText(receiptModel.getTrackNo());
        Date date = getDate(receiptModel.getDate());
        PersianCalendar persianCalendar = new PersianCalendar();
        persianCalendar.setTimeInMillis(date.getTime());

        // Hours and minutes come from the device's default time zone and are zero-padded, so 9 and
        // 5 become "09:05".
        String time = String.format("%02d", date.getHours()) + ":" + String.format("%02d", date.getMinutes());
        paymentTimeTextView.setText(time);

        String persianDate = persianCalendar.getSimplePersianDate();
        paymentDateTextView.setText(persianDate);
        paymentMerchantDescriptionTextView.setText(String.format(getString(R.string.payment_merchant_description), receiptModel.getDescription()));
        // Both avatars share one placeholder and one error drawable.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_base_avatar).error(R.drawable.ic_base_avatar);
        Glide.with(this).load(receiptModel.getDestImage()).apply(options).into(receiverAvatarImageView);
        Glide.with(this).load(receiptModel.getSrcImage()).apply(options).into(userAvatarImageView);
        // Each call adds another endless animator to avatarAnimators.
        animateAvatar(userAvatarImageView);
        animateAvatar(receiverAvatarImageView);
        userLottie.playAnimation();
        // Starts the receiver's animation 500 ms after the user's. The Handler uses the thread
        // running this method.
        new Handler().postDelayed(() -> receiverLottie.playAnimation(), 500);
        // When a bill description exists, it is placed before the destination name with a space
        // between them.
        if (receiptModel.getBillDescription() != null)
            paymentTypeTextView.setText(receiptModel.getBillDescription() + " " + receiptModel.getDestName());
        else
            paymentTypeTextView.setText(receiptModel.getDestName());

        // With no barcode info, neither image view's visibility is changed.
        if (receiptModel.getBarcodeInfo() != null) {
            if (receiptModel.getBarcodeInfo().getType() == Type.BARCODE) {
                barcodeImageView.setVisibility(View.VISIBLE);
                qrCodeImageView.setVisibility(View.GONE);
                try {

                    barcodeValue = receiptModel.getBarcodeInfo().getValue();
                    BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
                    int widthPixel = ScreenUtils.getScreenWidth(this);
                    // Uses the full screen width and a quarter of it as height. A width of 1080
                    // gives a 1080 by 270 bitmap.
                    Bitmap bitmap = barcodeEncoder.encodeBitmap(barcodeValue, BarcodeFormat.CODE_128,
                            widthPixel, widthPixel / 4);
                    barcodeImageView.setImageBitmap(bitmap);

                } catch (Exception e) {

                }
            } else if (receiptModel.getBarcodeInfo().getType() == Type.QRCODE) {
                qrCodeValue = receiptModel.getBarcodeInfo().getValue();
                barcodeImageView.setVisibility(View.GONE);
                qrCodeImageView.setVisibility(View.VISIBLE);
                if (qrCodeValue != null) {
                    // Drawn as a 240 dp square converted to pixels.
                    Bitmap bitmap = QRCode.from(String.valueOf(qrCodeValue)).withSize(Utils.convertDpToPx(240), Utils.convertDpToPx(240)).bitmap();
                    qrCodeImageView.setImageBitmap(bitmap);
                } else {
                    // With a null value a fixed string is drawn instead. qrCodeValue stays null,
                    // so tapping still opens nothing.
                    Bitmap bitmap = QRCode.from("phonepay").withSize(Utils.convertDpToPx(240), Utils.convertDpToPx(240)).bitmap();
                    qrCodeImageView.setImageBitmap(bitmap);

                }
            } else {
                // Any other barcode type hides both images.
                barcodeImageView.setVisibility(View.GONE);
                qrCodeImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void animateAvatar(View view) {
        // Pulses the view's scale between 0.95 and 1 every 500 ms, reversing each time, without
        // end.
        viewAnimator = ViewAnimator
                .animate(view)
                .scale(0.95f, 1f)
                .repeatCount(ValueAnimator.INFINITE)
                .repeatMode(ValueAnimator.REVERSE)
                .duration(500)
                .start();
        avatarAnimators.add(viewAnimator);

    }

    @Override
    protected void onDestroy() {
        // The animators repeat forever, so each one is cancelled here before super.onDestroy().
        for (ViewAnimator animator : avatarAnimators)
            animator.cancel();
        avatarAnimators.clear();
        super.onDestroy();
    }

    @Override
    public void finishIt() {
        finish();
    }

    @Override
    public IPresenter getPresenter() {
        // Hands the injected presenter to the base activity.
        return presenter;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_receipt;
    }
}
