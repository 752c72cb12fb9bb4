/*
 * Shows one order's flow. The order number is read from the JSON body in the intent into the view
 * model, which then fetches the flow; the copy button puts that number on the clipboard. The
 * result comes back as a QhFlowEvent and is shown through a fresh adapter. onCreate sets the order
 * number before getFlowInfo is called, so the number and both listeners are ready when the request
 * starts.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.adapter.QhOrderFlowAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ActivityQhOrderFlowBinding;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhFlowEvent;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhOrderFlowVM;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An order's flow (page /orderFlow, jsonBody {"orderNo"}): carrier and waybill, then the
 * logistics and order history, newest first; the order number can be copied.
 */
public class QhOrderFlowActivity extends QhBaseActivity {

    /**
     * Owns the layout's views; the vm is bound into it, so views tied to vm fields follow their
     * changes.
     */
    private ActivityQhOrderFlowBinding binding;
    private QhOrderFlowVM vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qh_order_flow);
        vm = new QhOrderFlowVM();
        binding.setVm(vm);
        try {
            // A missing or malformed body throws here and is caught below, which leaves the view
            // model's order number unset; the page still opens and the request still runs.
            vm.setOrderNo(new JSONObject(getIntent().getStringExtra(QhRouter.JSON_BODY)).optString("orderNo"));
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        binding.titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.orderNumberCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the observable order number holds at tap time, so a tap before
                // the number is set copies that unset value.
                clipboard.setPrimaryClip(ClipData.newPlainText("orderNo", vm.orderNo.get()));
                Toast.makeText(QhOrderFlowActivity.this, R.string.qh_order_no_copied, Toast.LENGTH_SHORT).show();
            }
        });
        // Called last, after the order number and click listeners are in place.
        vm.getFlowInfo();
    }

    /**
     * EventBus delivers this on the main thread, so the RecyclerView can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlow(QhFlowEvent event) {
        // Each event replaces the adapter with a new one built from the event's data; nothing is
        // merged with an earlier result.
        binding.flowContent.setAdapter(new QhOrderFlowAdapter(event.getData(), this));
    }
}
