/*
 * Shows template categories as a side title list beside a swipeable pager of two-column grids, and
 * downloads or opens a template when a card is tapped. onCreate reads the purchased ids and the
 * recently used templates from the local store, requests the category catalogue and looks up the
 * views. initData then builds one page per title in the order recent, each category, team
 * exclusive, and restoreSelection keeps pager, title list and the new-template marker in step. A
 * tap goes through DownloadClickListener, which asks for login or purchase, downloads the template
 * JSON, or calls openEditor for a stored template. openEditor posts an UpdateEvent that this
 * activity receives itself to reload the recent page.
 */
package com.jalrodex.moku.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.TemplateAdapter;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.BuyFeedsBean;
import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.bean.EditTemplateBean;
import com.jalrodex.moku.bean.ExclusiveBean;
import com.jalrodex.moku.bean.TemplatesBean;
import com.jalrodex.moku.db.TemplateStore;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.event.UpdateEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.LoginDialogHelper;
import com.jalrodex.moku.Utils.MD5Util;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.Utils.VipPurchaseDialog;
import com.jalrodex.moku.view.MkViewPager;
import com.jalrodex.moku.view.MokuAlertDialog;
import com.jalrodex.moku.view.PieProgress;
import com.jalrodex.moku.view.RedTipTextView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模版分类activity
 */

public class TemplateActivity extends BaseActivity {

    /**
     * One title per pager page, with the same indices as pageViews and adapters: index 0 is the
     * recent page, 1 to n are the n categories, and the last is the team-exclusive page.
     */
    private List<String> titles = new ArrayList<>();
    private List<View> pageViews = new ArrayList<>();
    private ClassifyTitleAdapter titleAdapter;
    /**
     * Page shown first; initData sets it from the categoryID extra.
     */
    int selectedPosition = 0;

    TemplatePagerAdapter pagerAdapter;
    MkViewPager viewPager;
    private ListView templateList;
    TextView downloadFailView;
    /**
     * Card width passed to every TemplateAdapter; initViews sets it to four fifths of the screen
     * width.
     */
    private float itemWidth;

    List<TemplatesBean> categories; // 模板目录
    List<TemplateAdapter> adapters = new ArrayList<>(); // 模版适配器
    List<TemplatesBean.TemplateBean> exclusiveTemplates = new ArrayList<>(); // 团队专属
    List<TemplatesBean.TemplateBean> recentTemplates = new ArrayList<>(); // 最近使用的模板
    TemplateStore templateStore; // 缓存的模板，包含最近使用

    int userId;
    /**
     * Ids of templates the logged-in user has bought, taken from the application's purchase feed;
     * paid templates in this list are downloaded without a purchase dialog.
     */
    ArrayList<String> purchasedIds = new ArrayList<>();
    boolean needsRefresh = false;

    private static final int TYPE_RECENT = 0;
    private static final int TYPE_CATEGORY = 1;
    private static final int TYPE_EXCLUSIVE = 2;
    private static final int TYPE_TEAM = 3;
    private static final int TYPE_FREE = 4;
    private static final int TYPE_VIP = 5;
    private static final int TYPE_PAID = 6;
    private static final int TYPE_OTHER = 7;

    Handler handler = new TemplateHandler(this);
    private String categoryId;
    private boolean otherJump;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_template;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // other_jump decides whether going back also opens MainActivity; categoryID picks the
        // category page shown first.
        otherJump = getIntent().getBooleanExtra("other_jump", false);
        categoryId = getIntent().getStringExtra("categoryID");
        LoadingDialogUtils.show(this);

        if (AppConfig.isLoggedIn()) {
            userId = AppConfig.userInfo.getUserid();

            BuyFeedsBean buyFeedsBean = ((MokuApplication) getApplication()).buyFeedsBean;
            if (buyFeedsBean != null) {
                List<String> list = buyFeedsBean.template;
                if (list != null) {
                    // A cast, not a copy: this is the same list object the application's feed
                    // holds.
                    purchasedIds = (ArrayList<String>) list;
                }
            }
        }

