/*
 * Scanning page: the camera decodes barcodes, and each code is added to the member's scan cart for
 * the store in the jsonBody. onCreate reads the store (closing without one) and builds a
 * CameraManager and a CaptureHandler, whose decode callback calls requestAddCart with the store
 * code and the latest bizId. onResume re-queries the cart and requests the camera permission.
 * handlePermissionResult opens the driver and starts decoding, and onPause stops decoding and
 * closes the driver. ScScanCodeEvents update the cart bar, show the added goods or the error, and
 * restart decoding after each add answer. The jsonBody is passed unchanged to the basket and
 * store-choice pages.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityScScanCodeBinding;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScCartBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScStoreInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.event.ScScanCodeEvent;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.camera.CameraManager;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.decoding.CaptureHandler;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.viewmodel.ScScanCodeVM;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 扫码 (page /sc/scanCode, jsonBody {"store": store JSON text, "latitude", "longitude"}): the camera
 * reads goods barcodes into the member's scan cart of the store; the bar below shows the cart.
 */
public class ScScanCodeActivity extends QhBaseActivity {

    /**
     * Request code matched in handlePermissionResult.
     */
    private static final int REQUEST_CAMERA = 0x131;

    private ActivityScScanCodeBinding binding;
    private ScScanCodeVM vm;
    private ScStoreInfoBean store;
    /**
     * Kept as received so the basket and store-choice pages get the same store and coordinates.
     */
    private String body;
    /**
     * Taken from the latest cart answer in showCart and sent with every add; it is null before the
     * first answer.
     */
    private String bizId;
    private CameraManager cameraManager;
    private CaptureHandler captureHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScScanCodeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vm = new ScScanCodeVM();
        body = getIntent().getStringExtra(QhRouter.JSON_BODY);
        JsonObject params = new Gson().fromJson(body, JsonObject.class);
        String storeText = params == null ? null : ScPromptActivity.text(params, "store");
        store = TextUtils.isEmpty(storeText) ? null : new Gson().fromJson(storeText, ScStoreInfoBean.class);
        if (store == null) {
            finish();
            // Returning here leaves cameraManager and captureHandler null, which onPause and the
            // event handler check for.
            return;
        }
        binding.storeName.setText(store.getStoreName());
        binding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QhRouter.navigate(ScScanCodeActivity.this, "/sc/basket", body);
            }
        });
        binding.notIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to store choice with the same coordinates and closes scanning.
                QhRouter.navigate(ScScanCodeActivity.this, "/sc/prompt", body);
                finish();
            }
        });
        cameraManager = new CameraManager(this);
        captureHandler = new CaptureHandler(cameraManager, binding.viewfinderView, new CaptureHandler.OnDecodeListener() {
            @Override
            public void onDecode(String code) {
                // The store is read from the field at decode time; an add's answer arrives as a
                // type-2 or type-3 event.
                vm.requestAddCart(store.getStoreCode(), code, bizId);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (store == null) {
            return;
        }
        // Runs on every resume, so the cart bar catches changes made on the basket page.
        vm.requestQueryCart(store.getStoreCode());
        // handlePermissionResult below acts on the outcome for this code.
        requestDangerousPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
    }

    @Override
    public boolean handlePermissionResult(boolean result, int requestCode) {
        // Other request codes return false, leaving them unhandled here.
        if (requestCode != REQUEST_CAMERA) {
            return false;
        }
        if (result) {
            // The driver is opened on the preview surface before decoding starts.
            cameraManager.openDriver(binding.previewView.getHolder());
            captureHandler.start();
        } else {
            binding.stateMsg.setText(R.string.sc_no_camera);
        }
        return true;
    }

    @Override
    protected void onPause() {
        // Decoding is stopped before the driver is closed; both objects are null when onCreate
        // closed early.
        if (captureHandler != null) {
            captureHandler.stop();
            cameraManager.closeDriver();
        }
        super.onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScScanCodeEvent(ScScanCodeEvent event) {
        // Ignores events when the camera objects were never built, that is, when the store was
        // missing.
        if (captureHandler == null) {
            return;
        }
        // "1" is a cart query answer, "2" a successful add with the new cart, and "3" a failed add
        // with its message.
        if (TextUtils.equals("1", event.getType())) {
            showCart(event.getBean());
        } else if (TextUtils.equals("2", event.getType())) {
            ScCartBean bean = event.getBean();
            showCart(bean);
            if (bean != null && bean.getCurrItem() != null) {
                binding.goods.setVisibility(View.VISIBLE);
                binding.goodsName.setText(bean.getCurrItem().getGoodsName());
                binding.goodsPrice.setText(DoubleUtils.formatPrice(bean.getCurrItem().getPrice()));
            }
            binding.stateMsg.setText(R.string.sc_added);
            // Decoding is restarted only after the add's answer, both on success and on failure.
            captureHandler.restartPreviewAndDecode();
        } else if (TextUtils.equals("3", event.getType())) {
            // A failed add hides the last goods row and shows the server's message.
            binding.goods.setVisibility(View.GONE);
            binding.stateMsg.setText(event.getMsg());
            captureHandler.restartPreviewAndDecode();
        }
    }

    /** The cart bar: total of the checked goods and the number of goods. */
    private void showCart(ScCartBean bean) {
        if (bean == null) {
            return;
        }
        // Stored for the next requestAddCart.
        bizId = bean.getBizId();
        int count = 0;
        if (bean.getCartItems() != null) {
            for (ScCartBean.CartItemsBean item : bean.getCartItems()) {
                // Rows without a barcode are skipped, and quantities are truncated to int. Barcode
                // rows with "2" and "1" plus one row without a barcode count as 3.
                if (!TextUtils.isEmpty(item.getBarCode())) {
                    count += (int) DoubleUtils.getDouble(item.getQuantity());
                }
            }
        }
        // The money shown is the server's allGoodsTotalMoney, not recomputed from the rows.
        binding.cartRmb.setText(getString(R.string.sc_cart_money, DoubleUtils.formatPrice(bean.getAllGoodsTotalMoney())));
        binding.cartTv.setText(getString(R.string.sc_cart_count, count));
    }
}
