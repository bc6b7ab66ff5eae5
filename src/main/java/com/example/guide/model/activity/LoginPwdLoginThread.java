/*
 * Runs the account login off the calling thread and reports back through LoginPwdActivity's
 * handler. On success the result is stored in activity.loginResult before msgSuccess is sent,
 * because the handler reads that field. Any exception sends msgFailure instead and leaves
 * loginResult unchanged.
 */
package com.example.guide.model.activity;

import android.os.Message;

import com.example.guide.error.DataManager;

class LoginPwdLoginThread extends Thread {

	final String account;
	final LoginPwdActivity activity;

	LoginPwdLoginThread(LoginPwdActivity loginPwdActivity, String account) {
		super();
		activity = loginPwdActivity;
		this.account = account;
	}

	@Override
	public void run() {
		try {
			DataManager instance = DataManager.getInstance();
			activity.loginResult = instance.loginWithAccount(account, LoginPwdActivity.loginParam, activity.httpClient);
			Message message = new Message();
			message.what = activity.msgSuccess;
			activity.handler.sendMessage(message);
		} catch (Exception exception) {
			Message message = new Message();
			message.what = activity.msgFailure;
			activity.handler.sendMessage(message);
			exception.printStackTrace();
		}
	}
}
