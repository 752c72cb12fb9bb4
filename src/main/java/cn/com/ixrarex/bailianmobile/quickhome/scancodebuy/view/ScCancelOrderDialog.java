/*
 * Shows a full-width dialog pinned to the bottom of the screen, where the user picks a
 * cancellation reason from a radio group and confirms it. Confirming does not call a service; it
 * posts a QhCancelOrderEvent on the shared event bus. The radio group's listener stores the chosen
 * reason in a field, and the confirm button reads that field. show() clears the field and the
 * radio selection each time the dialog is shown. Confirming with no reason chosen only shows a
 * toast.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCancelOrderEvent;

import com.bl.sdk.base.BaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class ScCancelOrderDialog extends Dialog{

    /**
     * Order number given at construction and copied unchanged into every cancel event this dialog
     * posts.
     */
    private String parentOrderNo;

    /**
     * Text of the checked radio button, or null when nothing is checked; the confirm handler
     * refuses to post while it is null or empty.
     */
    private String cancel_order_reason;

    public ScCancelOrderDialog(Context context, String parentOrderNo) {
        super(context, R.style.QhCnacelOrderDialog);
        this.parentOrderNo = parentOrderNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sc_cancel_order);
        // Full width and content height, together with bottom gravity, make the dialog sit as a
        // strip along the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        FrameLayout close = (FrameLayout) findViewById(R.id.close);
        final Button determine = (Button) findViewById(R.id.determine);
        final RadioGroup check_layout = (RadioGroup) findViewById(R.id.check_layout);
        // Close only dismisses the dialog; no event is posted, so the order is left as it was.
        final View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        };
        close.setOnClickListener(listener);

        check_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
                // clearCheck() in show() reports checkedId -1, for which no view is found, so this
                // branch also resets the reason.
                if (radioButton == null) {
                    cancel_order_reason = null;
                    return;
                }
                cancel_order_reason = radioButton.getText().toString();
                // Only marks the confirm button as active; the click handler still checks the
                // reason itself.
                determine.setBackgroundColor(Color.parseColor("#FF774F"));
            }
        });

        findViewById(R.id.determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // isEmpty covers both the null reset value and a radio button with empty text.
                if(!TextUtils.isEmpty(cancel_order_reason)){
                    doRequestCancelOrder();
                }else{
                    Toast.makeText(getContext(),getContext().getString(R.string.no_reason),Toast.LENGTH_SHORT).show();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Builds the cancel event with type "2", the chosen reason and the order number; nothing here
     * dismisses the dialog after posting.
     */
    private void doRequestCancelOrder(){
        QhCancelOrderEvent qhCancelOrderEvent = new QhCancelOrderEvent();
        qhCancelOrderEvent.setType("2");
        qhCancelOrderEvent.setCancelOrderReason(cancel_order_reason);
        qhCancelOrderEvent.setParentOrderNo(parentOrderNo);
        BaseActivity.eventBus.post(qhCancelOrderEvent);
    }

    @Override
    public void show() {
        //由于这个弹窗有可能被重复利用,所以需要每次弹出后都把之前已经选中的取消原因去掉
        cancel_order_reason = null;
        // clearCheck runs after super.show() because the first show triggers onCreate, and only
        // then does the layout holding the radio group exist.
        super.show();
        ((RadioGroup) findViewById(R.id.check_layout)).clearCheck();
    }
}
