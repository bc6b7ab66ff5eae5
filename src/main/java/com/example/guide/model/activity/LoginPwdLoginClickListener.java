/*
 * Checks the account and password typed into LoginPwdActivity and, if they pass, starts a login
 * through DataManager with the activity as the callback. The checks run in order: empty account,
 * empty password, then the account must look like a mobile number or an ID card number; each
 * failure shows a toast and stops there.
 */
package com.example.guide.model.activity;

import android.text.TextUtils;
import android.view.View;

import com.example.guide.error.DataManager;
import com.example.guide.util.AppUtils;
import com.example.guide.util.ToastUtils;

class LoginPwdLoginClickListener implements View.OnClickListener {
    
    final LoginPwdActivity activity;
    
    LoginPwdLoginClickListener(LoginPwdActivity loginPwdActivity) {
        super();
        activity = loginPwdActivity;
    }

    @Override
    public void onClick(View view) {
    	// The account is trimmed but the password is not, so spaces in a password are kept and
    	// count as content.
    	String account = activity.accountEdit.getText().toString().trim();
        String password = activity.passwordEdit.getText().toString();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast("请输入正确的手机号或身份证号");
        } else if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast("请输入密码");
        } else if (AppUtils.isMobile(account) || AppUtils.isIdCard(account)) {
            DataManager.getInstance().login(account, password, activity, 10003);
            // The button is turned off after the request is sent so repeated taps start no more
            // logins; nothing here makes it clickable again.
            activity.loginButton.setClickable(false);
        } else {
            ToastUtils.showToast("手机号码或者身份证有误");
        }
    }
}
