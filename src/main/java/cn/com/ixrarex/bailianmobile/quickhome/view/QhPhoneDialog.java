/*
 * Asks the user to confirm a phone call to a given number. The message is built by formatting a
 * string resource with that number. Confirming posts a QhCallEvent carrying the number to the
 * event bus and dismisses the dialog. The shown code places no call; subscribers to that event act
 * on it.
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

import org.greenrobot.eventbus.EventBus;

public class QhPhoneDialog extends Dialog{
   private TextView ok;
   private TextView cancel;
   private TextView content;
   private EventBus eventBus;
   private String tel;

   public QhPhoneDialog(Context context,String tel) {
       super(context, R.style.QhDialog);
       // The bus is captured at construction, so the dialog keeps whatever instance
       // BaseActivity.eventBus holds at that moment.
       eventBus = BaseActivity.eventBus;
       this.tel = tel;
   }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qh_dialog_phone_call);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Back, an outside touch and the cancel button all close the dialog without posting an
        // event.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        wl.gravity = Gravity.CENTER;
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        initView();
    }

    private void initView(){
        ok     = (TextView)findViewById(R.id.phone_call_sure);
        cancel = (TextView)findViewById(R.id.phone_call_cancel);
        content = (TextView)findViewById(R.id.phone_call_content);

        ok.setOnClickListener(click);
        cancel.setOnClickListener(click);

        // The resource string is used as a format pattern, so it needs one placeholder, such as
        // %s, for the number string.
        content.setText(String.format(getContext().getString(R.string.qh_phone_call_content),tel));
    }


    private View.OnClickListener click = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            int id = v.getId();
            if (id == R.id.phone_call_cancel) {
                dismiss();
            } else if (id == R.id.phone_call_sure) {
                // The event goes out before dismiss, and only the confirm button sends it.
                eventBus.post(new QhCallEvent(tel));
                dismiss();
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };


}
