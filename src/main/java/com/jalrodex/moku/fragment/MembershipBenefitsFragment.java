/*
 * Builds the VIP benefits screen: a grid of entry icons, three horizontal rows for templates,
 * stickers and watermarks, and a card for the user's wiki entry. initListeners sizes the grid from
 * the screen width and attaches adapters over the shared lists. It then starts the wiki,
 * privilege, template, sticker and watermark requests, each handing this fragment to its own
 * listener object. Clicks go through openEntry, which picks a screen from a type string and checks
 * login and VIP state where needed. A template opens in the editor only once OrderTemplateStore
 * has it; otherwise its JSON and then every file it lists are downloaded into template_cache
 * first.
 */
package com.jalrodex.moku.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalrodex.moku.Adapter.EndlessRecyclerViewAdapter;
import com.jalrodex.moku.Adapter.EndlessRecyclerViewAdapters;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.GuideViewHelper;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.SharedPrefsUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.Utils.WikiVipDialog;
import com.jalrodex.moku.activity.BuildWikipediaActivity;
import com.jalrodex.moku.activity.EditTemplateActivity;
import com.jalrodex.moku.activity.LoginActivity;
import com.jalrodex.moku.activity.OrderTemplateActivity;
import com.jalrodex.moku.activity.PersonalStickerActivity;
import com.jalrodex.moku.activity.PersonalWaterMarketActivity;
import com.jalrodex.moku.activity.TeamActivity;
import com.jalrodex.moku.activity.ToolActivity;
import com.jalrodex.moku.activity.WebDisplayActivity;
import com.jalrodex.moku.activity.WebViewActivity;
import com.jalrodex.moku.activity.WikiTeamDetailActivity;
import com.jalrodex.moku.base.BaseFragment;
import com.jalrodex.moku.bean.DownLoadTemplateBean;
import com.jalrodex.moku.bean.EditTemplateBean;
import com.jalrodex.moku.bean.MyWikiEntryBean;
import com.jalrodex.moku.bean.SellerWaterMarker;
import com.jalrodex.moku.bean.StickerPicture;
import com.jalrodex.moku.bean.TemplatesBean;
import com.jalrodex.moku.bean.VipEntryBean;
import com.jalrodex.moku.db.OrderTemplateStore;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//会员权益
public class MembershipBenefitsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.entry)
    GridView gridView;

    @BindView(R.id.iv_more1)
    TextView ivMore1;
    @BindView(R.id.iv_more2)
    TextView ivMore2;
    @BindView(R.id.iv_more3)
    TextView ivMore3;
    @BindView(R.id.iv_more4)
    TextView ivMore4;
    @BindView(R.id.iv_wiki_logo)
    ImageView ivWikiLogo;
    @BindView(R.id.iv_wiki_state)
    ImageView ivWikiState;
    @BindView(R.id.ll_vip_privilege_guide)
    LinearLayout llVipPrivilege;
    @BindView(R.id.ll_wiki_guide)
    LinearLayout llWikiGuide;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;
    @BindView(R.id.rcy)
    RecyclerView rcy;

    @BindView(R.id.rcy1)
    RecyclerView rcy1;
    @BindView(R.id.rcy2)
    RecyclerView rcy2;

    @BindView(R.id.rl_wiki_msg)
    RelativeLayout rlWikiMsg;
    @BindView(R.id.ll_sticker_guide)
    LinearLayout stickerGuide;
    @BindView(R.id.ll_template_guide)
    LinearLayout templateGuide;
    @BindView(R.id.tv_wiki_content)
    TextView tvWikiContent;
    @BindView(R.id.tv_wiki_title)
    TextView tvWikiTitle;
    @BindView(R.id.ll_watermark_guide)
    LinearLayout watermarkGuide;

    EndlessRecyclerViewAdapter stickerAdapter;

    EndlessRecyclerViewAdapters templateAdapter;

    EndlessRecyclerViewAdapter watermarkAdapter;

    /**
     * Read by onEventMainThread, which appends path to the static host prefix and passes json
     * unchanged to the tool screen; both stay null until assigned.
     */
    String path;
    String json;

    OrderTemplateStore templateCache;

    VipEntryAdapter entryAdapter;

    /**
     * Keys compared in openEntry to choose a destination; a type matching none of them makes
     * openEntry do nothing.
     */
    private String templateType="template";
    private String watermarkType="watermark";
    private String stickerType="sticker";
    private String cloudType="cloud";
    private String webType="web";
    private String baikeType="baike";

    /**
     * Taken once when the fragment is created and appended as the times query to the list and
     * template-JSON requests, so repeated calls from one instance send the same value;
     * downloadTemplateFiles uses the current time per file instead.
     */
    private long startTime = System.currentTimeMillis();

    /**
     * Pixel width used by VipEntryAdapter to size its square cells; it is 0 until initListeners
     * runs.
     */
    private int screenWidth;
    int screenHeight;

    /**
     * Read by the wiki card click: when isMyWikiTeam is true, wikiItemId goes to the detail screen
     * as a string and reviewStatus as an int.
     */
    int reviewStatus;
    int wikiItemId;
    boolean isMyWikiTeam;

    /**
     * templates and watermarks are indexed directly by onTemplateClick and downloadWatermark, so a
     * clicked index must be valid for the current list or get throws.
     */
    List<VipEntryBean> vipEntries = new ArrayList<>();
    List<TemplatesBean.TemplateBean> templates = new ArrayList<>();
    List<StickerPicture.DataBean.PackagesBean> stickerPackages = new ArrayList<>();
    List<SellerWaterMarker.WaterMarkBean> watermarks = new ArrayList<>();

    /**
     * Final, so these references cannot be swapped after being passed to the sticker and watermark
     * adapters in initListeners.
     */
    final List<String> stickerUrls = new ArrayList<>();
    final List<String> watermarkUrls = new ArrayList<>();

    /**
     * EventBus delivers here on the main thread for any posted ArrayList, since it matches on the
     * event's class. The images are forwarded with the current path and json to ToolActivity under
     * entry mode personal_water.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ArrayList<String> images) {
        Intent editIntent = new Intent(context, ToolActivity.class);
        editIntent.putExtra("entry_home", "personal_water");
        editIntent.putExtra("url", "http://static.example/" + path);
        editIntent.putExtra("json", json);
        editIntent.putStringArrayListExtra("images", images);
        startActivity(editIntent);

    }

    /**
     * Butter Knife binds this to the four more buttons and the wiki card; each more button opens
     * its section through openEntry with no URL, then calls trackEvent with its own label.
     */
    @Override
    @OnClick({R.id.iv_more1, R.id.iv_more2, R.id.iv_more3, R.id.iv_more4, R.id.rl_wiki_msg})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_more1:
                openEntry(templateType, null);
                trackEvent("vip-专属模板查看更多");
                break;
            case R.id.iv_more2:
                openEntry(stickerType, null);
                trackEvent("vip-专属贴纸查看更多");
                break;
            case R.id.iv_more3:
                openEntry(watermarkType, null);
                trackEvent("vip-专属水印查看更多");
                break;
            case R.id.iv_more4:
                openEntry(baikeType, null);
                trackEvent("vip-创建我的微商百科");
                break;
            case R.id.rl_wiki_msg:
                // Only an existing wiki entry opens the detail screen; otherwise the card starts
                // the same creation flow as the fourth more button.
                if (isMyWikiTeam){
                    Intent intent1=new Intent(context, WikiTeamDetailActivity.class);
                    intent1.putExtra("ISMYWIKITEAM",true);
                    intent1.putExtra("WIKIITEMID",String.valueOf(wikiItemId));
                    intent1.putExtra("REVIEW",reviewStatus);
                    startActivity(intent1);
                }else {
                    openEntry(baikeType,null);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(AccountChangeEvent event){
        refreshWikiEntries();
    }

    /**
     * index must lie within watermarks or get throws. The loading dialog is shown before the
     * request, and the callback receives this fragment to handle the reply.
     */
    final void downloadWatermark(int index){
        SellerWaterMarker.WaterMarkBean waterMarkBean=watermarks.get(index);
        String downloadPath=waterMarkBean.getDownloadUrl();
        LoadingDialogUtils.show(context,"正在加载...");
        OkHttpUtils.get().url("http://static.example/"+downloadPath).build().execute(new MembershipWaterResponseCallback(this));
    }

    /**
     * Shows the first-run guide only while the WIKI_GUIDE/member_ship flag reads false. Each
     * caption maps to a one-entry map from an anchor view to that view's id, and context is cast
     * to Activity for the helper, so the cast throws if it is not one.
     */
    private void showGuides() {
        //新用户引导
        boolean isUsed = SharedPrefsUtils.getBoolean2(context, "WIKI_GUIDE", "member_ship", false);
        if (isUsed) {
            return;
        }
        Map<String, Map<View, Integer>> anchorMap = new HashMap<>();
        Map<View, Integer> member_privilege = new HashMap<>();
        member_privilege.put(llVipPrivilege, R.id.ll_vip_privilege_guide);
        anchorMap.put("点击进入会员特权", member_privilege);

        Map<View, Integer> wiki_guide = new HashMap<>();
        wiki_guide.put(llWikiGuide, R.id.ll_wiki_guide);
        anchorMap.put("点击创建我的微商百科", wiki_guide);

        Map<View, Integer> template_guides = new HashMap<>();
        template_guides.put(templateGuide, R.id.ll_template_guide);
        anchorMap.put("点击进入更多专属模板", template_guides);

        Map<View, Integer> image_guides = new HashMap<>();
        image_guides.put(stickerGuide, R.id.ll_sticker_guide);
        anchorMap.put("点击进入更多专属贴纸", image_guides);

        Map<View, Integer> watermark_guides = new HashMap<>();
        watermark_guides.put(watermarkGuide, R.id.ll_watermark_guide);
        anchorMap.put("点击进入更多专属水印", watermark_guides);

        GuideViewHelper guideHelper = new GuideViewHelper();
        guideHelper.attachAnchors(anchorMap, (Activity) context);
        guideHelper.showMemberPrivilegeGuide(new MembershipScrollCallback(this,guideHelper));
    }

    /**
     * The only request here that shows the loading dialog before it starts.
     */
    private void requestVipPrivileges() {
        LoadingDialogUtils.show(context, "正在加载...");
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/vip/vipPrivileges/getPrivilegesData.json" + "?times=" + startTime, null, this, new MembershipDataListener(this));
        netWorkUtils.doGetNetWorkRequest();

    }

    /**
     * When logged out no request is sent: the card resets to the create prompt, the state icon
     * hides, and isMyWikiTeam is cleared so a tap starts creation.
     */
    private void refreshWikiEntries() {
        if (!AppConfig.isLoggedIn()) {
            isMyWikiTeam=false;
            tvWikiTitle.setText("创建微商百科标题");
            tvWikiContent.setText("点击创建我的第一个微商百科");
            ivWikiLogo.setImageResource(R.drawable.icon_add_two);
            ivWikiState.setVisibility(View.GONE);
            return;
        }

        Map<String, String> params = new HashMap<>();
        // The data value is built by string concatenation, so user id 42 gives {'userid':42}.
        params.put("data", "{'userid':" + String.valueOf(AppConfig.userInfo.getUserid()) + "}");
        NetWorkUtils networkUtils = new NetWorkUtils("https://api.example/wiki/wiki_api/listEntryByUserId.json", params, this, new MembershipWikiListener(this));
        networkUtils.doPostNetWorkRequest();

    }

    private void requestStickers() {
        NetWorkUtils networkUtils = new NetWorkUtils("https://api.example/vip/vipSticker/getStickerData.json" + "?times=" + startTime, null, this, new MembershipStickerListener(this));
        networkUtils.doGetNetWorkRequest();
    }

    private void requestTemplates() {
        NetWorkUtils networkUtils = new NetWorkUtils("https://api.example/vip/vipTemplet/getTempletData.json" + "?times=" + startTime, null, this, new MembershipTemplateListener(this));
        networkUtils.doGetNetWorkRequest();

    }

    private void requestWatermarks() {
        NetWorkUtils networkUtils = new NetWorkUtils("https://api.example/vip/vipWaterMark/getWaterMarkData.json" + "?times=" + startTime, null, this, new MembershipWaterMarkListener(this));
        networkUtils.doGetNetWorkRequest();

    }

    /**
     * Screen size is read first because the grid adapter sizes cells from screenWidth; every
     * adapter and click listener is attached before the five requests are issued in order.
     */
    @Override
    public void initListeners() {
        screenWidth = ScreenUtils.getScreenSize(context).x;
        screenHeight = ScreenUtils.getScreenSize(context).y;
        //会员整体操作入口
        entryAdapter = new VipEntryAdapter();
        gridView.setAdapter(entryAdapter);
        gridView.setOnItemClickListener(new MembershipItemClickListener(this));
        //推荐模板
        rcy.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        templateAdapter = new EndlessRecyclerViewAdapters(context, templates);
        rcy.setAdapter(templateAdapter);
        templateAdapter.setOnItemClickListener(new MembershipDetailClickListener(this));
        //推荐贴纸
        rcy1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rcy1.setHasFixedSize(true);
        stickerAdapter = new EndlessRecyclerViewAdapter(context, stickerUrls);
        rcy1.setAdapter(stickerAdapter);
        stickerAdapter.setOnItemClickListener(new MembershipStickerClickListener(this));
        //推荐水印
        rcy2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rcy2.setHasFixedSize(true);
        watermarkAdapter = new EndlessRecyclerViewAdapter(context, watermarkUrls);
        rcy2.setAdapter(watermarkAdapter);
        watermarkAdapter.setOnItemClickListener(new MembershipActionClickListener(this));

        refreshWikiEntries();
        requestVipPrivileges();
        requestTemplates();
        requestStickers();
        requestWatermarks();
        trackEvent("进入vip页面");
    }

    // Lets the listener classes reach the private openEntry.
    static void startEntry(MembershipBenefitsFragment fragment, String type, String url) {
        fragment.openEntry(type, url);
    }

    //点击专属模板具体某一个模板
    final void onTemplateClick(int index) {
        templateCache = OrderTemplateStore.getInstance(context);
        TemplatesBean.TemplateBean bean = templates.get(index);
        trackEvent("vip-专属模板", "模板类型", bean.id);
        if (!templateCache.hasTemplate(bean.id)) {
            downloadTemplate(bean);
        } else {
            openTemplateEditor(bean);
        }
    }

    //定订单模板进入编辑界面
    final void openTemplateEditor(TemplatesBean.TemplateBean bean){
        Intent intent = new Intent(context, EditTemplateActivity.class);
        intent.putExtra("HASMODULE", bean.hasModule);
        intent.putExtra("TEMPLATE_WIDTH", bean.width);
        intent.putExtra("TEMPLATE_HEIGHT", bean.height);
        // The id is sent as a string, while hasModule, width and height keep their bean types.
        intent.putExtra("TEMPLATE_ID", String.valueOf(bean.id));
        intent.putExtra("EDIT_TYPE", "ORDER_TEMPLATE");
        startActivity(intent);
    }

    // Lets the download callbacks reach the private downloadTemplateFiles.
    static void startTemplateFilesDownload(MembershipBenefitsFragment fragment, DownLoadTemplateBean downLoadTemplateBean,
            TemplatesBean.TemplateBean bean) {
        fragment.downloadTemplateFiles(downLoadTemplateBean, bean);
    }

    //点击不同条目处的操作，跳转到不同模块
    private void openEntry(String type,String url) {
        Intent intent;
    if (templateType.equals(type)){
        startActivity(new Intent(context, OrderTemplateActivity.class));
        trackEvent("vip-专属模板");
    }else if (stickerType.equals(type)){
        startActivity(new Intent(context, PersonalStickerActivity.class));
        trackEvent("vip-专属贴纸");
    }else if (watermarkType.equals(type)){
        startActivity(new Intent(context, PersonalWaterMarketActivity.class));
        trackEvent("vip-专属水印");
    }else if (webType.equals(type)){
        intent=new Intent(this.getActivity(), WebViewActivity.class);
        intent.putExtra("webView",url);
        intent.putExtra("ISSHOWSHARE",false);
        startActivity(intent);
    }else if (cloudType.equals(type)){
        // Checks run in order: not logged in goes to login, logged in but not VIP goes to the
        // member web page, and a VIP whose getIsCreateGroup() is 1 only gets a toast.
        if (!AppConfig.isLoggedIn()){
            startActivity(new Intent(context, LoginActivity.class));
        }else if (!AppConfig.isVip()){
            //如果不是vip用户
            Intent intent1=new Intent(context, WebDisplayActivity.class);
            intent1.putExtra("loadUrl","https://api.example/member/member.htm");
            context.startActivity(intent1);
        }else{
            if (AppConfig.userInfo.getIsCreateGroup()==1){
                MessageUtils.showToast("每个VIP仅限创建一个云库！");
            }else {
                trackEvent("vip-创建云库");
                startActivity(new Intent(this.getActivity(), TeamActivity.class));
            }
        }
    }else if (baikeType.equals(type)){
        // Same login-then-VIP gate as the cloud branch, but a non-VIP sees WikiVipDialog instead
        // of a web page.
        if (!AppConfig.isLoggedIn()){
            startActivity(new Intent(context, LoginActivity.class));
        }else if (!AppConfig.isVip()){
            WikiVipDialog wikiVipDialog=new WikiVipDialog();
            wikiVipDialog.show(context);
        }else {
            trackEvent("vip-创建百科");
            startActivity(new Intent(context, BuildWikipediaActivity.class));
        }
    }
    }

    //点击后如果没有下载过模板，则需要先将模板文件全部下载下来
    private void downloadTemplate(TemplatesBean.TemplateBean bean) {
        LoadingDialogUtils.show(context, "正在加载...");
        // Tagged with this fragment so OkHttpUtils requests can be cancelled by that tag; the
        // callback gets the bean to pass along once the JSON arrives.
        OkHttpUtils.get().tag(this).url("http://static.example/" + bean.downloadUrl + "?times=" + this.startTime).build().execute(new TemplateMembershipJsonDownloadCallback(this,bean));

    }

    /**
     * Returns without requesting anything when the JSON carried no editTemplateBean. finished has
     * one slot per URL and, with the index i and the full URL list, goes to every callback; with
     * no URLs the loop never runs and no callback fires.
     */
    void downloadTemplateFiles(DownLoadTemplateBean downLoadTemplateBean, final TemplatesBean.TemplateBean bean) {
        if (downLoadTemplateBean.editTemplateBean == null) {
            return;
        }
        ArrayList<String> urls = collectTemplateUrls(downLoadTemplateBean);
        final int[] finished = new int[urls.size()];
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            // The directory path is rebuilt and created if absent on each pass; getActivity()
            // returning null here would throw.
            String destDir = getActivity().getApplication().getFilesDir().getAbsolutePath() + "/template_cache";
            File finalDestFileDir = new File(destDir);
            if (!finalDestFileDir.exists()) {
                finalDestFileDir.mkdirs();
            }
            String fileName = TokenUtils.toFileName(url);
            // Each file URL gets the current time as its times value rather than startTime, and is
            // saved under the name TokenUtils.toFileName derives from the URL.
            OkHttpUtils.get().url("http://static.example/" + url + "?times=" + System.currentTimeMillis()).tag(this).build().execute(new TemplateFileDownloadCallback(this, destDir, fileName, finished, i, urls, downLoadTemplateBean, bean));
        }
    }

    /**
     * Order is template URLs, then bottomModel URLs for hasModule 2, then each module's URLs. For
     * hasModule 2 with two template URLs, one bottom URL and modules of one and two URLs, that
     * gives six entries in that sequence. hasModule 0 skips modules, and any value other than 0, 1
     * or 2 yields an empty list.
     */
    private ArrayList<String> collectTemplateUrls(DownLoadTemplateBean bean) {
        ArrayList<String> urls = new ArrayList<>();
        EditTemplateBean editTemplate = bean.editTemplateBean;
        if (bean.hasModule == 0) {
            for (String url : editTemplate.data.template.originalUrl) {
                urls.add(url);
            }
        } else if (bean.hasModule == 1 || bean.hasModule == 2) {
            for (String url : editTemplate.data.template.originalUrl) {
                urls.add(url);
            }
            if (bean.hasModule == 2) {
                for (String url : editTemplate.data.bottomModel.originalUrl) {
                    urls.add(url);
                }
            }
            for (EditTemplateBean.DataBean.ModulesBean moduleBean : editTemplate.data.modules) {
                for (String url : moduleBean.originalUrl) {
                    urls.add(url);
                }
            }
        }
        return urls;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.member_benefit_layout;
    }

    /**
     * Grid adapter over vipEntries; the position doubles as the item id.
     */
    class VipEntryAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return vipEntries.size();
        }

        @Override
        public Object getItem(int position) {
            return vipEntries.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mHolder;

            // A view is inflated and sized only when none is recycled; recycled views reuse the
            // holder stored in their tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.entry_no_line_list, null);

                // Four square cells share the width after 20dp is removed: on a 1080px screen
                // where 20dp is 60px, each cell is (1080 - 60) / 4 = 255px.
                int padding = ScreenUtils.dpToPx(context, 20f);
                int width = (screenWidth - padding) / 4;
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(width, width);
                convertView.setLayoutParams(params);

                mHolder = new ViewHolder();
                mHolder.icon = convertView.findViewById(R.id.entry_img1);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            // The icon is loaded again from the static host on every bind, recycled or not.
            String path = "http://static.example/" + vipEntries.get(position).iconUrl;

            Glide.with(context).load(path).into(mHolder.icon);
            return convertView;
        }

        class ViewHolder {
            ImageView icon;
        }
    }

    /**
     * Sorts wiki entries newest first by gmtModify. Explicit comparisons avoid casting a long
     * difference to int.
     */
    class WikiEntryComparator implements Comparator<MyWikiEntryBean> {
        @Override
        public int compare(MyWikiEntryBean o1, MyWikiEntryBean o2) {
            long d1 = o1.gmtModify;
            long d2 = o2.gmtModify;
            if (d1 > d2) {
                return -1;
            }
            if (d1 < d2) {
                return 1;
            }
            return 0;
        }
    }
}
