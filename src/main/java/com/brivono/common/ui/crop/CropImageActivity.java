/*
 * Lets the user crop the image given as the intent's data URI to a square, rotate it in quarter
 * turns, and return the result. onCreate loads a display-width bitmap into the crop view, and the
 * rotate buttons replace that bitmap. Save writes a 512 by 512 crop to a temp file and returns its
 * file URI with RESULT_OK, while close, a failed load or any save error returns RESULT_CANCELED.
 */
package com.brivono.common.ui.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.naver.android.helloyako.imagecrop.view.ImageCropView;
import com.brivono.common.R;
import com.brivono.common.util.BitmapHelper;
import com.brivono.common.util.StorageHelper;

import java.io.File;
import java.io.IOException;

public class CropImageActivity extends AppCompatActivity {
    /**
     * Bitmap currently shown in the crop view; each rotation replaces it with the rotated copy.
     */
    private Bitmap bitmap;

    private ImageCropView cropView;
    private ImageView saveButton;
    private ImageView closeButton;
    private ImageView rotateLeftButton;
    private ImageView rotateRightButton;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);


        cropView = findViewById(R.id.cropImageView);
        // A 1:1 frame makes the crop square, so the later 512 by 512 scale keeps its proportions.
        cropView.setAspectRatio(1, 1);
        cropView.setScaleEnabled(true);


        saveButton = findViewById(R.id.save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCroppedImage();
            }
        });


        closeButton = findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCrop();
            }
        });


        rotateLeftButton = findViewById(R.id.rotate_left);
        rotateLeftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotateLeft();
            }
        });


        rotateRightButton = findViewById(R.id.rotate_right);
        rotateRightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rotateRight();
            }
        });


        Uri imageUri = getIntent().getData();
        int width = getResources().getDisplayMetrics().widthPixels;

        try {
            // Both bounds are the screen width, e.g. 1080 by 1080 pixels on a 1080-pixel-wide
            // display.
            bitmap = BitmapHelper.getPortraitImage(CropImageActivity.this, imageUri, width, width);
            cropView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException or a null result leaves bitmap null, and the activity then closes with
        // RESULT_CANCELED instead of showing an empty cropper.
        if (bitmap == null) {
            cancelCrop();
        }
    }


    private Uri createCroppedImageUri() throws IOException {
        File imageFileToUpload = StorageHelper.getTempImageFile(this);
        Bitmap croppedImage = BitmapHelper.scaleBitmap(cropView.getCroppedImage(), 512, 512);
        BitmapHelper.storeBitmap(croppedImage, imageFileToUpload);
        // The scaled copy is freed once written, since only the file is handed back.
        croppedImage.recycle();
        return Uri.fromFile(imageFileToUpload);
    }

    void saveCroppedImage() {
        try {
            Intent intent = new Intent();
            intent.setData(createCroppedImageUri());
            setResult(RESULT_OK, intent);
            finish();
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    void cancelCrop() {
        setResult(RESULT_CANCELED);
        finish();
    }

    void rotateLeft() {
        // A 270-degree clockwise turn is the same as a 90-degree turn to the left.
        bitmap = BitmapHelper.rotateBitmap(bitmap, 270.0F);
        cropView.setImageBitmap(bitmap);
    }

    void rotateRight() {
        bitmap = BitmapHelper.rotateBitmap(bitmap, 90.0F);
        cropView.setImageBitmap(bitmap);
    }
}
