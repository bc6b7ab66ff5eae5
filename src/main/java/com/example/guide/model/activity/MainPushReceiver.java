package com.example.guide.model.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.example.guide.model.entity.PushExtras;
import com.example.guide.model.fragment.TripFragment;
import com.example.guide.util.PreferenceUtils;
import com.google.gson.Gson;
import com.ixraro.library.push.plugin.constant.PushConstants;

/**
 * Receives the push messages CYPushReceiver passes on: a news, notice or warning message sets its
 * unread flag (TripFragment's red dot) and opens that tab of the news screen.
 */
class MainPushReceiver extends BroadcastReceiver {

    final MainActivity activity;

    MainPushReceiver(MainActivity mainActivity) {
        super();
        activity = mainActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra(PushConstants.EXTRA_MESSAGE);
        // The message extra is JSON that Gson maps onto PushExtras.
        PushExtras extras = new Gson().fromJson(message, PushExtras.class);
        String pushType = extras.getPush_type();
        String key;
        // Types match ignoring case. Any other type returns with no flag set and no screen opened.
        if ("news".equalsIgnoreCase(pushType)) {
            key = TripFragment.newsKey;
        } else if ("notice".equalsIgnoreCase(pushType)) {
            key = TripFragment.noticeKey;
        } else if ("warning".equalsIgnoreCase(pushType)) {
            key = TripFragment.hintKey;
        } else {
            return;
        }
        // true is unread; NewsNoticeActivity clears it when the tab is shown, and TripFragment
        // reads it again on resume.
        PreferenceUtils.putBoolean(TripFragment.prefsFile, key, true);
        Intent newsIntent = new Intent(activity, NewsNoticeActivity.class);
        // The type is passed on as received, with its original case.
        newsIntent.putExtra("PUSHTYPE", pushType);
        activity.startActivity(newsIntent);
    }
}
