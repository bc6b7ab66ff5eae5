/*
 * Completes GuideApiImpl.login. On a reply with res_data it saves the session id and user id under
 * the myguide preferences and then gives res_data to showLoginResult; otherwise it reports the
 * reply's error code and message to showError along with loginUrl.
 */
package com.example.guide.detail;

import com.example.guide.error.ResponseCallback;
import com.example.guide.model.entity.LoginResult;
import com.example.guide.model.entity.SessionResult;
import com.example.guide.model.showInter.ErrorCallback;
import com.example.guide.model.showInter.UpdateView;
import com.example.guide.network.ApiUrls;
import com.example.guide.util.PreferenceUtils;

class PasswordLoginCallback extends ResponseCallback<LoginResult> {
    final GuideApiImpl api;
    final UpdateView callback;

    PasswordLoginCallback(GuideApiImpl api, ErrorCallback listener, int requestId, UpdateView callback) {
        super(listener, requestId);
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onSuccess(LoginResult result) {
        SessionResult res_data = result.getRes_data();
        // Only a null res_data counts as failure; error_code is not checked on this path.
        if (res_data != null) {
            String session_id = res_data.getSession_id();
            int user_id = res_data.getUser_id();
            // The preferences are written before the view is called. These are the same store and
            // keys SessionLoginCallback writes, so whichever login succeeds last wins.
            PreferenceUtils.putString("myguide", "sessionid", session_id);
            PreferenceUtils.putInt("myguide", "user_id", user_id);
            this.callback.showLoginResult(res_data);
            return;
        }
        // requestId here is the 0 that GuideApiImpl passes.
        this.callback.showError(this.requestId, result.getError_code(), result.getError_msg(), ApiUrls.loginUrl);
    }
}
