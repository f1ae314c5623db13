/*
 * Tabbed goods browser: the GOODNAME intent extra supplies a list of category names. Each name
 * becomes one tab and one TaoBaoGoodsFragment set to that category. The pager opens on the
 * TITLENAME index, 0 by default. The back icon, the all button and the search box each get a
 * listener object that receives this activity.
 */
package com.jalrodex.moku.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.fragment.TaoBaoGoodsFragment;

import java.util.ArrayList;

public class TaoBaoGoodsActivity extends BaseActivity {


    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.iv_back_goods)
    ImageView ivBackGoods;
    @BindView(R.id.iv_all)
    TextView ivAll;
    @BindView(R.id.ll_search_border)
    LinearLayout llSearch;
    private String  titleName;
    /**
     * Must hold the list before the pager adapter is attached, because getCount and getPageTitle
     * read it directly.
     */
    ArrayList<String>goodNames;
    GoodsPagerAdapter pagerAdapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_taobaogoods;
    }

    @Override
    protected void initData2() {
        titleBar.setBarsVisibility(true,false,false,false);
        int curTitle = getIntent().getIntExtra("TITLENAME",0);
        ivBackGoods.setOnClickListener(new BackButtonClickListener(this));
        goodNames = (ArrayList<String>) getIntent().getSerializableExtra("GOODNAME");
        pagerAdapter = new GoodsPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(pagerAdapter);
        // The current item is set before linking, so setupWithViewPager selects the tab matching
        // the TITLENAME index.
        vp.setCurrentItem(curTitle);
        tab.setupWithViewPager(vp);
        ivAll.setOnClickListener(new OpenSearchGoodsAllListener(this));
        llSearch.setOnClickListener(new OpenSearchGoodsSearchBoxListener(this));
    }
    /**
     * FragmentPagerAdapter keeps created fragments in the FragmentManager, so getItem runs only
     * the first time a position is needed, and the category is set on that fresh instance. For
     * example, names [A, B, C] give three tabs titled A, B and C.
     */
    class GoodsPagerAdapter extends FragmentPagerAdapter {

        public GoodsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return goodNames.size();
        }

        @Override
        public Fragment getItem(int i) {
            TaoBaoGoodsFragment fragment = new TaoBaoGoodsFragment();
            fragment.setClassify(goodNames.get(i));
            return fragment;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return goodNames.get(position);

        }
    }




}