        // 初始化本地缓存模板，即最近使用模板
        templateStore = TemplateStore.getInstance(this);
        // Each stored entry is a TemplateBean in JSON form, written by openEditor; they are parsed
        // in the store's order to fill the recent page.
        List<String> jsonList = templateStore.getUserTemplates();
        Gson gson = new Gson();
        recentTemplates.clear();
        for (String json : jsonList) {
            TemplatesBean.TemplateBean item = gson.fromJson(json, TemplatesBean.TemplateBean.class);
            recentTemplates.add(item);
        }

        // 加载最新模板
        loadTemplates();
        initViews();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(AccountChangeEvent event) {
        if (AppConfig.isLoggedIn()) {
            needsRefresh = false;
            userId = AppConfig.userInfo.getUserid();

            // The exclusive list depends on the user id, so after a login it is requested again
            // for the new id.
            loadExclusiveTemplates();
        }
    }

    /**
     * 获取独家模版
     */
    final void loadExclusiveTemplates() {
        // 网络请求
        String times = String.valueOf(System.currentTimeMillis());
        String useridStr = String.valueOf(userId);
        // The token is an MD5 digest over a fixed prefix, the user id and the same millisecond
        // timestamp sent as times, so all three sent values must come from these locals.
        String token = MD5Util.encode("YOUR_TOKEN_SALT_" + useridStr + times);
        HashMap data = new HashMap();
        data.put("userid", useridStr);
        data.put("times", times);
        data.put("token", token);
        data.put("type", "TEMPLET");
        String json = new Gson().toJson(data);
        Map<String, String> map = new HashMap<String, String>();
        // The request body carries the whole parameter set as one JSON string under the data key.
        map.put("data", json);
        String url = "https://napp.example/tool_feeds_api/exclusive.json";
        NetWorkUtils utils = new NetWorkUtils(url, map, this, new ExclusiveResponseListener(this));
        utils.doPostNetWorkRequest();
    }

    /**
     * 获取所有模版
     */
    private void loadTemplates() {
        // Appending the current time makes each URL distinct; together with the no-cache GET this
        // fetches a fresh catalogue every time.
        String url = "http://files.example/app/Admin/interface/template/template.json" + "?times=" + System.currentTimeMillis();
        NetWorkUtils utils = new NetWorkUtils(url, null, this, new TemplateResponseListener(this));
        utils.doGetNoCacheNetWorkRequest();
    }

    private void initViews() {
        int screenWidth = ScreenUtils.getScreenSize(activity).x;
        // The product is computed in int before the float assignment: on a 1080-pixel-wide screen
        // 1080 * 4 / 5 gives 864.
        itemWidth = screenWidth * 4 / 5;

        viewPager = findViewById(R.id.tab_viewpager);
        templateList = findViewById(R.id.template_list);
        downloadFailView = findViewById(R.id.download_fail);

        titleBar.setBarsVisibility(true, true, true, true);
        titleBar.setTitle("模板分类");
    }

    @Override
    public void onBackClick() {
        if (otherJump) {
            // When the launching intent set other_jump, MainActivity is started before this
            // activity finishes.
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    /**
     * 初始化整个页面数据
     */
    final void initData() {
        // Builds every page from categories, so categories must already be set, and viewPager,
        // templateList and itemWidth must have been set by initViews. The three lists are cleared
        // first so a repeated call does not append a second set of pages.
        titles.clear();
        pageViews.clear();
        adapters.clear();

        titles.add("最近使用");
        for (int i = 0; i < categories.size(); i++) {
            titles.add(categories.get(i).categoryName);
            // Records the index in categories whose id equals the categoryID extra; if several
            // match, the last one wins.
            if (categories.get(i).id.equals(categoryId)) {
                selectedPosition = i;
            }
        }
        titles.add("团队专属");

        // Indices found above count categories from 0, but page 0 is the recent page, so a match
        // is shifted by one. Example: categoryID matching categories.get(2) gives 2, then 3, which
        // is that category's page. With no extra, page 1 (the first category) is shown.
        if (TextUtils.isEmpty(categoryId)) {
            selectedPosition = 1;
        }else {
            selectedPosition++;
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < titles.size(); i++) {
            // Every page is inflated from the same layout and gets its own two-column staggered
            // grid and adapter.
            View v = inflater.inflate(R.layout.item_classify_template, null);
            RecyclerView recyclerView = v.findViewById(R.id.recyler_classify);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));

            TemplateAdapter adapter;
            // Page 0 and the last page show the recent and exclusive lists; a page i between them
            // shows categories.get(i - 1), e.g. page 1 shows the first category.
            if (i == 0) {
                adapter = new TemplateAdapter(this, recentTemplates, itemWidth, purchasedIds, false);
            } else if (i == titles.size() - 1) { // 团队专属
                adapter = new TemplateAdapter(this, exclusiveTemplates, itemWidth, purchasedIds, false);
            } else {
                adapter = new TemplateAdapter(this, categories.get(i - 1).template, itemWidth, purchasedIds, false);
            }
            adapters.add(adapter);

            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new SpacingItemDecoration(ScreenUtils.dp2px(activity, 10.0F)));
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            adapter.setOnItemClickListener(new DownloadClickListener());
            // Only cards on the recent page react to long clicks.
            if ("最近使用".equals(titles.get(i))) {
                adapter.setOnItemLongClickListener(new TemplateItemClickListener(this, adapter));
            }

            pageViews.add(v);
        }

