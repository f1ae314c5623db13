/*
 * Shows article categories as tabs over a ViewPager. initData2 attaches the adapter and tab strip
 * to the pager, then loadCategories sends a GET request whose listener is given this activity. The
 * adapter reads the shared articals list each time it is asked, so the page count is zero until
 * that list is filled. A String event on the bus stores the selected name, and a successful
 * picture result for request code 188 sends the chosen image paths and that name to ToolActivity.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.PictureHelper;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.Artical;
import com.jalrodex.moku.fragment.ArticleItemFragment;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.MyTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArticalActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

	/**
	 * Backing data for the pager: each entry supplies one tab title and one page's copywriting
	 * list.
	 */
	List<Artical> articals = new ArrayList<>();
	List<String> categoryNames = new ArrayList<>();
	@BindView(R.id.tab_layout)
	MyTabLayout tabLayout;
	@BindView(R.id.vp_content)
	ViewPager vpContent;
	ArticlePagerAdapter pagerAdapter;

	/**
	 * 获取分类
	 */
	private void loadCategories() {
		showLoadingDialog();
		// The request sends no parameters, so null is passed as the parameter map.
		new NetWorkUtils("http://cms.example/app/Admin/interface/copywriting/copywriting.json", null, this, new ArticalResponseListener(this)).doGetNetWorkRequest();
	}

	@Override
	protected void initTitleBar() {
		super.initTitleBar();
	}

	@Override
	protected void initData2() {
		super.initData2();
		// Title setup is skipped when there is no title bar, so this screen still works without
		// one.
		if (titleBar != null) {
			titleBar.setTitle("文案分类");
			titleBar.setBarsVisibility(true, true, true, true);
		}
		pagerAdapter = new ArticlePagerAdapter(getSupportFragmentManager());
		vpContent.setAdapter(pagerAdapter);
		// Passing true makes the tabs follow changes to the adapter data, so tabs can appear after
		// the categories arrive.
		tabLayout.setupWithViewPager(vpContent, true);
		tabLayout.addOnTabSelectedListener(this);
		loadCategories();
	}

	/**
	 * Latest name from onEventMainThread; it stays null if no event arrived before a picture
	 * result.
	 */
	private String selectedName;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results for request code 188 continue; cancelled results and other codes
		// are ignored.
		if (resultCode == RESULT_OK && requestCode == 188) {
			if (data != null) {
				ArrayList<String> paths = PictureHelper.getPaths(data);
				Intent intent = new Intent(activity, ToolActivity.class);
				intent.putExtra("entry_home", "personal_label");
				intent.putStringArrayListExtra("images", paths);
				intent.putExtra("name",selectedName);
				activity.startActivity(intent);
			}
		}
	}

	/**
	 * Runs on the main thread for String events and keeps only the most recent value.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(String name) {
		this.selectedName=name;
	}
	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Forces a redraw of the tab layout when the selection changes.
		tabLayout.invalidate();
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}


	@Override
	protected int getLayoutId() {
		return R.layout.activity_artical;
	}


	/**
	 * Builds a new ArticleItemFragment for a position from that position's copywriting.
	 * FragmentPagerAdapter keeps the fragments it has made, so getItem is not called again for a
	 * position that already has one.
	 */
	class ArticlePagerAdapter extends FragmentPagerAdapter {

		public ArticlePagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return articals.size();
		}

		@Override
		public Fragment getItem(int position) {
			ArticleItemFragment fragment = new ArticleItemFragment();
			fragment.setDataList(articals.get(position).getCopywriting());
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return articals.get(position).getCategoryName();
		}
	}

}
