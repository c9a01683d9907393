/*
 * Dialog that renders the given string as a QR code in a title-less window with a transparent
 * background. The view is bound before the bitmap is set, because the bitmap goes into the bound
 * ImageView.
 */
package com.brivono.android.ui.receipt.barcodedialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivono.android.R;
import com.brivono.common.util.Utils;

import net.glxn.qrgen.android.QRCode;

public class QrCodeDialog extends Dialog{

    @BindView(R.id.dialog_qrcode)
    ImageView QrImage;

    /**
     * Given in dp and converted to pixels for each side, so the code covers the same physical size
     * on every screen density.
     */
    public static final int QRCODE_SIZE = 380;

    public QrCodeDialog(Context context, String data) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_qrcode);
        ButterKnife.bind(this);

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // With null data, no bitmap is generated and the image view keeps whatever the layout
        // gives it.
        if (data != null){
        Bitmap bitmap = QRCode.from(data)
                .withSize(Utils.convertDpToPx(QRCODE_SIZE), Utils.convertDpToPx(QRCODE_SIZE))
                .bitmap();
        QrImage.setImageBitmap(bitmap);}
        // Cancelling, for example with the back key, calls onClose; its body here is empty, so
        // subclasses override it to react.
        this.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                onClose();
            }
        });
    }

    public void onClose(){}
}
