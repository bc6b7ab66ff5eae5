package com.example.guide.model.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.example.guide.R;
import com.example.guide.model.entity.LoginResult;
import com.example.guide.model.entity.UpdateInfo;
import com.example.guide.model.showInter.ShowErrorInter;
import com.example.guide.model.showInter.UpdateView;
import com.squareup.okhttp.OkHttpClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Account (mobile or id card number) and password login. Reached with the extra "ISTIMEOUT" when
 * the session has run out, it offers to log the last account in again with the remembered
 * password; otherwise the form is used.
 */
public class LoginPwdActivity extends ShowErrorInter implements UpdateView {

	/**
	 * The last successful form login of this process (username and passwd), kept for a login
	 * again after a timeout; null until then.
	 */
	static Map<String, Object> loginParam;

	EditText accountEdit;
	EditText passwordEdit;
	Button loginButton;

	final int msgSuccess = 1;
	final int msgFailure = 2;
	LoginPwdHandler handler;
	OkHttpClient httpClient = new OkHttpClient();
	LoginResult loginResult;
	/** The account of the running login again, offered once more if it fails. */
	private String loginAccount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_pwd);
		handler = new LoginPwdHandler(this);
		accountEdit = (EditText) findViewById(R.id.account);
		passwordEdit = (EditText) findViewById(R.id.password);
		loginButton = (Button) findViewById(R.id.login);
		loginButton.setOnClickListener(new LoginPwdLoginClickListener(this));
		findViewById(R.id.code_login).setOnClickListener(new LoginPwdCodeLoginClickListener(this));
		// The relogin offer needs both the extra and a remembered login. loginParam is static, so
		// it is gone after the process restarts and only the form is shown then.
		if (getIntent().getBooleanExtra("ISTIMEOUT", false) && loginParam != null) {
			// The key is written in showLoginResult.
			String account = (String) loginParam.get("username");
			new AlertDialog.Builder(this).setTitle("登录已超时")
					.setMessage("是否用帐号" + account + "重新登录？")
					.setPositiveButton("重新登录", new LoginPwdOkDialogListener(this, account))
					.setNegativeButton("退出", new LoginPwdExitDialogListener(this))
					.show();
		}
	}

	/**
	 * Logs the account in again off the main thread with the remembered password.
	 */
	void startLogin(String account) {
		// Kept so the retry in handleLoginResult offers the same account again.
		loginAccount = account;
		// The login runs on its own thread, not the main thread.
		new LoginPwdLoginThread(this, account).start();
	}

	/**
	 * The session is already stored when the result holds one; otherwise the server's message is
	 * shown with a retry.
	 */
	void handleLoginResult(LoginResult result) {
		// A non-null res_data is the only sign of success used here.
		if (result.getRes_data() != null) {
			openMain();
		} else {
			new AlertDialog.Builder(this).setTitle("登录失败")
					.setMessage(result.getError_msg())
					.setPositiveButton("重试", new LoginPwdRetryDialogListener(this, loginAccount))
					.setNegativeButton("取消", new LoginPwdDismissDialogListener(this))
					.show();
		}
	}

	@Override
	public void showUpdate(UpdateInfo info) {
		// The password login answers only through showLoginResult.
	}

	/**
	 * The form login succeeded and its session is stored: the typed account and password are
	 * remembered for a login again after a timeout.
	 */
	@Override
	public void showLoginResult(Object data) {
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("username", accountEdit.getText().toString().trim());
		// The password is kept as typed; only the account is trimmed.
		param.put("passwd", passwordEdit.getText().toString());
		// Replaced only after a success, so a failed login keeps the earlier one.
		loginParam = param;
		openMain();
	}

	@Override
	public void showError(int flowType, int code, String errorKey, String errorMessage) {
		super.showError(flowType, code, errorKey, errorMessage);
		// Makes the login button clickable again after an error.
		loginButton.setClickable(true);
	}

	private void openMain() {
		startActivity(new Intent(this, MainActivity.class));
		// Finished so that back from the main screen does not return to login.
		finish();
	}
}
