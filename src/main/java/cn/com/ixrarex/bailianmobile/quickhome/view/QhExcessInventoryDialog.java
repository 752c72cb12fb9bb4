/*
 * Shows a notice dialog whose single acknowledge button dismisses it; the back key also dismisses
 * it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class QhExcessInventoryDialog extends Dialog {

    public QhExcessInventoryDialog(Context context) {
        super(context, R.style.QhDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.excess_inventory_dialog);
        findViewById(R.id.know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    /**
     * Back is consumed here: the dialog is dismissed and true is returned, so the superclass never
     * sees that key; every other key goes to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
