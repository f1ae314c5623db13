/*
 * Shows a home screen: a pull-to-refresh list whose header holds a looping image banner, a
 * rotating headline and a category title, all filled from one home-data request. initView sets up
 * adapters and listeners, shows a loading dialog and calls getData. getData's async task passes a
 * successful result to fillResult, and a pull to refresh repeats the same request. fillResult
 * chooses the banner, the card list or a fallback list, and starts a Handler that cycles headlines
 * every DELAY_TIME ms; onPause stops it and onResume restarts it. Banner page events go as
 * messages to an ImageHandler built with a WeakReference to the fragment.
 */
package com.jalrodex.moku.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.jalrodex.moku.ImageHandler;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.activity.CategorySubListActivity;
import com.jalrodex.moku.activity.CopyWriterAction;
import com.jalrodex.moku.activity.SchemaManagerActivity;
import com.jalrodex.moku.activity.WatermarkActivity;
import com.jalrodex.moku.adapter.CardListAdapter;
import com.jalrodex.moku.adapter.DefaultHomeAdapter;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.model.DefaultCardItem;
import com.jalrodex.moku.rest.LoginSessionClient;
import com.jalrodex.moku.rest.RestClient;
import com.jalrodex.moku.rest.StaticBusiness;
import com.jalrodex.moku.rest.model.BaseStaticInData;
import com.jalrodex.moku.rest.model.HomeData;
import com.jalrodex.moku.rest.model.HomeDataIn;
import com.jalrodex.moku.rest.model.SchemaItem;
import com.jalrodex.moku.util.ImageHelper;
import com.jalrodex.moku.util.SafeAsyncTask;
import com.viewpagerindicator.CirclePageIndicator;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MokuHomeFragment extends BaseFragment {

	/**
	 * Milliseconds between two headline switches.
	 */
	private static final int DELAY_TIME = 3000;

	/**
	 * Banner height in pixels, set in onCreate from the screen width and applied in fillResult
	 * when banners exist.
	 */
	private int imageHeight ;
	/**
	 * Message code that mHotHandler handles as "show the next headline".
	 */
	private static final int TOUTIAO_SWITCH = 100;

	@BindView(R.id.banner_pager)
	public ViewPager bannerViewPager;
	@BindView(R.id.page_indicator)
	CirclePageIndicator pageIndicator;
	@BindView(R.id.moku_toutiao)
	TextView moku_toutiao;
	@BindView(R.id.toutiao_block)
	View toutiao_block;
	@BindView(R.id.mk_category_title)
	View mk_category_title;
	@BindView(R.id.headpadding)
	View headpadding;
	/**
	 * Banner height to width ratio; on a 1080 px wide screen this gives (int)(1080 * 0.42666668) =
	 * 460 px.
	 */
	private static final float scale = 0.42666668F;
	private HomePagerAdapter mBannerAdapter;

	/**
	 * Receives the banner messages with codes 1, 2 and 4 sent from initView and BanPag.
	 */
	public ImageHandler handler = new ImageHandler(new WeakReference(this));
	/**
	 * Backing list of HomePagerAdapter, created in its constructor and replaced in place by
	 * updateData.
	 */
	private List<HomeData.BannerItem> mBannerList;
	private CardListAdapter mCardAdapter;
	/**
	 * Latest result from fillResult; the headline rotation callback reads its hot list, so
	 * rotation always uses the newest data.
	 */
	private HomeData mData;
	SafeAsyncTask<HomeData> getHomeData;
	/**
	 * Created lazily on the first result with more than one headline, then reused across
	 * refreshes.
	 */
	Handler mHotHandler;

	public MokuHomeFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageHeight	= (int) ((float)getResources().getDisplayMetrics().widthPixels * scale);

	}

	/**
	 * Root view kept across view recreation so the list, its header and the loaded data survive.
	 */
	PullToRefreshListView pullToRefreshListView;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// A View can have only one parent, so the cached root is detached before it is returned
		// again. initView does not run a second time, so no new request starts.
		if (pullToRefreshListView != null) {
			if (pullToRefreshListView.getParent() != null) {
				((ViewGroup) pullToRefreshListView.getParent()).removeView(pullToRefreshListView);
			}
			return pullToRefreshListView;
		}

		pullToRefreshListView = (PullToRefreshListView) inflater.inflate(R.layout.moku_fragment_home, null);

		View view = inflater.inflate(R.layout.mk_home_head, null);
		((ListView)pullToRefreshListView.getRefreshableView()).addHeaderView(view);
		((ListView)pullToRefreshListView.getRefreshableView()).setHeaderDividersEnabled(false);
		((ListView)pullToRefreshListView.getRefreshableView()).setDivider(null);
		// Binds the annotated fields to the header view, not to the list root, because those views
		// live in mk_home_head.
		ButterKnife.bind(this, view);
		initView();
		return pullToRefreshListView;
	}


	public void initView() {
		mBannerAdapter = new HomePagerAdapter();
		bannerViewPager.setAdapter(mBannerAdapter);
		bannerViewPager.setOnPageChangeListener(BanPag);
		pageIndicator.setViewPager(bannerViewPager);
		pageIndicator.setFillColor(getResources().getColor(R.color.moku_yellow));
		pageIndicator.setStrokeColor(getResources().getColor(R.color.transparent_black_five));

		mCardAdapter = new CardListAdapter(getActivity());
		pullToRefreshListView.setAdapter(mCardAdapter);
		pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.d<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				getData();
			}
		});
		pullToRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only rows tagged with a SchemaItem navigate; taps on the header or on untagged
				// rows are ignored.
				if (view != null && view.getTag() instanceof SchemaItem) {
					jump(parent.getContext(), (SchemaItem) view.getTag());

				}
			}
		});
		LoadingDialogUtils.show(getActivity(), "请稍候……");
		getData();

		// Sends the first banner message, the same delayed code 1 that BanPag sends when scrolling
		// goes idle.
		handler.sendEmptyMessageDelayed(1, 5000L);
		Log.i("test", "我执行了");
	}

	public void jump(Context view, SchemaItem schemaItem) {
		SchemaManagerActivity.jump(view, schemaItem);
	}

	final void fillResult(HomeData data) {
		// A null result is ignored, so the screen keeps what it showed before.
		if (data != null) {
			mData = data;
			if (data.banner != null && data.banner.size() != 0) {
				mBannerAdapter.updateData(data.banner);
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight);
				bannerViewPager.setLayoutParams(lp);
				bannerViewPager.setVisibility(View.VISIBLE);
				pageIndicator.setVisibility(View.VISIBLE);
			} else {
				bannerViewPager.setVisibility(View.GONE);
				pageIndicator.setVisibility(View.GONE);
			}
			mCardAdapter.setData(data.cards);
			// With no cards, a fixed three-entry DefaultHomeAdapter takes the list's place, the
			// category title is hidden and the header padding is shown instead.
			if (data.cards != null && !data.cards.isEmpty()) {
				pullToRefreshListView.setAdapter(mCardAdapter);
				mk_category_title.setVisibility(View.VISIBLE);
				headpadding.setVisibility(View.GONE);
			} else {

				DefaultHomeAdapter adapter = new DefaultHomeAdapter(getActivity());
				List<DefaultCardItem> list = new ArrayList<>();
				list.add(new DefaultCardItem(R.drawable.mk_water_tempalte, "添加水印", "编辑个人专属水印", WatermarkActivity.class));
				list.add(new DefaultCardItem(R.drawable.mk_template_temlate, "编辑模板", "创建自己的宣传美图", CategorySubListActivity.class));
				list.add(new DefaultCardItem(R.drawable.mk_text_template, "创意文案", "瞬间提升朋友圈逼格", CopyWriterAction.class));
				adapter.setData(list);
				pullToRefreshListView.setAdapter(adapter);
				mk_category_title.setVisibility(View.GONE);
				headpadding.setVisibility(View.VISIBLE);
			}
			// Stops any rotation from the previous result, so a refresh with one headline or none
			// leaves the text still.
			if (mHotHandler != null) {
				mHotHandler.removeMessages(TOUTIAO_SWITCH);
			}
			if (data.hot != null && !data.hot.isEmpty() && data.hot.get(0) != null && !TextUtils.isEmpty(data.hot.get(0).title)) {
				moku_toutiao.setText(data.hot.get(0).title);
				moku_toutiao.setTag(0);
				toutiao_block.setVisibility(View.VISIBLE);
				// Example with three headlines: tag 0 shows item 0, then tags 1 and 2 follow, and
				// at tag 2 the index 3 is not below size 3, so item 0 is shown again.
				if (data.hot.size() > 1) {
					if (mHotHandler == null) {
						mHotHandler = new Handler(new Handler.Callback() {
							@Override
							public boolean handleMessage(Message msg) {
								if (msg.what == TOUTIAO_SWITCH) {
									int index = (int) moku_toutiao.getTag() + 1;
									if (index < mData.hot.size()) {
										moku_toutiao.setText(mData.hot.get(index).title);
										moku_toutiao.setTag(index);
									} else {
										moku_toutiao.setText(mData.hot.get(0).title);
										moku_toutiao.setTag(0);
									}

									mHotHandler.sendEmptyMessageDelayed(TOUTIAO_SWITCH, DELAY_TIME);
									return true;
								}
								return false;
							}
						});
					}
					// Clears pending switches before scheduling, so repeated fillResult calls keep
					// a single message chain instead of stacking several.
					mHotHandler.removeMessages(TOUTIAO_SWITCH);
					mHotHandler.sendEmptyMessageDelayed(TOUTIAO_SWITCH, DELAY_TIME);
				}
				// Replaced on each fillResult call, so it reads the hot list of the data it was
				// built with. The tag gives the headline shown now, and any exception from the
				// lookup or the jump is only printed.
				moku_toutiao.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						BaseStaticInData sin = new BaseStaticInData();
						// Logs a statistics event before navigating; the banner click uses "31".
						sin.action = "32";
						new StaticBusiness().saveStatic(sin);
						try {
							jump(v.getContext(), data.hot.get((int)v.getTag()).jump);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			} else {
				toutiao_block.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Set in onPause when a headline switch was pending, so onResume restarts rotation only in
	 * that case.
	 */
	private boolean needResumeSwitch;
	@Override
	public void onResume() {
		super.onResume();
		if (mHotHandler != null) {
			if (needResumeSwitch) {
				mHotHandler.sendEmptyMessageDelayed(TOUTIAO_SWITCH, DELAY_TIME);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mHotHandler != null && mHotHandler.hasMessages(TOUTIAO_SWITCH)) {
			needResumeSwitch = true;
			mHotHandler.removeMessages(TOUTIAO_SWITCH);
		} else {
			needResumeSwitch = false;
		}
	}

	/**
	 * Builds a new task on each call, both for the first load and for each pull refresh.
	 */
	final void getData() {
		getHomeData=new SafeAsyncTask<HomeData>() {
			@Override
			public HomeData call() throws Exception {
				HomeDataIn in = new HomeDataIn();
				String loginUid = LoginSessionClient.getInstance().getLoginUid();
				// The uid is sent only for a logged-in user; otherwise the JSON request goes
				// without it.
				if (!TextUtils.isEmpty(loginUid)) {
					in.uid = loginUid;
				}
				return RestClient.getInstance().getApiService().getHome(new Gson().toJson(in));
			}

			@Override
			public void onSuccess(HomeData data) {
				fillResult(data);
			}

			@Override
			protected void onException(Exception e) throws RuntimeException {
				super.onException(e);
			}

			@Override
			protected void onFinally() throws RuntimeException {
				super.onFinally();
				// Ends the pull-refresh state, hides the loading dialog shown in initView and
				// drops the task reference.
				pullToRefreshListView.f();
				dismissLoading();
				getHomeData=null;
			}
		};
		getHomeData.execute();
	}

	private ViewPager.OnPageChangeListener BanPag = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int i) {
			// Sends code 4 with the newly selected page position in arg1.
			handler.sendMessage(Message.obtain(handler, 4, i, 0));//给handler发送选中新页面的消息
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			switch (state) {
				case ViewPager.SCROLL_STATE_IDLE:
					// After a swipe ends, the delayed code 1 is sent again; dragging sends code 2
					// right away.
					handler.sendEmptyMessageDelayed(1, 5000L);
					break;
				case ViewPager.SCROLL_STATE_DRAGGING:
					handler.sendEmptyMessage(2);
					break;
				default:
					break;
			}
		}
	};

	class HomePagerAdapter extends PagerAdapter {
		HomePagerAdapter() {
			mBannerList = new ArrayList<>();
		}

		public void updateData(List<HomeData.BannerItem> data) {
			mBannerList.clear();
			if (data != null) {
				mBannerList.addAll(data);
			}
			notifyDataSetChanged();
		}

		// a large page count lets the banner appear to loop
		@Override
		public int getCount() {
			// Example: with 3 banners the pager holds 10000 pages, and page 7 shows banner 7 % 3 =
			// 1.
			return mBannerList.size() == 0 ? 0 : 10000;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int arg1, Object arg2) {
			container.removeView((View) arg2);
		}

		@Override
		public int getItemPosition(Object object) {
			// Returning POSITION_NONE makes notifyDataSetChanged in updateData rebuild every page,
			// so new banner images replace the old ones.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int index = position % mBannerList.size();
			// Keeps the index within 0 to size - 1 if a negative position is ever passed.
			if (index < 0) {
				index += mBannerList.size();
			}
			ImageView imageView = new ImageView(getActivity());
			HomeData.BannerItem bItem = mBannerList.get(index);
			imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageHelper.displayImage(bItem.img, imageView, null);
			// The banner's jump target is stored on the view for mOnClick to read.
			imageView.setTag(bItem.jump);
			imageView.setOnClickListener(mOnClick);
			ViewParent parent = imageView.getParent();
			if (parent != null) {
				((ViewGroup) parent).removeView(imageView);
			}
			container.addView(imageView);
			return imageView;
		}
	}

	private View.OnClickListener mOnClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			BaseStaticInData sin = new BaseStaticInData();
			sin.action = "31";
			new StaticBusiness().saveStatic(sin);
			// Images whose tag is not a SchemaItem log the event but do not navigate.
			if (v.getTag() instanceof SchemaItem) {
				jump(v.getContext(), (SchemaItem) v.getTag());
			}
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.moku_fragment_home;
	}
}
