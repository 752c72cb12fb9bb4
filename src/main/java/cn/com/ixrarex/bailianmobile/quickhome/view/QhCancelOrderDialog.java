/*
 * A bottom sheet for choosing a reason to cancel an order, either from a radio list or typed into
 * a text box. The chosen reason is posted as a QhCancelOrderEvent of type "1", together with the
 * parent order number, on BaseActivity's static event bus. All the listeners share
 * cancel_order_reason: radio changes, text edits and the back button write it, and the determine
 * and submit buttons read it and post only when it is non-empty. Choosing the "other" option swaps
 * the list for the text box, and back swaps them again. show() resets the reason and the selection
 * each time the sheet is displayed.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhCancelOrderEvent;

import com.bl.sdk.base.BaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class QhCancelOrderDialog extends Dialog {

    private String parentOrderNo;
    /**
     * Null or empty means no reason has been given yet; in that case both confirm buttons show a
     * toast instead of posting.
     */
    private String cancel_order_reason;//取消理由

    public QhCancelOrderDialog(Context context, String parentOrderNo) {
        super(context, R.style.QhCnacelOrderDialog);
        this.parentOrderNo = parentOrderNo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cancel_order);
        // Full width, content height, placed at the bottom of the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);

        final FrameLayout close = (FrameLayout) findViewById(R.id.close);
        final Button determine = (Button) findViewById(R.id.determine);
        final TextView submit = (TextView) findViewById(R.id.submit);
        final RadioGroup check_layout = (RadioGroup) findViewById(R.id.check_layout);
        final FrameLayout back = (FrameLayout) findViewById(R.id.back);
        final EditText content = (EditText) findViewById(R.id.content);
        final TextView title = (TextView) findViewById(R.id.title);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                QhCancelOrderDialog.this.dismiss();
                NBSEventTraceEngine.onClickEventExit();
            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                // Submit is the confirm button in typed-reason mode; determine does the same job
                // in list mode.
                if (!TextUtils.isEmpty(cancel_order_reason)) {
                    doRequestCancelOrder();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.no_reason_content), Toast.LENGTH_SHORT).show();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        check_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // A preset reason uses the radio button's label text as the reason. The group also
                // reports a button as it is unchecked, with its id; that, like -1, clears the reason.
                if (i == -1 || !((RadioButton) radioGroup.findViewById(i)).isChecked()) {
                    cancel_order_reason = null;
                    // While no reason is chosen, determine gets the gray background; once a preset
                    // reason is picked it gets the accent color.
                    determine.setBackgroundColor(Color.parseColor("#BBBBBB"));
                } else if (i != R.id.other) {
                    RadioButton rb = ((RadioButton) radioGroup.findViewById(i));
                    cancel_order_reason = rb.getText().toString();
                    determine.setBackgroundColor(Color.parseColor("#FF774F"));
                } else {
                    // The "other" option switches to typed mode: the list, close and determine are
                    // hidden, and the text box, back and submit are shown.
                    radioGroup.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    back.setVisibility(View.VISIBLE);
                    close.setVisibility(View.GONE);
                    submit.setVisibility(View.VISIBLE);
                    determine.setVisibility(View.GONE);
                    title.setText(R.string.write_cancel_order_reason);

                    // Text typed on an earlier visit is kept and becomes the reason again;
                    // submit's color shows whether that text is empty.
                    cancel_order_reason = content.getText().toString();
                    if (!TextUtils.isEmpty(cancel_order_reason)) {
                        submit.setTextColor(Color.parseColor("#FF774F"));
                    } else {
                        submit.setTextColor(Color.parseColor("#bbbbbb"));
                    }
                    // Making the box focusable, requesting focus and calling showSoftInput opens
                    // the keyboard on it straight away.
                    content.setFocusable(true);
                    content.setFocusableInTouchMode(true);
                    content.requestFocus();
                    InputMethodManager inputManager = (InputMethodManager) content.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    inputManager.showSoftInput(content, 0);
                }

            }
        });

        content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit replaces the reason, so clearing the box puts the dialog back in the
                // no-reason state.
                cancel_order_reason = editable.toString();
                if (!TextUtils.isEmpty(cancel_order_reason)) {
                    submit.setTextColor(Color.parseColor("#FF774F"));
                } else {
                    submit.setTextColor(Color.parseColor("#BBBBBB"));
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                InputMethodManager inputManager = (InputMethodManager) content.getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard before the text box is hidden.
                inputManager.hideSoftInputFromWindow(content.getWindowToken(), 0);
                title.setText(R.string.check_cancel_order_reason);
                check_layout.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                close.setVisibility(View.VISIBLE);
                submit.setVisibility(View.GONE);
                determine.setVisibility(View.VISIBLE);

                // The typed text stays the reason back in list mode, with "other" still checked.
                // For example, typing "late" and pressing back leaves the reason as "late" and
                // gives determine the accent color.
                cancel_order_reason = content.getText().toString();
                if (!TextUtils.isEmpty(cancel_order_reason)) {
                    determine.setBackgroundColor(Color.parseColor("#FF774F"));
                } else {
                    determine.setBackgroundColor(Color.parseColor("#BBBBBB"));

                    // With an empty box, the "other" selection is cleared too, which runs the
                    // radio listener and sets the reason to null.
                    check_layout.clearCheck();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        findViewById(R.id.determine).setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View view) {
                NBSEventTraceEngine.onClickEventEnter(view, this);
                if (!TextUtils.isEmpty(cancel_order_reason)) {
                    doRequestCancelOrder();
                } else {
                    Toast.makeText(getContext(), getContext().getString(R.string.no_reason), Toast.LENGTH_SHORT).show();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

    }

    private void doRequestCancelOrder() {
        // Reads the reason as it stands at click time; the dialog stays open after posting.
        QhCancelOrderEvent qhCancelOrderEvent = new QhCancelOrderEvent();
        qhCancelOrderEvent.setType("1");
        qhCancelOrderEvent.setCancelOrderReason(cancel_order_reason);
        qhCancelOrderEvent.setParentOrderNo(parentOrderNo);
        BaseActivity.eventBus.post(qhCancelOrderEvent);
    }


    @Override
    public void show() {
        // Cleared before super.show(), whose first call runs onCreate and attaches the listeners.
        cancel_order_reason = null;
        // clearCheck has to come after super.show(), because check_layout only exists once
        // onCreate has run. If an option was checked, clearing it runs the listener, which sets
        // the reason to null and gives determine the gray background.
        super.show();
        ((RadioGroup) findViewById(R.id.check_layout)).clearCheck();
    }
}
