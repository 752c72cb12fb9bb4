package com.ixrarex.bailianmobile.component.login.activity;

import android.os.Bundle;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.fragment.ForgetPwdFragment;

/**
 * Change of a weak password, offered after login: the sms-code password reset of
 * ForgetPwdFragment. That fragment only switches pages inside LoginOperateActivity, so after a
 * successful reset it only toasts here and the user leaves with back.
 */
public class LoginModifyPwdActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_operate);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.login_fragment_container, ForgetPwdFragment.newInstance(new Bundle()))
                    .commit();
        }
    }
}
