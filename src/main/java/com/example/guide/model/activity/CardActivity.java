/*
 * Shows a guide's electronic business card. onCreate finds the views, rescales them from a
 * 1334-unit-tall design to the visible screen height, shows a loading dialog and requests the
 * guide detail from DataManager with request code 10008. The answer arrives through
 * showGuideDetailInfo, or through showError on failure. showGuideDetailInfo fills the text fields,
 * loads the avatar with ImageLoader, maps the numeric star value onto five star images and renders
 * the QR payload as a bitmap. Both callbacks dismiss the loading dialog, so the dialog must exist
 * before the request is sent.
 */
package com.example.guide.model.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.guide.R;
import com.example.guide.error.DataManager;
import com.example.guide.model.entity.GuideDetail;
import com.example.guide.model.showInter.GuideDetailInfoCallback;
import com.example.guide.util.LoadingDialog;
import com.example.guide.util.QrCodeUtils;
import com.example.guide.util.ScreenUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 电子名片界面
 */

public class CardActivity extends com.example.guide.model.showInter.ShowErrorInter implements View.OnClickListener, GuideDetailInfoCallback {

    /**
     * 导游编号
     */
    private TextView guideNumberText;

    /**
     * 导游级别
     */
    private TextView levelText;

    /**
     * 导游语言
     */
    private TextView languageText;

    /**
     * 导游公司
     */
    private TextView companyText;

    /**
     * 导游姓名
     */
    private TextView nameText;

    /**
     * 用户头像
     */
    private ImageView avatarImage;

    /**
     * 二维码图片
     */
    private ImageView qrImage;

    /**
     * 星级图片
     */
    private ImageView star1Image, star2Image, star3Image, star4Image, star5Image;

    /**
     * 时间内容
     */
    private TextView timeContent;

    /**
     * 顶部标题内容
     */
    private TextView titleText;

    /**
     * 星级布局
     */
    private LinearLayout ratingLayout;

    /**
     * 四边框布局
     */
    private LinearLayout frameLayout;

    /**
     * 导游编号布局
     */
    private LinearLayout line1Layout;

    /**
     * 导游级别布局
     */
    private LinearLayout line2Layout;

    /**
     * 导游语言布局
     */
    private LinearLayout line3Layout;

    /**
     * 导游公司布局
     */
    private LinearLayout line4Layout;

    /**
     * 导游有效期布局
     */
    private LinearLayout line5Layout;

    /**
     * 导游编号标签
     */
    private TextView idLabel;

    /**
     * 导游级别标签
     */
    private TextView levelLabel;

    /**
     * 导游语言标签
     */
    private TextView languageLabel;

    /**
     * 导游公司标签
     */
    private TextView companyLabel;

    /**
     * 有效期标签
     */
    private TextView timeLabel;

    /**
     * 小图标
     */
    private ImageView smallImage;

    /**
     * 旅游局授权图片下面提示语
     */
    private TextView travelText;

    /**
     * 返回图片
     */
    private ImageView backButton;

    /**
     * 根布局
     */
    private LinearLayout rootLayout;

    /**
     * 加载提示对话框
     */
    private LoadingDialog loadingDialog;

    /**
     * 设计图的高度
     */
    private int designHeight = 1334;


    /**
     * The order matters here: initViews must follow setContentView, and adjustLayout must follow
     * initViews, because adjustLayout reads and replaces layout params on the views found there.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_card);
        initViews();
        adjustLayout();
        // The dialog is created and shown before the fetch below, because both showGuideDetailInfo
        // and showError call loadingDialog.dismiss().
        loadingDialog = new LoadingDialog(CardActivity.this);
        loadingDialog.show("导游信息加载");
        // The second argument, 10008, is passed to DataManager unchanged, and this activity is
        // passed as the GuideDetailInfoCallback that receives the result.
        DataManager.getInstance().fetchGuideDetailInfo(CardActivity.this, 10008);
    }

    /**
     * Looks up every field from the fragment_card layout; adjustLayout and both callbacks
     * dereference these fields, so they must be set before either runs. The back image is the only
     * view registered with onClick.
     */
    private void initViews() {
        guideNumberText = (TextView) findViewById(R.id.guide_bianhao);
        levelText = (TextView) findViewById(R.id.guide_level);
        languageText = (TextView) findViewById(R.id.guide_language);
        companyText = (TextView) findViewById(R.id.guide_company);
        nameText = (TextView) findViewById(R.id.guide_name);
        avatarImage = (ImageView) findViewById(R.id.user_img);
        qrImage = (ImageView) findViewById(R.id.card_logo);
        star1Image = (ImageView) findViewById(R.id.image1);
        star2Image = (ImageView) findViewById(R.id.image2);
        star3Image = (ImageView) findViewById(R.id.image3);
        star4Image = (ImageView) findViewById(R.id.image4);
        star5Image = (ImageView) findViewById(R.id.image5);
        timeContent = (TextView) findViewById(R.id.time_content);
        titleText = (TextView) findViewById(R.id.fragment_card_title);
        ratingLayout = (LinearLayout) findViewById(R.id.rating_layout);
        frameLayout = (LinearLayout) findViewById(R.id.biankuang_layout);
        line1Layout = (LinearLayout) findViewById(R.id.layout_line1);
        line2Layout = (LinearLayout) findViewById(R.id.layout_line2);
        line3Layout = (LinearLayout) findViewById(R.id.layout_line3);
        line4Layout = (LinearLayout) findViewById(R.id.layout_line4);
        line5Layout = (LinearLayout) findViewById(R.id.layout_line5);
        idLabel = (TextView) findViewById(R.id.guide_id_txt);
        levelLabel = (TextView) findViewById(R.id.guide_level_txt);
        languageLabel = (TextView) findViewById(R.id.guide_language_txt);
        companyLabel = (TextView) findViewById(R.id.guide_company_txt);
        timeLabel = (TextView) findViewById(R.id.time_lab);
        smallImage = (ImageView) findViewById(R.id.small_img);
        travelText = (TextView) findViewById(R.id.lvyouju);
        rootLayout = (LinearLayout) findViewById(R.id.root_layout);
        backButton = (ImageView) findViewById(R.id.backimg);
        backButton.setOnClickListener(this);
    }

