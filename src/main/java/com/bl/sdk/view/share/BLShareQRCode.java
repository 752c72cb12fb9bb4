/*
 * Dialog that renders the url given at construction as a QR code in its image view. It closes from
 * the close button, back, or a touch outside.
 */
package com.bl.sdk.view.share;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bl.sdk.R;
import com.bl.sdk.utils.ImgUtils;


/**
 * Shows the whole-station share link as a QR code.
 */
public class BLShareQRCode extends Dialog {
    /**
     * Requested pixel size for both sides; the encoder may return a larger bitmap when the code
     * needs more modules.
     */
    private static final int QR_SIZE = 480;

    private final String url;

    public BLShareQRCode(Context context, String url) {
        super(context, R.style.selct_sp_style);
        this.url = url;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commodity_share_qr_code);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Encoding runs on the main thread during onCreate, before the dialog is first shown.
        Bitmap qr = ImgUtils.createQRCode(url, QR_SIZE, QR_SIZE);
        // createQRCode returns null for an empty url or an encoding failure; the image view then
        // keeps whatever the layout gives it.
        if (qr != null) {
            ((ImageView) findViewById(R.id.share_qr_image)).setImageBitmap(qr);
        }
        findViewById(R.id.share_qr_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
