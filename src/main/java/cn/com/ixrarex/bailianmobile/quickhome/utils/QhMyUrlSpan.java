package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.text.style.ClickableSpan;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.view.QhPhoneDialog;

/**
 * A phone number inside order text: tapping it asks whether to call it (QhPhoneDialog).
 */
public class QhMyUrlSpan extends ClickableSpan {
    private final String tel;

    public QhMyUrlSpan(String tel) {
        this.tel = tel;
    }

    @Override
    public void onClick(View widget) {
        new QhPhoneDialog(widget.getContext(), tel).show();
    }
}
