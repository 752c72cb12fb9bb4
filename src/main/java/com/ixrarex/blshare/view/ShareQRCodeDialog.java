/*
 * Renders the url passed to the constructor as a square QR bitmap when the dialog is first
 * created, and shows it in the layout's image view. If ImgUtils returns null, the image view keeps
 * whatever the layout gave it. The dialog closes on its close view, the back key or a touch
 * outside.
 */
package com.ixrarex.blshare.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bl.sdk.utils.ImgUtils;
import com.ixrarex.blshare.R;


/**
 * Shows the shared link as a QR code for a friend to scan.
 */
public class ShareQRCodeDialog extends Dialog {
    /**
     * Side in pixels of the generated bitmap, used for both width and height.
     */
    private static final int QR_SIZE = 480;

    private final String url;

    public ShareQRCodeDialog(Context context, String url) {
        super(context, R.style.share_style);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_qr_code_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        ImageView ivQr = (ImageView) findViewById(R.id.share_qr_image);
        Bitmap qr = ImgUtils.createQRCode(url, QR_SIZE, QR_SIZE);
        if (qr != null) {
            ivQr.setImageBitmap(qr);
        }
        findViewById(R.id.share_qr_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
