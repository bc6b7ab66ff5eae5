/*
 * Switches between reward and punishment fragments that share one container, using two clickable
 * tab labels with underlines. initViews adds both fragments in one transaction and hides the
 * punishment one, so the reward tab starts active. Each tab click begins a new transaction that
 * hides one fragment and shows the other, along with swapping the text colours and underline
 * visibility.
 */
package com.example.guide.model.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.model.fragment.BaseFragment;
import com.example.guide.model.fragment.PunishmentFragment;
import com.example.guide.model.fragment.RewardFragment;

public class ScoreActivity extends BaseActivity implements View.OnClickListener {

	private TextView titleView;
	private ImageView backImg;
	private TextView rewardTab, punishmentTab;
	private View rewardLine, punishmentLine;
	private BaseFragment rewardFragment,punishmentFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score);
		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText("");
		backImg = (ImageView) findViewById(R.id.backimg);
		backImg.setOnClickListener(new ScoreBackClickListener(this));
		rewardTab = (TextView) findViewById(R.id.reward_tab);
		rewardTab.setOnClickListener(this);
		rewardLine = findViewById(R.id.reward_line);
		punishmentTab = (TextView) findViewById(R.id.pubnish_tab);
		punishmentTab.setOnClickListener(this);
		punishmentLine = findViewById(R.id.pubnish_line);
		
		// Both fragments are added once and stay added, so switching tabs only toggles visibility
		// and neither fragment is recreated.
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		rewardFragment = new RewardFragment();
		punishmentFragment = new PunishmentFragment();
		ft.add(R.id.fragment_content, rewardFragment);
		ft.add(R.id.fragment_content, punishmentFragment);
		rewardLine.setVisibility(View.VISIBLE);
		punishmentLine.setVisibility(View.INVISIBLE);
		// The active tab uses dark_black and the inactive one light_black; onClick keeps the same
		// pairing.
		rewardTab.setTextColor(getResources().getColor(R.color.dark_black));
		punishmentTab.setTextColor(getResources().getColor(R.color.light_black));
		// Hiding the punishment fragment in the same transaction that adds it means it is never
		// drawn over the reward fragment.
		ft.hide(punishmentFragment);
		ft.commit();
	}

	@Override
	public void onClick(View v) {
		// A fresh transaction is needed for each click because a committed transaction cannot be
		// reused.
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		switch (v.getId()) {
		case R.id.reward_tab:
			rewardLine.setVisibility(View.VISIBLE);
			punishmentLine.setVisibility(View.INVISIBLE);
			rewardTab.setTextColor(getResources().getColor(R.color.dark_black));
			punishmentTab.setTextColor(getResources().getColor(R.color.light_black));
			ft.hide(punishmentFragment).show(rewardFragment);
			break;
		case R.id.pubnish_tab:
			rewardLine.setVisibility(View.INVISIBLE);
			punishmentLine.setVisibility(View.VISIBLE);
			rewardTab.setTextColor(getResources().getColor(R.color.light_black));
			punishmentTab.setTextColor(getResources().getColor(R.color.dark_black));
			ft.hide(rewardFragment).show(punishmentFragment);
			break;
		default:
			break;
		}
		// The transaction is committed even for an unmatched id, in which case it holds no
		// operations and changes nothing.
		ft.commit();
	}

}
