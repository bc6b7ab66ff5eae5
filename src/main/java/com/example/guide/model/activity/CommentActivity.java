/*
 * Shows comment information in two tabs, good and bad, each backed by its own fragment in the
 * tabcontent container. initViews adds both fragments once and hides the bad one. onClick switches
 * tabs by hiding one fragment and showing the other, so neither fragment is recreated on a switch.
 * setGoodCount and setBadCount write counts into the two tab labels.
 */
package com.example.guide.model.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.fragment.BadFragment;
import com.example.guide.model.fragment.BaseFragment;
import com.example.guide.model.fragment.GoodFragment;

/**
 * 评价信息页面
 */

public class CommentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 顶部文字
     */
    private TextView titleText;

    /**
     * 返回图片
     */
    private ImageView backButton;

    /**
     * 好评文字
     */
    private TextView goodCommentText;

    /**
     * 差评文字
     */
    private TextView badCommentText;

    /**
     * 好评下面的横线
     */
    private View goodLine;

    /**
     * 差评下面的横线
     */
    private View badLine;

    /**
     * 好评fragment
     */
    private BaseFragment goodFragment;

    /**
     * 差评fragment
     */
    private BaseFragment badFragment;

    /**
     * Everything is built in initViews, so the tab views and fragments exist as soon as onCreate
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        initViews();
    }

    /**
     * goodCommentText and badCommentText are assigned here, and setGoodCount and setBadCount
     * dereference them, so those setters work only after this has run.
     */
    private void initViews() {
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText("评价信息");
        backButton = (ImageView) findViewById(R.id.backimg);
        goodCommentText = (TextView) findViewById(R.id.good_comment);
        goodCommentText.setOnClickListener(this);
        goodLine = findViewById(R.id.good_line);
        badCommentText = (TextView) findViewById(R.id.bad_comment);
        badCommentText.setOnClickListener(this);
        badLine = findViewById(R.id.bad_line);
        backButton.setOnClickListener(new CommentBackListener(this));
        goodFragment = new GoodFragment();
        badFragment = new BadFragment();
        // Both fragments are added to the same container. The good tab starts highlighted and
        // badFragment is passed to hide before the transaction is finished.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.tabcontent, goodFragment);
        transaction.add(R.id.tabcontent, badFragment);
        goodLine.setVisibility(View.VISIBLE);
        badLine.setVisibility(View.INVISIBLE);
        goodCommentText.setTextColor(getResources().getColor(R.color.dark_black));
        badCommentText.setTextColor(getResources().getColor(R.color.light_black));
        transaction.hide(badFragment);
        transaction.commit();
    }

    /**
     * A new transaction is started on every click and always committed. For an unknown id it is
     * committed empty, so nothing changes.
     */
    @Override
    public void onClick(View v) {
        // The view id decides which fragment is shown; the other is hidden in the same transaction
        // so only one is visible at a time.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (v.getId()) {
            case R.id.good_comment:
                goodLine.setVisibility(View.VISIBLE);
                badLine.setVisibility(View.INVISIBLE);
                goodCommentText.setTextColor(getResources().getColor(R.color.dark_black));
                badCommentText.setTextColor(getResources().getColor(R.color.light_black));
                // Each tab switch updates the underline and colours in step with which fragment is
                // passed to show, keeping the selected tab dark with a visible line.
                transaction.hide(badFragment).show(goodFragment);
                break;
            case R.id.bad_comment:
                goodLine.setVisibility(View.INVISIBLE);
                badLine.setVisibility(View.VISIBLE);
                goodCommentText.setTextColor(getResources().getColor(R.color.light_black));
                badCommentText.setTextColor(getResources().getColor(R.color.dark_black));
                transaction.hide(goodFragment).show(badFragment);
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * 设置差评数量
     */
    public void setBadCount(int count) {
        // The label keeps a leading space, so a count of 3 gives " 差评(3)".
        badCommentText.setText(" 差评(" + count + ")");
    }

    /**
     * 设置好评数量
     */
    public void setGoodCount(int count) {
        // A count of 12 gives "好评(12)"; the value is written as given, with no range check.
        goodCommentText.setText("好评(" + count + ")");
    }
}