        // Pager and title list share indices, so title row i stands for page i.
        pagerAdapter = new TemplatePagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);

        titleAdapter = new ClassifyTitleAdapter();
        templateList.setAdapter(titleAdapter);
        templateList.setOnItemClickListener(new TemplateCategoryItemClickListener(this));

        restoreSelection();
    }

    private void restoreSelection() {
        // Jumps without animation, checks the title row with the same index and clears the
        // new-template marker for that category.
        viewPager.setCurrentItem(selectedPosition, false);
        templateList.setItemChecked(selectedPosition, true);
        markCategoryRead(selectedPosition);
    }

    void markCategoryRead(int selectedPosition) {
        // The recent and exclusive pages have no category entry and no new-template marker.
        if (selectedPosition == 0 || selectedPosition == titles.size() - 1) {
            return;
        }

        TemplatesBean entity = this.categories.get(selectedPosition - 1);
        // Template_config keeps, under each category name, the id of the category's first template
        // when last viewed; get(0) requires the category's template list to have at least one
        // entry.
        String latestId = SharedPrefsUtils.getString(activity, "Template_config", entity.categoryName, "");
        if (!entity.template.get(0).id.equals(latestId)) {
            // The stored id is updated only once the title adapter exists; the list is redrawn so
            // that row's marker follows the change.
            if (titleAdapter != null) {
                titleAdapter.notifyDataSetChanged();
                SharedPrefsUtils.putString(activity, "Template_config", entity.categoryName, entity.template.get(0).id);
            }
        }
    }

    /**
     * 从本地缓存重新读取最近使用模板
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(UpdateEvent eventBean) {
        // Handles the UpdateEvent posted by openEditor by re-reading the recent list from the
        // store into the same list object.
        List<String> jsonList = templateStore.getUserTemplates();
        Gson gson = new Gson();
        recentTemplates.clear();
        for (String json : jsonList) {
            TemplatesBean.TemplateBean item = gson.fromJson(json, TemplatesBean.TemplateBean.class);
            recentTemplates.add(item);
        }
        // A pager refresh recreates every page, so the recent page's empty placeholder is
        // evaluated again.
        if (recentTemplates.size() != 0) {
            pagerAdapter.notifyDataSetChanged();
        }
        // adapters is empty until initData has run; after that, index 0 is the recent page's
        // adapter.
        if (adapters.size() > 0) {
            adapters.get(0).setTemplates(recentTemplates);
            adapters.get(0).notifyDataSetChanged();
        }
    }

    void convertExclusive(List<ExclusiveBean.TemplatBean> exclusiveTemplates) {
        TemplatesBean item1 = new TemplatesBean();
        // Cleared and refilled in place, so the field keeps referring to the same list object that
        // initData passed to the last page's adapter.
        this.exclusiveTemplates.clear();
        for (int i = 0; i < exclusiveTemplates.size(); i++) {
            ExclusiveBean.TemplatBean exclusive = exclusiveTemplates.get(i);
            // TemplateBean is an inner class of TemplatesBean, so each instance needs an enclosing
            // TemplatesBean; one throwaway instance serves them all.
            TemplatesBean.TemplateBean item = item1.new TemplateBean();
            item.chargeMode = exclusive.chargeMode;
            item.downloadUrl = exclusive.downloadUrl;
            item.thumbnailUrl = exclusive.thumbnailUrl;
            item.hasModule = exclusive.hasModule;
            item.width = exclusive.width;
            item.height = exclusive.height;
            item.id = exclusive.id;
            item.sellPrice = exclusive.sellPrice;
            item.vipPrice = exclusive.vipPrice;
            item.groupuserid = exclusive.groupuserid;
            this.exclusiveTemplates.add(item);
        }
    }

    /**
     * 下载模板，解析
     */
    private void downloadTemplate(final TemplatesBean.TemplateBean templateBean,
                                  final PieProgress progressBar,
                                  final View logo,
                                  final ImageView proImg) {
        // A visible progress bar marks a download already running for this card, so repeated taps
        // do not start a second request.
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }

        progressBar.setVisibility(View.VISIBLE);
        long times = System.currentTimeMillis();
        // The template's relative path is joined to the file host, with a timestamp parameter to
        // keep the URL unique; the JSON response goes to TemplateJsonCallback together with this
        // card's progress views.
        String url = "http://files.example/" + templateBean.downloadUrl + "?times=" + times;
        OkHttpUtils
                .get()
                .tag(this)
                .url(url)
                .build()
                .execute(new TemplateJsonCallback(this, progressBar, templateBean, logo, proImg));
    }


    /**
     * 下载素材到本地
     */
    void downloadAssets(final DownLoadTemplateBean downLoadTemplateBean) {
        // Nothing can be fetched until the template JSON has been parsed into editTemplateBean.
        if (downLoadTemplateBean.editTemplateBean == null) return;
        final ArrayList<String> list = collectAssetUrls(downLoadTemplateBean);
        final PieProgress progressBar = downLoadTemplateBean.templateProgress;
        // One progress slot and one counter per asset, shared by all callbacks through their
        // index. The bar's maximum is 100 per asset, so three assets give 300 and each asset adds
        // up to 100. With no URLs, no request is sent.
        final float[] percent = new float[list.size()];
        final int[] mTCount = new int[list.size()];
        progressBar.setMax(list.size() * 100);

        for (int i = 0; i < list.size(); i++) {
            final String url = list.get(i);
            // Assets are saved in template_cache under the app's internal files directory, which
            // is created when missing.
            final String dirPath = getApplication().getFilesDir().getAbsolutePath() + "/template_cache";
            File destDir = new File(dirPath);
            if (!destDir.exists()) {
                destDir.mkdirs();
            }
            // The local file name is the MD5 of the relative URL, so the same asset always maps to
            // the same file.
            final String filename = MD5Util.encode(url);
            String urlTotal = "http://files.example/" + url;
            long timestamp = System.currentTimeMillis();

            TemplateFileCallback callback = new TemplateFileCallback(
                    this, dirPath, filename, percent, i, progressBar, mTCount, list, downLoadTemplateBean);
            OkHttpUtils.get().url(urlTotal + "?times=" + timestamp).tag(this).build().execute(callback);
        }
    }


    private void openEditor(TemplatesBean.TemplateBean item) {
        // Integer.parseInt throws NumberFormatException unless item.id is a decimal integer
        // string, and this runs before the editor is started.
        CustomEventUtils.recordClick("template",
                "toolfeedsid=" + Integer.parseInt(item.id),
                item.downloadUrl,
                item.id,
                false,
                null,
                null);

        Intent editTemplateIntent = new Intent(this, EditTemplateActivity.class);
        // The editor receives only the module flag, size, template id and the other_jump flag, not
        // the template content.
        editTemplateIntent.putExtra("HASMODULE", item.hasModule);
        editTemplateIntent.putExtra("TEMPLATE_WIDTH", item.width);
        editTemplateIntent.putExtra("TEMPLATE_HEIGHT", item.height);
        editTemplateIntent.putExtra("TEMPLATE_ID", String.valueOf(item.id));
        editTemplateIntent.putExtra("other_jump", otherJump);
        startActivity(editTemplateIntent);


        // The template is written to the store as JSON only when it is not already the latest
        // entry; the UpdateEvent that follows makes this activity reload its recent page.
        if (!templateStore.isLatestUserTemplate(item.id)) {
            String json1 = new Gson().toJson(item);
            templateStore.updateUserTemplate(item.id, json1);
            EventBus.getDefault().post(new UpdateEvent());
        }
    }

    private ArrayList<String> collectAssetUrls(DownLoadTemplateBean downLoadTemplateBean) {
        ArrayList<String> list = new ArrayList<>();
        // hasModule selects which image lists are gathered, in order: 0 takes the template's
        // images, 1 adds each module's images, and 2 adds the bottom model's images and then the
        // modules'. Any other value gives an empty list.
        if (downLoadTemplateBean.hasModule == 0) {
            for (String image : downLoadTemplateBean.editTemplateBean.data.template.originalUrl) {
                list.add(image);
            }
        } else if (downLoadTemplateBean.hasModule == 1) {
            for (String image : downLoadTemplateBean.editTemplateBean.data.template.originalUrl) {
                list.add(image);
            }
            for (EditTemplateBean.DataBean.ModulesBean modulesBean : downLoadTemplateBean.editTemplateBean.data.modules) {
                for (String image : modulesBean.originalUrl) {
                    list.add(image);
                }
            }
        } else if (downLoadTemplateBean.hasModule == 2) {
            for (String image : downLoadTemplateBean.editTemplateBean.data.template.originalUrl) {
                list.add(image);
            }
            for (String image : downLoadTemplateBean.editTemplateBean.data.bottomModel.originalUrl) {
                list.add(image);
            }
            for (EditTemplateBean.DataBean.ModulesBean modulesBean : downLoadTemplateBean.editTemplateBean.data.modules) {
                for (String image : modulesBean.originalUrl) {
                    list.add(image);
                }
            }
        }
        return list;
    }

    private void purchaseTemplate(
            Context context, String originalPrice,
            String vipPrice, String idStr, String type) {
        // Shows the purchase dialog with the list price, VIP price, template id and a type tag.
        VipPurchaseDialog dialog = new VipPurchaseDialog(context) ;
        dialog.show(originalPrice, vipPrice, idStr, type);
    }

    /**
     * Fills the side title list from titles; each category row is marked while that category's
     * first template differs from the one recorded by markCategoryRead.
     */
    class ClassifyTitleAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Object getItem(int position) {
            return titles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are reused through a TitleHolder tag, so the title view is looked up only
                // when a row is first inflated.
                convertView = View.inflate(activity, R.layout.item_template_title, null);
                TitleHolder holder = new TitleHolder();
                holder.titleView = convertView.findViewById(R.id.template_title);
                convertView.setTag(holder);
            }
            TitleHolder holder = (TitleHolder) convertView.getTag();
            holder.titleView.setText(titles.get(position));
            holder.titleView.setTypeface(MokuApplication.typefaces.get("STHeitiSC-Medium"));

            // 新模版标记
            if (position == 0) {
                holder.titleView.setVisibility(View.GONE);
            } else if (position == titles.size() - 1){
                holder.titleView.setVisibility(View.GONE);
            } else {
                // For a category row the view is VISIBLE only while its first template id differs
                // from the id saved in Template_config; the first and last rows are set to GONE.
                TemplatesBean entity = categories.get(position - 1);
                String latestId = SharedPrefsUtils.getString(activity, "Template_config", entity.categoryName, "");
                if (!entity.template.get(0).id.equals(latestId)) {
                    holder.titleView.setVisibility(View.VISIBLE);
                } else {
                    holder.titleView.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
    }

    /**
     * Serves the prebuilt page views by index; after notifyDataSetChanged, every page is dropped
     * and instantiated again so its empty-state view is recomputed.
     */
    class TemplatePagerAdapter extends PagerAdapter {
        private List<View> pages;
        private int pendingRefreshCount = 0;

        TemplatePagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The recent page shows its placeholder when no template is stored; the exclusive page
            // shows its own when the user is logged out or has no exclusive templates.
            if (position == 0) { // 最近使用
                LinearLayout empty = pages.get(position).findViewById(R.id.ll_none_template);
                if (recentTemplates.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
            } else if (position == pages.size()-1) {  // 团队专属
                ImageView empty = pages.get(position).findViewById(R.id.iv_none_exclusive);
                if (!AppConfig.isLoggedIn() || exclusiveTemplates.size() == 0) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
            }
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void notifyDataSetChanged() {
            // Records how many getItemPosition calls must answer POSITION_NONE. Example: with 5
            // pages the next 5 calls return it, so the pager destroys and re-instantiates each
            // page, and then default behaviour resumes.
            pendingRefreshCount = getCount();
            super.notifyDataSetChanged();
        }

        // 刷新后让所有页面重新创建一次
        @Override
        public int getItemPosition(Object object) {
            if (pendingRefreshCount > 0) {
                pendingRefreshCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }
    }


    class TitleHolder {
        RedTipTextView titleView;
    }

    class DownloadClickListener implements TemplateAdapter.TemplateClickListener {
        @Override
        public void onItemClick(TemplatesBean.TemplateBean templateSubBean, int index, PieProgress progressBar,
                                View clipart, ImageView imageView) {

            // Free templates need no login. Paid ones need a login and are then treated as free
            // when already bought, or for a VIP when vipPrice is 0.00; every other case opens the
            // purchase dialog. A template that may be used is downloaded when not yet in the store
            // and opened otherwise.
            if ("FREE".equals(templateSubBean.chargeMode)) {
                if (!templateStore.hasTemplate(templateSubBean.id)) {
                    downloadTemplate(templateSubBean, progressBar, clipart, imageView);
                } else {
                    openEditor(templateSubBean);
                }
            } else {
                if (AppConfig.isLoggedIn()) {
                    if (purchasedIds.contains(templateSubBean.id)) {
                        if (!templateStore.hasTemplate(templateSubBean.id)) {
                            downloadTemplate(templateSubBean, progressBar, clipart, imageView);
                        } else {
                            openEditor(templateSubBean);
                        }
                    } else if (AppConfig.isVip()) { // VIP免费下载
                        // A plain string comparison: "0.00" matches, while "0" or "0.0" do not.
                        if ("0.00".equals(templateSubBean.vipPrice)) {
                            if (!templateStore.hasTemplate(templateSubBean.id)) {
                                downloadTemplate(templateSubBean, progressBar, clipart, imageView);
                            } else {
                                openEditor(templateSubBean);
                            }
                        } else {
                            purchaseTemplate(TemplateActivity.this,
                                    templateSubBean.sellPrice, templateSubBean.vipPrice,
                                    templateSubBean.id, "TEMPLET");
                        }
                    } else {
                        purchaseTemplate(TemplateActivity.this,
                                templateSubBean.sellPrice, templateSubBean.vipPrice,
                                templateSubBean.id, "TEMPLET");
                    }
                } else { // 登陆
                    LoginDialogHelper.showLoginDialog(TemplateActivity.this);
                }
            }
        }
    }

    class SpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Positions 0 and 1 form the first row of the two-column grid and get the full spacing
            // on top; every other side gets half, so neighbouring cards end up spacing apart.
            // Example: spacing 30 px gives 15 per side and a 30 px gap, while 25 gives 12 per
            // side.
            if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1) {
                outRect.top = spacing;
                outRect.bottom = spacing / 2;
            } else {
                outRect.top = spacing / 2;
                outRect.bottom = spacing / 2;
            }
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }

    /**
     * Asks for confirmation; only the confirm button acts, through TemplateDeleteListener with the
     * template id, adapter and row position.
     */
    public void confirmDelete(int position, String id, TemplateAdapter adapter) {
        new MokuAlertDialog(activity)
                .setTitle("是否删除该记录")
                .insertButton("取消", null)
                .addButton("确定",
                        new TemplateDeleteListener(this, id, adapter, position));
    }
}
