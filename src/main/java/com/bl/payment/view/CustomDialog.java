/*
 * Shows a password dialog whose layout and theme come from the constructor, and fills three labels
 * from the two strings passed in. Each of those strings is divided by 100 and formatted with
 * Util.formateRate2. The confirm button is enabled only while the password field holds exactly six
 * characters. On confirm, the current text goes to the InputDialogListener given to setListener
 * and the dialog closes; cancel just closes it. The two buttons are told apart by string tags set
 * in onCreate, not by view id.
 */
package com.bl.payment.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bl.payment.R;
import com.bl.payment.utils.Util;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CustomDialog extends Dialog implements View.OnClickListener {

    private InputDialogListener mDialogListener;
    private EditText pwd;
    private TextView jifen;
    private TextView jifenDiscount;
    private TextView jifenNeedPay;
    private String str;
    private String jifenMoeny;
    private String passwordStr = "";
    private Button confirmBtn;
    private Button cancelBtn;
    Context context;
    int layoutRes;

    public interface InputDialogListener {
        void onOK(String passwordStr);
    }

    public void setListener(InputDialogListener inputDialogListener) {
        this.mDialogListener = inputDialogListener;
    }


    /**
     * Uses the fixed cs_integration_pwd_dialog layout and the default theme, and leaves str and
     * jifenMoeny null, so onCreate hands null to Util.getDouble for both labels.
     */
    public CustomDialog(Context context) {
        super(context);
        this.context = context;
        layoutRes = R.layout.cs_integration_pwd_dialog;
    }

    /**
     * The caller picks theme and layout; str and jifenMoeny are read as numbers in onCreate and
     * shown divided by 100.
     */
    public CustomDialog(Context context, int theme, int resLayout, String str, String jifenMoeny) {
        super(context, theme);
        this.context = context;
        layoutRes = resLayout;
        this.str = str;
        this.jifenMoeny = jifenMoeny;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the keyboard with the dialog and resizes the window so the buttons stay visible
        // above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(layoutRes);
        confirmBtn = (Button) findViewById(R.id.confirm_btn);
        // onClick switches on these tags; the layout must contain both button ids, or findViewById
        // returns null and setTag throws.
        confirmBtn.setTag("confirm_btn");
        cancelBtn = (Button) findViewById(R.id.cancel_btn);
        cancelBtn.setTag("cancel_btn");
        pwd = (EditText) findViewById(R.id.integration_pwd);
        jifenNeedPay = (TextView) findViewById(R.id.jifen_pay);
        jifen = (TextView) findViewById(R.id.jifen);
        jifenDiscount = (TextView) findViewById(R.id.jifen_discount);
        // If Util.getDouble reads "1250" as 1250.0, dividing by 100 gives 12.5, and the string
        // "12.5" is what Util.formateRate2 formats after the "¥" sign.
        jifenNeedPay.setText("¥" + Util.formateRate2(Util.getDouble(jifenMoeny) / 100 + ""));
        jifen.setText("积分" + str + "分可抵");
        jifenDiscount.setText("¥" + Util.formateRate2(Util.getDouble(str) / 100 + ""));
        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-read on every edit, so onClick always sends the latest text rather than a
                // copy taken at some earlier point.
                passwordStr = pwd.getText().toString();
                // Any length other than six, shorter or longer, greys the button out and disables
                // it. Before the first edit, the button keeps whatever state the layout gives it.
                if (passwordStr.length() != 6) {
                    confirmBtn.setBackgroundResource(R.drawable.cs_corner_gray);
                    confirmBtn.setTextColor(Color.parseColor("#b8b8b8"));
                    confirmBtn.setEnabled(false);
                } else {
                    confirmBtn.setBackgroundResource(R.drawable.cs_corner);
                    confirmBtn.setTextColor(Color.parseColor("#ffffff"));
                    confirmBtn.setEnabled(true);
                }
            }
        });
        confirmBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The cast and string switch need a non-null tag; only the two tagged buttons are
        // registered here, so that holds.
        switch ((String) v.getTag()) {
            case "confirm_btn":
                // With no listener set, confirm neither reports the password nor closes the
                // dialog.
                if (mDialogListener != null) {
                    mDialogListener.onOK(passwordStr);
                    dismiss();
                }
                break;
            case "cancel_btn":
                dismiss();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
