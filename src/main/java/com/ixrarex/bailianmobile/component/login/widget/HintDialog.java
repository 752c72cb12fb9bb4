/*
 * Shows a two-button dialog with a title, a message and left and right labels. Setters called
 * before onCreate only store their strings, and onCreate copies them into the views; after
 * creation the setters write to the views directly. Either button dismisses the dialog first and
 * then calls the registered listener's onLeft or onRight.
 */
package com.ixrarex.bailianmobile.component.login.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrarex.bailianmobile.component.login.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class HintDialog extends Dialog implements View.OnClickListener {
    private String strTitle;
    private String strText;
    private String strTextLeft;
    private String strTextRight;

    private TextView textLeft;
    private TextView title;
    private TextView text;
    private TextView textRight;

    public HintDialog(Context context) {
        super(context, R.style.loginSelectSpStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_hint_login_dialog);
        // With outside touches and the back key both disabled, the dialog can only close through
        // one of the two buttons or a direct dismiss call.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        title = (TextView) this.findViewById(R.id.title);
        text = (TextView) this.findViewById(R.id.text);
        textLeft = (TextView) this.findViewById(R.id.text_left);
        textRight = (TextView) this.findViewById(R.id.text_right);
        title.setText(strTitle);
        text.setText(strText);
        textLeft.setText(strTextLeft);
        textRight.setText(strTextRight);
        textLeft.setOnClickListener(this);
        textRight.setOnClickListener(this);
    }


    /**
     * Before onCreate the view is null, so the value waits in strTitle; after onCreate it goes
     * straight to the view, and strTitle keeps its older value. The three setters below follow the
     * same rule.
     */
    public void setTitle(String str) {
        if (title != null) {
            title.setText(str);
        } else {
            this.strTitle = str;
        }
    }

    public void setText(String str) {
        if (text != null) {
            text.setText(str);
        } else {
            this.strText = str;
        }
    }

    public void setTextLeft(String str) {
        if (textLeft != null) {
            textLeft.setText(str);
        } else {
            this.strTextLeft = str;
        }
    }

    public void setTextRight(String str) {
        if (textRight != null) {
            textRight.setText(str);
        } else {
            this.strTextRight = str;
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Buttons are told apart by view id; any other id leaves the dialog open.
        if (v.getId() == R.id.text_right) {
            // The dialog is dismissed before the callback runs; with no listener set, a tap just
            // closes it.
            dismiss();
            if (hintDialogClickListener != null) {
                hintDialogClickListener.onRight();
            }
        } else if (v.getId() == R.id.text_left) {
            dismiss();
            if (hintDialogClickListener != null) {
                hintDialogClickListener.onLeft();
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    public interface HintDialogClickListener {
        void onLeft();

        void onRight();
    }

    private HintDialogClickListener hintDialogClickListener;

    public void setHintDialogClickListener(HintDialogClickListener hintDialogClickListener) {
        this.hintDialogClickListener = hintDialogClickListener;
    }
}
