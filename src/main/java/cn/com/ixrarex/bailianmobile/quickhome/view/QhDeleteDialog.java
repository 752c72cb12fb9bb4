/*
 * Shows a centred dialog asking whether to delete an order. Confirming calls hideOrder on the view
 * model with the order number stored at construction and then dismisses; cancelling only
 * dismisses. Both buttons are wired in onCreate to one listener that branches on the clicked
 * view's id.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhOrderDetailVM;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class QhDeleteDialog extends Dialog{
    private TextView ok;
    private TextView cancel;
    private TextView mes;
    private QhOrderDetailVM vm;
    private String orderNo;
    public QhDeleteDialog(Context context,QhOrderDetailVM vm,String orderNo) {
        super(context, R.style.QhDialog);
        this.orderNo = orderNo;
        this.vm = vm;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qh_order_delete_dialog);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Back and a touch outside also close the dialog, and those paths never reach hideOrder.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        initView();
    }

    private void initView(){
          ok     = (TextView)findViewById(R.id.tv_order_delete_ok);
          cancel = (TextView)findViewById(R.id.tv_order_delete_cancel);
          mes    = (TextView)findViewById(R.id.order_delete_mes);

          // The same listener is shared by both buttons; the view id decides which action runs.
          ok.setOnClickListener(clicker);
          cancel.setOnClickListener(clicker);
    }

    /**
     * Any id other than the two buttons falls through, so only the trace hooks run.
     */
    private View.OnClickListener clicker = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int id = v.getId();
            if (id == R.id.tv_order_delete_ok) {
                // hideOrder is called before dismiss, so the view model receives the order number
                // even though the dialog closes right after.
                vm.hideOrder(orderNo);
                dismiss();
            } else if (id == R.id.tv_order_delete_cancel) {
                dismiss();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };
}
