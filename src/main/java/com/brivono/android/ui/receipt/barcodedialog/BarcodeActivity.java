/*
 * Full-screen activity that shows the "BARCODE" string from its launching intent as a CODE_128
 * barcode, stretched to the display and turned a quarter turn. onCreate must bind the views before
 * the image is generated, because generateBarcodeImage writes into the bound ImageView. A tap on
 * the root layout or on the close button finishes the activity.
 */
package com.brivono.android.ui.receipt.barcodedialog;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.brivono.android.R;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.common.base.IPresenter;

public class BarcodeActivity extends PhonepayActivity {

    private String barcodeData;

    @BindView(R.id.barcodeImageView)
    ImageView barcodeImage;

    @Override
    public void injectDependencies() {

    }

    @Override
    public IPresenter getPresenter() {
        // This activity has no presenter, so null is returned here.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);
        ButterKnife.bind(this);
        loadBarcodeData();
        generateBarcodeImage();
    }

    @OnClick(R.id.layout_barcode_activity)
    public void onLayoutClick(){
        finish();
    }

    @OnClick(R.id.closeBtn)
    public void onCloseBtnClick(){
        finish();
    }

    /**
     * The code is encoded at 150 wide by 600 tall and then scaled to (display height, display
     * width). Rotating it by -90 degrees swaps those sides back, so the result matches the screen:
     * on a 1080x1920 display the image is scaled to 1920x1080, then rotated to 1080x1920.
     */
    private void generateBarcodeImage() {
        Bitmap barcodeBitmap = null;
        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            barcodeBitmap = barcodeEncoder.encodeBitmap(this.barcodeData, BarcodeFormat.CODE_128, 150, 600);
            //scale to the screen and rotate bitmap
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
            barcodeBitmap = Bitmap.createScaledBitmap(barcodeBitmap, height, width, true);
            Matrix matrix = new Matrix();
            matrix.postRotate(-90);
            barcodeBitmap = Bitmap.createBitmap(barcodeBitmap , 0, 0, barcodeBitmap.getWidth(), barcodeBitmap.getHeight(), matrix, true);
            this.barcodeImage.setImageBitmap(barcodeBitmap);
        } catch (Exception e) {
            Log.e("BarcodeActivity", "Could not generate barcode image", e);
        }
    }

    /**
     * If the intent has no extras, the exception is caught and barcodeData stays null; the encoder
     * then fails and that failure is logged.
     */
    private void loadBarcodeData() {
        Bundle extras = getIntent().getExtras();
        try {
            this.barcodeData = extras.getString("BARCODE");
        } catch (Exception e) {
        }
    }
}
