package com.example.guide.model.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.example.guide.MyApplication;
import com.example.guide.R;
import com.example.guide.util.LoadingDialog;

import java.lang.ref.SoftReference;

/**
 * <p>标题：Activity基类</p>
 * Gives every screen its title view and a loading dialog, and keeps it in the application's
 * activity list while it lives.
 */
public class BaseActivity extends FragmentActivity {
    /**
     * 标题栏文字，只有在 super.onCreate 之前设置了布局的子类才能拿到
     */
    protected TextView titleView;
    /**
     * 加载框，子类直接使用
     */
    protected LoadingDialog loadingDialog;
    /**
     * The same reference object is added and removed. SoftReference compares by identity, so a new
     * reference would not be found in the list.
     */
    private SoftReference<Activity> reference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = (TextView) findViewById(R.id.title);
        // Created here so subclasses can show it right after super.onCreate.
        loadingDialog = new LoadingDialog(this);
        reference = new SoftReference<Activity>(this);
        MyApplication.getInstance().activities.add(reference);
    }

    @Override
    protected void onDestroy() {
        // Removes the entry added in onCreate.
        MyApplication.getInstance().activities.remove(reference);
        super.onDestroy();
    }
}
