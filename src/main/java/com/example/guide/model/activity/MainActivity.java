/*
 * Entry screen after login. With no stored session it goes straight to the password login and
 * builds nothing. Otherwise it adds both tab fragments once and then only hides and shows them. It
 * also registers the push receiver and asks DataManager for the guide's details and the app
 * version, whose answers arrive in showGuideDetail and showUpdate. onDestroy unregisters the
 * receiver only if onCreate got far enough to register it.
 */
package com.example.guide.model.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.entity.GuideDetail;
import com.example.guide.model.entity.UpdateInfo;
import com.example.guide.model.fragment.MessageFragment;
import com.example.guide.model.fragment.TripFragment;
import com.example.guide.model.showInter.GuideDetailView;
import com.example.guide.model.showInter.ShowErrorInter;
import com.example.guide.model.showInter.UpdateView;
import com.example.guide.model.view.DialogBuilder;
import com.example.guide.model.view.ProgressDialog;
import com.example.guide.util.PreferenceUtils;

/**
 * 主界面: the trip and message tabs, a "more" tab that opens the other screens, the guide's name
 * and card number on top, the update check, and the push messages while it lives.
 */
public class MainActivity extends ShowErrorInter implements View.OnClickListener,
        GuideDetailView, UpdateView {

    /**
     * 推送消息的广播
     */
    public static final String pushAction = "com.ixraro.android.PUSH_ACTION";

    private TextView nameText, cardText;
    private TextView tripTab, messageTab, moreTab;
    private View moreLayout;
    private TripFragment tripFragment;
    private MessageFragment messageFragment;
    private MainPushReceiver pushReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The session id is read from the "myguide" preferences; a missing or empty value counts
        // as logged out. The return is needed so that nothing below runs against a layout that was
        // never set.
        if (TextUtils.isEmpty(PreferenceUtils.getString("myguide", "sessionid", null))) {
            startActivity(new Intent(this, LoginPwdActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        initViews();
        registerPush();
        DataManager.getInstance().fetchGuideDetail(this);
        // The answer comes back in showUpdate, which decides whether to offer the version.
        DataManager.getInstance().fetchAppVersion(this, 0);
    }

    private void initViews() {
        nameText = (TextView) findViewById(R.id.main_guide_name);
        cardText = (TextView) findViewById(R.id.main_guide_card);
        tripTab = (TextView) findViewById(R.id.main_trip_tab);
        tripTab.setOnClickListener(this);
        messageTab = (TextView) findViewById(R.id.main_message_tab);
        messageTab.setOnClickListener(this);
        moreTab = (TextView) findViewById(R.id.main_more_tab);
        moreTab.setOnClickListener(this);
        moreLayout = findViewById(R.id.main_more);
        findViewById(R.id.main_card).setOnClickListener(this);
        findViewById(R.id.main_info).setOnClickListener(this);
        findViewById(R.id.main_record).setOnClickListener(this);
        findViewById(R.id.main_score).setOnClickListener(this);
        findViewById(R.id.main_comment).setOnClickListener(this);
        findViewById(R.id.main_calendar).setOnClickListener(this);
        findViewById(R.id.main_view).setOnClickListener(this);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        tripFragment = new TripFragment();
        messageFragment = new MessageFragment();
        // Both fragments go into the same container in one transaction, and the message fragment
        // is hidden at once, so the trip list shows first. The tab clicks later only hide and show
        // them, so each fragment keeps its state instead of being rebuilt.
        ft.add(R.id.main_content, tripFragment);
        ft.add(R.id.main_content, messageFragment);
        ft.hide(messageFragment);
        ft.commit();
        // Colours the trip tab as selected and hides the "more" panel, matching the fragments
        // shown above.
        selectTab(tripTab);
    }

    /**
     * Registered for the activity's life; CYPushReceiver sends the action from this app.
     */
    private void registerPush() {
        pushReceiver = new MainPushReceiver(this);
        IntentFilter filter = new IntentFilter(pushAction);
        // RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out. The flag exists from API 33, so
        // older systems use the two-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(pushReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(pushReceiver, filter);
        }
    }

    /**
     * Marks one tab as current. For example, selectTab(moreTab) gives the "more" tab the dark
     * colour, gives trip and message the light colour, and makes moreLayout visible; any other tab
     * hides it again.
     */
    private void selectTab(TextView tab) {
        tripTab.setTextColor(getResources().getColor(tab == tripTab ? R.color.dark_black : R.color.light_black));
        messageTab.setTextColor(getResources().getColor(tab == messageTab ? R.color.dark_black : R.color.light_black));
        moreTab.setTextColor(getResources().getColor(tab == moreTab ? R.color.dark_black : R.color.light_black));
        moreLayout.setVisibility(tab == moreTab ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        FragmentTransaction ft;
        switch (v.getId()) {
            case R.id.main_trip_tab:
                ft = getSupportFragmentManager().beginTransaction();
                ft.hide(messageFragment).show(tripFragment);
                ft.commit();
                selectTab(tripTab);
                break;
            case R.id.main_message_tab:
                ft = getSupportFragmentManager().beginTransaction();
                ft.hide(tripFragment).show(messageFragment);
                ft.commit();
                selectTab(messageTab);
                break;
            case R.id.main_more_tab:
                ft = getSupportFragmentManager().beginTransaction();
                // Both fragments are hidden, so the "more" panel that selectTab makes visible is
                // the only content.
                ft.hide(tripFragment).hide(messageFragment);
                ft.commit();
                selectTab(moreTab);
                break;
            // Each "more" entry starts its screen on top of this one; the main screen stays in the
            // back stack.
            case R.id.main_card:
                startActivity(new Intent(this, CardActivity.class));
                break;
            case R.id.main_info:
                startActivity(new Intent(this, InfoActivity.class));
                break;
            case R.id.main_record:
                startActivity(new Intent(this, RecordActivity.class));
                break;
            case R.id.main_score:
                startActivity(new Intent(this, ScoreActivity.class));
                break;
            case R.id.main_comment:
                startActivity(new Intent(this, CommentActivity.class));
                break;
            case R.id.main_calendar:
                startActivity(new Intent(this, CalendarActivity.class));
                break;
            case R.id.main_view:
                startActivity(new Intent(this, ViewActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * The trip list's rows start EditActivity from this activity (request 1001), so support-v4
     * hands the result here and not to the fragment; it is passed on to TripFragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 is forwarded; other results stop here after the default handling.
        if (requestCode == 1001) {
            tripFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showGuideDetail(GuideDetail detail) {
        if (detail != null) {
            // An empty or null name or card number shows as blank text.
            nameText.setText(TextUtils.isEmpty(detail.getName()) ? "" : detail.getName());
            cardText.setText(TextUtils.isEmpty(detail.getGuide_card()) ? "" : detail.getGuide_card());
        }
    }

    /**
     * Offers the version when its code is above this app's versionCode.
     */
    @Override
    public void showUpdate(UpdateInfo info) {
        if (info == null) {
            return;
        }
        int versionCode;
        try {
            // If the package cannot be found, the method returns and no update is offered.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        // For example, a server version code of 12 against an installed 11 shows the dialog, while
        // 11 or lower does nothing.
        if (info.getVersion_code() > versionCode) {
            // The left (OK) button hands the update info to MainUpdateClickListener. The right
            // (cancel) button is given no listener.
            new DialogBuilder(this)
                    .setTitle("发现新版本")
                    .setMessage(info.getDesc())
                    .setLeftButton(android.R.string.ok, new MainUpdateClickListener(this, info))
                    .setRightButton(android.R.string.cancel, null)
                    .create()
                    .show();
        }
    }

    /**
     * Required by UpdateView; this screen starts no login, so the call is ignored.
     */
    @Override
    public void showLoginResult(Object data) {
    }

    /**
     * Downloads the offered package on a background thread while a progress dialog shows.
     */
    void downloadUpdate(UpdateInfo info) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.show();
        String url = info.getUrl();
        // The file name is whatever follows the last slash, so "a/b/guide.apk" gives "guide.apk".
        // A URL without a slash gives lastIndexOf -1, and the whole URL becomes the name.
        new MainDownloadThread(progressDialog, url, url.substring(url.lastIndexOf('/') + 1)).start();
    }

    @Override
    protected void onDestroy() {
        // The superclass runs first; the receiver is released afterwards.
        super.onDestroy();
        // Not registered when onCreate went to the login screen.
        if (pushReceiver != null) {
            unregisterReceiver(pushReceiver);
        }
    }
}
