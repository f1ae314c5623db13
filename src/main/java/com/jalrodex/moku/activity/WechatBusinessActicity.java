/*
 * Screen that shows wiki categories as a title list beside a pager, with one WikiItemFragment per
 * category. Both adapters read classifies, so list row i and pager page i are the same category.
 * initData2 builds the views first and then requests the menu, handing the wanted title to the
 * response listener. selectCategory moves the list and the pager together to a title. The build
 * and my-wiki buttons send logged-out users to login instead.
 */
package com.jalrodex.moku.activity;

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
import com.jalrodex.moku.Utils.LoginUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.WikiClassifyBean;
import com.jalrodex.moku.fragment.WikiItemFragment;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.MyLaearLayout;

import java.util.ArrayList;
import java.util.List;

public class WechatBusinessActicity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.lv)
    ListView lv;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_build)
    ImageView ivBuild;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.ll_view)
    MyLaearLayout ll_view;

    @BindView(R.id.iv_my_wiki_center)
    ImageView ivMyWikiCenter;

    /**
     * Starts empty, so both adapters report zero items until it is filled.
     */
    List<WikiClassifyBean> classifies = new ArrayList<>();

    TitleAdapter titleAdapter;
    CategoryPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.wechat_business_fragment;

    }

    /**
     * Runs before loadCategories, so the adapters and click listeners exist before the request is
     * sent.
     */
    private void setupViews() {
        ll_view.setCount(4);

        titleAdapter = new TitleAdapter();
        lv.setAdapter(titleAdapter);

        pagerAdapter = new CategoryPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        lv.setOnItemClickListener(new ViewPagerItemClickListener(this));
        ivBuild.setOnClickListener(this);
        ivMyWikiCenter.setOnClickListener(this);
        ll_search.setOnClickListener(this);
    }

    @Override
    public void initData2() {
        // The extra may be null; selectCategory then matches nothing and falls back to position 0.
        String titleName = getIntent().getStringExtra("TITLENAME");
        setupViews();
        loadCategories(titleName);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_build:
                if (!LoginUtils.isLogin()) {
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    startActivity(new Intent(activity, BuildWikipediaActivity.class));
                }
                break;
            case R.id.iv_my_wiki_center:
                if (!LoginUtils.isLogin()) {
                    startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    Intent intent = new Intent(activity, MyWikipediaActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.ll_search:
                startActivity(new Intent(activity, SearchActivity.class));
                break;
        }

    }

    class TitleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return classifies.size();
        }

        @Override
        public Object getItem(int position) {
            return classifies.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions and carry no category identity.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are inflated once and then reused. The holder kept as the tag spares a
            // findViewById on every rebind.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.item_wechat_title, null);
                TitleViewHolder titleViewHolder = new TitleViewHolder();
                titleViewHolder.titleView = convertView.findViewById(R.id.tv_title);
                convertView.setTag(titleViewHolder);
            }
            TitleViewHolder viewHolder = (TitleViewHolder) convertView.getTag();
            viewHolder.titleView.setText(classifies.get(position).title);
            return convertView;
        }

        class TitleViewHolder {
            TextView titleView;
        }
    }

    class CategoryPagerAdapter extends FragmentPagerAdapter {

        CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return classifies.size();
        }

        /**
         * FragmentPagerAdapter calls this only when it holds no fragment for the position yet.
         * Each new page gets a fresh fragment keyed to that category's id.
         */
        @Override
        public Fragment getItem(int position) {
            WikiItemFragment fragment = WikiItemFragment.newInstance();
            fragment.setHomeConfigId(classifies.get(position).id);
            return fragment;
        }
    }

    /**
     * Shows the loading dialog, then sends a GET for the wiki menu. titleName is passed to the
     * response listener and is not used here.
     */
    private void loadCategories(String titleName) {
        showLoadingDialog();

        new NetWorkUtils("https://api.example/wiki/wiki_api/listWikiMenu.json", null, this,
                new WikiClassifyResponseListener(this, titleName))
                .doGetNetWorkRequest();

    }

    // Static accessor for selectCategory
    static void access$6900(WechatBusinessActicity acticity, String titleName) {
        acticity.selectCategory(titleName);
    }

    void selectCategory(String titleName) {

        // Picks the first category whose title equals titleName and defaults to 0. For example,
        // titles [A, B, B] with "B" give 1, and no match gives 0. With no categories the guard
        // skips both calls, since neither index would exist.
        int position = 0;
        for (int i = 0; i < classifies.size(); i++) {
            if (classifies.get(i).title.equals(titleName)) {
                position = i;
                break;
            }
        }
        if (classifies.size() > 0) {
            lv.setItemChecked(position, true);
            // Passing false switches the page without the scroll animation, keeping it in step
            // with the checked list row.
            vp.setCurrentItem(position, false);
        }
    }



}
