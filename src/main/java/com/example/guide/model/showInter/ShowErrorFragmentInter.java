/*
 * Base for fragments that turns a failed request into user feedback. It builds an ErrorEntry from
 * the code, key and source, takes the message of the first ErrorCodes.errorList entry that
 * matches, and toasts that message when it is not empty. For three codes it then asks
 * LoginChecker, and if login is needed it clears user data and opens LoginPwdActivity with
 * ISTIMEOUT set.
 */
package com.example.guide.model.showInter;

import android.content.Intent;
import android.text.TextUtils;

import com.example.guide.model.activity.LoginPwdActivity;
import com.example.guide.model.fragment.BaseFragment;
import com.example.guide.util.AppUtils;
import com.example.guide.util.LoginChecker;
import com.example.guide.util.ToastUtils;

/**
 * <p>标题：Fragment数据返回页面显示公用类</p>
 * <p/>
 */
public abstract class ShowErrorFragmentInter extends BaseFragment implements ErrorCallback {
    @Override
    public void showError(int flowType, int code, String errorKey, String source) {
        com.example.guide.error.ErrorEntry entry = new com.example.guide.error.ErrorEntry(code, errorKey, source);
        String showMessage = null;
        for (com.example.guide.error.ErrorEntry error : com.example.guide.error.ErrorCodes.errorList) {
            if (error.matches(entry)) {
                showMessage = error.getMessage();
                break;
            }
            // Reached only after an entry fails to match, so when nothing matches the message ends
            // as empty and no toast is shown; an empty list leaves it null, which isEmpty also
            // treats as empty.
            showMessage = "";
        }
        if (!TextUtils.isEmpty(showMessage)) {
            ToastUtils.showToast(showMessage);
        }
        //收到12301211 12301101 12301105错误位，未登录，需要去重新登录
        if (code == 12301211 || code == 12301101 || code == 12301105) {
            // The check and the Intent both use getActivity(), so the fragment must be attached
            // when this runs.
            if (LoginChecker.needLogin(getActivity())) {
                AppUtils.clearUserData();
                Intent intent = new Intent(getActivity(), LoginPwdActivity.class);
                intent.putExtra("ISTIMEOUT", true);
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                getActivity().startActivity(intent);
            }
        }
    }
}
