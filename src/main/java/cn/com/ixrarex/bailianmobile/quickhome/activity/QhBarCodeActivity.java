/*
 * Reads the code from jsonBody and renders it twice. The first is a square QR image from
 * QhQRImageUtils at 200 dp. The second is a 280×80 dp Code 128 bitmap built here pixel by pixel
 * from ZXing's BitMatrix. A missing, unparsable or empty code returns early and leaves both images
 * and both texts untouched.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhBarCodeBinding;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhQRImageUtils;

import com.bl.sdk.utils.UnitUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The pick-up code of a self-pick order (page map_qh_bar_code, jsonBody {"Qrcode": code}) as a QR
 * code and a bar code, each with the code written under it.
 */
public class QhBarCodeActivity extends QhBaseActivity {

    private ActivityQhBarCodeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qh_bar_code);
        binding.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String code = null;
        try {
            // The catch covers a missing extra as well as malformed JSON. optString gives "" for a
            // missing key, which the empty check below stops.
            code = new JSONObject(getIntent().getStringExtra(QhRouter.JSON_BODY)).optString("Qrcode");
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        if (code == null || code.isEmpty()) {
            return;
        }
        int size = UnitUtils.dip2px(200);
        binding.imgQrCode.setImageBitmap(QhQRImageUtils.createQRImage(code, size, size));
        binding.barCode1.setText(code);
        binding.imgOneCode.setImageBitmap(barCode(code, UnitUtils.dip2px(280), UnitUtils.dip2px(80)));
        binding.barCode2.setText(code);
    }

    /** A Code 128 bar code of the text, black on white; null when it cannot be encoded. */
    private static Bitmap barCode(String text, int width, int height) {
        try {
            BitMatrix matrix = new Code128Writer().encode(text, BarcodeFormat.CODE_128, width, height);
            // The pixels are row-major: pixel (x, y) sits at y*width+x. For a width of 840, the
            // pixel at x 5, y 2 is index 1685.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // ARGB_8888 matches the int colours written above. A stride equal to the width copies
            // whole rows without gaps.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }
}
