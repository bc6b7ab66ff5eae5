/*
 * Drives the card, record, reward-and-punishment and QR code pages of a logged-in guide against
 * the test server, and reads the shown values back from their views. List screens wrap their rows
 * in a HeaderViewListAdapter with a pull header and a load-more footer, so rows and rowText unwrap
 * it to count and render only the data rows. scan decodes the QR codes drawn on screen with ZXing,
 * which is why those tests run in native graphics mode: the bitmaps need real pixels.
 */
package com.example.guide.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.guide.AppTest;
import com.example.guide.R;
import com.example.guide.model.activity.CardActivity;
import com.example.guide.model.activity.OutingActivity;
import com.example.guide.model.activity.RecordActivity;
import com.example.guide.model.activity.ScoreActivity;
import com.example.guide.model.activity.ViewActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

public class OtherScreensTest extends AppTest {

    @Before
    public void logIn() throws Exception {
        login();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The list's own rows, without the pull header and the load-more footer. */
    private static ListAdapter rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    /**
     * Asks the unwrapped adapter for a fresh row view and passes no view to reuse, so the row does
     * not need to be on screen.
     */
    private static String rowText(ListView list, int position, int id) {
        return ((TextView) rows(list).getView(position, null, list).findViewById(id)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theCardShowsTheGuidesCertificateAndItsQrCode() throws Exception {
        CardActivity card = Robolectric.buildActivity(CardActivity.class).setup().get();
        // The fields are filled asynchronously, so the test polls until the name is no longer
        // empty before it reads them.
        await(() -> text(card, R.id.guide_name).length() > 0);
        assertEquals("D-1101-026318", text(card, R.id.guide_bianhao));
        assertEquals("中级", text(card, R.id.guide_level));
        assertEquals("英语", text(card, R.id.guide_language));
        assertEquals("北京青年旅行社", text(card, R.id.guide_company));
        assertEquals("2022.01.01-2027.12.31", text(card, R.id.time_content));
        // The logo view is expected to hold a QR code that encodes the certificate number with a
        // guide-cert prefix.
        assertEquals("guide-cert:D-1101-026318", scan(card.findViewById(R.id.card_logo)));
        // The served photo, not the 48 px placeholder
        ImageView photo = card.findViewById(R.id.user_img);
        // Polls until the drawable's bitmap is 96 pixels wide, since the photo arrives after the
        // text fields.
        await(() -> ((BitmapDrawable) photo.getDrawable()).getBitmap().getWidth() == 96);

        // A query that brings no guide record still closes the loading dialog.
        Dialog loading = ShadowDialog.getLatestDialog();
        // Shows the latest dialog again so that the next call has an open dialog to close, and the
        // assertion then proves that a null record still dismisses it.
        loading.show();
        card.showGuideDetailInfo(null);
        assertFalse(loading.isShowing());
    }

    /** The text of the QR code the image view shows, or null where it shows none. */
    private static String scan(ImageView view) {
        // Copies the bitmap into an int array with a row stride equal to its width, the form
        // RGBLuminanceSource reads; HybridBinarizer then thresholds it for QRCodeReader.
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        } catch (ReaderException e) {
            // ReaderException covers both a missing code and an unreadable one, so a polling
            // caller simply sees null and tries again.
            return null;
        }
    }

    @Test
    public void recordsArePagedRefreshedAndOpenTheirItinerary() {
        RecordActivity screen = Robolectric.buildActivity(RecordActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.record_list);
        // The first page is expected to bring ten records, and the footer click one more.
        await(() -> rows(list).getCount() == 10);
        assertEquals("北京经典三日游", rowText(list, 0, R.id.record_title));
        screen.findViewById(R.id.stretchable_footer_content).performClick();
        await(() -> rows(list).getCount() == 11);
        assertEquals("上海外滩一日游", rowText(list, 10, R.id.record_title));
        // A short last page is asked for again and adds no row twice.
        screen.findViewById(R.id.stretchable_footer_content).performClick();
        TextView footer = screen.findViewById(R.id.stretchable_footer_hint);
        // The hint returns to its idle text once the repeated request is done, and only then is
        // the count checked, which is still eleven.
        await(() -> footer.getText().toString().equals("查看更多"));
        assertEquals(11, rows(list).getCount());
        // A refresh goes back to the first page, so the list drops to ten rows again instead of
        // keeping eleven.
        screen.onRefresh(list);
        await(() -> rows(list).getCount() == 10);

        // Clicks the next button of the second row, which is expected to open the outing screen
        // for that record's itinerary.
        rows(list).getView(1, null, list).findViewById(R.id.record_next).performClick();
        Intent outing = shadowOf(screen).getNextStartedActivity();
        assertEquals(OutingActivity.class.getName(), outing.getComponent().getClassName());
        // OutingActivity reads the itinerary id under the empty key.
        assertEquals("it-20250415", outing.getStringExtra(""));
    }

    @Test
    public void rewardsAndPunishmentsAreListedPageByPageInTheirTabs() {
        ScoreActivity screen = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        ListView rewards = screen.findViewById(R.id.reward_listview);
        ListView punishments = screen.findViewById(R.id.punish_listview);
        // Both tabs load on start, so the test waits for ten rewards and the single punishment
        // before it checks either.
        await(() -> rows(rewards).getCount() == 10 && rows(punishments).getCount() == 1);
        assertEquals("五一假期服务零投诉，获优秀导游表扬", rowText(rewards, 0, R.id.reward_name));
        assertEquals("2025-05-20 获得奖励", rowText(rewards, 0, R.id.reward_time));
        assertTrue(rewards.isShown());
        assertFalse(punishments.isShown());
        rewards.findViewById(R.id.stretchable_footer_content).performClick();
        await(() -> rows(rewards).getCount() == 11);

        screen.findViewById(R.id.pubnish_tab).performClick();
        // Runs pending main-looper work so that the tab switch has taken effect before visibility
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rewards.isShown());
        assertTrue(punishments.isShown());
        // Punishment rows reuse the reward row's view ids, so reward_time and reward_name read the
        // punishment's date and reason.
        assertEquals("2024-08-15 获得惩罚", rowText(punishments, 0, R.id.reward_time));
        assertEquals("未按规定佩戴导游证，警告一次", rowText(punishments, 0, R.id.reward_name));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theWechatPageShowsItsConfiguredTextsAndQrCode() {
        ViewActivity screen = Robolectric.buildActivity(ViewActivity.class).setup().get();
        // Waits for the configured footer text before comparing it and the tip.
        await(() -> text(screen, R.id.footer).length() > 0);
        assertEquals("北京市文化和旅游局 监制", text(screen, R.id.footer));
        assertEquals("扫描二维码关注导游服务公众号，及时获取行程变更与政策通知。", text(screen, R.id.view_tips));
        // The QR code is polled on its own, since scan returns null until an image with a readable
        // code is shown.
        await(() -> "guide-wechat:gh_guide_service".equals(scan(screen.findViewById(R.id.view_center))));
    }
}
