/*
 * Base for activities that turns a failed request into user feedback. It builds an ErrorEntry from
 * the code, key and source, takes the message of the first ErrorCodes.errorList entry that
 * matches, and toasts that message when it is not empty. For three codes it then asks
 * LoginChecker, and if login is needed it clears user data and starts LoginPwdActivity with
 * ISTIMEOUT set.
 */
package com.example.guide.model.showInter;

import android.content.Intent;
import android.text.TextUtils;

import com.example.guide.model.activity.BaseActivity;
import com.example.guide.model.activity.LoginPwdActivity;
import com.example.guide.util.AppUtils;
import com.example.guide.util.LoginChecker;
import com.example.guide.util.ToastUtils;

/**
 * <p>标题：页面显示公用类</p>
 * <p/>
 */
public class ShowErrorInter extends BaseActivity implements ErrorCallback {
    @Override
    public void showError(int flowType, int code, String errorKey, String source) {
        com.example.guide.error.ErrorEntry entry = new com.example.guide.error.ErrorEntry(code, errorKey, source);
        String showMessage = null;
        for (com.example.guide.error.ErrorEntry error : com.example.guide.error.ErrorCodes.errorList) {
            if (error.matches(entry)) {
                showMessage = error.getMessage();
                break;
            }
        }
        // When no entry matches, or the list is empty, showMessage is still null and the toast is
        // skipped.
        if (!TextUtils.isEmpty(showMessage)) {
            ToastUtils.showToast(showMessage);
        }
        if (code == 12301211 || code == 12301101 || code == 12301105) {
            if (LoginChecker.needLogin(ShowErrorInter.this)) {
                // User data is cleared before the login screen is started, and only after the
                // toast has been shown.
                AppUtils.clearUserData();
                //收到12301211 12301101 12301105错误位，未登录，需要去重新登录
                Intent intent = new Intent(ShowErrorInter.this, LoginPwdActivity.class);
                intent.putExtra("ISTIMEOUT", true);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivity(intent);
            }
        }
    }
}
