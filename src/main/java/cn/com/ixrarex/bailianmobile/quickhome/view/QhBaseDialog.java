/*
 * A centered dialog with a message and two buttons; its texts, colors and click listener are kept
 * in fields and applied to the views when the content is created. Callers set the fields through
 * the setters and then show the dialog. onCreate inflates the layout and initView copies the
 * values across, so setters called after creation do not change what is on screen. Both button
 * clicks go to QhDialogClickListener; neither click dismisses the dialog.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * 弹框
 */
public class QhBaseDialog extends Dialog {

    /**
     * Button and message texts; a null value leaves its TextView empty.
     */
    private String left_text;
    private String right_text;
    private String content;
    private QhDialogClickListener dialogClickListener;

    /**
     * Default colors, used unless a setter replaces them before the dialog is created.
     */
    private int leftColor = Color.parseColor("#ff333333");
    private int rightColor = Color.parseColor("#ff333333");
    private int contentColor = Color.parseColor("#ff666666");

    public QhBaseDialog(@NonNull Context context) {
        super(context, R.style.QhDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.qh_dialog_layout);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The back key and taps outside the window both cancel the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Has to run after setContentView, because findViewById only finds views in the inflated
        // layout.
        initView();
    }

    private void initView() {
        TextView left = (TextView) findViewById(R.id.left_tv);
        TextView right = (TextView) findViewById(R.id.right_tv);
        TextView content_tv = (TextView) findViewById(R.id.content);
        left.setText(left_text);
        right.setText(right_text);
        content_tv.setText(content);

        left.setTextColor(leftColor);
        right.setTextColor(rightColor);
        content_tv.setTextColor(contentColor);


        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The trace engine's enter and exit calls wrap the handler body so the click is
                // recorded; the right button follows the same pattern.
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // With no listener set, the click does nothing and the dialog stays open.
                if (dialogClickListener != null) {
                    dialogClickListener.onClickLeft();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (dialogClickListener != null) {
                    dialogClickListener.onClickRight();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


    public String getLeft_text() {
        return left_text;
    }

    public void setLeft_text(String left_text) {
        this.left_text = left_text;
    }

    public String getRight_text() {
        return right_text;
    }

    public void setRight_text(String right_text) {
        this.right_text = right_text;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public QhDialogClickListener getDialogClickListener() {
        return dialogClickListener;
    }

    public void setDialogClickListener(QhDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public int getLeftColor() {
        return leftColor;
    }

    public void setLeftColor(int leftColor) {
        this.leftColor = leftColor;
    }

    public int getRightColor() {
        return rightColor;
    }

    public void setRightColor(int rightColor) {
        this.rightColor = rightColor;
    }

    public int getContentColor() {
        return contentColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }

    /**
     * Callback for the two buttons; the implementation decides whether to dismiss the dialog.
     */
    public interface QhDialogClickListener {
        void onClickLeft();

        void onClickRight();
    }
}
