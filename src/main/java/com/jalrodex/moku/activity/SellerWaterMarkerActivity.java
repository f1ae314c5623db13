/*
 * Shows seller watermark categories as tabs over a ViewPager, with one WaterMarkerItemFragment
 * page per entry in markers. initData2 wires up the adapter and tabs, takes the user's purchased
 * watermark list from the application's buy-feeds data when logged in, and then starts the network
 * load, whose response goes to SellerWaterMarkerResponseListener. loadRecentMarkers adds a
 * recently-used category built from the local database. An account change requests the buy feeds
 * again through WatermarkCallback.
 */
package com.jalrodex.moku.activity;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.BuyFeedsRepository;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.SellerWaterMarker;
import com.jalrodex.moku.bean.WaterMarkConfig;
import com.jalrodex.moku.bean.WaterMarkerTable;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.fragment.WaterMarkerItemFragment;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.MyTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 卖家水印
 */
public class SellerWaterMarkerActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_layout)
    MyTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    MarkerPagerAdapter pagerAdapter;
    /**
     * The single source for page count, titles and page content; tab positions index straight into
     * it.
     */
    List<SellerWaterMarker> markers = new ArrayList<>();
    List<String> tabTitles = new ArrayList<>();
    /**
     * Purchased watermark names handed to every page. The list stays empty for guests, or when the
     * application holds no list.
     */
    List<String> watermarkNames = new ArrayList<>();

    /**
     * 加载水印列表
     */
    private void loadWaterMarkers() {
        showLoadingDialog();
        new NetWorkUtils("http://media.example/Admin/interface/watermark/watermark.json", null, this,
                new SellerWaterMarkerResponseListener(this)).doGetNetWorkRequest();
    }

    /**
     * 加载最近使用的水印
     */
    final void loadRecentMarkers() {
        SellerWaterMarker recent = new SellerWaterMarker();
        recent.setCategoryName("最近使用");
        // Each stored row keeps its watermark config as JSON, which is parsed back into a
        // WaterMarkConfig for the page.
        List<WaterMarkerTable> recentMarkers = MainActivity.dbHelper.queryAll(WaterMarkerTable.class);
        ArrayList<SellerWaterMarker.WaterMarkBean> waterMarks = new ArrayList<>();
        for (WaterMarkerTable recentMarker : recentMarkers) {
            SellerWaterMarker.WaterMarkBean markBean = new SellerWaterMarker.WaterMarkBean();
            markBean.setId(recentMarker.getWaterId());
            String dataJson = recentMarker.getDataJson();
            WaterMarkConfig markerConfig = new Gson().fromJson(dataJson, WaterMarkConfig.class);
            markBean.setWaterMarkConfig(markerConfig);
            waterMarks.add(markBean);
        }
        // Reversed so the rows the query returns last come first in this tab.
        Collections.reverse(waterMarks);
        recent.setWaterMark(waterMarks);
        // Appended rather than inserted, so this category's tab position depends on how many
        // categories markers already holds when this runs.
        markers.add(recent);
    }

    @Override
    protected void initData2() {
        super.initData2();
        if (titleBar != null) {
            titleBar.setTitle("卖家水印");
            titleBar.setBarsVisibility(true, true, true, true);
        }
        pagerAdapter = new MarkerPagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);
        // Passing true makes the tabs rebuild from the page titles whenever the adapter's data
        // changes.
        tabLayout.setupWithViewPager(vpContent, true);
        tabLayout.addOnTabSelectedListener(this);
        if (AppConfig.isLoggedIn()) {
            List<String> watermark = ((MokuApplication) getApplication()).buyFeedsBean.watermark;
            if (watermark != null)
                watermarkNames = watermark;
        }

        loadWaterMarkers();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChangeEvent(AccountChangeEvent messageEvent) {
        if (AppConfig.isLoggedIn()) {
            int userid = AppConfig.userInfo.getUserid();
            // Only a logged-in account triggers a request; after logging out, watermarkNames is
            // left as it was.
            BuyFeedsRepository.getInstance(activity).requestBuyFeeds(userid, new WatermarkCallback(this));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_seller_water_marker;
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabLayout.invalidate();
        // Stores the selected category's current watermark count under its id. For example,
        // selecting a tab with 12 watermarks stores 12 under that category's id.
        SharedPrefsUtils.putDefaultInt(activity, markers.get(tab.getPosition()).getId(), markers.get(tab.getPosition()).getWaterMark().size());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    class MarkerPagerAdapter extends FragmentPagerAdapter {
        public MarkerPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return markers.size();
        }

        @Override
        public Fragment getItem(int position) {
            WaterMarkerItemFragment fragment = new WaterMarkerItemFragment();
            fragment.setWaterMarker(markers.get(position));
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return markers.get(position).getCategoryName();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // instantiateItem runs for both new and reattached fragments, so purchased ids are
            // pushed every time a page is attached, not only when getItem creates it.
            WaterMarkerItemFragment fragment = (WaterMarkerItemFragment) super.instantiateItem(container, position);
            fragment.setPurchasedIds(watermarkNames);
            return fragment;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page be recreated on notifyDataSetChanged, so updated
            // markers or purchased ids reach pages that already exist.
            return POSITION_NONE;
        }
    }
}
