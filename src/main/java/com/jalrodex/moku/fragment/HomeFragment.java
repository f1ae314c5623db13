/*
 * Drives the home page. initListeners wires the message icon and a list whose header holds a
 * hot-headline TextSwitcher and a banner ImageCycleView. It then starts three requests, for
 * messages, adverts and home data. Their listener classes receive this fragment and call back into
 * package-private members such as startBanner, setupHotSwitcher, showAdDialog and openTarget.
 * Loading state goes through the SwipeRefreshLayout while it is visible, and through the base
 * fragment's loading UI otherwise. The headline cycle runs on handler messages with what 0, and
 * currentIndex is the counter a headline click uses to find the shown item.
 */
package com.jalrodex.moku.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Adapter.SubMenuGridAdapter;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.NavigationUtils;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.SpUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.Utils.UserTags;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.activity.MessageActivity;
import com.jalrodex.moku.activity.TemplateActivity;
import com.jalrodex.moku.activity.WebViewActivity;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.bean.Titles;
import com.jalrodex.moku.event.BooleanHolder;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.EmptyTipView;
import com.jalrodex.moku.view.ImageCycleView;
import com.jalrodex.moku.view.MyGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements  View.OnClickListener {
    /**
     * emptyText replaces the hot switcher when there is exactly one hot item. msgBadge is shown on
     * each account event and hidden when the message icon is tapped.
     */
    TextView emptyText,msgBadge;
    TextSwitcher hotSwitcher;
    private ImageCycleView bannerView;

    int unusedCount;
    EntryAdapter adapter;
    /** The guide shown over this page, if any; the guide listeners in Utils close it. */
    public com.blog.www.guideview.g guideView;
    /**
     * Reset to -1 by setupHotSwitcher. onClick takes it modulo hotList.size(): with 3 hot items
     * and currentIndex 4, the item at index 1 is used.
     */
    int currentIndex = -1;
    /**
     * entryList backs EntryAdapter. bannerUrls is what startBanner hands to the banner view.
     * hotList is indexed by the headline click.
     */
    List<Titles.BannerBean> banners = new ArrayList<>();
    List<String> bannerUrls = new ArrayList<>();
    List<Titles.HotBean> hotList = new ArrayList<>();
    List<Titles.EntryBean> entryList = new ArrayList<>();
    public static final int INITIAL_INDEX = 0;
    @BindView(R.id.srl_refresh)
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.empty_hint)
    protected EmptyTipView empty_hint;
    private ImageCycleView.ImageCallback bannerListener = new HomeBannerCallback(this);
    /**
     * Takes what-0 messages from setupHotSwitcher. That method removes pending ones first, so a
     * refresh does not start a second cycle.
     */
    Handler handler = new HomeTitleHandler(this);
    @Override
    protected int getLayoutId() {
        return R.layout.home_layout;
    }

    /**
     * Three views route here: the message icon, the hot switcher and the network-error hint.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_msg:
                msgBadge.setVisibility(View.GONE);
                startActivity(new Intent(getContext(), MessageActivity.class));
                trackEvent("首页-消息中心");
                break;
            case R.id.textswitch:
                // Uses the item for the current cycle position, wrapped by the list size.
                final Titles.HotBean hotBean = hotList.get(currentIndex % hotList.size());
                CustomEventUtils.recordClick("hot", "homeconfigid=" + hotBean.id, hotBean.jumpUrl, String.valueOf(hotBean.id), false, null, null);
                // A "webView" jump opens WebViewActivity with the item's share fields. Any other
                // jump type goes to openTarget with an empty param, which acts only on "template"
                // and "cloud".
                if ("webView".equals(hotBean.jumpType)) {
                    openWebView(hotBean.jumpUrl, hotBean.shareTitle, hotBean.shareText, hotBean.shareUrl, "hot", String.valueOf(hotBean.id));
                } else {
                    openTarget(hotBean.jumpType, "");
                }
                trackEvent("首页-acme头条", "标题名称", hotBean.shareTitle);
                break;
            // Retrying only re-requests home data; messages and adverts are not fetched again.
            case R.id.empty_hint://网络出问题
                v.setVisibility(View.GONE);
                showLoading();
                requestHome();
                break;
        }
    }

    /**
     * Every event makes the badge visible. When holder.enabled is set, the message screen opens at
     * once and the badge is hidden again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(BooleanHolder holder) {
        msgBadge.setVisibility(View.VISIBLE);
        if (holder.enabled) {
            startActivity(new Intent(context, MessageActivity.class));
            msgBadge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bannerView != null) bannerView.pauseAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerView != null) bannerView.resumeAutoScroll();
    }

    /**
     * Builds the message query as one JSON string in a "data" form field and posts it. times is in
     * seconds and lies seven days back: at 1,700,000,000 s now, times = 1,700,000,000 - 604,800 =
     * 1,699,395,200. A logged-out user is sent as userid 0 with no token.
     */
    private void requestMessages() {
        int userId = 0;
        if (AppConfig.isLoggedIn()) userId = AppConfig.userInfo.getUserid();
        long times = System.currentTimeMillis() / 1000 - 3600 * 24 * 7;//7天前
        String timeStr = String.valueOf(times);
        // The token is derived from the same times string it is sent with, but it is only added to
        // the request when logged in.
        String token = TokenUtils.generateToken("ACME_APP_LOGIN_" + timeStr);
        Map<String, String> param = new HashMap<>();
        param.put("times", String.valueOf(times));
        if (AppConfig.isLoggedIn())
            param.put("token", token);
        param.put("userid", String.valueOf(userId));
        //通知
        param.put("registrationid", JPushInterface.getRegistrationID(context));
        param.put("usertag", UserTags.getAllTags(context));
        param.put("operator", "android");
        // Gson serializes the flat map into one JSON object, and that object becomes the value of
        // the single "data" field.
        String json = new Gson().toJson(param);
        Map<String, String> param1 = new HashMap<>();
        param1.put("data", json);
        NetWorkUtils net = new NetWorkUtils("https://napp.acme.example/message_api/jsonMessage.json", param1, this, new HomeMessageListener(this));
        net.doPostNetWorkRequest();
    }


    /**
     * Needs bannerView, which is assigned in initListeners, so this must not run before it.
     */
    void startBanner() {
        bannerView.setImages(bannerUrls, bannerListener);
    }

    /**
     * With exactly one hot item the switcher is hidden and emptyText shown. Any other size,
     * including zero, restarts the cycle.
     */
    void setupHotSwitcher() {
        if (hotList.size() == 1) {
            hotSwitcher.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        } else {
            hotSwitcher.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            // A TextSwitcher holds at most two children and setFactory adds two, so old children
            // must be removed before a repeated setup or addView throws.
            hotSwitcher.removeAllViews();
            currentIndex = -1;
            handler.removeMessages(0);
            hotSwitcher.setFactory(new HomeTitleViewFactory(this));
            hotSwitcher.setInAnimation(getActivity(), R.anim.slide_in_bottom);
            hotSwitcher.setOutAnimation(getActivity(), R.anim.slide_out_top);
            // Sends the first what-0 message at once to start the cycle; the listener is attached
            // only in this branch.
            Message msg = handler.obtainMessage();
            msg.what = 0;
            handler.sendMessage(msg);
            hotSwitcher.setOnClickListener(this);
        }
    }

    void openHomeTab() {
        // Both openHomeTab and openLocalTool reach this same NavigationUtils page.
        NavigationUtils.openPage(context, 9);
    }

    void openLocalTool() {
        openHomeTab();
    }


    /**
     * The times query value in seconds makes the URL change every second. The request goes out
     * through the no-cache GET, and HomeSplashListener handles the reply.
     */
    private void requestAdverts() {
        long times = System.currentTimeMillis() / 1000;
        NetWorkUtils net = new NetWorkUtils("https://admin.acmehost.example/Acme/Admin/interface/advert/advert.json?times=" + times, null, this, new HomeSplashListener(this));

        net.doGetNoCacheNetWorkRequest();
    }

    void requestHome() {
        // Uses the regular GET, unlike the no-cache call for adverts; HomeFragmentResponseListener
        // handles the reply.
        NetWorkUtils net = new NetWorkUtils("https://admin.acmehost.example/Acme/Admin/interface/home/android/home.json", null, this, new HomeFragmentResponseListener(this));
        net.doGetNetWorkRequest();
    }

    /**
     * While the refresh layout is visible, stopping is posted as HomeRefreshRunnable to that
     * layout's queue. When it is not visible, the base fragment's indicator is used. A null
     * layout, before binding or after unbind, means nothing is done.
     */
    @Override
    public void dismissLoading() {
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.getVisibility() == View.VISIBLE) {
                mSwipeRefreshLayout.post(new HomeRefreshRunnable(this));
            } else {
                super.dismissLoading();
            }
        }
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    @Override
    public void initListeners() {
        super.initListeners();
        ImageView iv_msg = rootView.findViewById(R.id.iv_msg);
        iv_msg.setOnClickListener(this);
        msgBadge = rootView.findViewById(R.id.tv_number);
        ListView mListView = rootView.findViewById(R.id.lv);
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.home_head, null);
        mListView.addHeaderView(headView);
        adapter = new EntryAdapter();
        mListView.setAdapter(adapter);
        emptyText = headView.findViewById(R.id.tv);
        hotSwitcher = headView.findViewById(R.id.textswitch);
        bannerView = headView.findViewById(R.id.icv);
        bannerView.setNestedScrollingEnabled(false);


        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorBase);
        mSwipeRefreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
        showLoading();
        requestMessages();
        requestAdverts();
        requestHome();

        empty_hint.setTipText("网络出问题了,再试一次吧...");
        empty_hint.setTipIcon(R.drawable.icon_rotating);
        empty_hint.setOnClickListener(this);


    }

    /**
     * Mirrors dismissLoading: the start is posted as ShowRefreshingRunnable onto the visible
     * refresh layout, and the base loading UI is used otherwise.
     */
    @Override
    public void showLoading() {
        if (mSwipeRefreshLayout != null) {
            if (mSwipeRefreshLayout.getVisibility() == View.VISIBLE) {
                mSwipeRefreshLayout.post(new ShowRefreshingRunnable(this));
            } else {
                super.showLoading();
            }
        }
    }

    /**
     * The flag key is "advert" plus the image URL, defaulting to true. The flag is cleared before
     * the dialog is built, so a given image is offered once even if showing later fails.
     */
    void showAdDialog(String image, final String extendType, final String extendTypeId) {
        //每个广告只弹出一次
        if (!SpUtils.getBoolean(getActivity(), "advert" + image, true)) return;
        SpUtils.putBoolean(getActivity(), "advert" + image, false);
        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        View view = View.inflate(context, R.layout.ad_dialog_layout, null);
        ImageView adImage;
        adImage = view.findViewById(R.id.ad_content);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        // Measuring with 0, an UNSPECIFIED spec, gives the close button its natural size before
        // layout, which the image height then subtracts.
        iv_close.measure(0, 0);
        adImage.setOnClickListener(new HomeDialogClickListener(this, dialog, extendTypeId,extendType));
        iv_close.setOnClickListener(new DismissDialogListener(this, dialog));
        dialog.setContentView(view);
        dialog.setCancelable(true);
        final Point size = ScreenUtils.getScreenSize(context);
        // Worked example with a 1080x1920 screen, if dp2px gives 3 px per dp and the close button
        // measures 90 px: height = 1920 - 540 = 1380, ivHeight = 1380 - 90 - 66 = 1224, and width
        // = (int)(0.763 * 1080) = 824.
        int height = size.y - ScreenUtils.dp2px(context, 180);
        int ivHeight = height - iv_close.getMeasuredHeight() - ScreenUtils.dp2px(context, 22);

        int width = (int) (0.763 * size.x);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,
                ivHeight);
        adImage.setLayoutParams(layoutParams);

        ImageLoaderManager.loadScaled(context, image, adImage, ImageLoaderManager.ScaleType.FITCENTER);
        // 获取对话框对应的窗口,以便设置其他的一些属性值
        Window mWindow = dialog.getWindow();
        if (mWindow != null) {
            mWindow.setGravity(Gravity.CENTER); // 为窗口设置居中显示
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = width;
            lp.height = height;
            mWindow.setAttributes(lp);
        }
        // The dialog is shown 500 ms later through ShowDialogRunnable on a Handler bound to this
        // thread.
        new Handler().postDelayed(new ShowDialogRunnable(this,dialog), 500);
    }

    /**
     * Parameter names differ from the extras they fill: thumbnail goes to shareTitle, title to
     * shareText and content to shareUrl. The headline click passes shareTitle, shareText and
     * shareUrl in that order.
     */
    void openWebView(String url, String thumbnail, String title, String content, String type, String id) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("webView", url);
        intent.putExtra("shareTitle", thumbnail);
        intent.putExtra("shareText", title);
        intent.putExtra("shareUrl", content);
        intent.putExtra("type", type);
        intent.putExtra("toolfeedsid", id);
        intent.putExtra("ISSHOWSHARE", false);
        startActivity(intent);
    }

    /**
     * "template" opens TemplateActivity with param as categoryID. "cloud" casts the host to
     * MainActivity and selects tab 3 of its tab host. Other targets do nothing.
     */
    void openTarget(String target, String param) {
        if ("template".equals(target)) {
            Intent intent = new Intent(getActivity(), TemplateActivity.class);
            intent.putExtra("categoryID", param);
            startActivity(intent);
        }
        if ("cloud".equals(target)) {
            ((MainActivity) getActivity()).mTabHost.setCurrentTab(3);
        }
    }

    /**
     * Shows one row per entryList item. getItem returns null and getItemId returns 0, so position
     * lookups through the ListView yield no data.
     */
    class EntryAdapter extends BaseAdapter {
        final HomeFragment homeFragment = HomeFragment.this;

        @Override
        public int getCount() {
            return entryList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates and caches the child views only for a new row; a recycled row reuses the
            // holder stored in its tag.
            EntryViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.list_item, null);
                holder = new EntryViewHolder();
                holder.bannerPager = convertView.findViewById(R.id.vp);
                holder.entryGrid = convertView.findViewById(R.id.entry);
                holder.dotsLayout = convertView.findViewById(R.id.ll);
                holder.titleView= convertView.findViewById(R.id.tv);
                convertView.setTag(holder);
            } else {
                holder = (EntryViewHolder) convertView.getTag();
            }

            // 屏幕宽高
            int width = ScreenUtils.getScreenSize(context).x;
            // Each grid gets the screen height divided by the number of entries: 1920 / 4 = 480.
            // With an empty list, getCount is 0 and this line is never reached.
            int height = ScreenUtils.getScreenSize(context).y / entryList.size();

            Titles.EntryBean entryBean = entryList.get(position);
            if (entryBean.parentmenu!=null){
                holder.titleView.setText(entryBean.parentmenu);
            }
            // A new grid adapter is built on every getView call. It gets this entry's sonmenu, the
            // screen width, the per-entry height and the whole entryList.
            SubMenuGridAdapter adapter = new SubMenuGridAdapter(entryBean.sonmenu, getActivity(), width, height, entryList);
            holder.entryGrid.setAdapter(adapter);
            final List subList = entryBean.sonmenu;
            // The listener gets this row's own sonmenu, so a tap maps to that row's sub-menu item.
            holder.entryGrid.setOnItemClickListener(new HomeEntryClickListener(this, subList));
            return convertView;
        }

        /**
         * Holds this row's looked-up views; it is stored as the row view's tag for reuse.
         */
        class EntryViewHolder {
            LinearLayout dotsLayout;
            MyGridView entryGrid;
            TextView titleView;
            ViewPager bannerPager;
        }

    }
}
