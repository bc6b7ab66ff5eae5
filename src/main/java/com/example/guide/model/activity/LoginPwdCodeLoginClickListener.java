/*
 * Opens the SMS-code login screen on top of the password login; this listener does not finish the
 * password screen.
 */
package com.example.guide.model.activity;

import android.content.Intent;
import android.view.View;

class LoginPwdCodeLoginClickListener implements View.OnClickListener {

	final LoginPwdActivity activity;

	LoginPwdCodeLoginClickListener(LoginPwdActivity loginPwdActivity) {
		super();
		activity = loginPwdActivity;
	}

	@Override
	public void onClick(View view) {
		activity.startActivity(new Intent(activity, LoginCodeActivity.class));
	}
}
