/*
 * Shows template categories as a title list beside a ViewPager. The first page holds locally used
 * templates, the middle pages hold categories loaded from the server, and the last page holds
 * exclusive templates. onCreate reads the user's purchases and the local store, then requests the
 * category list. buildTabs reads templateCategories and the views set up in bindViews, so it can
 * only run after both are ready. Tapping a template sends it, by charge mode, purchase and VIP
 * state, to a download, the editor, a purchase dialog or a login dialog. Downloads save each asset
 * into the app's template_cache folder and report progress on a shared pie.
 */
package com.jalrodex.moku.fragment;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.TemplateAdapter;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.CustomEventUtils;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.LoginDialogHelper;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.Utils.VipPurchaseDialog;
import com.jalrodex.moku.activity.EditTemplateActivity;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.bean.BuyFeedsBean;
import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.bean.EditTemplateBean;
import com.jalrodex.moku.bean.ExclusiveBean;
import com.jalrodex.moku.bean.TemplatesBean;
import com.jalrodex.moku.db.TemplateStore;
import com.jalrodex.moku.event.UpdateEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.CommonAlertDialog;
import com.jalrodex.moku.view.MkViewPager;
import com.jalrodex.moku.view.PieProgress;
import com.jalrodex.moku.view.RedTipTextView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TemplateFragment extends BaseFragment {

    /**
     * Plain integer literals: VALUE_0 marks the first pager page, VALUE_2 is the grid span count,
     * and VALUE_0 to VALUE_2 are the hasModule cases.
     */
    private static final int VALUE_0 = 0;
    private static final int VALUE_1 = 1;
    private static final int VALUE_2 = 2;
    private static final int VALUE_3 = 3;
    private static final int VALUE_4 = 4;
    private static final int VALUE_5 = 5;
    private static final int VALUE_6 = 6;
    private static final int VALUE_7 = 7;
    MkViewPager tabViewPager;
    TemplatePagerAdapter pagerAdapter;
    private TitleAdapter titleAdapter;
    private ListView templateList;
    TextView failView;
    /**
     * Server categories, where category i appears at tab i+1 because tab 0 is the local list.
     */
    List<TemplatesBean> templateCategories;//ViewPager缩略图
    /**
     * Refilled by setExclusiveTemplates, which clears it first, and shown on the last page.
     */
    List<TemplatesBean.TemplateBean> exclusiveTemplates = new ArrayList();
    /**
     * Rebuilt in onCreate from the JSON strings held in the store.
     */
    List<TemplatesBean.TemplateBean> localTemplates = new ArrayList();//本地历史缩略图
    Handler handler = new TemplateMessageHandler(this);
    int userId;
    //本地化数据库
    TemplateStore templateStore;
    private boolean isOtherJump;
    /**
     * Ids the user has bought, taken from the application's buy-feeds bean when logged in, and
     * passed to every TemplateAdapter in buildTabs.
     */
    ArrayList<String> purchasedIds = new ArrayList();
    boolean pendingRefresh = false;
    private List<String> titles = new ArrayList<>();
    private List<View> pageViews = new ArrayList<>();
    List<TemplateAdapter> adapters = new ArrayList<>();
    /**
     * Set in bindViews and handed to every adapter built in buildTabs.
     */
    private float pageWidth;
    int selectedTabIndex = 0;
    /**
     * onCreate sets this empty, which makes buildTabs select tab 1, the first category.
     */
    private String selectedTemplateId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isOtherJump = false;
        this.selectedTemplateId = "";
        LoadingDialogUtils.show(getContext());
        if(AppConfig.isLoggedIn()) {
            this.userId = AppConfig.userInfo.getUserid();
            // The cast assumes the host application is a MokuApplication. Its template list
            // replaces the empty purchase list only when both the bean and the list are present.
            BuyFeedsBean buyFeedsBean = ((MokuApplication)getActivity().getApplication()).buyFeedsBean;
            if (buyFeedsBean != null && buyFeedsBean.template != null) {
                this.purchasedIds = (ArrayList<String>) buyFeedsBean.template;
            }
        }
        this.templateStore = TemplateStore.getInstance(getActivity());
        // Each stored string is a Gson-serialized TemplateBean, the form that openTemplate writes
        // with updateUserTemplate.
        List<String> localData = this.templateStore.getUserTemplates();
        Gson gson = new Gson();
        this.localTemplates.clear();
        for (String eachStr : localData) {
            TemplatesBean.TemplateBean category = gson.fromJson(eachStr, TemplatesBean.TemplateBean.class);
            this.localTemplates.add(category);
        }
        // The request starts before any view exists; its listener receives this fragment so it can
        // act on the reply.
        this.requestTemplateList();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run before buildTabs, which uses tabViewPager and templateList.
        this.bindViews();
    }

    /**
     * Free templates, bought templates and VIP-free templates are downloaded if the store lacks
     * them and opened otherwise. Other charged templates open the purchase dialog for a logged-in
     * user, and a logged-out user gets the login dialog.
     */
    class TemplateItemClickListener implements TemplateAdapter.TemplateClickListener {

        @Override
        public void onItemClick(TemplatesBean.TemplateBean templatePosBean, int position, PieProgress pie, View overlay, ImageView layerImage) {
            if ("FREE".equals(templatePosBean.chargeMode)) {
                if (!templateStore.hasTemplate(templatePosBean.id)) {
                    downloadTemplate(templatePosBean, pie, overlay, layerImage);
                } else {
                    openTemplate(templatePosBean);
                }
            } else if(AppConfig.isLoggedIn()) {
                if (purchasedIds.contains(templatePosBean.id)) {
                    if (!templateStore.hasTemplate(templatePosBean.id)) {
                        downloadTemplate(templatePosBean, pie, overlay, layerImage);
                    } else {
                        openTemplate(templatePosBean);
                    }
                } else if (AppConfig.isVip()) {
                    // Only the exact string "0.00" counts as free for a VIP, so a vipPrice of "0"
                    // or "0.0" goes to purchase.
                    if ("0.00".equals(templatePosBean.vipPrice)) {
                        if (!templateStore.hasTemplate(templatePosBean.id)) {
                            downloadTemplate(templatePosBean, pie, overlay, layerImage);
                        } else {
                            openTemplate(templatePosBean);
                        }
                    } else {
                        startPurchase(getActivity(), templatePosBean.sellPrice, templatePosBean.vipPrice, templatePosBean.id, "TEMPLET");
                    }
                } else {
                    startPurchase(getActivity(), templatePosBean.sellPrice, templatePosBean.vipPrice, templatePosBean.id, "TEMPLET");
                }
            } else {
                LoginDialogHelper.showLoginDialog(getActivity());
            }
        }
    }

    /**
     * Cached in each recycled title row's tag so the row's view is looked up only once.
     */
    class TitleViewHolder {
        RedTipTextView titleView;

    }

    /**
     * Serves page views that were already built, by position; pages are only attached and
     * detached, never inflated here.
     */
    class TemplatePagerAdapter extends PagerAdapter {
        private List<View> pageViews;
        /**
         * How many of the following getItemPosition calls still report POSITION_NONE after a
         * notify.
         */
        private int pendingNotifyCount = 0;

        TemplatePagerAdapter(List<View> pageViews) {
            this.pageViews = pageViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(this.pageViews.get(position));
        }

        @Override
        public int getCount() {
            return this.pageViews.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // After notifyDataSetChanged, the next getCount() calls return POSITION_NONE, so the
            // ViewPager destroys and re-instantiates each page and the empty-state checks in
            // instantiateItem run again. For example, with 5 pages the first five calls get
            // POSITION_NONE and then the default answer resumes.
            if (pendingNotifyCount > 0) {
                pendingNotifyCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Page 0 shows its empty hint when there are no local templates. The last page shows
            // its hint unless the user is logged in and has exclusive templates. Middle pages need
            // no check.
            if (position == VALUE_0) {
                LinearLayout noneView = this.pageViews.get(position).findViewById(R.id.ll_none_template);
                if (localTemplates.size() == 0) {
                    noneView.setVisibility(View.VISIBLE);
                } else {
                    noneView.setVisibility(View.GONE);
                }
            } else if (position == this.pageViews.size() - 1) {
                ImageView noneView = this.pageViews.get(position).findViewById(R.id.iv_none_exclusive);
                if (AppConfig.isLoggedIn() && exclusiveTemplates.size() != 0) {
                    noneView.setVisibility(View.GONE);
                } else {
                    noneView.setVisibility(View.VISIBLE);
                }
            }
            container.addView(this.pageViews.get(position));
            // The page view itself serves as the page key, which isViewFromObject compares by
            // identity.
            return this.pageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void notifyDataSetChanged() {
            // The count is set before super, so the getItemPosition calls that super triggers
            // already see it.
            this.pendingNotifyCount = this.getCount();
            super.notifyDataSetChanged();
        }
    }

    /**
     * Positions 0 and 1, the first row of the two-column grid, get the full spacing on top and
     * half of it below. Every other cell gets half above and half below, and every cell gets half
     * on each side. With 10 px, the first row gets top 10 and bottom 5, the rest 5 and 5; with an
     * odd 15 px, integer division gives 7.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        SpaceItemDecoration(int space) {
            this.spacing = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View parent, RecyclerView view, RecyclerView.State state) {
            if (view.getChildLayoutPosition(parent) == 0 || view.getChildLayoutPosition(parent) == 1) {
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

    /**
     * Lists the tab titles. The first and last title views are hidden. A category title is shown
     * only while the id of its first template differs from the id saved for that category.
     */
    class TitleAdapter extends BaseAdapter {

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
        public View getView(int position, View view, ViewGroup parent) {
            TitleViewHolder titleViewHolder = null;
            if (view == null) {
                view = View.inflate(context, R.layout.item_template_title, null);
                titleViewHolder = new TitleViewHolder();
                titleViewHolder.titleView = view.findViewById(R.id.template_title);
                view.setTag(titleViewHolder);
            } else {
                titleViewHolder = (TitleViewHolder) view.getTag();
            }
            titleViewHolder.titleView.setText(titles.get(position));
            titleViewHolder.titleView.setTypeface(MokuApplication.typefaces.get("STHeitiSC-Medium"));
            if (position == 0) {
                titleViewHolder.titleView.setVisibility(View.GONE);
            } else if (position == titles.size() - 1) {
                titleViewHolder.titleView.setVisibility(View.GONE);
            } else {
                // Row i maps to category i-1 because row 0 is the local tab.
                TemplatesBean category = templateCategories.get(position - 1);
                // The saved id is kept in the Template_config preferences, keyed by category name,
                // and written by refreshCategoryTitle.
                String isReadCategory = SharedPrefsUtils.getString2(context, "Template_config", category.categoryName, "");
                if (!category.template.get(0).id.equals(isReadCategory)) {
                    titleViewHolder.titleView.setVisibility(View.VISIBLE);
                } else {
                    titleViewHolder.titleView.setVisibility(View.GONE);
                }
            }
            return view;
        }
    }

    final void refreshCategoryTitle(int index) {
        // Index 0 and the last index are the local and exclusive tabs, which have no category.
        if (index != 0 && index != this.titles.size() - 1) {
            TemplatesBean category = this.templateCategories.get(index - 1);
            String recommendTemplateId = SharedPrefsUtils.getString2(this.context, "Template_config", category.categoryName, "");
            // When the first template id differs from the saved one, the list is refreshed and the
            // id saved. The ListView redraws on a later layout pass, so that pass sees the saved
            // id and hides the title. Nothing is saved while titleAdapter is null, that is, before
            // buildTabs.
            if (!category.template.get(0).id.equals(recommendTemplateId)) {
                if (this.titleAdapter != null) {
                    this.titleAdapter.notifyDataSetChanged();
                    SharedPrefsUtils.putString(this.context, "Template_config", category.categoryName, category.template.get(0).id);
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.template_layout;
    }

    /**
     * Rebuilds the titles, pages and adapters from templateCategories, one page per title: local
     * first, then the categories, then exclusive. Each page is a two-column staggered grid. It
     * ends by selecting selectedTabIndex.
     */
    final void buildTabs() {
        this.titles.clear();
        this.pageViews.clear();
        this.adapters.clear();
        this.titles.add("最近使用");
        for (int e = 0; e < this.templateCategories.size(); ++e) {
            this.titles.add(this.templateCategories.get(e).categoryName);
            // This stores the category's list index e, and the +1 below turns it into a tab index;
            // for example, a match at e=2 selects tab 3.
            if (this.templateCategories.get(e).id.equals(this.selectedTemplateId)) {
                this.selectedTabIndex = e;
            }
        }
        this.titles.add("团队专属");
        if (TextUtils.isEmpty(this.selectedTemplateId)) {
            this.selectedTabIndex = 1;
        } else {
            this.selectedTabIndex += 1;
        }
        View pageView = null;
        RecyclerView categoryList = null;
        LayoutInflater inflater = LayoutInflater.from(this.getActivity());
        for (int dataprovider = 0; dataprovider < this.titles.size(); ++dataprovider) {
            pageView = inflater.inflate(R.layout.item_classify_template, null);
            categoryList = pageView.findViewById(R.id.recyler_classify);
            categoryList.setLayoutManager(new StaggeredGridLayoutManager(VALUE_2, StaggeredGridLayoutManager.VERTICAL));
            TemplateAdapter categoryAdapter = null;
            if (dataprovider == 0) {
                categoryAdapter = new TemplateAdapter(this.getContext(), this.localTemplates, pageWidth, this.purchasedIds, false);
            } else if (dataprovider == titles.size() - 1) {
                categoryAdapter = new TemplateAdapter(this.getContext(), this.exclusiveTemplates, pageWidth, this.purchasedIds, false);
            } else {
                categoryAdapter = new TemplateAdapter(getContext(), this.templateCategories.get(dataprovider - 1).template, pageWidth, this.purchasedIds, false);
            }
            adapters.add(categoryAdapter);
            categoryList.setAdapter(categoryAdapter);
            // Each page's list is newly inflated, so it carries exactly one decoration of 10 dp.
            categoryList.addItemDecoration(new TemplateFragment.SpaceItemDecoration(ScreenUtils.dp2px(context, 10)));
            categoryList.setItemAnimator(new DefaultItemAnimator());
            categoryAdapter.setOnItemClickListener(new TemplateFragment.TemplateItemClickListener());
            // Long-click handling is chosen by title, so only pages titled like the first tab get
            // it.
            if ("最近使用".equals(titles.get(dataprovider))) {
                categoryAdapter.setOnItemLongClickListener(new TemplateAdapterCallback(this, categoryAdapter));
            }
            pageViews.add(pageView);
        }
        // The pager adapter wraps the pageViews list itself, not a copy.
        this.pagerAdapter = new TemplatePagerAdapter(this.pageViews);
        this.tabViewPager.setAdapter(this.pagerAdapter);
        this.titleAdapter = new TemplateFragment.TitleAdapter();
        this.templateList.setAdapter(this.titleAdapter);
        this.templateList.setOnItemClickListener(new TemplateTabClickListener(this));
        this.selectCurrentTab();
    }

    /**
     * Posts a request for the user's exclusive templates. The token is derived through TokenUtils
     * from a fixed prefix, the user id and the millisecond timestamp. The id, timestamp, token and
     * type are then sent as one JSON string under the data field, and TemplateExclusiveListener
     * handles the reply.
     */
    final void fetchExclusiveTemplates() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String userIdStr = String.valueOf(this.userId);
        String signatureToken = TokenUtils.getToken("YOUR_VERIFY_SALT_" + userIdStr + timestamp);
        HashMap payload = new HashMap();
        payload.put("userid", userIdStr);
        payload.put("times", timestamp);
        payload.put("token", signatureToken);
        payload.put("type", "TEMPLET");
        String responseTimePoint = new Gson().toJson(payload);
        HashMap postParams = new HashMap();
        postParams.put("data", responseTimePoint);
        (new NetWorkUtils("https://napp.feeds.example/tool_feeds_api/exclusive.json", postParams, this, new TemplateExclusiveListener(this))).doPostNetWorkRequest();
    }

    /**
     * The timestamp query parameter makes each URL unique, alongside the no-cache GET, so a fresh
     * list is fetched.
     */
    private void requestTemplateList() {
        (new NetWorkUtils("http://files.templates.example/App/Admin/interface/template/template.json?times=" + System.currentTimeMillis(), null, this, new TemplateLoadListener(this))).doGetNoCacheNetWorkRequest();
    }

    private void bindViews() {
        int screenWidth = ScreenUtils.getScreenSize(this.context).x;
        // Four fifths of the screen width in integer math; for example, a 1080 px screen gives
        // (1080*4)/5 = 864.
        pageWidth = ((screenWidth * 4) / 5);
        this.tabViewPager = this.rootView.findViewById(R.id.tab_viewpager);
        this.templateList = this.rootView.findViewById(R.id.template_list);
        this.failView = this.rootView.findViewById(R.id.download_fail);
    }

    /**
     * Moves the pager without animation, checks the matching title row, and records that category
     * as seen.
     */
    private void selectCurrentTab() {
        this.tabViewPager.setCurrentItem(this.selectedTabIndex, false);
        this.templateList.setItemChecked(this.selectedTabIndex, true);
        this.refreshCategoryTitle(this.selectedTabIndex);
    }

    /**
     * Gathers asset paths according to hasModule. Case 0 takes only the template's originalUrl
     * list. Case 1 adds every module's list, and case 2 also adds the bottom model's list, placed
     * between the template and module lists. Any other value gives an empty list.
     */
    private ArrayList<String> collectDownloadUrls(DownLoadTemplateBean downloadData) {
        ArrayList downloadUrls = new ArrayList();
        Iterator modules;
        EditTemplateBean.DataBean.ModulesBean module;
        if (downloadData.hasModule == VALUE_0) {
            for (String url : downloadData.editTemplateBean.data.template.originalUrl) {
                downloadUrls.add(url);
            }
        } else if (downloadData.hasModule == VALUE_1 || downloadData.hasModule == VALUE_2) {
            for (String url : downloadData.editTemplateBean.data.template.originalUrl) {
                downloadUrls.add(url);
            }
            if (downloadData.hasModule == VALUE_2) {
                for (String url : downloadData.editTemplateBean.data.bottomModel.originalUrl) {
                    downloadUrls.add(url);
                }
            }
            modules = downloadData.editTemplateBean.data.modules.iterator();
            while (modules.hasNext()) {
                module = (EditTemplateBean.DataBean.ModulesBean) modules.next();
                for (String imageUrl : module.originalUrl) {
                    downloadUrls.add(imageUrl);
                }
            }
        }
        return downloadUrls;
    }

    /**
     * Copies each exclusive item field by field into a TemplateBean so the last page can show it
     * like other templates.
     */
    void setExclusiveTemplates(List<ExclusiveBean.TemplatBean> exclusive) {
        TemplatesBean templatesBean = new TemplatesBean();
        this.exclusiveTemplates.clear();
        for (int i = 0; i < exclusive.size(); i++) {
            ExclusiveBean.TemplatBean item = exclusive.get(i);
            // TemplateBean is an inner class, so it needs an enclosing TemplatesBean instance; the
            // one created above serves that purpose.
            TemplatesBean.TemplateBean temp = templatesBean.new TemplateBean();
            temp.chargeMode = item.chargeMode;
            temp.downloadUrl = item.downloadUrl;
            temp.thumbnailUrl = item.thumbnailUrl;
            temp.hasModule = item.hasModule;
            temp.width = item.width;
            temp.height = item.height;
            temp.id = item.id;
            temp.sellPrice = item.sellPrice;
            temp.vipPrice = item.vipPrice;
            temp.groupuserid = item.groupuserid;
            this.exclusiveTemplates.add(temp);
        }

    }

    /**
     * Starts one GET per asset of a parsed template description and returns at once when no edit
     * bean was parsed. The pie's maximum is 100 per asset, so 3 assets give 300. Every download
     * callback receives the same totalUrl and errorTotalUrl arrays, sized to the asset count,
     * along with its own asset index and the pie.
     */
    void onTemplateDownloaded(DownLoadTemplateBean downloadData) {
        if (downloadData.editTemplateBean == null) {
            return;
        }
        ArrayList downloadUrls = this.collectDownloadUrls(downloadData);
        PieProgress activity = downloadData.templateProgress;
        float[] totalUrl = new float[downloadUrls.size()];
        int[] errorTotalUrl = new int[downloadUrls.size()];
        activity.setMax(downloadUrls.size() * 100);
        for (int appContext = 0; appContext < downloadUrls.size(); ++appContext) {
            String url = (String) downloadUrls.get(appContext);
            String cacheDir = this.getActivity().getApplication().getFilesDir().getAbsolutePath() + "/template_cache";
            File parentFile = new File(cacheDir);
            // The cache folder is created only when missing, so later iterations skip mkdirs.
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            String fileName = TokenUtils.getToken(url);
            String templateUrlPrefix = "http://files.templates.example/";
            String fileUrl = templateUrlPrefix + url;
            long lastRequestTime = System.currentTimeMillis();
            // The file name is derived from the asset path through TokenUtils. The timestamp query
            // parameter gives each request a unique URL, and the fragment tag groups the requests
            // under this fragment in OkHttpUtils.
            OkHttpUtils.get().url(fileUrl + "?times=" + lastRequestTime).tag(this).build().execute(new TemplateDownloadCallback(this, cacheDir, fileName, totalUrl, appContext, activity, errorTotalUrl, downloadUrls, downloadData));
        }
    }

    public void confirmDelete(int position, final String uuid, final TemplateAdapter adapter) {
        CommonAlertDialog builder = new CommonAlertDialog(this.context);
        // Only the confirm button carries a listener, which receives the record's uuid, the
        // adapter and the position; cancel just closes the dialog.
        builder.setTitle("是否删除该记录").insertButton("取消", null).addButton("确定", new TemplateDeleteClickListener(this, uuid, adapter, position));
    }

    private void downloadTemplate(TemplatesBean.TemplateBean template, PieProgress pieProgress, View overlay, ImageView layerImage) {
        // Visibility 0 is View.VISIBLE, so a visible pie means this item's download is already
        // running, and repeated taps are ignored.
        if (pieProgress.getVisibility() != 0) {
            pieProgress.setVisibility(View.VISIBLE);
            long lastRequestTime = System.currentTimeMillis();
            String jsonDownloadUrl = "http://files.templates.example/" + template.downloadUrl + "?times=" + lastRequestTime;
            OkHttpUtils.get().tag(this).url(jsonDownloadUrl).build().execute(new TemplateJsonCallback(this, pieProgress, template, overlay, layerImage));
        }
    }

    private void openTemplate(TemplatesBean.TemplateBean template) {
        // Integer.parseInt throws NumberFormatException if the id is not numeric, which would stop
        // the editor from being launched.
        CustomEventUtils.recordClick("template", "toolfeedsid=" + Integer.parseInt(template.id), template.downloadUrl, template.id, false, null, null);
        Intent editTemplate = new Intent(this.getContext(), EditTemplateActivity.class);
        editTemplate.putExtra("HASMODULE", template.hasModule);
        editTemplate.putExtra("TEMPLATE_WIDTH", template.width);
        editTemplate.putExtra("TEMPLATE_HEIGHT", template.height);
        editTemplate.putExtra("TEMPLATE_ID", String.valueOf(template.id));
        editTemplate.putExtra("other_jump", this.isOtherJump);
        this.startActivity(editTemplate);
        // Only a template that is not already the newest local entry is rewritten and announced,
        // so repeated opens skip the store write and the UpdateEvent.
        if (!this.templateStore.isLatestUserTemplate(template.id)) {
            Gson gsonJson = new Gson();
            String jsonTemplate = gsonJson.toJson(template);
            this.templateStore.updateUserTemplate(template.id, jsonTemplate);
            EventBus.getDefault().post(new UpdateEvent());
        }
    }

    private void startPurchase(Context context, String price, String vipPrice, String id, String type) {
        (new VipPurchaseDialog(context)).show(price, vipPrice, id, type);
    }
}
