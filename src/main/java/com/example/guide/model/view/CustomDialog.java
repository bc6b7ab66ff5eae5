/*
 * Plain Dialog subclass with a theme-taking constructor; DialogBuilder.create returns it.
 */
package com.example.guide.model.view;

import android.app.Dialog;
import android.content.Context;

public class CustomDialog extends Dialog{

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}
	
}
