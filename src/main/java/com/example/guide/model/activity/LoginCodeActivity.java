package com.example.guide.model.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.showInter.DataCallback;
import com.example.guide.model.showInter.ShowErrorInter;
import com.example.guide.util.AppUtils;
import com.example.guide.util.ToastUtils;

/**
 * 验证码登录界面: asks for an SMS code for the phone number, then logs in with the number and the
 * code; the session is stored by the login callback before showResult.
 */
public class LoginCodeActivity extends ShowErrorInter implements DataCallback,
        View.OnClickListener {

    private EditText phoneEdit, codeEdit;
    private Button getCodeButton, loginButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code);
        phoneEdit = (EditText) findViewById(R.id.login_code_phone);
        codeEdit = (EditText) findViewById(R.id.login_code_code);
        getCodeButton = (Button) findViewById(R.id.login_code_get);
        getCodeButton.setOnClickListener(this);
        loginButton = (Button) findViewById(R.id.login_code_login);
        loginButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String phone = phoneEdit.getText().toString().trim();
        // Checked before the switch, so a bad number blocks both getting a code and logging in.
        if (!AppUtils.isMobile(phone)) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }
        switch (v.getId()) {
            case R.id.login_code_get:
                // No loading dialog here; a sent code is reported in showData.
                DataManager.getInstance().requestCaptcha(phone, this, 1);
                break;
            case R.id.login_code_login:
                String code = codeEdit.getText().toString().trim();
                // Only emptiness is checked here; whether the code is right is decided by the
                // server.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                // Dismissed in showResult or showError.
                loadingDialog.show("登录中");
                DataManager.getInstance().loginWithCaptcha(phone, code, this, 2);
                break;
            default:
                break;
        }
    }

    /**
     * The captcha request went through; the code comes by SMS.
     */
    @Override
    public void showData(Object data) {
        ToastUtils.showToast("验证码已发送");
    }

    /**
     * Logged in: the session is already stored, so the main screen can load.
     */
    @Override
    public void showResult(Object param) {
        loadingDialog.dismiss();
        // Finished so that back from the main screen does not return to login.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void showError(int type, int errCode, String errMsg, String errData) {
        super.showError(type, errCode, errMsg, errData);
        loadingDialog.dismiss();
    }
}
