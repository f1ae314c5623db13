/*
 * Shows a list of images as an endlessly looping ViewPager carousel with a row of dot indicators
 * and a timed auto-advance, and forwards nested-scrolling calls to a NestedScrollingChildHelper.
 * setImages builds one dot per image, installs a CyclePagerAdapter whose page count is huge when
 * there is more than one image, jumps to a middle page and starts the timer. Each page selection
 * stores the position, maps it back to an image index with a modulo, recolours the dots and
 * restarts the delay. Pages are ImageViews built on demand, and loading their pictures is left to
 * the ImageCallback.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageCycleView extends LinearLayout implements
		NestedScrollingChild {

	// 上下文对象
	private Context context;
	// 图片切换视图
	ViewPager viewPager = null;
	// 包裹小圆点的LinearLayout
	private LinearLayout dotContainer;
	// 最近创建的小圆点
	private ImageView currentDot = null;

	int unusedCount;
	private int unusedIndex;

	// 滚动图片数据适配器
	private CyclePagerAdapter pagerAdapter;
	// 定时切图Handler
	private Handler handler = new Handler();
	// 定时切图Task
	private Runnable autoScrollTask =new AutoScrollRunnable(this);
	// 滚动图片下标视图数组
	ImageView[] dots = null;
	/**
	 * Pager position, not an image index; set to imagesSize * 100 for looping carousels and
	 * updated on each page selection.
	 */
	int currentItem = 0;

	final int[] scrollConsumed = new int[2];
	final int[] scrollOffset = new int[2];
	final int[] nestedOffset = new int[2];

	/**
	 * Created lazily by getScrollingChildHelper, and every nested-scroll override goes through
	 * that getter, so none of them sees null.
	 */
	private NestedScrollingChildHelper scrollingChildHelper;
	boolean nestedScrollEnabled;

	/**
	 * Inflates the layout into this view, then looks up the pager and the dot row; setImages
	 * relies on both having been found.
	 */
	public ImageCycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.ad_cycle_view, this);
		/**
		 * 初始化图片轮播控件
		 */
		viewPager = findViewById(R.id.adv_pager);
		viewPager.addOnPageChangeListener(new PageChangeListener());
		viewPager.setOnTouchListener(new PagerTouchListener(this));
		// 包裹小圆点的LinearLayout
		dotContainer = findViewById(R.id.viewGroup);
	}

	public ImageCycleView(Context context) {
		super(context);
	}

	private NestedScrollingChildHelper getScrollingChildHelper() {
		if (scrollingChildHelper == null) {
			scrollingChildHelper = new NestedScrollingChildHelper(this);
		}
		return scrollingChildHelper;
	}

	@Override
	public boolean dispatchNestedFling(float velocityX, float velocityY,
									   boolean consumed) {
		return getScrollingChildHelper().dispatchNestedFling(velocityX,
				velocityY, consumed);
	}

	@Override
	public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
		return getScrollingChildHelper().dispatchNestedPreFling(velocityX,
				velocityY);
	}

	@Override
	public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed,
										   int[] offsetInWindow) {
		return getScrollingChildHelper().dispatchNestedPreScroll(dx, dy,
				consumed, offsetInWindow);
	}

	@Override
	public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed,
										int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
		return getScrollingChildHelper().dispatchNestedScroll(dxConsumed,
				dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
	}

	@Override
	public boolean hasNestedScrollingParent() {
		return getScrollingChildHelper().hasNestedScrollingParent();
	}

	@Override
	public boolean isNestedScrollingEnabled() {
		return getScrollingChildHelper().isNestedScrollingEnabled();
	}

	@Override
	public void setNestedScrollingEnabled(boolean enabled) {
		this.nestedScrollEnabled = enabled;
		getScrollingChildHelper().setNestedScrollingEnabled(enabled);
	}

	@Override
	public boolean startNestedScroll(int axes) {
		return getScrollingChildHelper().startNestedScroll(axes);
	}

	@Override
	public void stopNestedScroll() {
		getScrollingChildHelper().stopNestedScroll();
	}

	/**
	 * 填充滚动图片内容
	 */
	public void setImages(List<String> images, ImageCallback callback) {
		// 整理数据项
		dotContainer.removeAllViews();
		int imagesSize = images.size();
		// One dot per image, so dots[i] matches image index i, which onPageSelected relies on when
		// it recolours by selectItem.
		dots = new ImageView[imagesSize];
		for (int i = 0; i < imagesSize; i++) {
			currentDot = new ImageView(this.context);
			LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			// Each dot is 7 dp square and every dot after the first gets a 5 dp left gap, so n
			// dots span 7n + 5(n − 1) dp, e.g. 31 dp for 3.
			int dp7 = ScreenUtils.dpToPx(this.context, 7.0F);
			int dp5 = ScreenUtils.dpToPx(this.context, 5.0F);
			params.width = dp7;
			params.height = dp7;
			dots[i] = currentDot;
			// Image 0 starts highlighted, matching the start page chosen below.
			if (i == 0) {
				dots[i].setBackgroundResource(R.drawable.arl_red_dot);
			} else {
				params.leftMargin = dp5;
				dots[i].setBackgroundResource(R.drawable.arl_white_dot);
			}
			dotContainer.addView(dots[i], i, params);
		}
		pagerAdapter = new CyclePagerAdapter(this.context, images, callback);
		// Starting far from zero leaves room to swipe backwards: with 3 images the pager opens at
		// 300, and 300 % 3 = 0 shows the first image.
		if (imagesSize > 1)
			currentItem = imagesSize * 100;
		viewPager.setAdapter(pagerAdapter);
		// No smooth scroll, so the jump to the start page is instant.
		viewPager.setCurrentItem(currentItem, false);
		this.startAutoScroll();
	}

	/**
	 * 开始自动轮询
	 */
	final void startAutoScroll() {
		// Removing pending posts first keeps at most one auto-scroll task queued, however often
		// this is called.
		this.stopAutoScroll();
		// Posted on a Handler bound to the looper of the thread that constructed this view.
		this.handler.postDelayed(this.autoScrollTask, 3000);
	}

	/**
	 * 停止循环
	 */
	final void stopAutoScroll() {
		this.handler.removeCallbacks(this.autoScrollTask);
	}

	/**
	 * 
	 * PageChangeListener:(页面改变监听器).
	 */
	private final class PageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int index, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int index) {
			// Any selection, whether by swipe or by the timer, restarts the 3-second countdown and
			// moves the highlight.
			currentItem = index;
			// Maps the unbounded position to an image index; e.g. page 301 with 3 images is image
			// 1.
			int selectItem = index % pagerAdapter.getImages().size();
			startAutoScroll();
			for (int i = 0; i < ImageCycleView.this.dots.length; i++) {
				if (selectItem == i) {
					ImageCycleView.this.dots[i]
							.setBackgroundResource(R.drawable.arl_red_dot);
				} else {
					ImageCycleView.this.dots[i]
							.setBackgroundResource(R.drawable.arl_white_dot);
				}
			}
		}
	}

	/**
	 * 
	 * ImageCallback:(滚动图片回调接口).
	 * 
	 */
	public static interface ImageCallback {
		/**
		 * Called once per created page, with the prefixed image path and a view already added to
		 * the pager.
		 */
		public void loadImage(String url, ImageView imageView);
		public void onItemClick(int position, View view);
	}

	class CyclePagerAdapter extends PagerAdapter {

		private Context context;
		private List<String> images = new ArrayList<String>();
		ImageCallback listener;

		CyclePagerAdapter(Context context, List<String> images, ImageCallback listener) {
			this.context = context;
			this.images = images;
			this.listener = listener;
		}

		@Override
		public int getCount() {
			// More than one image reports Integer.MAX_VALUE pages so the pager never reaches an
			// end; a single image gives one page and null gives none.
			if (images != null) {
				if (images.size() > 1)
					return Integer.MAX_VALUE;
				return images.size();
			}
			return 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page object, so identity is the
			// test.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((ImageView) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Same modulo as onPageSelected, so the shown image and the highlighted dot agree.
			final int realPosition = position % images.size();
			String url = "http://app.example/" + images.get(realPosition);
			ImageView newImageView = new ImageView(context);
			// -1, -1 mean MATCH_PARENT both ways, and FIT_XY stretches the picture to fill the
			// page without keeping its aspect ratio.
			newImageView.setLayoutParams(new LayoutParams(-1, -1));
			newImageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// The click listener receives the real image index, not the pager position.
			newImageView.setOnClickListener(new ImageClickListener(this, realPosition));
			newImageView.setOnTouchListener(new ImageTouchListener(this));
			container.addView(newImageView);
			// The view is attached before loading starts, so the callback gets a view already in
			// the pager.
			listener.loadImage(url, newImageView);
			return newImageView;
		}

		List<String> getImages() {
			return images;
		}
	}

	/**
	 * Resuming goes through startAutoScroll, so the next move always waits the full 3 seconds.
	 */
	public void pauseAutoScroll() {
		this.stopAutoScroll();
	}

	public void resumeAutoScroll() {
		this.startAutoScroll();
	}
}
