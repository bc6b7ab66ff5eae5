/*
 * Shows a tour guide's certificate card, looked up from a scanned QR string passed in the intent
 * extra result. onCreate binds the views, sends the lookup through DataManager.searchCert with
 * this activity as the callback, and scales the layout to the screen height. The reply arrives in
 * showSearchResult, which fills in the name, avatar, star rating, card fields, validity dates and
 * a generated QR image. A null reply or a showError call shows a toast and closes the screen. The
 * bottom bar, which leads to OutingActivity, is shown only when the guide's user_id matches the
 * one saved in preferences.
 */
package com.example.guide.model.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.entity.SearchData;
import com.example.guide.model.entity.SearchResult;
import com.example.guide.model.showInter.SearchResultCallback;
import com.example.guide.util.AppUtils;
import com.example.guide.util.PreferenceUtils;
import com.example.guide.util.QrCodeUtils;
import com.example.guide.util.ScreenUtils;
import com.example.guide.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SearchResultActivity extends com.example.guide.model.showInter.ShowErrorInter implements OnClickListener, SearchResultCallback {

	private ImageView backImage;
	private TextView guideNameText;
	private ImageView avatarImage;
	private LinearLayout ratingLayout;
	private TextView guideCompanyText, guideCardText, guideLevelText;
	private ImageView cardLogoImage;
	private TextView guideLanguageText;
	private TextView timeText;
	private LinearLayout borderLayout;
	/**
	 * Hidden in bindViews; showSearchResult shows it only when the guide's user_id equals the
	 * stored one.
	 */
	private RelativeLayout bottomSearchLayout;
	private Button bottomButton;
	/**
	 * Reference dimension the layout numbers below were drawn against; it is divided into the
	 * screen height.
	 */
	private int designHeight = 1334;// 画图作为参照的高度
	// 5个点的imageview
	private ImageView star1Image, star2Image, star3Image, star4Image, star5Image;
	/**
	 * Containers of the five detail rows; adjustLayoutSizes gives each of them the same scaled
	 * left padding.
	 */
	private LinearLayout line1Layout, line2Layout, line3Layout, line4Layout, line5Layout;
	/**
	 * Captions beside each value; all of them share one scaled width, so the values start at the
	 * same x.
	 */
	private TextView guideIdLabel, guideLevelLabel, guideLanguageLabel, guideCompanyLabel, timeLabel;
	private ImageView smallImage;
	private TextView timeValueText;
	/**
	 * Data part of the lookup reply; it stays null until showSearchResult receives a reply that
	 * has res_data.
	 */
	private SearchData searchData;
	/**
	 * Scanned string read from the intent extra result and sent as the lookup key.
	 */
	private String scanResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);
		AppUtils.init();
		setContentView(R.layout.activity_search_result);
		// Views must be bound before the lookup is sent, because the reply callbacks write into
		// these fields.
		bindViews();// 绑定控件
		requestQrInfo();// 请求数据
		// Runs after bindViews because it reads and resizes the bound views.
		adjustLayoutSizes();// 根据屏幕进行布局适配
	}

	@Override
	public void onClick(View v) {
		// The back arrow finishes the screen, the bottom button opens OutingActivity, and any
		// other id is ignored.
		switch (v.getId()) {
		case R.id.backimg:
			finish();
			break;
		case R.id.bottom_btn:
			Intent intent =new Intent();
			intent.setClass(SearchResultActivity.this, OutingActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void showSearchResult(SearchResult result) {
		// A null reply is handled like an error: a toast, then finish. A reply with null res_data
		// changes nothing, so the bottom bar stays hidden and the views keep their layout values.
		if (result != null) {
			searchData = result.getRes_data();
			if (searchData != null) {
				// Compared with the value saved under myguide and user_id, which falls back to 0
				// when nothing is saved, so a guide whose user_id is 0 then matches.
				if (searchData.getUser_id() == PreferenceUtils.getInt("myguide", "user_id", 0)) {
					bottomSearchLayout.setVisibility(View.VISIBLE);
				} else {
					bottomSearchLayout.setVisibility(View.GONE);
				}
				String userLogo = searchData.getPic_avatar();
				ImageLoader.getInstance().displayImage(userLogo, avatarImage);
				String name = searchData.getName();
				guideNameText.setText(name);
				setStarRating(searchData.getStars());
				guideCardText.setText(searchData.getGuide_card());
				guideLevelText.setText(searchData.getLevel());
				guideLanguageText.setText(searchData.getLanguages());
				guideCompanyText.setText(searchData.getComp_name());
				String issueTime = searchData.getIssued_date();
				// Missing dates become empty strings so the joined text never shows null; for
				// example, no issue date and an expiry of X gives -X.
				if (issueTime == null)
					issueTime = "";
				String finishTime = searchData.getExpired_date();
				if (finishTime == null)
					finishTime = "";
				timeText.setText(issueTime + "-" + finishTime);
				String qrCode = searchData.getQr();
				// The QR bitmap is generated on the device from the qr field rather than loaded as
				// an image.
				Bitmap qrImage = QrCodeUtils.generateQrCode(qrCode);
				cardLogoImage.setImageBitmap(qrImage);
			}
		} else {
			ToastUtils.showToast("没有找到二维码对应的导游帐号");
			finish();
		}
	}

	/**
	 * Maps a 0–10 score to five star images at two points per star, rounded up, with 0 still
	 * lighting one star: 0–2 gives one star, 3–4 two, 5–6 three, 7–8 four and 9–10 five. Any other
	 * value, such as -1 or 11, lights none. For example, 7 lights four stars. Every branch sets
	 * all five images, so no star keeps an earlier image.
	 */
	private void setStarRating(int stars) {
		switch (stars) {
		case 0:
		case 1:
		case 2:
			star1Image.setImageResource(R.mipmap.ratingbar1);
			star2Image.setImageResource(R.mipmap.ratingbar0);
			star3Image.setImageResource(R.mipmap.ratingbar0);
			star4Image.setImageResource(R.mipmap.ratingbar0);
			star5Image.setImageResource(R.mipmap.ratingbar0);
			break;
		case 3:
		case 4:
			star1Image.setImageResource(R.mipmap.ratingbar1);
			star2Image.setImageResource(R.mipmap.ratingbar1);
			star3Image.setImageResource(R.mipmap.ratingbar0);
			star4Image.setImageResource(R.mipmap.ratingbar0);
			star5Image.setImageResource(R.mipmap.ratingbar0);
			break;
		case 5:
		case 6:
			star1Image.setImageResource(R.mipmap.ratingbar1);
			star2Image.setImageResource(R.mipmap.ratingbar1);
			star3Image.setImageResource(R.mipmap.ratingbar1);
			star4Image.setImageResource(R.mipmap.ratingbar0);
			star5Image.setImageResource(R.mipmap.ratingbar0);
			break;
		case 7:
		case 8:
			star1Image.setImageResource(R.mipmap.ratingbar1);
			star2Image.setImageResource(R.mipmap.ratingbar1);
			star3Image.setImageResource(R.mipmap.ratingbar1);
			star4Image.setImageResource(R.mipmap.ratingbar1);
			star5Image.setImageResource(R.mipmap.ratingbar0);
			break;
		case 9:
		case 10:
			star1Image.setImageResource(R.mipmap.ratingbar1);
			star2Image.setImageResource(R.mipmap.ratingbar1);
			star3Image.setImageResource(R.mipmap.ratingbar1);
			star4Image.setImageResource(R.mipmap.ratingbar1);
			star5Image.setImageResource(R.mipmap.ratingbar1);
			break;
		default:
			star1Image.setImageResource(R.mipmap.ratingbar0);
			star2Image.setImageResource(R.mipmap.ratingbar0);
			star3Image.setImageResource(R.mipmap.ratingbar0);
			star4Image.setImageResource(R.mipmap.ratingbar0);
			star5Image.setImageResource(R.mipmap.ratingbar0);
			break;
		}
	}

	@Override
	public void showError(int method, int code, String msg, String otherMsg) {
		// Any lookup error ends the screen with the same toast that a null reply gives.
		super.showError(method, code, msg, otherMsg);
		ToastUtils.showToast("没有找到二维码对应的导游帐号");
		finish();
	}

	// 根据屏幕进行布局适配
	private void adjustLayoutSizes() {
		// Each getLayoutParams cast below assumes the view sits in a LinearLayout; any other
		// parent type would throw ClassCastException.
		int screenHeight = ScreenUtils.getScreenHeight();
		// The float cast comes before the division; integer division would give 0 on screens
		// shorter than 1334 px and drop the fraction on taller ones.
		float times = (float) screenHeight / designHeight;
		// 头像
		LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) avatarImage.getLayoutParams();
		// Every size here is a design number times this factor, truncated by the int cast. For
		// example, a 667 px screen gives 0.5, so the avatar becomes 155 by 140 and each star 28
		// (57 × 0.5 = 28.5).
		imageParams.width = (int) (310 * times);
		imageParams.height = (int) (280 * times);
		imageParams.setMargins(0, (int) (15 * times), 0, 0);
		avatarImage.setLayoutParams(imageParams);
		// 姓名
		LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) guideNameText.getLayoutParams();
		guideNameText.setLayoutParams(nameParams);
		// 5个点
		LinearLayout.LayoutParams ratingParams = (LinearLayout.LayoutParams) ratingLayout.getLayoutParams();
		// The rating row keeps full width; only its height scales.
		ratingParams.height = (int) (73 * times);
		ratingParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		ratingLayout.setLayoutParams(ratingParams);
		// One params object is shared by all five stars, so any later change to it reaches every
		// star; vertical centring keeps the 57-unit stars level inside the 73-unit row.
		LinearLayout.LayoutParams pointParams = new LinearLayout.LayoutParams((int) (57 * times), (int) (57 * times));
		pointParams.gravity = Gravity.CENTER_VERTICAL;
		star1Image.setLayoutParams(pointParams);
		star2Image.setLayoutParams(pointParams);
		star3Image.setLayoutParams(pointParams);
		star4Image.setLayoutParams(pointParams);
		star5Image.setLayoutParams(pointParams);
		// 5个布局
		LinearLayout.LayoutParams borderParams = (LinearLayout.LayoutParams) borderLayout.getLayoutParams();
		// Writes into the border view's existing params object: 35 × factor on both sides and 30 ×
		// factor on top.
		borderParams.setMargins((int) (35 * times), (int) (30 * times), (int) (35 * times), 0);
		line1Layout.setPadding((int) (40 * times), 0, 0, 0);
		line2Layout.setPadding((int) (40 * times), 0, 0, 0);
		line3Layout.setPadding((int) (40 * times), 0, 0, 0);
		line4Layout.setPadding((int) (40 * times), 0, 0, 0);
		line5Layout.setPadding((int) (40 * times), 0, 0, 0);
		// All five captions get one fixed scaled width of 180 × factor with small vertical
		// margins, and share the same params object.
		LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams((int) (180 * times),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		labelParams.setMargins(0, (int) (11 * times), 0, (int) (11 * times));
		guideIdLabel.setLayoutParams(labelParams);
		guideLevelLabel.setLayoutParams(labelParams);
		guideLanguageLabel.setLayoutParams(labelParams);
		guideCompanyLabel.setLayoutParams(labelParams);
		timeLabel.setLayoutParams(labelParams);
		LinearLayout.LayoutParams valueParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// Values wrap their content and sit after a scaled left margin of 60 × factor; this params
		// object is also shared by all five.
		valueParams.setMargins((int) (60 * times), 0, 0, 0);
		guideCardText.setLayoutParams(valueParams);
		guideLevelText.setLayoutParams(valueParams);
		guideLanguageText.setLayoutParams(valueParams);
		guideCompanyText.setLayoutParams(valueParams);
		timeValueText.setLayoutParams(valueParams);
		// 二维码
		LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams((int) (240 * times),
				(int) (240 * times));
		// The QR image is a square of 240 × factor, centred horizontally; at factor 0.5 it is 120
		// px.
		logoParams.gravity = Gravity.CENTER_HORIZONTAL;
		logoParams.setMargins(0, (int) (10 * times), 0, (int) (10 * times));
		cardLogoImage.setLayoutParams(logoParams);
		LinearLayout.LayoutParams smallParams = new LinearLayout.LayoutParams((int) (30 * times), (int) (30 * times));
		smallParams.gravity = Gravity.CENTER_HORIZONTAL;
		smallParams.setMargins(0, (int) (10 * times), (int) (20 * times), (int) (20 * times));
		smallImage.setLayoutParams(smallParams);
	}

	/**
	 * Looks up every view from activity_search_result and wires the back arrow and the bottom
	 * button to this activity's onClick; it must run before any code that touches these fields.
	 */
	private void bindViews() {
		backImage = (ImageView) findViewById(R.id.backimg);
		backImage.setOnClickListener(this);
		guideNameText = (TextView) findViewById(R.id.search_guide_name);
		avatarImage = (ImageView) findViewById(R.id.search_user_img);
		guideCardText = (TextView) findViewById(R.id.guide_bianhao);
		guideLevelText = (TextView) findViewById(R.id.guide_level);
		cardLogoImage = (ImageView) findViewById(R.id.card_logo);
		guideLanguageText = (TextView) findViewById(R.id.guide_language);
		guideCompanyText = (TextView) findViewById(R.id.guide_company);
		timeText = (TextView) findViewById(R.id.time_content);
		borderLayout = (LinearLayout) findViewById(R.id.biankuang_layout);
		bottomSearchLayout = (RelativeLayout) findViewById(R.id.bottom_search);
		// The bar starts hidden until a reply shows that the guide is the stored user.
		bottomSearchLayout.setVisibility(View.GONE);
		bottomButton = (Button) findViewById(R.id.bottom_btn);
		bottomButton.setOnClickListener(this);
		// 5个点
		star1Image = (ImageView) findViewById(R.id.image1);
		star2Image = (ImageView) findViewById(R.id.image2);
		star3Image = (ImageView) findViewById(R.id.image3);
		star4Image = (ImageView) findViewById(R.id.image4);
		star5Image = (ImageView) findViewById(R.id.image5);
		ratingLayout = (LinearLayout) findViewById(R.id.rating_layout);
		// 5个布局
		line1Layout = (LinearLayout) findViewById(R.id.layout_line1);
		line2Layout = (LinearLayout) findViewById(R.id.layout_line2);
		line3Layout = (LinearLayout) findViewById(R.id.layout_line3);
		line4Layout = (LinearLayout) findViewById(R.id.layout_line4);
		line5Layout = (LinearLayout) findViewById(R.id.layout_line5);
		guideIdLabel = (TextView) findViewById(R.id.guide_id_txt);
		guideLevelLabel = (TextView) findViewById(R.id.guide_level_txt);
		guideLanguageLabel = (TextView) findViewById(R.id.guide_language_txt);
		guideCompanyLabel = (TextView) findViewById(R.id.guide_company_txt);
		timeLabel = (TextView) findViewById(R.id.time_lab);
		// 二维码
		smallImage = (ImageView) findViewById(R.id.small_img);
		timeValueText = (TextView) findViewById(R.id.time_content);
	}

	/**
	 * Sends the scanned string, with query type qr, to DataManager.searchCert, which reports back
	 * to this activity through showSearchResult or showError. A missing extra leaves scanResult
	 * null, and it is still sent.
	 */
	private void requestQrInfo() {
		Intent intent = getIntent();
		scanResult = intent.getStringExtra("result");
		DataManager.getInstance().searchCert("qr", scanResult, this, 10);
	}
}
