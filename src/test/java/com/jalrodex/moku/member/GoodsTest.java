/*
 * Drives the shopping screens in Robolectric and checks what they show once asynchronous loading
 * settles. It covers a category goods list that pages in tens, the search screen's keyword
 * history, sorting and price filtering of search results, and a goods web page that hands
 * custom-scheme links to another app. Each test builds its Intent, starts the activity through the
 * base class and polls with waitFor. reachTheEndTwice dispatches two drag gestures at the end of a
 * list so a test can prove the next page is fetched only once. list and firstVolume read the
 * RecyclerView and its first row's sales label.
 */
package com.jalrodex.moku.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.AppTestBase;
import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.SearchGoodResultActivity;
import com.jalrodex.moku.activity.SearchGoodsActivity;
import com.jalrodex.moku.activity.TBKWebViewActivity;
import com.jalrodex.moku.activity.TaoBaoGoodsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

public class GoodsTest extends AppTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp")
    public void goodsListLoadsPageByPageAndAnItemAsksBeforeLeaving() {
        // The extras carry the two category names and a TITLENAME of 0; the first page is expected
        // to hold ten goods.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaoBaoGoodsActivity.class)
                .putExtra("GOODNAME", new ArrayList<>(Arrays.asList("女装", "食品"))).putExtra("TITLENAME", 0);
        TaoBaoGoodsActivity goods = start(TaoBaoGoodsActivity.class, intent);
        // The RecyclerView can be absent until the screen's content is built, so the condition
        // checks for null before it reads the adapter.
        assertTrue(waitFor(() -> list(goods) != null && list(goods).getAdapter().getItemCount() == 10));
        RecyclerView list = list(goods);
        // the end is reached twice before the next page arrives: it is asked for once
        reachTheEndTwice(list);
        // twelve goods in this category: the second page holds the last two
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 12));
        // The extra settle gives a duplicate page request time to land. Asserting 12 again
        // afterwards is what proves the second end-of-list gesture did not fetch the page twice.
        settle(300);
        assertEquals(12, list.getAdapter().getItemCount());
        shot(goods, "goods-second-page");

        // Tapping an item does not leave the screen at once: the latest dialog must show the
        // '温馨提示' prompt.
        list.getChildAt(0).findViewById(R.id.ll_item).performClick();
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "温馨提示") != null);
    }

    @Test
    public void searchKeepsAtMostTwentyKeywordsAndClearsThem() {
        start(MainActivity.class);
        SearchGoodsActivity search = start(SearchGoodsActivity.class);
        // With the field empty, tv_cancel acts as the search button and only toasts the '请输入查询的商品'
        // hint.
        search.findViewById(R.id.tv_cancel).performClick();
        assertEquals("请输入查询的商品", MembershipTest.toast());

        EditText field = search.findViewById(R.id.et_search);
        // Twenty-one distinct keywords (裙1 to 裙21) are searched; the reopened history holds 20, so
        // the list is capped at twenty entries.
        for (int i = 1; i <= 21; i++) {
            field.setText("裙" + i);
            search.findViewById(R.id.tv_cancel).performClick();
        }
        // getNextStartedActivity hands back the earliest start not yet taken, so this is the first
        // search's result screen.
        Intent result = shadowOf(search).getNextStartedActivity();
        assertEquals(SearchGoodResultActivity.class.getName(), result.getComponent().getClassName());
        // A fresh SearchGoodsActivity reads the keywords the earlier instances stored, which is
        // why the count is checked on a new screen.
        ListView history = start(SearchGoodsActivity.class).findViewById(R.id.lv);
        assertEquals(20, history.getAdapter().getCount());

        SearchGoodsActivity again = start(SearchGoodsActivity.class);
        // iv_del clears the history. Checking both this screen and a newly started one shows the
        // clearing is stored, not only displayed.
        again.findViewById(R.id.iv_del).performClick();
        assertEquals(0, ((ListView) again.findViewById(R.id.lv)).getAdapter().getCount());
        assertEquals(0, ((ListView) start(SearchGoodsActivity.class).findViewById(R.id.lv)).getAdapter().getCount());
    }

    @Test
    public void resultsSortBySalesFilterByPriceAndReset() {
        // 'goods' is the search keyword. Its first page holds ten results, and in the default
        // order the first row reports 1234 sold.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchGoodResultActivity.class).putExtra("goods", "女装");
        SearchGoodResultActivity results = start(SearchGoodResultActivity.class, intent);
        RecyclerView list = results.findViewById(R.id.recyclerView);
        // getChildCount() > 0 also waits for rows to be laid out, since firstVolume reads a bound
        // view and returns null before then.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 10 && list.getChildCount() > 0));
        assertEquals("已售1234件", firstVolume(list));
        // twelve results: the end reached twice asks for the second page once
        reachTheEndTwice(list);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 12));
        settle(300);
        assertEquals(12, list.getAdapter().getItemCount());
        // The list goes back to the top so that position 0 is bound again when the order changes
        // and firstVolume can read it.
        list.scrollToPosition(0);

        // Sorting by sales puts the 8638-sold item first.
        results.findViewById(R.id.tv_sale).performClick();
        assertTrue(waitFor(() -> "已售8638件".equals(firstVolume(list))));

        settle(50);
        results.findViewById(R.id.tv_price).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_low)).setText("50");
        ((EditText) popup.getContentView().findViewById(R.id.et_high)).setText("100");
        // tv_comple applies the 50 to 100 range typed into et_low and et_high.
        popup.getContentView().findViewById(R.id.tv_comple).performClick();
        // five goods of 50 to 100 yuan, still by sales
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 5));
        assertEquals("已售8638件", firstVolume(list));

        // tv_total drops both the sales order and the price range: the count returns to a first
        // page of ten, with the 1234-sold item leading again.
        results.findViewById(R.id.tv_total).performClick();
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 10 && "已售1234件".equals(firstVolume(list))));
    }

    @Test
    public void goodsPageLoadsInTheWebViewAndHandsAppLinksToTheirApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TBKWebViewActivity.class)
                .putExtra("webView", "https://napp.example/taoke/goods.htm?id=3");
        TBKWebViewActivity page = start(TBKWebViewActivity.class, intent);
        WebView web = page.findViewById(R.id.wv);
        // The page URL comes from the 'webView' extra unchanged.
        assertEquals("https://napp.example/taoke/goods.htm?id=3", shadowOf(web).getLastLoadedUrl());

        // A true result means the WebView does not load the custom-scheme URL itself. Instead, the
        // activity starts an ACTION_VIEW intent carrying that same URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "taobao://item.example/3"));
        Intent app = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("taobao://item.example/3", app.getDataString());
    }

    /** Scrolls to the end of the list, then drags it there twice before the looper runs again. */
    private static void reachTheEndTwice(RecyclerView list) {
        // Jumping to the last position first makes the drags below happen at the end of the list,
        // where the next page is requested.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle(100);
        for (int i = 0; i < 2; i++) {
            // Every event of one gesture shares this down time so the list treats them as a single
            // touch stream.
            long down = SystemClock.uptimeMillis();
            // The drag runs 60 pixels upward from the list's centre, which pushes the content
            // further toward its end.
            float x = list.getWidth() / 2f, y = list.getHeight() / 2f;
            list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_MOVE, x, y - 60, 0));
            // held still before lifting, so the list stops without a fling
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_MOVE, x, y - 60, 0));
            // Lifting at the same time and place as the last move leaves no velocity for a fling.
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + 400, MotionEvent.ACTION_UP, x, y - 60, 0));
        }
    }

    private static RecyclerView list(TaoBaoGoodsActivity goods) {
        return goods.findViewById(R.id.recyclerView);
    }

    private static String firstVolume(RecyclerView list) {
        // findViewByPosition returns null while row 0 is not laid out, which is why callers poll
        // through a null result.
        View first = list.getLayoutManager().findViewByPosition(0);
        return first == null ? null : ((TextView) first.findViewById(R.id.tv_volume)).getText().toString();
    }
}
