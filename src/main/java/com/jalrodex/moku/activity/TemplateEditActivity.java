/*
 * Runs the template editor: a pager of editable pages built from a UserConfig that start() stores
 * in a static field before launching the activity, so onCreate finishes with a toast when that
 * field is empty. The inner adapter inflates each page once, caches it by position and adds an
 * extra add-page slot until nine pages exist. Page edits, theme taps and filter taps all act on
 * the cached MokuPageLayout views. Preview captures each cached page as a bitmap, saves the
 * serialized config to history and passes both to a save dialog.
 */
package com.jalrodex.moku.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.MokuBaseActivity;
import com.jalrodex.moku.db.HistoryStorage;
import com.jalrodex.moku.model.HistoryItem;
import com.jalrodex.moku.model.PreviewItem;
import com.jalrodex.moku.rest.StaticBusiness;
import com.jalrodex.moku.rest.model.BaseStaticInData;
import com.jalrodex.moku.template.Config;
import com.jalrodex.moku.template.MatItemDetail;
import com.jalrodex.moku.template.TemplateParser;
import com.jalrodex.moku.template.UserConfig;
import com.jalrodex.moku.template.pagestyle.MatElement;
import com.jalrodex.moku.template.pagestyle.MatImageElement;
import com.jalrodex.moku.template.pagestyle.MatTextElement;
import com.jalrodex.moku.template.pagestyle.MokuPageLayout;
import com.jalrodex.moku.util.ImageHelper;
import com.jalrodex.moku.util.MessageUtils;
import com.jalrodex.moku.view.widget.MkViewPager;
import com.jalrodex.moku.view.widget.SaveImageProgressDialog;
import com.xinlan.imageeditlibrary.editimage.fliter.PhotoProcessing;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class TemplateEditActivity extends MokuBaseActivity implements
		MatElement.ActingCallback, MatImageElement.ImageViewSelector {

	private static final int TITLE_CODE = 4321;
	private static final int DESC_CODE = 1234;
	/**
	 * Other code can call getstate(true) on the static temCallback to close the open editor; false
	 * is ignored.
	 */
	public static interface TemCallback{
		public  void getstate(boolean get);
	}
	public static TemCallback temCallback=null;
	static String TAG = "TemplateEditActivity";

	/**
	 * Upper limit on template pages; the adapter stops showing the add-page slot once this many
	 * pages exist.
	 */
	static final int MAX_PAGE_COUNT = 9;

	@BindView(R.id.cancel)
	TextView cancel;
	@BindView(R.id.preview)
	TextView preview;
	@BindView(R.id.index)
	TextView index;
	@BindView(R.id.vierpager)
	MkViewPager viewPager;
	@BindView(R.id.theme_list)
	LinearLayout mThemeList;
	@BindView(R.id.filter_group)
	LinearLayout mFilterGroup;
	@BindView(R.id.filter_panel)
	View mFilterPanel;

	TemplateEditAdapter mAdapter;
	/**
	 * Static so that start() can hand the config over before the activity exists; every instance
	 * reads the same object.
	 */
	static UserConfig mUserconfig;
	static final String USER_CONFIG = "_user_config";
	static final String TEMPLATE_NAME = "_template_name";

	private HistoryStorage storage;
	private LayoutInflater mInflater;

	/**
	 * Image element that the filter buttons apply to, set by select() and cleared by release().
	 */
	MatImageElement mEditableImageElement;

	private TemCallback mTemCallback;

	/**
	 * Pager adapter that shows one slot per page plus a trailing add-page slot, and also updates
	 * the page counter and handles page taps.
	 */
	public class TemplateEditAdapter extends PagerAdapter implements
			ViewPager.OnPageChangeListener, View.OnClickListener {

		/**
		 * Real pages keyed by pager position; the add-page slot is never stored here, so it is
		 * inflated again each time it is shown.
		 */
		SparseArray<View> mArray = new SparseArray<>();

		/**
		 * Pages that keep their position across notifyDataSetChanged; any view not in this set is
		 * dropped and rebuilt by getItemPosition.
		 */
		Set<View> pageSet = new HashSet<>();

		int mPageWidth = 0;
		int mPageHeight = 0;
		int contentWidth = 0;
		int contentHeight = 0;

		/**
		 * Computes the page area only on the first call. The status bar height starts at 30dp and
		 * is replaced by the system dimension when that lookup succeeds; 105dp more is taken off
		 * for the editor's own bars.
		 */
		private void measure(View container) {
			if (mPageWidth <= 0 && mPageHeight <= 0) {

				DisplayMetrics dMetrics = getResources().getDisplayMetrics();
				int statusHeight = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 30, dMetrics);

				try {
					int resourceId = getResources().getIdentifier(
							"status_bar_height", "dimen", "android");
					statusHeight = getResources().getDimensionPixelSize(
							resourceId);
				} catch (Throwable e) {
				}

				mPageWidth = dMetrics.widthPixels;
				mPageHeight = dMetrics.heightPixels
						- statusHeight
						- (int) TypedValue.applyDimension(
								TypedValue.COMPLEX_UNIT_DIP, 105, dMetrics);

				Log.d(TAG, "edit >>> measure screen width="
						+ dMetrics.widthPixels + " height="
						+ dMetrics.heightPixels);

				Log.d(TAG, "edit >>> measure step1 width=" + mPageWidth
						+ " height=" + mPageHeight);

			}
		}

		@Override
		public int getCount() {
			int count = 0;
			if (mUserconfig != null && mUserconfig.getPageInfo() != null) {
				count = mUserconfig.getPageInfo().size();
			}

			// One extra slot for the add-page block, capped at the limit: 3 pages give 4 slots, 8
			// pages give 9, and 9 pages also give 9, with no add slot.
			count = count < MAX_PAGE_COUNT ? count + 1 : MAX_PAGE_COUNT;
			return count;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// A cached page may still be attached from an earlier pass, so it is detached before
			// being added again; adding a view that still has a parent throws.
			View page = mArray.get(position);
			if (page != null) {

				if (page.getParent() != null) {
					((ViewGroup) page.getParent()).removeView(page);
				}
				container.addView(page);
			} else {

				measure(container);

				page = mInflater.inflate(R.layout.mk_template_page_item,
						container, false);
				TextView guide = page.findViewById(R.id.guide);
				guide.setText("增加页面，丰富产品信息");// 设置guide
				guide.requestLayout();
				// The guide is measured at once so its height can be taken off the content height
				// below.
				guide.measure(
						View.MeasureSpec.makeMeasureSpec(mPageWidth,
								View.MeasureSpec.AT_MOST),
						View.MeasureSpec.makeMeasureSpec(mPageHeight,
								View.MeasureSpec.AT_MOST));

				container.addView(page);

				ViewGroup parent = (ViewGroup) page
						.findViewById(R.id.image_block);

				// Content size is derived only once from the padding; after the first real page it
				// is overwritten with that page layout's own size.
				if (contentWidth == 0 || contentHeight == 0) {
					contentWidth = mPageWidth
							- getResources().getDimensionPixelSize(
									R.dimen.template_editor_page_padding);

					contentHeight = mPageHeight
							- getResources().getDimensionPixelSize(
									R.dimen.template_editor_page_padding) * 3
							- guide.getMeasuredHeight();
					Log.d(TAG, "edit >>> measure step2 width=" + contentWidth
							+ " height=" + contentHeight);

					parent.requestLayout();
					parent.measure(
							View.MeasureSpec.makeMeasureSpec(contentWidth,
									View.MeasureSpec.EXACTLY),
							View.MeasureSpec.makeMeasureSpec(contentHeight,
									View.MeasureSpec.EXACTLY));
				}

				// The last slot is the "add page" block unless the page limit is already reached
				if (position >= getCount() - 1
						&& !(mUserconfig.getPageInfo().size() == MAX_PAGE_COUNT && position == MAX_PAGE_COUNT - 1)) {

					View addIv = mInflater.inflate(
							R.layout.item_add_page_block, null);
					addIv.setOnClickListener(this);
					addIv.setId(R.id.add_page);

					final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
							contentWidth, contentHeight, Gravity.CENTER);

					// The add block fills the current content size, so after a real page has been
					// built it matches that page layout's size.
					parent.addView(addIv, lp);

				} else {

					UserConfig.PageInfo info = (UserConfig.PageInfo) mUserconfig.getPageInfo().get(position);

					guide.setText(info.getGuide());

					MokuPageLayout pageLayout = new MokuPageLayout(
							TemplateEditActivity.this.getContext());

					pageLayout.setId(R.id.id_page_layout);
					pageLayout.setViewPager(viewPager);

					// Order matters: config, then size limit, then theme, and only then the
					// elements, so they are laid out inside the limit with the theme applied.
					pageLayout.setConfig(mUserconfig, mUserconfig.getConfig());
					pageLayout.setMaxSize(contentWidth, contentHeight);
					pageLayout.applyTheme();
					pageLayout.inflater(info, TemplateEditActivity.this);
					parent.addView(pageLayout);

					// Overlay on top of the page used by onTipsClick and onActing to draw hint
					// outlines; it copies the layout's size so hint coordinates line up.
					ImageView hint = new ImageView(container.getContext());
					hint.setId(R.id.id_page_hint);

					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
							pageLayout.getLayoutParams());
					lp.gravity = Gravity.CENTER;
					// Later pages and the add block reuse the size the page layout settled on.
					contentWidth=lp.width;
					contentHeight=lp.height;
					
					parent.addView(hint, lp);

					mArray.put(position, page);

					pageSet.add(page);

				}

				page.setFocusable(true);
				page.setFocusableInTouchMode(true);
				page.setOnClickListener(this);

			}

			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.add_page) {
				// The chosen item maps to a page style name (0 gives page_01, 1 gives page_02);
				// the parsed page is appended and notifyDataSetChanged rebuilds the add slot one
				// position further on.
				new android.app.AlertDialog.Builder(TemplateEditActivity.this)
						.setTitle("添加新页面")
						.setItems(
								new String[] { "单图页面", "双图页面" },
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										JsonObject pageStyles = mUserconfig.getConfig()
												.getPageStyle();
										String pageName = "page_01";
										if (which == 0) {
											pageName = "page_01";
										} else if (which == 1) {
											pageName = "page_02";
										}

										UserConfig.PageInfo info = TemplateParser
												.parsePageInfo(pageName,
														pageStyles);

										mUserconfig.getPageInfo().add(info);

										mAdapter.notifyDataSetChanged();

										// Called by hand so the counter shows the new total
										// without a page change.
										onPageSelected(viewPager
												.getCurrentItem());
									}
								}).create().show();
			} else {
				// A tap on a page closes the theme and filter panels and hides its hint, then
				// takes focus away from any element.
				mFilterPanel.setVisibility(View.GONE);
				mThemeList.setVisibility(View.GONE);

				int position = viewPager.getCurrentItem();
				View page = mArray.get(position, null);
				if (page != null) {
					View hint = page.findViewById(R.id.id_page_hint);
					if (hint != null)
						hint.setVisibility(View.GONE);
				}

				v.requestFocus();
			}
		}

		@Override
		public int getItemPosition(Object object) {

			// Cached pages report POSITION_UNCHANGED. Other views, in practice the add block, are
			// removed and reported as POSITION_NONE so the pager instantiates that slot again at
			// its new position.
			int index = POSITION_UNCHANGED;
			if (pageSet.contains(object)) {
				index = POSITION_UNCHANGED;
			} else {
				if (object != null && object instanceof View) {
					viewPager.removeView((View) object);
				}

				index = POSITION_NONE;
			}
			return index;
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int position) {

			// Shows "position/total", for example "1/3" on the first of three pages, and a blank
			// counter on the add slot.
			if (position >= mUserconfig.getPageInfo().size()) {
				index.setText("");
			} else {
				index.setText(String.format(Locale.CHINA, "%d/%d",
						(position + 1), mUserconfig.getPageInfo().size()));
			}

		}
	}

	public static void start(Context context, UserConfig userConfig) {

		Intent intent = new Intent(context, TemplateEditActivity.class);

		// Must be set before the activity is created; onCreate reads only this field and nothing
		// from the intent.
		mUserconfig = userConfig;

		StaticBusiness.start("7", mUserconfig.getName());
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();

		setContentView(R.layout.mk_tempalte_edit);

		ButterKnife.bind(this);

		// Clears the shared theme bitmap cache so pages do not draw a bitmap left over from an
		// earlier template.
		MokuPageLayout.clearThemeBitmap();

		Intent intent = getIntent();

		// Kept in both fields so that onDestroy can tell whether the static callback still belongs
		// to this instance.
		temCallback = mTemCallback = new TemCallback() {
			
			@Override
			public void getstate(boolean get) {
				if(get){
					TemplateEditActivity.this.finish();
				}
			}
		};
		

		if (intent == null) {
			MessageUtils.showToast("参数错误");
			finish();
		} else if (mUserconfig == null) {
			MessageUtils.showToast("参数错误");
			finish();
		} else {
			// Sets the counter to page one at once, because the pager does not call onPageSelected
			// for its first page.
			index.setText(String.format(Locale.CHINA, "%d/%d", 1,
					mUserconfig.getPageInfo().size()));
			storage = new HistoryStorage(this);

			mInflater = getLayoutInflater();
			mAdapter = new TemplateEditAdapter();
			viewPager.setAdapter(mAdapter);
			viewPager.addOnPageChangeListener(mAdapter);

			List<Config.ThemeItem> list = mUserconfig.getConfig().getTheme();

			for (int i = 0; i < list.size(); i++) {
				Config.ThemeItem item = list.get(i);
				ImageView iv = (ImageView) LayoutInflater.from(this).inflate(
						R.layout.theme_thumb, mThemeList, false);
				// The thumbnail file is read from the template's ModelImage folder on external
				// storage; the tag stores the theme index for the click listener.
				iv.setImageBitmap(BitmapFactory.decodeFile(Environment
						.getExternalStorageDirectory()
						+ "/Moku/template/"
						+ mUserconfig.getModel()
						+ "/Model/ModelImage/" + item.thumbnails));
				iv.setTag(i);
				iv.setOnClickListener(mOnThemeClickListener);
				mThemeList.addView(iv);
			}

			prepareFilterList();
		}
	}

	@Override
	public void onBackPressed() {

		if (mUserconfig == null) {
			super.onBackPressed();
		} else {

			// Leaving needs confirmation because edits live only in the shared config and are
			// saved only from preview.
			new AlertDialog.Builder(this).setTitle("确认")
					.setMessage("是否确定退出模板编辑？\n您所编辑的内容将可能丢失。")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

							TemplateEditActivity.super.onBackPressed();

							dialog.dismiss();
						}
					}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).create().show();
		}

	}

	@Override
	protected void onDestroy() {
		// Cleared only if no newer editor has installed its own callback in the meantime.
		if (temCallback == mTemCallback) {
			temCallback = null;
		}
		super.onDestroy();
	}

	/**
	 * Stores the whole config as Gson JSON under the template name and current time; the returned
	 * id links the saved images to this entry.
	 */
	private Integer saveTemplate() {
		HistoryItem item = new HistoryItem();
		item.title = mUserconfig.getName();
		item.setTimeInMillis(System.currentTimeMillis());

		Gson gson = new Gson();
		item.userConfig = gson.toJson(mUserconfig);

		Integer id = storage.saveHistoryItem(item);

		return id;
	}

	@OnClick(R.id.cancel)
	public void onCancelClick(View v) {
		onBackPressed();
	}

	@OnClick(R.id.preview)
	public void onPreviewClick() {

		if (mAdapter == null) {
			return;
		}

		ArrayList<PreviewItem> data = new ArrayList<PreviewItem>();

		// Each cached page layout is captured through its drawing cache; the add block is not in
		// mArray, so it is never captured.
		for (int i = 0; i < mAdapter.mArray.size(); i++) {

			MokuPageLayout layout = (MokuPageLayout) mAdapter.mArray.get(i)
					.findViewById(R.id.id_page_layout);

			layout.setDrawingCacheEnabled(true);

			PreviewItem item = new PreviewItem();
			item.bitmap = layout.getDrawingCache();
			data.add(item);
		}

		Integer historyId = saveTemplate();

		StaticBusiness.end("7");

		ArrayList<Bitmap> list = new ArrayList<Bitmap>();
		for (PreviewItem item : data) {
			list.add(item.bitmap);
		}

		SaveImageProgressDialog dialog = new SaveImageProgressDialog(this,
				list, historyId);

		BaseStaticInData bs = new BaseStaticInData();
		bs.action = "6";
		bs.param.tid = mUserconfig.getName();
		new StaticBusiness().saveStatic(bs);

		dialog.show();

	}

	@OnClick(R.id.tips)
	public void onTipsClick(View v) {

		BaseStaticInData bs = new BaseStaticInData();
		bs.action = "17";
		new StaticBusiness().saveStatic(bs);

		final int position = viewPager.getCurrentItem();
		View currentPage = mAdapter.mArray.get(position);
		if (currentPage == null) {
			return;
		}
		currentPage.requestFocus();

		final ImageView hint = (ImageView) currentPage
				.findViewById(R.id.id_page_hint);

		MokuPageLayout mLayout = (MokuPageLayout) currentPage
				.findViewById(R.id.id_page_layout);

		// Draws outlines for the page's elements into the hint overlay, fades it in over 800 ms
		// and hides it after 2 seconds.
		hint.setImageBitmap(mLayout.createHintImage());

		AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
		alphaAnimation.setDuration(800);
		alphaAnimation.setRepeatCount(0);

		hint.setVisibility(View.VISIBLE);

		hint.setAnimation(alphaAnimation);
		alphaAnimation.start();

		hint.postDelayed(new Runnable() {

			@Override
			public void run() {
				hint.setVisibility(View.INVISIBLE);

			}
		}, 2000);
	}

	@OnClick(R.id.add_tag)
	public void onAddTagClick(View view) {

		BaseStaticInData bs = new BaseStaticInData();
		bs.action = "21";
		new StaticBusiness().saveStatic(bs);
		
		final int position = viewPager.getCurrentItem();
		View currentPage = mAdapter.mArray.get(position);
		if (currentPage == null) {
			return;
		}
		MokuPageLayout mLayout = (MokuPageLayout) currentPage
				.findViewById(R.id.id_page_layout);

		// At most three tags per page; a new tag is placed at the layout centre, one z level above
		// the top tag so it draws over the others.
		if (mLayout.getTagCount() < 3) {
			mLayout.addMatItem(MatItemDetail.createNewTagMat(mLayout
					.getLayoutParams().width / 2, mLayout.getLayoutParams().height / 2, mLayout
					.getLastTagZIndex() + 1));
		} else {
			MessageUtils.showToast(this, "最多添加3个标签");
		}

	}
	
	@OnClick(R.id.set_theme)
	public void onSetThemeClick(View view){
		
		BaseStaticInData bs = new BaseStaticInData();
		bs.action = "20";
		new StaticBusiness().saveStatic(bs);
		
		// Toggles the theme strip; INVISIBLE keeps its space in the layout, unlike the GONE used
		// when a page is tapped.
		if (mThemeList.getVisibility() == View.VISIBLE) {
			mThemeList.setVisibility(View.INVISIBLE);
		} else {
			mThemeList.setVisibility(View.VISIBLE);
			
		}
		
	}
	
	@OnClick(R.id.set_name)
	public void onSetNameClick(){
		BaseStaticInData bs = new BaseStaticInData();
		bs.action = "18";
		new StaticBusiness().saveStatic(bs);
		
		final int position = viewPager.getCurrentItem();
		View currentPage = mAdapter.mArray.get(position);
		if (currentPage != null) {
			// The title comes from the config rather than the page, and the result is routed by
			// TITLE_CODE in onActivityResult.
			TextEditActivity.startForResult(this, TITLE_CODE,
					mUserconfig.getTitle());
		}
		
	}

	@OnClick(R.id.set_desc)
	public void onSetDescClick() {
		
		BaseStaticInData bs = new BaseStaticInData();
		bs.action = "19";
		new StaticBusiness().saveStatic(bs);
		
		final int position = viewPager.getCurrentItem();
		View currentPage = mAdapter.mArray.get(position);

		if (currentPage != null) {

			MokuPageLayout pageLayout = (MokuPageLayout) currentPage
					.findViewById(R.id.id_page_layout);

			MatTextElement element = (MatTextElement) pageLayout.getDescriptionMatElement();
			// Passes the current description text, or an empty string if the page has none,
			// together with the template's text settings.
			TextEditActivity.startForResult(this, DESC_CODE,
					(element != null ? element.getText() : ""), mUserconfig
							.getConfig().getText());
		}

	}

	@OnClick(R.id.filter_close)
	public void onFilterCloseClick(View view) {
		mFilterPanel.setVisibility(View.GONE);
	}

	// Theme

	private View.OnClickListener mOnThemeClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			Integer index = (Integer) v.getTag();

			// Stores the chosen theme in the config, empties the shared theme cache, then
			// reapplies the theme to each page already built; pages built later pick it up in
			// instantiateItem.
			mUserconfig.setTheme(index);

			MokuPageLayout.clearThemeBitmap();
			for (int i = 0; i < mUserconfig.getPageInfo().size(); i++) {
				if (i >= mAdapter.mArray.size())
					break;

				MokuPageLayout pageLayout = (MokuPageLayout) mAdapter.mArray
						.get(i).findViewById(R.id.id_page_layout);

				pageLayout.applyTheme();
			}

		}
	};
	
	@Override
	public void select(MatImageElement element) {
		mEditableImageElement = element;
	}

	@Override
	public void release() {
		mEditableImageElement = null;
	}

	@Override
	public void onActing(MatElement element) {

		mFilterPanel.setVisibility(View.GONE);
		mThemeList.setVisibility(View.GONE);

		int position = viewPager.getCurrentItem();
		View page = mAdapter.mArray.get(position, null);
		if (page != null) {
			ImageView hint = page.findViewById(R.id.id_page_hint);
			if (hint != null) {
				if (element instanceof MatImageElement) {

					Rect parent = new Rect();
					hint.getGlobalVisibleRect(parent);
					// The hint overlay draws in its own coordinates, so its top-left screen
					// position is subtracted from the element's rectangle.
					Point offset = new Point(-parent.left, -parent.top);
					List<Rect> data = new ArrayList<Rect>();
					data.add(element.getHintRect(offset));

					hint.setImageBitmap(MokuPageLayout.createHintImage(this,
							data, hint.getLayoutParams().width, hint
									.getLayoutParams().height));
					hint.setVisibility(View.VISIBLE);
					((MatImageElement) element).setHintView(hint);
				} else {
					// Non-image elements get no outline.
					hint.setVisibility(View.GONE);
				}
			}
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		final int position = viewPager.getCurrentItem();

		if (mAdapter == null || mAdapter.mArray == null)
			return;

		MokuPageLayout pageLayout = (MokuPageLayout) mAdapter.mArray
				.get(position).findViewById(R.id.id_page_layout);
		// Title and description requests go only to their own element on the current page; any
		// other result is offered to every element.
		if (requestCode == DESC_CODE && pageLayout.getDescriptionMatElement()!= null) {
			pageLayout.getDescriptionMatElement().onActivityResult(this,
					resultCode, data);
			return;
		}
		
		if (requestCode==TITLE_CODE && pageLayout.getTitleMatElement()!= null) {
			pageLayout.getTitleMatElement().onActivityResult(this, resultCode, data);
			return;
		}

		

		for (MatElement element : pageLayout.getMatElements()) {
			try {
				// A failure in one element is swallowed so the other elements still receive the
				// result.
				element.onActivityResult(this, requestCode, resultCode, data);
			} catch (Exception e) {
			}
		}

	}

	// Filter

	static final int[] filterIcons = new int[] {
			R.drawable.filter_original, R.drawable.filter_food_abao,
			R.drawable.filter_food_thick, R.drawable.filter_food_nostalgic,
			R.drawable.filter_food_forest, R.drawable.filter_leica_brilliant,
			R.drawable.filter_portrait_jelly
	};

	private void prepareFilterList() {

		List<FilterItem> stickers = new ArrayList<>();

		// The numbers are filter type codes handed to the image filter when the item is tapped; 0
		// is listed as the original.
		stickers.add(new FilterItem("原始", 0, 0));

		stickers.add(new FilterItem("明亮", 1, 0));
		stickers.add(new FilterItem("鲜艳", 3, 0));
		stickers.add(new FilterItem("质感", 7, 0));
		stickers.add(new FilterItem("生动", 9, 0));

		stickers.add(new FilterItem("聚焦", 11, 0));

		stickers.add(new FilterItem("水嫩", 4, 0));

		for (int i = 0; i < stickers.size(); i++) {

			FilterItem fType = stickers.get(i);

			View convertView = LayoutInflater.from(this).inflate(
					R.layout.filter_item, mFilterGroup, false);

			// Binds the item's image and desc fields to views inside this row, so each FilterItem
			// owns its row's views.
			ButterKnife.bind(fType, convertView);

			fType.desc.setVisibility(View.GONE);
			fType.image.setImageResource(filterIcons[i]);

			convertView.setTag(fType);

			convertView.setOnClickListener(mOnFilterClickListener);
			mFilterGroup.addView(convertView);
		}
	}

	private View.OnClickListener mOnFilterClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			FilterItem fType = (FilterItem) v.getTag();

			ImageViewTouch mSurfaceView = (ImageViewTouch) mEditableImageElement
					.getView();

			ViewGroup.LayoutParams param = mSurfaceView.getLayoutParams();

			// The image is reloaded from its file at the view's size before filtering, so each
			// filter starts from the original rather than stacking on the last one.
			Bitmap bitmap = ImageHelper.createScaledBitmap(
					mEditableImageElement.getImagePath(), param.width,
					param.height);
			mSurfaceView.setImageBitmap(PhotoProcessing.a(bitmap,
					fType.filterType));

		}
	};

	/**
	 * Row data for one filter button: its label, filter type code and the views bound from its row
	 * layout.
	 */
	class FilterItem {
		@BindView(R.id.image)
		ImageView image;
		String title;
		@BindView(R.id.desc)
		TextView desc;
		int filterType;
		int color;

		FilterItem(String title, int filterType, int color) {
			this.title = title;
			this.filterType = filterType;
			this.color = color;
		}
	}

}
