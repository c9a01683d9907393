/*
 * Shows a tutorial screen that draws a passed-in shortcut image inside a frame graphic. It returns
 * RESULT_OK to the caller only when the confirm button is pressed. The screen has no presenter and
 * no dependency injection: all the work happens in onCreate and the two click handlers.
 */
package com.brivono.android.ui.shortcut;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivono.android.R;
import com.brivono.android.ui.base.PhonepayActivity;
import com.brivono.android.util.ImageCanvasHelper;
import com.brivono.common.base.IPresenter;

public class ShortcutTutorialActivity extends PhonepayActivity {

    @BindView(R.id.imageView)
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut_tutorial);
        ButterKnife.bind(this);

        // Without extras or a SHORTCUT_IMAGE byte array, the image view keeps whatever the layout
        // defines.
        if (getIntent().getExtras() != null) {
            byte[] byteArray = getIntent().getExtras().getByteArray("SHORTCUT_IMAGE");
            if (byteArray != null) {
                Bitmap bitmap = ImageCanvasHelper.getBitmap(byteArray);
                Bitmap frame = ImageCanvasHelper.getBitmap(getResources().getDrawable(R.drawable.shortcut_frame));
                bitmap = ImageCanvasHelper.curve(bitmap, 20);
                Bitmap combined = ImageCanvasHelper.combineImages(frame, bitmap, 320, 558, 1026, 158);
                // If combining the images returns null, the image view is left unchanged instead
                // of being cleared.
                if (combined != null) {
                    imageView.setImageBitmap(combined);
                }
            }
        }
    }

    @Override
    public IPresenter getPresenter() {
        return null;
    }

    @Override
    public void injectDependencies() {

    }

    @OnClick(R.id.closeBtn)
    void onCloseClick() {
        finish();
    }

    @OnClick(R.id.confirmBtn)
    void onConfirmClick() {
        // The close button finishes without setting a result, so the caller sees the default
        // RESULT_CANCELED and can tell closing apart from confirming.
        setResult(RESULT_OK);
        finish();
    }
}
