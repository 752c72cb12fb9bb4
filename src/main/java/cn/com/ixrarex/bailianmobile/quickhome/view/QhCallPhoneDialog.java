/*
 * A centered confirmation dialog that shows a phone number. When the call button is pressed, it
 * posts a QhCallEvent carrying that number on BaseActivity's static event bus and then closes. The
 * cancel button only closes it, and the back key or a tap outside cancels it.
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
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCallEvent;

import com.bl.sdk.base.BaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class QhCallPhoneDialog extends Dialog {

    private TextView ok, cancel, mes;
    private String phone;

    /**
     * One listener serves both buttons, told apart by view id; any other id does nothing.
     */
    private View.OnClickListener clicker = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int id = v.getId();
            if (id == R.id.call) {
                QhCallEvent event = new QhCallEvent(phone);
                BaseActivity.eventBus.post(event);
                dismiss();
            } else if (id == R.id.cancel) {
                dismiss();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };

    public QhCallPhoneDialog(Context context, String phone) {
        super(context, R.style.QhDialog);
        // Kept until onCreate: initView shows it in the message view, and the listener puts it in
        // the event.
        this.phone = phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.qh_call_phone_dialog);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        initView();
    }

    private void initView() {
        ok = (TextView) findViewById(R.id.call);
        cancel = (TextView) findViewById(R.id.cancel);
        mes = (TextView) findViewById(R.id.phone);

        mes.setText(phone);

        ok.setOnClickListener(clicker);
        cancel.setOnClickListener(clicker);
    }
}
