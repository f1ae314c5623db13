/*
 * Shows a template item's preview images in a horizontally swiping pager with a circle indicator,
 * and offers one action bar item that either downloads the template or opens it for editing.
 * onCreate reads the serialized item from the launching intent, takes its image URL list, and sets
 * an adapter that creates one ImageView per URL. onCreateOptionsMenu checks whether the template
 * exists under external storage to choose between download and edit, and keeps the added MenuItem
 * in a field. onDownloadSuccess then retitles that same item and swaps its click action to open
 * the editor. Touches on the surrounding container are forwarded to the pager.
 */
package com.jalrodex.moku.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrodex.moku.R;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.downloader.DownloadDialog;
import com.jalrodex.moku.model.Template;
import com.jalrodex.moku.template.TemplateParser;
import com.jalrodex.moku.util.ImageHelper;
import com.jalrodex.moku.util.MessageUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.util.List;

public class HorizontalPicScrollActivity extends MokuBaseActivity implements DownloadDialog.DownloadCallback {

	/**
	 * Extra key under which start() stores the item and onCreate reads it back, so both sides must
	 * use this same constant.
	 */
	private static final String IMTE_DATA = "_item_data";

	@BindView(R.id.page_indicator)
	CirclePageIndicator pageIndicator;
	@BindView(R.id.template_view_pager)
	ViewPager templateViewPager;
	@BindView(R.id.horizontal_pager_layout)
	RelativeLayout pagerContainer;

	/**
	 * Set in onCreate; the menu handlers and the download callback read its name to build the
	 * template path.
	 */
	Template.TemplateItem mItem;
	/**
	 * Holds the single action item added in onCreateOptionsMenu so onDownloadSuccess can change it
	 * in place.
	 */
	private MenuItem menu;
	/**
	 * Preview image URLs; their count drives both the adapter's page count and the offscreen page
	 * limit.
	 */
	private List<String> urls;

	/**
	 * 启动详情页
	 */
	public static void start(Context context, Template.TemplateItem item) {
		Intent intent = new Intent(context, HorizontalPicScrollActivity.class);
		// The item travels as a Serializable extra and onCreate casts it back, so TemplateItem
		// must stay serializable.
		intent.putExtra(IMTE_DATA, item);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showActionBar(" ");
		if (getIntent() == null) {
			MessageUtils.showToast("参数错误");
			finish();
		} else {
			setContentView(R.layout.mk_pic_list);
			ButterKnife.bind(this);

			mItem = (Template.TemplateItem) getIntent().getSerializableExtra(IMTE_DATA);
			urls = mItem.getShowImage();

			templateViewPager.setAdapter(new HorizontalPagerAdapter());
			// The limit equals the number of images, so the pager keeps pages it has built instead
			// of destroying them while swiping, at the cost of holding every image in memory.
			templateViewPager.setOffscreenPageLimit(urls.size());
			HorizontalOnPageChangeListener pageChangeListener = new HorizontalOnPageChangeListener();
			pageIndicator.setViewPager(templateViewPager);
			// The listener goes on the indicator, which has taken over the pager via setViewPager;
			// it forces a container redraw while scrolling.
			pageIndicator.setOnPageChangeListener(pageChangeListener);
			pageIndicator.setFillColor(getResources().getColor(R.color.moku_yellow));
			pageIndicator.setStrokeColor(getResources().getColor(R.color.transparent_black_five));

			// Forwarding the container's touch events to the pager lets a swipe that starts
			// outside the pager's bounds still turn pages.
			pagerContainer.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					return templateViewPager.dispatchTouchEvent(event);
				}
			});
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The template counts as present when anything exists at this path; both edit handlers
		// rebuild the same path, so all three must change together.
		String savedPath = Environment.getExternalStorageDirectory() + "/Moku/template/" + mItem.getTemplateName();
		File f = new File(savedPath);
		if (!f.exists()) {
			// Not on disk yet: clicking opens a DownloadDialog with the item's download URL and
			// template name, with this activity as its callback.
			this.menu = menu.add(0, 111, 0, "下载");
			this.menu.setShowAsAction(1);

			this.menu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					DownloadDialog dg = new DownloadDialog(HorizontalPicScrollActivity.this,
							mItem.getDownload(), mItem.getTemplateName(), HorizontalPicScrollActivity.this);
					dg.show();
					return true;
				}
			});
		} else {
			// Already on disk: clicking parses the local template and opens the editor with the
			// result.
			this.menu = menu.add(0, 111, 0, "开始编辑");
			this.menu.setShowAsAction(1);
			this.menu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(MenuItem item) {
					TemplateEditActivity.start(HorizontalPicScrollActivity.this,
							TemplateParser.parserTemplate(Environment.getExternalStorageDirectory() + "/Moku/template/" + mItem.getTemplateName()));
					return true;
				}
			});
		}
		return true;
	}

	@Override
	public void onDownloadSuccess() {
		// Switches the existing item to the edit state without rebuilding the menu; title and
		// handler match the exists branch of onCreateOptionsMenu.
		this.menu.setTitle("开始编辑");
		this.menu.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				TemplateEditActivity.start(HorizontalPicScrollActivity.this,
						TemplateParser.parserTemplate(Environment.getExternalStorageDirectory() + "/Moku/template/" + mItem.getTemplateName()));
				return true;
			}
		});
	}

	@Override
	public void onDownloadFail() {

	}

	/**
	 * Only scrolling is handled; page selection and scroll state changes need no action.
	 */
	public class HorizontalOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			if (pagerContainer != null)
				pagerContainer.invalidate();
		}

		@Override
		public void onPageSelected(int position) {

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

	class HorizontalPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return urls.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page object is the ImageView itself, so identity comparison is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			ImageView imageView = new ImageView(HorizontalPicScrollActivity.this);
			// Loading starts here, so each image is fetched when the pager first creates its page.
			ImageHelper.displayImage(urls.get(position), imageView, null);
			container.addView(imageView);
			return imageView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the view only; the ImageView keeps whatever drawable it had.
			container.removeView((ImageView) object);
		}
	}
}
