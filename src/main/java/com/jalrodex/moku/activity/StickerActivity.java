/*
 * Shows the sticker library: a ListView of category titles on one side and an MkViewPager whose
 * pages hold grids of packages, recently used stickers or team stickers. Setup runs from initData2
 * through findViews into initData. initData attaches the title adapter and starts the category
 * request, plus the exclusive-sticker request for a logged-in user. An AccountChangeEvent reruns
 * initData. TitleAdapter and TabPagerAdapter both size themselves from categoryTitles, while each
 * page reads stickerPictures at the same index, so those lists must stay in step.
 */
package com.jalrodex.moku.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.MySticker;
import com.jalrodex.moku.bean.StickerPicture;
import com.jalrodex.moku.bean.StickerUrl;
import com.jalrodex.moku.c.ApiUrls;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.view.MkViewPager;
import com.jalrodex.moku.view.RedTipTextView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StickerActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    MkViewPager tabViewPager;
    ListView stickerListView;
    TabPagerAdapter pagerAdapter;
    StickerPicture stickerPicture;
    StickerPicture.DataBean selectedPackage;
    /**
     * Overwritten by StickerAdapter.getView with the id of every row it binds, so it holds the id
     * of whichever row was bound last.
     */
    String selectedStickerId;

    /**
     * Ids of purchased items as text; every badge check compares String.valueOf(id) against it,
     * and a null list simply skips the purchased badge.
     */
    List<String> ownedStickerIds;
    List<StickerPicture.DataBean> stickerPictures;
    /**
     * Groups of team stickers; TabPagerAdapter flattens them into one list for the team page, and
     * a null value leaves that page without an adapter.
     */
    List<List<MySticker.DataBean.StickerBean>> teamStickerGroups;
    /**
     * Reused as the loop variable while the team page is flattened, so afterwards it points at the
     * last group.
     */
    List<MySticker.DataBean.StickerBean> teamStickers;
    List<MySticker.DataBean.StickerBean> exclusiveStickers;

    TitleAdapter titleAdapter;
    /**
     * Recently used sticker records read from the local database in findViews; RecentAdapter shows
     * one cell per record.
     */
    List<StickerUrl> stickerUrls;
    private int userId;
    /**
     * Seconds since the epoch, fixed when the activity object is created. The same value goes into
     * the category URL and into the exclusive request's token and parameters.
     */
    private long startTime = System.currentTimeMillis() / 1000;

    /**
     * Shared row source for the title list and for the pager's page count.
     */
    List<String> categoryTitles = new ArrayList<>();

    /**
     * Moves the pager to currentTab without animation and checks the matching title row so both
     * views agree; with the default currentTab of 0 the badge refresh returns at once.
     */
    void selectInitialTab() {
        this.tabViewPager.setCurrentItem(currentTab, false);
        this.stickerListView.setItemChecked(currentTab, true);
        refreshCategoryBadge(currentTab);
    }

    /**
     * Runs on the main thread because it rebuilds adapters on views. It repeats the whole initData
     * setup, including the category request and, when logged in, the exclusive request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountChangeEvent(AccountChangeEvent event) {
        initData();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only defers to BaseActivity; views are looked up later, in initData2.
        super.onCreate(savedInstanceState);

    }

    List<String> pendingNames = new ArrayList<>();

    private void loadStickerList() {
        // Nothing in this method hides the loading dialog; the response goes to
        // StickerListCallback. The time query uses startTime, so repeated loads within one
        // activity send the same value.
        showLoadingDialog();
        String stickerListUrl = "http://files.example/app/Admin/interface/sticker/sticker.json?time=" + startTime;
        OkHttpUtils.get()
                .url(stickerListUrl)
                .build()
                .execute(new StickerListCallback(this));
    }

    int currentTab = 0;

    /**
     * Stores the selected category's package count in the default preferences, keyed by the
     * category id as text. For example, id 15 with 8 packages stores 8 under "15". The tab
     * position indexes stickerPictures directly.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        this.stickerListView.invalidate();
        int tabPosition = tab.getPosition();
        int packageCount = this.stickerPictures.get(tabPosition).getPackages().size();
        String categoryId = String.valueOf(this.stickerPictures.get(tabPosition).getId());
        SharedPrefsUtils.putDefaultInt(this.activity, categoryId, packageCount);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    private void loadExclusiveStickers() {
        // The token input is the fixed prefix followed by userId and startTime joined as text. The
        // same two values are also sent as the plain userid and times parameters.
        String authToken = TokenUtils.getToken("TOKEN_SALT_PLACEHOLDER_" + this.userId + this.startTime);
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", "" + this.userId);
        params.put("times", "" + this.startTime);
        params.put("token", authToken);
        params.put("type", ApiUrls.stickerType);
        Gson gson = new Gson();
        // All four parameters travel as one Gson-encoded JSON object in the data query parameter.
        String exclvp = "https://api.example/tool_feeds_api/exclusive.json?data=" + gson.toJson(params);
        // Starts from an empty list on every call, so stickers from an earlier request are dropped
        // before the new one is issued.
        this.exclusiveStickers = new ArrayList();
        OkHttpUtils.get()
                .url(exclvp)
                .build()
                .execute(new StickerResponseCallback(this, gson));
    }

    /**
     * Can run several times (once per AccountChangeEvent), so it replaces the owned-id list and
     * both adapters each time.
     */
    private void initData() {
        this.ownedStickerIds = ((MokuApplication) this.getApplication()).buyFeedsBean.sticker;
        this.titleAdapter = new TitleAdapter();
        this.pagerAdapter = new TabPagerAdapter();
        this.stickerListView.setAdapter(this.titleAdapter);
        this.loadStickerList();
        // userId must be set before loadExclusiveStickers, which builds its token from it. Only
        // the logged-out branch attaches the pager adapter here.
        if (AppConfig.isLoggedIn()) {
            this.userId = AppConfig.userInfo.getUserid();
            this.loadExclusiveStickers();
        } else {
            this.tabViewPager.setAdapter(this.pagerAdapter);
        }
        this.stickerListView.setOnItemClickListener(new StickerPageSelectListener(this));
        this.selectInitialTab();
    }

    private void findViews() {
        this.tabViewPager = this.findViewById(R.id.tab_viewpager);
        this.stickerListView = this.findViewById(R.id.sticker_list);
        // Read before initData so RecentAdapter already has its records when the recent page is
        // built.
        this.stickerUrls = MainActivity.db.findAll(StickerUrl.class);
        this.initData();
    }


    @Override
    protected void initTitleBar() {
        super.initTitleBar();
    }

    @Override
    protected void initData2() {
        super.initData2();
        this.titleBar.setTitle("贴纸库");
        this.titleBar.setButtonsVisible(true, true, true, true);
        this.findViews();
    }

    // The first two titles never carry a red tip; for the others the stored id is compared and updated once seen.
    void refreshCategoryBadge(int position) {
        // The value compared and stored is the id of the first category (index 0), not of the
        // category at position. For example, if that id is 7 and nothing is stored yet, "" differs
        // from "7", so the list is refreshed and "7" is saved; the next call finds a match and
        // does nothing.
        if (position != 0 && position != 1) {
            List<StickerPicture.DataBean> stickerCategories = stickerPicture.getData();
            StickerPicture.DataBean category = stickerCategories.get(position);
            String categoryId = SharedPrefsUtils.getString2(activity, "Template_config", category.getCategoryName(), "");
            if (!String.valueOf(stickerCategories.get(0).getId()).equals(categoryId)) {
                BaseAdapter adapter = this.titleAdapter;
                // Storing is skipped while there is no adapter, so the tip stays pending until one
                // exists.
                if (adapter != null) {
                    // The redraw asked for here runs on a later layout pass, after the value is
                    // stored below, so the row is redrawn with its tip hidden.
                    adapter.notifyDataSetChanged();
                    SharedPrefsUtils.putString2(activity, "Template_config", category.getCategoryName(),
                            String.valueOf(stickerCategories.get(0).getId()));
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sticker;
    }

    class TitleHolder {
        RedTipTextView tipView;
    }

    /**
     * One row per category title. Each row's red tip uses the same stored-value test as
     * refreshCategoryBadge, so a row shown as seen stays hidden on later redraws.
     */
    class TitleAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return categoryTitles.size();
        }

        @Override
        public Object getItem(int position) {
            return (Object) categoryTitles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TitleHolder holder;
            View view;
            if (convertView == null) {
                view = View.inflate(activity, R.layout.item_template_title, null);
                holder = new TitleHolder();
                holder.tipView = view.findViewById(R.id.template_title);
                view.setTag(holder);
            } else {
                holder = (TitleHolder) convertView.getTag();
                view = convertView;
            }
            holder.tipView.setText(categoryTitles.get(position));
            // The typeface is looked up in the application's map by font name.
            holder.tipView.setTypeface(MokuApplication.typefaces.get("STHeitiSC-Medium"));
            // Rows 0 and 1 set the whole RedTipTextView, title text included, to GONE. Later rows
            // are VISIBLE only while the stored value differs from the first category's id.
            if (position == 0) {
                holder.tipView.setVisibility(View.GONE);
            } else if (position == 1) {
                holder.tipView.setVisibility(View.GONE);
            } else if (position != 0 && position != 1) {
                List<StickerPicture.DataBean> stickerCategories = stickerPicture.getData();
                StickerPicture.DataBean category = stickerCategories.get(position);
                String categoryId = SharedPrefsUtils.getString2(activity, "Template_config", category.getCategoryName(), "");
                if (!String.valueOf(stickerCategories.get(0).getId()).equals(categoryId)) {
                    holder.tipView.setVisibility(View.VISIBLE);
                } else {
                    holder.tipView.setVisibility(View.GONE);
                }
            }
            return view;
        }
    }

    /**
     * Fills a category page's grid with one cell per package: thumbnail, name and price badge. A
     * click listener on the icon carries all of the package's fields.
     */
    public class PackageAdapter extends BaseAdapter {
        final Context context;
        private final List<StickerPicture.DataBean.PackagesBean> packages;
        int lastPosition = 0;
        /** Sent to the detail screen as "type"; 0 leaves the choice to its price and membership checks. */
        int stickerType;

        public PackageAdapter(Context context, List<StickerPicture.DataBean.PackagesBean> packages) {
            this.context = context;
            this.packages = packages;
        }

        @Override
        public int getCount() {
            return packages.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PackageHolder holder;
            View view;
            if (convertView == null) {
                view = View.inflate(context, R.layout.entrys_list, null);
                holder = new PackageHolder();
                holder.icon = view.findViewById(R.id.iv1);
                holder.name = view.findViewById(R.id.tv);
                holder.priceBadge = view.findViewById(R.id.iv_price);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (PackageHolder) view.getTag();
            }
            String thumbnailUrl = packages.get(position).getThumbnailUrl();
            String description = packages.get(position).getDescription();
            String packageName = packages.get(position).getName();
            String downloadUrl = packages.get(position).getDownload();
            int packageId = packages.get(position).getId();
            holder.name.setText(packageName);
            List<StickerPicture.DataBean.PackagesBean.StickersBean> stickers = packages.get(position).getStickers();
            double sellPrice = packages.get(position).getSellPrice();
            double vipPrice = packages.get(position).getVipPrice();
            // Thumbnail paths are relative, so the file host prefix is added here.
            ImageLoaderManager.loadScaled(context, "http://files.example/" + thumbnailUrl, holder.icon,
                    ImageLoaderManager.ScaleType.FITCENTER);
            // The badge is reset first because cells are recycled; the checks below run from price
            // to ownership, so a later match wins. Example: sellPrice 6.0 with vipPrice 0.0 gives
            // the member-free icon, replaced by the purchased icon if the id is in
            // ownedStickerIds. sellPrice 0.0 leaves the badge hidden unless the package is owned.
            holder.priceBadge.setVisibility(View.GONE);
            if (sellPrice != 0.0 && vipPrice != 0.0) {
                holder.priceBadge.setVisibility(View.VISIBLE);
                holder.priceBadge.setBackgroundResource(R.drawable.icon_pay);
            }
            if (sellPrice != 0.0 && vipPrice == 0.0) {
                holder.priceBadge.setVisibility(View.VISIBLE);
                holder.priceBadge.setBackgroundResource(R.drawable.icon_member_free);
            }
            // Ownership is checked even for free packages, and ids compare as strings.
            if (ownedStickerIds != null && ownedStickerIds.contains(String.valueOf(packageId))) {
                holder.priceBadge.setVisibility(View.VISIBLE);
                holder.priceBadge.setBackgroundResource(R.drawable.icon_purchased);
            }
            holder.icon.setOnClickListener(new StickerItemClickListener(this, stickers, packageName, thumbnailUrl, downloadUrl, description, sellPrice, packageId, vipPrice));
            return view;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        class PackageHolder {
            ImageView icon;
            TextView name;
            ImageView priceBadge;
        }
    }

    /**
     * Builds one page per category title. Each page is a freshly inflated view added to the
     * container and returned as its key, which is why isViewFromObject compares identity and
     * destroyItem removes that same view.
     */
    class TabPagerAdapter extends PagerAdapter {
        final StickerActivity stickerActivity = StickerActivity.this;

        @Override
        public int getCount() {
            return categoryTitles.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View rootView = View.inflate(StickerActivity.this, R.layout.sticker_table, null);
            List<StickerPicture.DataBean.PackagesBean> packageList = new ArrayList();
            StickerPicture.DataBean.PackagesBean emptyPackage = new StickerPicture.DataBean.PackagesBean();
            emptyPackage.setChargeMode("ha");
            emptyPackage.setDescription("");
            emptyPackage.setDownload(" ");
            emptyPackage.setId(1);
            emptyPackage.setName("");
            emptyPackage.setSellPrice(1.0);
            emptyPackage.setStickers(new ArrayList());
            emptyPackage.setVipPrice(1.0);
            emptyPackage.setThumbnailUrl("");
            packageList.add(emptyPackage);
            packageList.add(emptyPackage);
            GridView gridView = rootView.findViewById(R.id.entry);
            View emptyView = rootView.findViewById(R.id.empty_hint);
            ImageView emptyImageView = rootView.findViewById(R.id.iv);
            // The page's packages come from stickerPictures at the pager position, so
            // stickerPictures needs at least as many entries as categoryTitles.
            packageList = stickerPictures.get(position).getPackages();
            PackageAdapter packageAdapter = new PackageAdapter(StickerActivity.this, packageList);
            List<MySticker.DataBean.StickerBean> teamStickerList = new ArrayList<>();
            // The category name picks the grid content. "最近使用" (recently used) shows the local
            // records, "团队专属" (team exclusive) shows team stickers, and any other name shows its
            // packages.
            if (stickerPictures.get(position).getCategoryName().equals("最近使用")) {
                gridView.setEmptyView(emptyView);
                RecentAdapter recentAdapter = new RecentAdapter();
                gridView.setAdapter(recentAdapter);
                gridView.setOnItemLongClickListener(new StickerItemLongClickListener(TabPagerAdapter.this, recentAdapter));
                gridView.setOnItemClickListener(new StickerRecentItemClickListener(TabPagerAdapter.this));
            } else if (stickerPictures.get(position).getCategoryName().equals("团队专属")) {
                // This page uses the image as its empty hint. When teamStickerGroups is null no
                // adapter is set, and the grid shows that hint.
                gridView.setEmptyView(emptyImageView);
                if (teamStickerGroups != null) {
                    // Flattens the groups in order into new beans that copy only the listed
                    // fields; groups [a, b] and [c] give [a, b, c].
                    for (int i = 0; i < teamStickerGroups.size(); i++) {
                        teamStickers = teamStickerGroups.get(i);
                        for (int x = 0; x < teamStickers.size(); x++) {
                            MySticker.DataBean.StickerBean teamSticker = new MySticker.DataBean.StickerBean();
                            String originalUrl = teamStickers.get(x).getOriginalUrl();
                            double vipPrice = teamStickers.get(x).getVipPrice();
                            String thumbnail = teamStickers.get(x).getThumbnailUrl();
                            double sellPrice = teamStickers.get(x).getSellPrice();
                            String chargeMode = teamStickers.get(x).getChargeMode();
                            int groupuserid = teamStickers.get(x).getGroupuserid();
                            int id = teamStickers.get(x).getId();
                            teamSticker.setChargeMode(chargeMode);
                            teamSticker.setVipPrice(vipPrice);
                            teamSticker.setGroupuserid(groupuserid);
                            teamSticker.setId(id);
                            teamSticker.setThumbnailUrl(thumbnail);
                            teamSticker.setOriginalUrl(originalUrl);
                            teamSticker.setSellPrice(sellPrice);
                            teamStickerList.add(teamSticker);
                        }
                    }
                    gridView.setAdapter(new StickerAdapter(StickerActivity.this, teamStickerList));
                }
            } else {
                gridView.setEmptyView(emptyView);
                gridView.setAdapter(packageAdapter);
            }
            // The page is added to the container before it is returned, as PagerAdapter requires.
            container.addView(rootView);
            return rootView;
        }
    }

    /**
     * Grid of single team stickers with price badges. Each icon's click listener gets the prices,
     * id, holder and the membership flag read at bind time.
     */
    public class StickerAdapter extends BaseAdapter {
        final StickerActivity activity = StickerActivity.this;
        final Context context;
        private final List<MySticker.DataBean.StickerBean> stickers;

        public StickerAdapter(Context context, List<MySticker.DataBean.StickerBean> stickers) {
            this.context = context;
            this.stickers = stickers;
        }

        @Override
        public int getCount() {
            return stickers.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            StickerHolder holder;
            View view;
            if (convertView == null) {
                view = View.inflate(context, R.layout.entrys_list, null);
                holder = new StickerHolder();
                holder.icon = view.findViewById(R.id.iv1);
                holder.name = view.findViewById(R.id.tv);
                holder.priceBadge = view.findViewById(R.id.iv_price);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (StickerHolder) view.getTag();
            }
            String originalUrl = stickers.get(position).getOriginalUrl();
            String thumbnailUrl = stickers.get(position).getThumbnailUrl();
            int stickerId = stickers.get(position).getId();
            // Unlike the package grid, the cell shows the sticker's original file rather than its
            // thumbnail.
            ImageLoaderManager.loadScaled(context, "http://files.example/" + originalUrl, holder.icon,
                    ImageLoaderManager.ScaleType.FITCENTER);
            double sellPrice = stickers.get(position).getSellPrice();
            double vipPrice = stickers.get(position).getVipPrice();
            stickers.get(position).getChargeMode();
            String sellPriceStr = sellPrice + "";
            selectedStickerId = stickerId + "";
            String stickerIdStr = stickers.get(position).getId() + "";
            // Membership is read once per bind, so a change shows only when the cell is bound
            // again.
            boolean isMember = AppConfig.isVip();
            // A free sticker hides the badge and skips the ownership check. Any priced sticker
            // matches exactly one of the two price tests, so a recycled cell's badge is always set
            // again; the purchased icon then overrides it if the sticker is owned.
            if (sellPrice == 0.0) {
                holder.priceBadge.setVisibility(View.GONE);
            } else {
                if (sellPrice != 0.0 && vipPrice != 0.0) {
                    holder.priceBadge.setVisibility(View.VISIBLE);
                    holder.priceBadge.setBackgroundResource(R.drawable.icon_pay);
                }
                if (sellPrice != 0.0 && vipPrice == 0.0) {
                    holder.priceBadge.setVisibility(View.VISIBLE);
                    holder.priceBadge.setBackgroundResource(R.drawable.icon_member_free);
                }
                if (ownedStickerIds != null && ownedStickerIds.contains(String.valueOf(stickerId))) {
                    holder.priceBadge.setVisibility(View.VISIBLE);
                    holder.priceBadge.setBackgroundResource(R.drawable.icon_purchased);
                }
            }
            holder.icon.setOnClickListener(new StickerPurchaseClickListener(this, sellPrice, thumbnailUrl, holder, stickerIdStr, vipPrice, isMember, sellPriceStr));
            return view;
        }

        /**
         * Fetches the sticker from the file host. The callback gets the external storage root, a
         * random UUID name ending in .jpg and the relative path, so each download is given a
         * different file name.
         */
        final void downloadSticker(String stickerUrl, ImageView targetView) {
            OkHttpUtils.get()
                    .url("http://files.example/" + stickerUrl)
                    .build()
                    .execute(new StickerTeamDownloadCallback(this, Environment.getExternalStorageDirectory().getAbsolutePath(), UUID.randomUUID().toString() + ".jpg", stickerUrl));
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        class StickerHolder {
            ImageView icon;
            TextView name;
            ImageView priceBadge;
        }
    }


    /**
     * One cell per stored record. Each record's url is loaded as stored, without the file host
     * prefix the other grids add.
     */
    class RecentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return stickerUrls.size();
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
            RecentStickerHolder holder;
            View view;
            if (convertView == null) {
                view = View.inflate(activity, R.layout.entrys_list, null);
                holder = new RecentStickerHolder();
                holder.icon = view.findViewById(R.id.iv1);
                holder.name = view.findViewById(R.id.tv);
                holder.priceBadge = view.findViewById(R.id.iv_price);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (RecentStickerHolder) view.getTag();
            }
            ImageLoaderManager.loadScaled(activity, stickerUrls.get(position).getUrl(), holder.icon,
                    ImageLoaderManager.ScaleType.FITCENTER);
            return view;
        }

        class RecentStickerHolder {
            ImageView icon;
            TextView name;
            ImageView priceBadge;
        }
    }
}