    /**
     * 修改布局参数，使其适应手机界面
     */
    private void adjustLayout() {
        // Every size below is a pixel value from a design drawn 1334 units tall, scaled by the
        // visible screen height. For example, a visible height of 1920 gives a ratio of about
        // 1.439, so the avatar becomes (int)(310 * 1.439) = 446 px wide.
        float scale = (float) ScreenUtils.getVisibleHeight(this) / designHeight;
        // Vertical title padding of 14 design units, for example (int)(14 * 1.439) = 20 px on a
        // 1920 px visible height.
        titleText.setPadding(0, (int) (14 * scale), 0, (int) (14 * scale));
        titleText.invalidate();
        // The cast requires the avatar's parent to be a LinearLayout; with any other parent the
        // cast throws ClassCastException. The same holds for the other params cast below.
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) avatarImage.getLayoutParams();
        imageParams.width = (int) (310 * scale);
        imageParams.height = (int) (280 * scale);
        imageParams.setMargins(0, (int) (15 * scale), 0, 0);
        avatarImage.setLayoutParams(imageParams);
        LinearLayout.LayoutParams nameParams = (LinearLayout.LayoutParams) nameText.getLayoutParams();
        nameParams.setMargins(0, (int) (5 * scale), 0, (int) (5 * scale));
        nameText.setLayoutParams(nameParams);
        LinearLayout.LayoutParams ratingParams = (LinearLayout.LayoutParams) ratingLayout.getLayoutParams();
        ratingParams.height = (int) (73 * scale);
        // Only the height is scaled for the rating row; the width always fills the parent.
        ratingParams.width = LayoutParams.MATCH_PARENT;
        ratingLayout.setLayoutParams(ratingParams);
        // All five stars share one params object of 57 by 57 design units, which is (int)(57 *
        // 1.439) = 82 px at a 1920 px visible height. Any later change to starParams affects all
        // five stars.
        LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams
                ((int) (57 * scale), (int) (57 * scale));
        starParams.gravity = Gravity.CENTER_VERTICAL;
        star1Image.setLayoutParams(starParams);
        star2Image.setLayoutParams(starParams);
        star3Image.setLayoutParams(starParams);
        star4Image.setLayoutParams(starParams);
        star5Image.setLayoutParams(starParams);
        // The frame gets 35-unit side margins and a 30-unit top margin. These are written into the
        // params object the frame already holds rather than into a new one.
        LinearLayout.LayoutParams kuangParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
        kuangParams.setMargins((int) (35 * scale), (int) (30 * scale), (int) (35 * scale), 0);
        // Each of the five info rows is indented 40 design units from the left.
        line1Layout.setPadding((int) (40 * scale), 0, 0, 0);
        line2Layout.setPadding((int) (40 * scale), 0, 0, 0);
        line3Layout.setPadding((int) (40 * scale), 0, 0, 0);
        line4Layout.setPadding((int) (40 * scale), 0, 0, 0);
        line5Layout.setPadding((int) (40 * scale), 0, 0, 0);
        // The label column has a fixed width of 180 design units, for example 259 px at a scale of
        // 1.439. Because every label gets this width, the value columns of all five rows start at
        // the same x position.
        LinearLayout.LayoutParams labParams = new LinearLayout.LayoutParams((int) (180 * scale), LayoutParams
                .WRAP_CONTENT);
        // An 11-unit top and bottom margin on each label sets the vertical spacing between the
        // rows.
        labParams.setMargins(0, (int) (11 * scale), 0, (int) (11 * scale));
        idLabel.setLayoutParams(labParams);
        levelLabel.setLayoutParams(labParams);
        languageLabel.setLayoutParams(labParams);
        companyLabel.setLayoutParams(labParams);
        timeLabel.setLayoutParams(labParams);
        // The values wrap their content and sit 60 design units to the right of the label column,
        // again using one shared params object.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                .WRAP_CONTENT);
        contentParams.setMargins((int) (60 * scale), 0, 0, 0);
        guideNumberText.setLayoutParams(contentParams);
        levelText.setLayoutParams(contentParams);
        languageText.setLayoutParams(contentParams);
        companyText.setLayoutParams(contentParams);
        timeContent.setLayoutParams(contentParams);
        // The QR image is a square of 240 design units (345 px at a scale of 1.439), centred
        // horizontally with a 10-unit gap above and below.
        LinearLayout.LayoutParams qrParams = new LinearLayout.LayoutParams((int) (240 * scale), (int) (240 * scale));
        qrParams.gravity = Gravity.CENTER_HORIZONTAL;
        qrParams.setMargins(0, (int) (10 * scale), 0, (int) (10 * scale));
        qrImage.setLayoutParams(qrParams);
        // The small icon is a 30-unit square, centred, with a 100-unit bottom margin that leaves
        // space below the card.
        LinearLayout.LayoutParams smallImageParams = new LinearLayout.LayoutParams
                ((int) (30 * scale), (int) (30 * scale));
        smallImageParams.gravity = Gravity.CENTER_HORIZONTAL;
        smallImageParams.setMargins(0, 0, 0, (int) (100 * scale));
        smallImage.setLayoutParams(smallImageParams);
    }

    /**
     * Fills the card from the loaded GuideDetail. A null guideInfo leaves every view as it was,
     * but the dialog is still dismissed.
     */
    @Override
    public void showGuideDetailInfo(GuideDetail guideInfo) {

        if (guideInfo != null) {
            // TextUtils.isEmpty is true for both null and "", so a missing name, card number,
            // level, language or company name shows as an empty field.
            if (TextUtils.isEmpty(guideInfo.getName())) {
                nameText.setText("");
            } else {
                nameText.setText(guideInfo.getName());
            }
            if (TextUtils.isEmpty(guideInfo.getGuide_card())) {
                guideNumberText.setText("");
            } else {
                guideNumberText.setText(guideInfo.getGuide_card());
            }
            if (TextUtils.isEmpty(guideInfo.getLevel())) {
                levelText.setText("");
            } else {
                levelText.setText(guideInfo.getLevel());
            }
            if (TextUtils.isEmpty(guideInfo.getLanguages())) {
                languageText.setText("");
            } else {
                languageText.setText(guideInfo.getLanguages());
            }
            if (TextUtils.isEmpty(guideInfo.getComp_name())) {
                companyText.setText("");
            } else {
                companyText.setText(guideInfo.getComp_name());
            }
            // The shared ImageLoader instance takes the pic_avatar value as the image source for
            // avatarImage.
            ImageLoader.getInstance().displayImage(guideInfo.getPic_avatar(), avatarImage);
            // The star images follow the two-points-per-star buckets in showRating.
            showRating(guideInfo.getStars());
            // The validity period is written only when both ends are present, for example start
            // "A" and end "B" gives "A-B". If either end is missing, timeContent keeps its
            // previous text.
            if (!TextUtils.isEmpty(guideInfo.getStart_time()) && !TextUtils.isEmpty(guideInfo.getEnd_time())) {
                timeContent.setText(guideInfo.getStart_time() + "-" + guideInfo.getEnd_time());
            }
            // QrCodeUtils turns the qr value into a bitmap that replaces the QR image.
            Bitmap qrBitmap = QrCodeUtils.generateQrCode(guideInfo.getQr());
            qrImage.setImageBitmap(qrBitmap);
        }
        // The dismiss runs outside the null check, so the loading dialog closes for a null result
        // too.
        loadingDialog.dismiss();
    }

    /**
     * The superclass handles the error first; the dialog is then dismissed so it does not stay on
     * screen after a failed load.
     */
    @Override
    public void showError(int type, int errCode, String errMsg, String errData) {
        super.showError(type, errCode, errMsg, errData);
        loadingDialog.dismiss();
    }

    /**
     * Maps a score to lit (ratingbar1) and unlit (ratingbar0) stars in pairs: 0–2 lights 1, 3–4
     * lights 2, 5–6 lights 3, 7–8 lights 4 and 9–10 lights 5. Any other value, including negatives
     * and values above 10, lights none. For example, 6 gives three lit stars, while 0 still gives
     * one lit star. Every branch sets all five images, so no earlier state carries over.
     */
    private void showRating(int ratingCount) {
        switch (ratingCount) {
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

    /**
     * Only backButton registers this listener; tapping it finishes the activity. Other ids fall
     * through and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backimg:
                finish();
                break;
            default:
                break;
        }
    }
}
