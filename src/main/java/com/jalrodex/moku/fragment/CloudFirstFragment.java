/*
 * Shows one ViewPager tab per grouping of a team, each page a CloudSecondFragment filtered by that
 * grouping's category. A parent passes the team's groupings, group ID and identity in through
 * setData. The adapter reads the shared groupings list, and each time a page is instantiated it
 * pushes that page's filter values into the child.
 */
package com.jalrodex.moku.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.bean.CloudTeamMsgBean;
import com.jalrodex.moku.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CloudFirstFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    MyTabLayout mTab;

    @BindView(R.id.vp_content)
    ViewPager mViewPager;

    private GroupPagerAdapter pagerAdapter;
    /**
     * Kept as one list instance that setData refills rather than replaces, so the adapter always
     * reads current data.
     */
    private List<CloudTeamMsgBean.GroupingBean> groupings = new ArrayList<>();

    private String groupIp;
    private  int tabType=1;
private int identity;
    public static CloudFirstFragment newInstance() {
        return new CloudFirstFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tabmain;
    }

    @Override
    public void initListeners() {
        pagerAdapter = new GroupPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTab.setupWithViewPager(mViewPager);
    }

    public void setData(List<CloudTeamMsgBean.GroupingBean> groupings,String groupIp,int identity,int tabType) {
        this.groupIp=groupIp;
        this.tabType=tabType;
        this.identity=identity;
        // The old entries are cleared first, so a null argument leaves the list empty before
        // addAll throws NullPointerException.
        this.groupings.clear();
        this.groupings.addAll(groupings);
        // The adapter is null until initListeners runs; the list is filled anyway and is read when
        // the adapter is built.
        if (null != pagerAdapter) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private class GroupPagerAdapter extends FragmentPagerAdapter {

        public GroupPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {

            return groupings.size();
        }

        @Override
        public Fragment getItem(int position) {
            return CloudSecondFragment.newInstance();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged re-instantiate every page, so existing
            // children get fresh filter values.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return groupings.get(position).groupcategoryname;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The superclass reuses a child the fragment manager already holds and calls getItem
            // only for new ones, so the filter is applied here rather than in getItem.
            CloudSecondFragment groupRefreshFragment = (CloudSecondFragment) super.instantiateItem(container, position);
            int groupcategoryid=groupings.get(position).groupcategoryid;
            String groupicon=groupings.get(position).groupcategoryname;
            groupRefreshFragment.updateFilter(groupIp,groupcategoryid,identity,groupicon);
            return groupRefreshFragment;
        }
    }
}
