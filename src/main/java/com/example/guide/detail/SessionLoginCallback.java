/*
 * Completes GuideApiImpl.loginWithCaptcha. When the reply has res_data it stores the session id
 * and user id under the myguide preferences, then passes the whole LoginResult to showResult;
 * without res_data it reports the error code and message to showError along with loginCaptchaUrl.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.LoginResult;
import com.example.guide.model.entity.SessionResult;
import com.example.guide.model.showInter.DataCallback;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.network.ApiUrls;
import com.example.guide.util.PreferenceUtils;

class SessionLoginCallback extends ResponseCallback<LoginResult> {
    final GuideApiImpl api;
    final DataCallback callback;

    SessionLoginCallback(GuideApiImpl api, ErrorCallback listener, int requestId, DataCallback callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(LoginResult result) {
        SessionResult res_data = result.getRes_data();
        // A null res_data is the only failure test; error_code alone does not stop the success
        // path.
        if (res_data != null) {
            String session_id = res_data.getSession_id();
            int user_id = res_data.getUser_id();
            // Written before showResult runs, into the same keys PasswordLoginCallback uses.
            PreferenceUtils.putString("myguide", "sessionid", session_id);
            PreferenceUtils.putInt("myguide", "user_id", user_id);
            this.callback.showResult(result);
            return;
        }
        this.callback.showError(this.requestId, result.getError_code(), result.getError_msg(), ApiUrls.loginCaptchaUrl);
    }
}
