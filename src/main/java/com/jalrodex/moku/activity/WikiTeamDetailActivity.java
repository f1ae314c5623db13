/*
 * Shows one wiki entry in detail: a grid of section titles above a RecyclerView of the sections
 * and their comments. The data comes either from JSON in the intent (preview) or from a detail
 * request. bindData sorts the sections, drops the comment section in own or preview mode, collects
 * the image URLs and sizes the grid at four titles per row. loadImages then downloads the images
 * into a cache folder before the adapter gets the data. Like changes are kept locally and sent
 * when the window detaches.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.WikiItemDetailAdapter;
import com.jalrodex.moku.Adapter.WikiItemPreviewDetailAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.WikiItemInfoBean;
import com.jalrodex.moku.event.UpdateEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微商百科详情页面
 */

public class WikiTeamDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    //是否是我的微商百科
    boolean isMyWiki;
    //网络请求后生成的百科
    WikiItemInfoBean itemInfo;
    /**
     * Entry id from the intent. It is sent as id in the detail request and as entryid in the
     * praise request.
     */
    private String itemId;
    String groupId;
    /**
     * Review value from the intent, 2 by default. It is passed to the detail request and to the
     * edit screen.
     */
    private int review;

    private String itemJson;
    /**
     * From the COUNT extra, 0 by default. In preview mode, 0 makes the right title button simply
     * close the screen.
     */
    private int count;
    //微商百科是否处于预览状态
    boolean isPreview;

    //百科实体类型
    int entryType;
    //百科分类
    List<String> classifyNames = new ArrayList<>();
    /**
     * Only one of the two adapters is created, chosen in initData2 by isMyWiki or isPreview; the
     * other stays null. Code that uses them must follow the same branch.
     */
    WikiItemDetailAdapter detailAdapter;
    WikiItemPreviewDetailAdapter previewAdapter;
    private ClassifyAdapter classifyAdapter;
    @BindView(R.id.gv_wiki_classify)
    GridView mGridView;

    @BindView(R.id.rl_view)
    RecyclerView mRecyclerView;
    LinearLayoutManager layoutManager;
    //分类标题列表
    List<WikiItemInfoBean.TitleArrayBean>titles=new ArrayList<>();

    /**
     * Number of four-column rows in the title grid, set in bindData. It drives the grid height and
     * which cells hide their divider.
     */
    int rowCount;
    /**
     * When true, loadComments sends no request.
     */
    boolean commentsEnded;
    /**
     * Comment page to load; it is reset to 1 on UpdateEvent.
     */
    int page=1;
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;

    //点赞数
    int praiseCount;
    //在这个页面是否点赞了
    boolean isLiked;
    //进入页面时是否已点赞
    boolean wasLiked;

    /**
     * When true at window detach, sendPraise runs. sendPraise itself sends only if isLiked differs
     * from wasLiked.
     */
    boolean pendingPraise;
    //分类列表高度
    int gridHeight;
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(pendingPraise){
            sendPraise();
        }
    }

    /**
     * Runs on the main thread and reloads comments from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(UpdateEvent event){
        page=1;
        loadComments(page);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video playing in the list when the screen leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }
    @Override
    public void onRefresh() {
        // Only the normal entry mode fetches again; own and preview modes just stop the refresh
        // indicator.
        if (!isMyWiki && !isPreview){
            requestDetail();
        }else {
            rlRefresh.setRefreshing(false);
        }
    }

    /**
     * 收集所有的下载图片地址
     */
    private List<String> collectImageUrls(){
        // As a side effect this rebuilds classifyNames from every title in the current order, so
        // it must run after titles is sorted and filtered. Image URLs come only from modelType 1
        // sections whose first content item has a non-empty icon and an imgType other than 2.
        List<String>urls=new ArrayList<>();
        // This returns before classifyNames is cleared, so the grid keeps its old names when there
        // is no entry.
        if (itemInfo==null){
            return urls;
        }
        classifyNames.clear();
        for (WikiItemInfoBean.TitleArrayBean bean:titles){
            classifyNames.add(bean.title);
            if (bean.modelType!= 1)
                continue;
            if (bean.contentArray.size()>0){
                String content=bean.contentArray.get(0).icon;
                if (!TextUtils.isEmpty(content)){
                    if (bean.contentArray.get(0).imgType==2){
                        continue;
                    }
                    // icon holds a comma-separated list, and only the first content item is read.
                    // For example, "a.jpg,b.png,c.gif" adds a.jpg and b.png, while c.gif fails the
                    // extension test below.
                    List<String>item=Arrays.asList(content.split(","));
                    for (String image:item){
                        // A URL repeated in several sections is kept once, in first-seen order.
                        if (!urls.contains(image)){
                            //去除重复的图片
                            if (image.endsWith(".jpg") || image.endsWith(".JPG") || image.endsWith(".jpeg") || image.endsWith(".JPEG") || image.endsWith(".png")||image.endsWith(".PNG")){
                                urls.add(image);
                            }
                        }
                    }
                }
            }
        }
        return urls;
    }

    private void requestDetail() {
        // Sends the entry id, the logged-in user id (0 when logged out) and review as one JSON
        // string under the single form key data. WikiTeamDetailEntryResponseListener handles the
        // reply.
        showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("id", itemId);
        int userId = AppConfig.isLoggedIn() ? AppConfig.userInfo.getUserid()
            : 0;
        params.put("userid", String.valueOf(userId));
        params.put("review", String.valueOf(review));
        String data = new Gson().toJson(params);
        Map<String, String> map = new HashMap<>();
        map.put("data", data);
        NetWorkUtils util = new NetWorkUtils("https://api.example/wiki/wiki_api/wikiEntryDetail.json", map, this
            , new WikiTeamDetailEntryResponseListener(this));
        util.doPostNetWorkRequest();
    }

    class TitleOrderComparator implements Comparator<WikiItemInfoBean.TitleArrayBean>{

        @Override
        public int compare(WikiItemInfoBean.TitleArrayBean o1, WikiItemInfoBean
            .TitleArrayBean o2) {
            // Sorts ascending by byorder. It compares instead of subtracting, so large values
            // cannot overflow. Equal orders give 0, and since Collections.sort is stable they keep
            // the server's order.
            return o1.byorder >o2.byorder ?1:(o1.byorder <o2.byorder?-1:0);
        }
    }

    /**
     * Requires itemInfo to be set. titles then points at itemInfo.titleArray itself, so the sort
     * and the removal below change the bean's own list.
     */
    final void bindData(){
        titles.clear();
        titles=itemInfo.titleArray;
        //进行分类排序
        //排序
        Collections.sort(titles,new TitleOrderComparator());
        //我的微商百科和预览状态下，评论数据不需要摆放,查询索引
        //是否删除评论项目
        if (isMyWiki||isPreview){
            // Only the first modelType 3 section is removed; loadComments uses this same type to
            // find the comment section.
            int removeIndex=-1;
            for (int i=0;i<titles.size();i++){
                if (titles.get(i).modelType==3){
                    removeIndex=i;
                    break;
                }
            }
            if (removeIndex!=-1){
                titles.remove(removeIndex);
            }
        }
        //为上下载图片作准备
        List<String>urls=collectImageUrls();
        // Ceiling division by four: 9 names give 9/4+1 = 3 rows, 8 names give 2, and 0 names give
        // 0 rows and a zero-height grid.
        if (classifyNames.size()%4==0){
            rowCount=classifyNames.size()/4;
        }else {
            rowCount=classifyNames.size()/4+1;
        }
        // Called after collectImageUrls has refilled classifyNames, so the grid shows the new
        // names and row count.
        classifyAdapter.notifyDataSetChanged();
        updateGridHeight();

        // Both flags start equal, so sendPraise sends nothing until the user changes the like
        // state.
        if (itemInfo.isPraise!= 1){
            isLiked=wasLiked=false;
        }else {
            isLiked=wasLiked=true;
        }
        praiseCount=itemInfo.praise;

        // Runs last because loadImages hands titles, classifyNames, rowCount and the like fields
        // to the adapter, so they must all be ready.
        loadImages(urls,itemInfo);
    }
    /**
     * 给当前用户添加贡献值
     *
     */
    final void requestContribution() {
        // Reads AppConfig.userInfo directly, so a user must be set. It sends the group id, user
        // id, VIP flag and type wiki, and WikiTeamDetailResponseListener handles the reply.
        Map<String, String> params = new HashMap<>();
        params.put("group_id", groupId);
        params.put("user_id",String.valueOf(AppConfig.userInfo.getUserid()));
        params.put("isMember",String.valueOf(AppConfig.userInfo.getVip()));
        params.put("type","wiki");
        String paramJson = new Gson().toJson(params);
        Map<String, String> map = new HashMap<>();
        map.put("data", paramJson);
        new NetWorkUtils("https://api.example/cloud/contribution_redis_api/contribution.json", map, this,
                new WikiTeamDetailResponseListener(this)).doPostNetWorkRequest();
    }
    /**
     * Sends only the net change since the page opened: liked then unliked sends -1, not liked then
     * liked sends 1, and no change sends nothing. Also expects AppConfig.userInfo to be set.
     */
    private void sendPraise() {
        //1为点赞
        int operation;
        if (wasLiked){
            if (isLiked)
                return;
            //取消点赞
            operation=-1;
        }else {
            if (!isLiked)
                return;
            //点赞
            operation=1;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid", String.valueOf(AppConfig.userInfo.getUserid()));
        params.put("entryid", itemId);
        params.put("operation", String.valueOf(operation));
        String data = new Gson().toJson(params);
        Map<String, String> map = new HashMap<>();
        map.put("data", data);
        NetWorkUtils util = new NetWorkUtils("https://api.example/wiki/wiki_api/Praise.json", map, this,
            new TeamDetailResponseListener(this));
        util.doPostNetWorkRequest();
    }

    //按分类行数设置分类列表高度
    private void updateGridHeight() {
        // The width stays match_parent and the height is rowCount times the pixel size returned
        // for 31dp. The value is also kept in gridHeight.
        ViewGroup.LayoutParams layoutParams = mGridView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        gridHeight = rowCount * ScreenUtils.dp2px(activity, 31.0F);
        layoutParams.height = gridHeight;
        mGridView.setLayoutParams(layoutParams);
    }

    @Override
    protected void initData2() {
        // All extras are read before any view setup. review defaults to 2 and COUNT to 0.
        isMyWiki = getIntent().getBooleanExtra("ISMYWIKITEAM", false);
        itemId = getIntent().getStringExtra("WIKIITEMID");
        review = getIntent().getIntExtra("REVIEW", 2);
        groupId = getIntent().getStringExtra("groupid");
        itemJson=getIntent().getStringExtra("BAIKEJSON");
        count=getIntent().getIntExtra("COUNT",0);

        // A non-empty BAIKEJSON extra switches to preview mode and parses the entry locally, so no
        // detail request is made. entryType is taken from the parsed entry.
        if (TextUtils.isEmpty(itemJson)){
            isPreview=false;
        }else {
            isPreview=true;
            itemInfo=new Gson().fromJson(itemJson,WikiItemInfoBean.class);
            entryType=itemInfo.entryType;
        }

        titleBar.setItemVisible(true, true, true, true, false, true);
        titleBar.setTitle("微商百科");
        //设置导航
        if (isMyWiki||isPreview) {
            titleBar.setRightPic(R.drawable.wiki_modify_titie);
            titleBar.setItemVisible(true, true, true, true, false, true);
        } else {
            titleBar.setRightPic(R.drawable.icon_wiki_share);
            titleBar.setItemVisible(true, true, true, true, false, true);
        }

        //初始化刷新设置
        rlRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorBase));
        rlRefresh.setOnRefreshListener(this);
        //初始化RecyclerView
        layoutManager=new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (isMyWiki||isPreview){
            previewAdapter = new WikiItemPreviewDetailAdapter(activity,null,isPreview, new
                    WikiScrollListener(this));
            mRecyclerView.setAdapter(previewAdapter);
        }else {
            detailAdapter = new WikiItemDetailAdapter(this,null,titleBar.getRightPic(),new WikiTeamScrollListener(this));
            mRecyclerView.setAdapter(detailAdapter);
        }

        // Must exist before bindData, which calls notifyDataSetChanged on it.
        classifyAdapter=new ClassifyAdapter();
        mGridView.setAdapter(classifyAdapter);
        // A preview binds at once from the parsed JSON; otherwise requestDetail fetches the entry.
        if (isPreview)//如果数据是生成自预览，则直接加载数据
            bindData();
        else
            requestDetail();
        //添加滚动监听
        mRecyclerView.addOnScrollListener(new WikiDetailScrollListener(this));

        //列表滚动事件
        mGridView.setOnItemClickListener(new WikiItemClickListener(this));
    }

    //供同包回调加载指定页评论
    static void loadCommentPage(WikiTeamDetailActivity activity, int pageNumber) {
        activity.loadComments(pageNumber);
    }

    private void loadImages(final List<String> urls,final WikiItemInfoBean itemBaikeInfo) {
        // With no images the data goes straight to the adapter. In detail mode a
        // WikiTeamDetailRefreshRunnable is also posted to the RecyclerView's message queue.
        if (urls.size()==0){
            //没图片，直接加载适配器即可
            if (isMyWiki||isPreview){
                previewAdapter.setData(itemBaikeInfo,classifyNames,
                        titles,rowCount,praiseCount,isLiked,wasLiked);
            }else {
                detailAdapter.setWikiData(itemBaikeInfo,classifyNames,titles,rowCount,praiseCount,isLiked,wasLiked);
                mRecyclerView.post(new WikiTeamDetailRefreshRunnable(this));
            }
            return;
        }
        showLoadingDialog();
        // One int slot per URL, handed to every download callback together with that download's
        // index and the full URL list.
        final int[] counter = new int[urls.size()];
        for (int i = 0; i < urls.size(); i++) {
            String item = urls.get(i);
            // Cache folder under the app's private files directory, created if it is missing.
            final String wikiteamCacheDir = getApplication().getFilesDir().getAbsolutePath()+"/wikiteam_cache";
                File file = new File(wikiteamCacheDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
            // The cached file name is TokenUtils.encode of the relative image path.
            String name = TokenUtils.encode(item);
            String entryContentUrl = "http://img.example/" + item;
            long currentTimeMillis = System.currentTimeMillis();
            // The current time is added as a query parameter, so each request has a distinct URL.
            // The request is tagged with this activity.
            OkHttpUtils.get().url(entryContentUrl + "?times=" + currentTimeMillis)
                    .tag(this).build()
                    .execute(
                            new WikiItemDownloadCallback(this, wikiteamCacheDir,
                                    name, counter, i, urls, itemBaikeInfo));
        }
    }
    void loadComments(int pageNumber){
        if (commentsEnded){
            return;
        }
        // Uses the id of the first modelType 3 section as titleid; without such a section, titleid
        // stays 0. This local variable is separate from the itemId field.
        int itemId=0;
        for (int i=0;i<titles.size();i++){
            if (titles.get(i).modelType== 3){
                itemId=titles.get(i).id;
                break;
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("titleid", String.valueOf(itemId));
        params.put("page", String.valueOf(pageNumber));
        String data = new Gson().toJson(params);
        Map<String, String> map = new HashMap<>();
        map.put("data", data);
        NetWorkUtils util = new NetWorkUtils("https://api.example/wiki/wiki_api/listComment.json", map, this,
            new WikiCommentResponseListener(this));
        util.doPostNetWorkRequest();
    }

    @Override
    public void onRightPicClick() {
        // Own entries open a builder to edit by entry id: entryType 1 opens BuildBrandActivity and
        // any other type opens BuildEntryActivity.
        if (isMyWiki) {
            //修改
            Intent intent;
            if (entryType==1){
                intent=new Intent(activity,BuildBrandActivity.class);
            }else {
                intent=new Intent(activity,BuildEntryActivity.class);
            }
            intent.putExtra("ENTRYID", itemInfo.id);
            intent.putExtra("REVIEW", review);
            intent.putExtra("ISDOWNPIC",true);
            startActivity(intent);
        }else if (isPreview){
            // In a preview, COUNT 0 just closes the screen; otherwise the builder reopens with the
            // same JSON and count.
            if (count==0){
                finish();
            }else {
                Intent intent;
                if (entryType==1){
                    intent=new Intent(activity,BuildBrandActivity.class);
                }else {
                    intent=new Intent(activity,BuildEntryActivity.class);
                }
                intent.putExtra("BAIKEJSON",itemJson);
                intent.putExtra("COUNT",count);
                startActivity(intent);
            }
        }else {
            //分享
            UMWeb web = new UMWeb(itemInfo.shareurl);
            web.setTitle(itemInfo.name);
            web.setThumb(new UMImage(activity,R.drawable.pic_logo));
            web.setDescription(itemInfo.content);
            new ShareAction(activity).withMedia(web)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                    .setCallback(shareListener).open();
        }
    }
    /**
     * A field initializer, so it is set when the activity is constructed, before any click can
     * reach onRightPicClick.
     */
    private UMShareListener shareListener = new WikiShareListener(this);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wiki_item_detail;
    }

    /**
     * Grid adapter over classifyNames. It reads rowCount from the activity to decide which cells
     * are on the last row.
     */
    class ClassifyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return classifyNames.size();
        }

        @Override
        public Object getItem(int position) {
            return classifyNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cell is inflated only when there is no recycled view, and its child views are
            // kept in a tag holder for reuse.
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.item_wikiteam_detail_classify, null);
                ClassifyViewHolder viewHolder = new ClassifyViewHolder();
                viewHolder.mTitleView = convertView.findViewById(R.id.tv_wiki_classify);
                viewHolder.dividerView = convertView.findViewById(R.id.wiki_classify_horizontal_divide);
                convertView.setTag(viewHolder);
            }
            ClassifyViewHolder viewHolder = (ClassifyViewHolder) convertView.getTag();
            viewHolder.mTitleView.setText(classifyNames.get(position));
            viewHolder.mTitleView.setTextSize(12);
            viewHolder.mTitleView.setTextColor(ContextCompat.getColor(activity,R.color.color_tip_empty));
            // Cells at or after (rowCount-1)*4 are on the last row. With 10 names, rowCount is 3,
            // so cells 8 and 9 hide their divider.
            if (position>(rowCount-1)*4-1){
                //最后一排
                viewHolder.dividerView.setVisibility(View.GONE);
            }else {
                viewHolder.dividerView.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        class ClassifyViewHolder {
            TextView mTitleView;
            View dividerView;
        }
    }

}
