/*
 * Loads watermark categories and shows one tab and pager page per category, using the same layout
 * and request flow as the sticker screen. initData2 sets the title, builds the time-based token
 * and calls requestCategories. requestCategories posts type WATERMARK and passes the response to
 * PersonalStickerWaterMarketCallback. WaterMarkPagerAdapter builds a PersonalWaterMarketFrangment
 * for each category. Image paths returned from the picker are posted on the default EventBus as a
 * StringListHolder, rather than delivered to a fragment directly.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.PersonalSticker;
import com.jalrodex.moku.event.StringListHolder;
import com.jalrodex.moku.fragment.PersonalWaterMarketFrangment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PersonalWaterMarketActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private String token;
    /**
     * Fixed when the activity is constructed, so the token salt and the "times" field match. For
     * example, 12345 ms gives 12.
     */
    private long timeSeconds = System.currentTimeMillis() / 1000;
    WaterMarkPagerAdapter pagerAdapter;

    /**
     * Read by the pager adapter by position, and must be non-null before the pager queries it.
     */
    List<PersonalSticker.DataBean> categories;

    private void requestCategories() {
        // Serialized to JSON and sent as the single form field "data". Only the type value differs
        // from the sticker request.
        Map map = new HashMap();
        map.put("type", "WATERMARK");
        map.put("times", String.valueOf(timeSeconds));
        map.put("token", token);
        Gson gson = new Gson();
        String postStr = gson.toJson(map);
        Map<String, String> params = new HashMap<>();
        params.put("data", postStr);
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder
                .url("https://api.stickerapp.example/home/wechat_business_api/typeGrouping.json")
                .params(params)
                .build().execute(new PersonalStickerWaterMarketCallback(this, gson));
    }

    @Override
    protected int getLayoutId() {
        // Reuses the sticker screen layout, which provides the tablayout and viewpager ids this
        // class binds.
        return R.layout.activity_personal_sticker;
    }


    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setTitle("个性水印");
        titleBar.configure(true, true, true, true);
        // request token derived from the request time in seconds
        token = TokenUtils.generate("YOUR_TOKEN_SALT_" + timeSeconds);
        // Must follow the token assignment, because the request payload includes token.
        requestCategories();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires a successful result, request code 188 and non-null data. Anything else is
        // dropped without posting.
        if (resultCode == RESULT_OK && requestCode == 188 && data != null) {
            ArrayList<String> paths = PictureHelper.getPaths(data);
            // Delivered through the default EventBus, so only registered subscribers for
            // StringListHolder receive the paths.
            EventBus.getDefault().post(new StringListHolder(paths));
        }
    }

    /**
     * Position n produces a fragment for categories.get(n), and the same category's name becomes
     * the tab title.
     */
    class WaterMarkPagerAdapter extends FragmentPagerAdapter {

        public WaterMarkPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Fragment getItem(int position) {
            PersonalWaterMarketFrangment f = new PersonalWaterMarketFrangment();
            f.setSelectedSticker(categories.get(position));
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getCategoryName();
        }
    }
}
