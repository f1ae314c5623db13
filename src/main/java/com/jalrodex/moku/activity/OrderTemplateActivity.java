/*
 * Shows order templates as a list of category titles beside a pager with one two-column grid per
 * category, and downloads a chosen template and its image resources. Startup asks for the
 * categories. initTabs then builds one grid page per category and requests each category's first
 * page. onPageLoaded counts those first answers and, once all are in, drops every category whose
 * entry in templatesByCategory is null. onAllCategoriesLoaded then closes the loading dialog and
 * adds scroll listeners to the remaining grids. Each request sends one JSON data field holding a
 * timestamp and a token hashed from it, and listener and callback classes call back into the
 * package-private methods here.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.TemplateAdapter;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.bean.EditTemplateBean;
import com.jalrodex.moku.bean.TemplateCategory;
import com.jalrodex.moku.bean.TemplatesBean;
import com.jalrodex.moku.db.OrderTemplateStore;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.PieProgress;
import com.jalrodex.moku.view.RedTipTextView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderTemplateActivity extends BaseActivity {

    @BindView(R.id.template_list)
    ListView template_list;

    @BindView(R.id.tab_viewpager)
    ViewPager tab_viewpager;

    Handler mHandler = new OrderTemplateHandler(this);
    private final static int TAB_INDEX_FIRST = 0;
    /**
     * Handed to every grid's TemplateAdapter in initTabs, so each tab's adapter receives this same
     * list instance.
     */
    private List<TemplatesBean.TemplateBean> templates = new ArrayList<>();

    List<TemplateCategory> categories = new ArrayList<>();
    List<TemplateCategory> allCategories = new ArrayList<>();
    ArrayList<String> templateUrls = new ArrayList<>();//模板数组
    /**
     * Grid item width in pixels, set in initData2 to four fifths of the screen width, e.g. 864 on
     * a 1080-pixel-wide screen.
     */
    private int itemWidth;
    OrderTemplateStore templateManager;

    private List<View> pageViews = new ArrayList<>();
    /**
     * Grids keyed by their tab index at the time initTabs built them; onPageLoaded removes the
     * keys of dropped categories, so keys can have gaps afterwards.
     */
    Map<Integer, RecyclerView> recyclerViews = new HashMap<>();
    String templateType = "TEMPLET";
    /**
     * First-page results keyed by tab index; a null value makes onPageLoaded drop that category
     * and count it in failedCount.
     */
    Map<Integer, List<TemplatesBean.TemplateBean>> templatesByCategory = new HashMap<>();
    // True from a next-page request at the end of a grid until a page answers, so that it is asked once.
    boolean pageLoading;
    private final static int LOAD_PAGE_SIZE_TYPE = 2;
    private final static int CATEGORY_LIMIT = 3;
    private final static int DEFAULT_PAGE_SIZE = 4;
    private final static int MAX_PREVIEW_COUNT = 7;
    @BindView(R.id.download_fail)
    TextView downloadFail;
    /**
     * First-page answers received since the last category request; reset on account change.
     */
    private int loadedCount = 0;
    /**
     * Categories dropped by onPageLoaded; onAllCategoriesLoaded adds this back so its total
     * matches the category count before pruning.
     */
    private int failedCount = 0;
    private boolean categoriesChanged = false;

    /**
     * Must run after categories is filled. It builds one page and grid per category, installs the
     * pager and title list, and selects the first tab without animation. It then asks for page 1
     * of every category as a first request, so each answer feeds onPageLoaded's count.
     */
    final void initTabs() {
        for (int i = 0; i < categories.size(); i++) {
            View rootView = View.inflate(activity, R.layout.item_classify_template, null);
            RecyclerView recyler_classify = (RecyclerView) rootView
                    .findViewById(R.id.recyler_classify);
            recyclerViews.put(i, recyler_classify);
            recyler_classify.setLayoutManager(new StaggeredGridLayoutManager(
                    2, StaggeredGridLayoutManager.VERTICAL));
            TemplateAdapter templateAdapter = new TemplateAdapter(OrderTemplateActivity.this,
                    templates, itemWidth, templateUrls, true);
            recyler_classify.setAdapter(templateAdapter);
            recyler_classify.addItemDecoration(new SpacingDecoration(ScreenUtils.dp2px(activity, 10.0F)));
            templateAdapter.setOnItemClickListener(new TemplateItemActionListener(this));
            pageViews.add(rootView);
        }
        ViewListPagerAdapter viewpageradapter = new ViewListPagerAdapter(pageViews);
        tab_viewpager.setAdapter(viewpageradapter);

        CategoryTitleAdapter adapter = new CategoryTitleAdapter();
        template_list.setAdapter(adapter);
        template_list.setOnItemClickListener(new OrderTemplateTabItemClickListener(this));
        tab_viewpager.setCurrentItem(TAB_INDEX_FIRST, false);
        template_list.setItemChecked(TAB_INDEX_FIRST, true);

        for (int i = 0; i < categories.size(); i++) {
            requestTemplatePage(categories.get(i).id, 1, i, true);
        }
    }

    /**
     * Shows the loading dialog, which onAllCategoriesLoaded dismisses once every first page has
     * answered.
     */
    private void requestCategories() {
        LoadingDialogUtils.show(activity,"卖力加载中");
        // Timestamp in whole seconds; the token hashes a fixed prefix joined with this same
        // string, so both fields must come from one times value.
        String times = String.valueOf(System.currentTimeMillis() / 1000);
        String token = TokenUtils.hash("LOGIN_SALT_PLACEHOLDER_" + times);
        Map<String, String> data = new HashMap<>();
        data.put("times", times);
        data.put("token", token);
        data.put("type", "TEMPLET");
        // The fields travel as one JSON string under the single form key data.
        String json = new Gson().toJson(data);
        Map<String, String> params = new HashMap<>();
        params.put("data", json);
        new NetWorkUtils("https://api.service.example/home/wechat_business_api/typeGrouping.json", params,
                OrderTemplateActivity.this,
                new OrderTemplateCategoryListener(this)).doPostNetWorkRequest();
    }

    /**
     * EventBus delivers this on the main thread; after a login the counters are reset before
     * categories are requested again, so first-page counting restarts from zero.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(AccountChangeEvent event) {
        if (AppConfig.isLoggedIn()) {
            loadedCount = 0;
            failedCount = 0;
            requestCategories();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_template;
    }

    @Override
    protected void initData2() {
        titleBar.showButtons(true, true, true, true);
        titleBar.setTitle("个性模板");
        templateManager = OrderTemplateStore.getInstance(OrderTemplateActivity.this);
        itemWidth = ScreenUtils.getScreenSize(activity).x * 4 / 5;
        requestCategories();
    }

    /**
     * Ignores later-page answers; for first answers it waits until every one has arrived.
     */
    void onAllCategoriesLoaded(boolean isFirstRequest) {
        if (isFirstRequest) {
            // categories has already lost failedCount entries, so size plus failedCount equals the
            // number of first pages asked for. E.g. 5 categories with 2 failures leave 3, and
            // loadedCount 5 equals 3 + 2. Only then is the dialog dismissed and each remaining
            // grid given a scroll listener built with its tab key.
            if (loadedCount == (categories.size() + failedCount)) {
                LoadingDialogUtils.dismiss();
                Iterator<Map.Entry<Integer, RecyclerView>> ite = recyclerViews.entrySet().iterator();
                while (ite.hasNext()) {
                    Map.Entry<Integer, RecyclerView> entry = ite.next();
                    final Integer key = entry.getKey();
                    RecyclerView recyclerView = entry.getValue();
                    recyclerView
                            .addOnScrollListener(new OrderTemplateScrollListener(this, key));
                }
            }
        }
    }

    /**
     * Posts for one page of a category's templates; key, page and isFirstRequest travel with the
     * request to the page listener.
     */
    void requestTemplatePage(String id, int page, final int key, final boolean isFirstRequest) {
        String times = String.valueOf(System.currentTimeMillis() / 1000);
        String token = TokenUtils.hash("LOGIN_SALT_PLACEHOLDER_" + times);
        Map<String, String> data = new HashMap<>();
        data.put("times", times);
        data.put("token", token);
        data.put("id", id);
        data.put("page", String.valueOf(page));
        String json = new Gson().toJson(data);
        Map<String, String> params = new HashMap<>();
        params.put("data", json);
        new NetWorkUtils("https://api.service.example/home/wechat_business_api/chargeCommodity.json", params,
                OrderTemplateActivity.this, new OrderTemplatePageLoadListener(this, key, page, isFirstRequest))
                .doPostNetWorkRequest();
    }

    /**
     * hasModule 0 yields only the template's urls, and 1 adds every module's urls after them. 2
     * also puts the bottom model's urls between those two groups, and any other value yields an
     * empty list. E.g. hasModule 2 with 3 template urls, 1 bottom url and two modules of 2 urls
     * gives 3 + 1 + 4 = 8 urls.
     */
    private ArrayList<String> collectOriginalUrls(DownLoadTemplateBean downLoadTemplateBean) {
        ArrayList<String> originalUrls = new ArrayList<>();
        int currentHasModule = downLoadTemplateBean.hasModule;
        if (currentHasModule == 0) {
            for (String url : downLoadTemplateBean.editTemplateBean.data.template.originalUrl) {
                originalUrls.add(url);
            }
        } else if (currentHasModule == 1 || currentHasModule == 2) {
            for (String url : downLoadTemplateBean.editTemplateBean.data.template.originalUrl) {
                originalUrls.add(url);
            }
            if (downLoadTemplateBean.hasModule == 2) {
                for (String url : downLoadTemplateBean.editTemplateBean.data.bottomModel.originalUrl) {
                    originalUrls.add(url);
                }
            }
            for (EditTemplateBean.DataBean.ModulesBean modulesBean : downLoadTemplateBean.editTemplateBean.data.modules) {
                for (String url : modulesBean.originalUrl) {
                    originalUrls.add(url);
                }
            }
        }
        return originalUrls;
    }

    /**
     * Counts first-page answers. When the count reaches the category count, categories with a null
     * template list are removed from categories, recyclerViews, pageViews and templatesByCategory
     * together.
     */
    void onPageLoaded(boolean isFirstRequest) {
        if (isFirstRequest) {
            loadedCount++;
            if (loadedCount == categories.size()) {
                int i = 0;
                Iterator<Map.Entry<Integer, List<TemplatesBean.TemplateBean>>> iterator = templatesByCategory.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Integer, List<TemplatesBean.TemplateBean>> entry = iterator.next();
                    if (entry.getValue() == null) {
                        categoriesChanged = true;
                        // i advances only past kept entries, because each removal shifts the later
                        // items of categories and pageViews down one place.
                        categories.remove(i);
                        recyclerViews.remove(entry.getKey());
                        pageViews.remove(i);
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // from changing the map while walking it.
                        iterator.remove();
                        failedCount++;
                        continue;
                    }
                    i++;
                }
                // A new adapter over the pruned pageViews makes the pager rebuild its pages; the
                // title list only needs a refresh because it reads categories directly.
                if (categoriesChanged) {
                    ViewListPagerAdapter viewpageradapter = new ViewListPagerAdapter(pageViews);
                    tab_viewpager.setAdapter(viewpageradapter);
                    ((BaseAdapter) template_list.getAdapter()).notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Reads categories on every call, so it follows removals once notified; getItem returns the
     * category name.
     */
    class CategoryTitleAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position).categoryName;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only new rows are inflated and searched for the title view; recycled rows reuse the
            // holder stored in their tag.
            if (convertView == null) {
                convertView = View.inflate(OrderTemplateActivity.this.activity, R.layout.item_template_title, null);
                TitleHolder holder = new TitleHolder();
                holder.titleView = (RedTipTextView) convertView
                        .findViewById(R.id.template_title);
                convertView.setTag(holder);
            }
            TitleHolder holder = (TitleHolder) convertView.getTag();
            holder.titleView.setText(categories.get(position).categoryName);
            holder.titleView.setTypeface(MokuApplication.typefaces.get("STHeitiSC-Medium"));
            holder.titleView.setVisibility(View.GONE);
            return convertView;
        }
    }

    class TitleHolder {
        RedTipTextView titleView;
    }

    /**
     * Pages are the prebuilt views themselves, so instantiateItem returns the view as its key and
     * isViewFromObject compares by identity; it keeps the list it is given rather than a copy.
     */
    class ViewListPagerAdapter extends PagerAdapter {
        public List<View> views;

        public ViewListPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * A visible progress bar means a download for that item is already running, so a second tap is
     * ignored.
     */
    void downloadTemplate(TemplatesBean.TemplateBean template, final PieProgress progressBar, View maskView, ImageView previewImageView) {
        if (progressBar.getVisibility() == View.VISIBLE) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        long time = System.currentTimeMillis();
        // The millisecond times query makes each request URL distinct, and tagging with the
        // activity lets OkHttpUtils cancel the request by that tag.
        OkHttpUtils.get().tag(this).url("https://files.service.example/" + template.downloadUrl + "?times=" + time)
                .build().execute(new OrderTemplateDownloadCallback(this, progressBar, template, maskView, previewImageView));
    }

    /**
     * Starts one GET per resource url at once. Every callback shares the progress and
     * downloadComplete arrays, one slot per url at index i, and the bar's max is 100 per file,
     * e.g. 800 for 8 files. Returns early without edit template data; an empty url list sets max 0
     * and starts nothing.
     */
    void downloadResources(DownLoadTemplateBean downLoadTemplateBean) {
        if (downLoadTemplateBean.editTemplateBean == null) {
            return;
        }
        ArrayList<String> originalUrls = collectOriginalUrls(downLoadTemplateBean);
        PieProgress templateProgress = downLoadTemplateBean.templateProgress;
        float[] progress = new float[originalUrls.size()];
        int[] downloadComplete = new int[originalUrls.size()];
        templateProgress.setMax(100 * originalUrls.size());
        for (int i = 0; i < originalUrls.size(); i++) {
            String materialUrl = originalUrls.get(i);
            final String materialDownloadDir = getApplication().getFilesDir()
                    .getAbsolutePath() + "/template_cache";
            File materialPath = new File(materialDownloadDir);
            if (!materialPath.exists()) {
                materialPath.mkdirs();
            }
            // Files are named by a hash of their url, so the same resource always maps to the same
            // cache file.
            final String fileName = TokenUtils.hash(materialUrl);
            String urlStr = "https://files.service.example/" + materialUrl;
            long time = System.currentTimeMillis();
            OrderTemplateFileCallback callback = new OrderTemplateFileCallback(
                    this, materialDownloadDir, fileName, progress, i,
                    templateProgress, downloadComplete, originalUrls, downLoadTemplateBean);
            OkHttpUtils.get().url(urlStr + "?times=" + time).tag(this).build().execute(callback);
        }
    }

    /**
     * Opens the editor with the template's module flag, size and id as extras, the id converted to
     * a string.
     */
    void openEditor(TemplatesBean.TemplateBean template) {
        Intent intent = new Intent(activity, EditTemplateActivity.class);
        intent.putExtra("HASMODULE", template.hasModule);
        intent.putExtra("TEMPLATE_WIDTH", template.width);
        intent.putExtra("TEMPLATE_HEIGHT", template.height);
        intent.putExtra("TEMPLATE_ID", String.valueOf(template.id));
        intent.putExtra("EDIT_TYPE", "ORDER_TEMPLATE");
        startActivity(intent);
    }

    /**
     * Positions 0 and 1 form the top row of the two-column grid and get full spacing above;
     * everywhere else each side gets half, so neighbours sit a full spacing apart. E.g. with
     * spacing 30 px the top row gets 30 above and 15 below, other rows 15 and 15, and every item
     * 15 left and right.
     */
    class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        public SpacingDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1) {
                outRect.top = spacing;
                outRect.bottom = outRect.top / 2;
            } else {
                outRect.top = spacing / 2;
                outRect.bottom = spacing / 2;
            }
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }
    }
}
