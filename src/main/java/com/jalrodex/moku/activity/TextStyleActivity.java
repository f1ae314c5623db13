/*
 * Shows text styles as tabs, with one fragment page per style. initData2 sets the title, attaches
 * a fragment pager adapter whose page count and titles come from styles, links the tab layout to
 * the pager, and starts a GET for the style list that TextStyleListener handles. Selecting a tab
 * writes a count derived from that style's texts into the default preferences under the style id.
 */
package com.jalrodex.moku.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.TextStyle;
import com.jalrodex.moku.fragment.TextStyleItemFragment;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class TextStyleActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    @BindView(R.id.tab_layout)
    MyTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    List<TextStyle> styles = new ArrayList<>();
    StylePagerAdapter pagerAdapter;
    List<String> tabNames = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_style;
    }

    private void loadStyles() {
        showLoadingDialog();
        // The loading dialog is shown before the style request starts.
        new NetWorkUtils("http://files.example/app/Admin/interface/textcss/textcss.json", null, this, new TextStyleListener(this)).doGetNetWorkRequest();
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    protected void initData2() {
        super.initData2();
        if (titleBar != null) {
            titleBar.setTitle("文字库");
            titleBar.setBarsVisibility(true, true, true, true);
        }
        // The adapter reads styles on every call, so it has no pages while the list is empty.
        pagerAdapter = new StylePagerAdapter(getSupportFragmentManager());
        vpContent.setAdapter(pagerAdapter);

        // Passing true for autoRefresh makes the tab layout rebuild its tabs from the adapter's
        // page titles whenever the adapter's data changes.
        tabLayout.setupWithViewPager(vpContent, true);
        tabLayout.addOnTabSelectedListener(this);

        loadStyles();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        tabLayout.invalidate();
        // The tab position is used as an index into styles, so tabs and styles must stay in the
        // same order.
        TextStyle item = styles.get(tab.getPosition());
        // For the 样式文字 category one less than the text count is stored: with 8 texts it stores 7,
        // while other categories store 8.
        if (item.getCategoryName().equals("样式文字")) {
            SharedPrefsUtils.putDefaultInt(activity, item.getId(), item.getTexts().size() - 1);
        } else {
            SharedPrefsUtils.putDefaultInt(activity, item.getId(), item.getTexts().size());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {}

    class StylePagerAdapter extends FragmentPagerAdapter {
        public StylePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return styles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position; the
            // new fragment gets the style at that index.
            TextStyleItemFragment fragment = new TextStyleItemFragment();
            fragment.setTextStyle(styles.get(position));
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return styles.get(position).getCategoryName();
        }
    }
}
