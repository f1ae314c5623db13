/*
 * Shows wiki categories as a title list beside a ViewPager with one WikiItemFragment per category.
 * onInitData builds both adapters over the shared classifyList, then requests the menu, passing
 * WechatClassifyResponseListener the title to select; selectTab lines the list and pager up on one
 * position. Build and my-wiki buttons send logged-out users to login first, search opens directly,
 * and a TextValue event repeats the menu request.
 */
package com.jalrodex.moku.fragment;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.activity.BuildWikipediaActivity;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.MyWikipediaActivity;
import com.jalrodex.moku.activity.SearchActivity;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.WikiClassifyBean;
import com.jalrodex.moku.event.TextValue;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.MyLaearLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WechatBusinessActivity extends BaseActivity implements View.OnClickListener {
    ClassifyPagerAdapter pagerAdapter;
    ClassifyTitleAdapter titleAdapter;
    @BindView(R.id.iv_build)
    ImageView ivBuild;
    @BindView(R.id.iv_my_wiki_center)
    ImageView ivMyWikiCenter;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_view)
    MyLaearLayout ll_view;
    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Backs both adapters, so the list and the pager have the same number of entries and share
     * positions.
     */
    List<WikiClassifyBean> classifyList = new ArrayList();

    @Override
    public void onClick(View view) {
        // iv_build and iv_my_wiki_center both need login and otherwise open the login screen;
        // ll_search needs none; any other id is ignored.
        int id = view.getId();
        if (id != R.id.iv_build) {
            if (id == R.id.iv_my_wiki_center) {
                if (!AppConfig.isLoggedIn()) {
                    startActivity(new Intent(this.activity, LoginActivity.class));
                    return;
                }else {
                    startActivity(new Intent(this.activity, MyWikipediaActivity.class));
                }
            } else if (id == R.id.ll_search) {
                startActivity(new Intent(this.activity, SearchActivity.class));
            }
        } else if (!AppConfig.isLoggedIn()) {
            startActivity(new Intent(this.activity, LoginActivity.class));
        } else {
            startActivity(new Intent(this.activity, BuildWikipediaActivity.class));
        }
    }

    @Override
    public void onInitData() {
        // The "TITLENAME" extra names the category to select and is passed on to the menu request;
        // it may be absent.
        String titleName = getIntent().getStringExtra("TITLENAME");
        // Views and adapters are set up before the request is sent, so they exist before any
        // response.
        initViews();
        requestMenu(titleName);
    }

    private void initViews() {
        this.ll_view.setCount(4);
        this.titleAdapter = new ClassifyTitleAdapter();
        this.lv.setAdapter(this.titleAdapter);
        this.pagerAdapter = new ClassifyPagerAdapter(getSupportFragmentManager());
        this.vp.setAdapter(this.pagerAdapter);
        // Taps on a title are handled by WechatTabClickListener.
        this.lv.setOnItemClickListener(new WechatTabClickListener(this));
        this.ivBuild.setOnClickListener(this);
        this.ivMyWikiCenter.setOnClickListener(this);
        this.ll_search.setOnClickListener(this);
    }

    /**
     * Delivered on the main thread, so the loading dialog and request start from the UI thread;
     * the event value becomes the title to select.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(TextValue textValue) {
        requestMenu(textValue.value);
    }

    private void requestMenu(String titleName) {
        // The loading dialog is shown before each request, including those started by events.
        showLoadingDialog();
        new NetWorkUtils("https://api.example/wiki/wiki_api/listWikiMenu.json", null, this, new WechatClassifyResponseListener(this, titleName)).doGetNetWorkRequest();
    }

    // Selects the tab whose title matches, falling back to the first one
    void selectTab(String title) {
        // Linear search for the first exact title match. Example: titles "A", "B", "C" and title
        // "B" gives 1; "Z" or a null title gives 0. With an empty list nothing is checked or
        // moved, and the pager jumps without animation.
        int tabPosition = 0;
        int i = 0;
        while (true) {
            if (i >= this.classifyList.size()) {
                break;
            }
            WikiClassifyBean wikiClassifyBean = this.classifyList.get(i);
            if (wikiClassifyBean.title.equals(title)) {
                tabPosition = i;
                break;
            }
            i++;
        }
        if (this.classifyList.size() > 0) {
            this.lv.setItemChecked(tabPosition, true);
            this.vp.setCurrentItem(tabPosition, false);
        }
    }

    @Override // com.jalrodex.moku.base.BaseActivity
    protected int getLayoutId() {
        return R.layout.wechat_business_fragment;
    }

    class ClassifyTitleAdapter extends BaseAdapter {
        ClassifyTitleAdapter() {
        }

        @Override // android.widget.Adapter
        public int getCount() {
            return WechatBusinessActivity.this.classifyList.size();
        }

        @Override // android.widget.Adapter
        public Object getItem(int position) {
            return WechatBusinessActivity.this.classifyList.get(position);
        }

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            // Ids are positions, so they shift if classifyList is reordered.
            return position;
        }

        @Override // android.widget.Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            TitleViewHolder holder;
            // Rows are recycled: a new row is inflated only when none is given, and its TextView
            // is kept in the tag so later calls skip findViewById.
            if (convertView == null) {
                convertView = View.inflate(WechatBusinessActivity.this.activity, R.layout.item_wechat_title, null);
                holder = new TitleViewHolder();
                holder.titleView = convertView.findViewById(R.id.tv_title);
                convertView.setTag(holder);
            } else {
                holder = (TitleViewHolder) convertView.getTag();
            }
            String title = WechatBusinessActivity.this.classifyList.get(position).title;
            holder.titleView.setText(title);
            return convertView;
        }

        class TitleViewHolder {
            TextView titleView;

            TitleViewHolder() {
            }
        }
    }

    class ClassifyPagerAdapter extends FragmentPagerAdapter {
        ClassifyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override // androidx.fragment.app.FragmentPagerAdapter, androidx.viewpager.widget.PagerAdapter
        public int getCount() {
            return WechatBusinessActivity.this.classifyList.size();
        }

        @Override // androidx.fragment.app.FragmentPagerAdapter
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when it has no fragment for the position
            // yet, so each page is built once with the id of the category then at that position.
            WikiItemFragment instance = WikiItemFragment.newInstance();
            instance.setHomeConfigId(WechatBusinessActivity.this.classifyList.get(position).id);
            return instance;
        }
    }
}
