/*
 * Checks the news, notice and hint tabs of the news screen. Each tab's list shows its article
 * titles, load more on a short page adds no duplicates, and tapping a row opens the matching
 * detail page at the article's server URL. Tabs are reached through the pager's
 * FragmentListPagerAdapter, and each tab's rows use their own title view id from TITLES.
 */
package com.example.guide.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.guide.AppTest;
import com.example.guide.R;
import com.example.guide.model.activity.NewDetailActivity;
import com.example.guide.model.activity.NewsNoticeActivity;
import com.example.guide.model.activity.NoticeDetailActivity;
import com.example.guide.model.adapter.FragmentListPagerAdapter;
import com.example.guide.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsNoticeTest extends AppTest {

    /**
     * Title view ids indexed by tab: 0 is news, 1 is notice and 2 is hint.
     */
    private static final int[] TITLES = {R.id.new_item_title, R.id.notice_item_title, R.id.hint_item_title};

    private NewsNoticeActivity screen;

    private ListView list(int tab) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.id_page_vp);
        View page = ((FragmentListPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        // Null while the tab's fragment has no view yet, which titles treats as an empty list so
        // that polling can go on.
        return page == null ? null : (ListView) page.findViewById(R.id.listview);
    }

    /** The titles the tab's list draws, row by row. */
    private List<String> titles(int tab) {
        List<String> titles = new ArrayList<>();
        ListView list = list(tab);
        for (int i = 0; list != null && i < list.getCount(); i++) {
            TextView title = (TextView) list.getAdapter().getView(i, null, list).findViewById(TITLES[tab]);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    /** Taps the tab's row and builds the page it opens; returns that page's WebView. */
    private WebView open(int tab, int row, Class<? extends Activity> detail, int articleId) {
        ListView list = list(tab);
        // Header views come before the data rows in the adapter, so the row index is shifted by
        // their count.
        int position = row + list.getHeaderViewsCount();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(detail.getName(), next.getComponent().getClassName());
        // The detail URL is expected to be the server's article view path with the article id.
        assertEquals(server.url() + "/article/view?id=" + articleId, next.getStringExtra("url"));
        WebView web = (WebView) Robolectric.buildActivity(detail, next).setup().get().findViewById(R.id.web_view);
        // The detail page's WebView must have loaded exactly the URL it was given.
        assertEquals(next.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        return web;
    }

    @Test
    public void theTabsListTheirArticlesWhichOpenTheirPages() throws Exception {
        login();
        screen = Robolectric.buildActivity(NewsNoticeActivity.class).setup().get();
        List<String> news = Arrays.asList("京津冀旅游一卡通正式上线", "故宫博物院暑期延长开放时间", "北京市发布2025年暑期旅游安全提示");
        // Waits for the news titles in order and for the two notices together, because each tab
        // loads on its own.
        await(() -> titles(0).equals(news) && titles(1).size() == 2);
        assertEquals(Arrays.asList("八达岭长城景区实行实名预约", "关于开展导游年度培训的通知"), titles(1));

        // Less than a page: load more reads that page again and keeps each row once.
        list(0).findViewById(R.id.stretchable_footer_content).performClick();
        await(() -> "查看更多".equals(((TextView) list(0).findViewById(R.id.stretchable_footer_hint)).getText()));
        assertEquals(news, titles(0));

        // Clicks the hint tab's label, then waits for its two titles.
        screen.findViewById(R.id.hint_layout).performClick();
        await(() -> titles(2).size() == 2);
        assertEquals(Arrays.asList("故宫午门入口客流已达上限", "延庆区雷阵雨黄色预警"), titles(2));

        WebView article = open(0, 1, NewDetailActivity.class, 3);
        // The news page's web request is expected to send the stored session id as a sessionid
        // header.
        assertEquals(PreferenceUtils.getString("myguide", "sessionid", null),
                shadowOf(article).getLastAdditionalHttpHeaders().get("sessionid"));
        // Notice pages are expected never to allow mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW,
                open(1, 0, NoticeDetailActivity.class, 4).getSettings().getMixedContentMode());
        // A hint row also opens the notice detail page.
        open(2, 1, NoticeDetailActivity.class, 6);
    }
}
