/*
 * Shows one community post as a list. It posts the post id, page and user id to the post-content
 * endpoint, and the response listener passes the text to handleContent. handleContent splits the
 * text into segments and either fills the adapter at once or first downloads the post's pictures
 * into a cache directory. Praise clicks only change the counter and icon on screen. When the
 * window detaches, syncPraise compares that counter with the server's count and sends a single +1
 * or -1. Pull-to-refresh and account-change events reload the content, but after any praise click
 * a pull only stops the spinner.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.CommunityDetailAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.FileNameUtils;
import com.jalrodex.moku.Utils.ShareHelper;
import com.jalrodex.moku.Utils.UserManager;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.PostCommunityBean;
import com.jalrodex.moku.event.ShareEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.umeng.socialize.utils.Log;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommunityDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_pinlun)
    TextView tvPinlun;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
    @BindView(R.id.iv_huifu)
    ImageView ivHuifu;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;

    /**
     * Post id from the "id" extra, or 0 when the extra is absent; it is sent unchanged in every
     * request.
     */
    int postId;
    PostCommunityBean.ContentBean content;
    PostCommunityBean postCommunity;
    /**
     * Stays 0 when no user is logged in at startup; it goes into the share link as is.
     */
    int userId;
    /**
     * Picture paths of the current content. handleContent clears and refills it on each call, and
     * the same list goes to the download callbacks.
     */
    List<String> pictures = new ArrayList<>();
    int page = 1;
    CommunityDetailAdapter adapter;
    List<PostCommunityBean.ContentBean> contents = new ArrayList<>();

    /**
     * Set by the first praise click made while logged in with content loaded. It is never reset
     * here, so from then on pull-to-refresh no longer reloads.
     */
    private boolean hasPraised = false;

    /**
     * The parity of this count decides whether the next praise click adds one or removes one.
     */
    int praiseClicks = 0;

    /**
     * Local number written into tvZan on each praise click; each click moves it by exactly one.
     */
    int praiseCount = 0;

    private void initView() {
        postId = getIntent().getIntExtra("id", 0);
        if (UserManager.isLoggedIn()) {
            userId = UserManager.userInfo.getUserid();
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.colorBase);
        // View.post queues the runnable on the UI thread, so it runs later rather than during
        // initView.
        ll.post(new CommunityScrollToTopRunnable(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CommunityDetailAdapter(activity);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.addOnScrollListener(new CommunityDetailScrollListener(this, layoutManager));
        if (postCommunity != null && postCommunity.getPraise() > 0) {
            ivZan.setImageResource(R.drawable.zan);
        }
        loadPostContent();
    }

    //获取帖子的内容
    final void loadPostContent() {
        showLoadingDialog();
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("post_id", String.valueOf(postId));
        dataMap.put("page", String.valueOf(page));
        dataMap.put("user_id", UserManager.userInfo == null ? "" : String.valueOf(UserManager.userInfo.getUserid()));
        String s = new Gson().toJson(dataMap);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("data", s);
        new NetWorkUtils("https://api.example/forum/forum_post_api/getPostContent.json", paramsMap, this, new CommunityDetailContentResponseListener(this)).doPostNetWorkRequest();
    }

    /**
     * Example: the server count is 10 and tvZan shows 11, so the difference is -1 and
     * addPraise("1") is sent. If tvZan shows 9, "-1" is sent, and if the counts are equal nothing
     * is sent. tvZan must hold a plain integer, or parseInt throws NumberFormatException. Nothing
     * happens before the content response has set postCommunity.
     */
    private void syncPraise() {
        if (postCommunity != null) {
            int difference = postCommunity.getPost().getPraise() - Integer.parseInt(tvZan.getText().toString().trim());
            if (difference > 0) {
                addPraise("-1");
            } else if (difference < 0) {
                addPraise("1");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_community_detail;
    }

    @Override
    protected void initData2() {
        super.initData2();

        titleBar.setTitle("示例社区");
        titleBar.setItemsVisible(true, true, true, true);
        initView();
    }


    //添加赞
    private void addPraise(String str) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("user_id", String.valueOf(UserManager.userInfo.getUserid()));
        dataMap.put("post_id", String.valueOf(postId));
        dataMap.put("operator", str);
        String s = new Gson().toJson(dataMap);
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("data", s);
        new NetWorkUtils("https://api.example/forum/forum_post_api/addPriase.json", paramsMap, this, new CommunityDetailResponseListener(this)).doPostNetWorkRequest();
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The net praise change is sent once, here, and not on each click.
        syncPraise();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(ShareEvent s) {
        loadPostContent();
    }

    @Override
    public void onRefresh() {
        //状态：下拉刷新
        if (hasPraised) {
            swipeRefreshLayout.setRefreshing(false);
        } else {
            loadPostContent();
        }
    }

    @OnClick({R.id.iv_share, R.id.ll_comment, R.id.ll_praise})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                if (postCommunity != null) {
                    // userId is 0 if nobody was logged in at startup. Nothing is shared until the
                    // content has loaded and set postCommunity.
                    String watermarkUrl = "http://share.example/match/mkcqfx/mkcqfx.html?user_id=" + userId + "&post_id=" + postId;
                    new ShareHelper(activity).shareWebPage(postCommunity.getPost().getTitle(), postCommunity.getPost().getPostdesc(), watermarkUrl, null, null);
                }
                break;
            case R.id.ll_praise:
                //点赞
                if (!UserManager.isLoggedIn()) {
                    startActivity(new Intent(activity, LoginActivity.class));
                } else if (postCommunity != null) {
                    hasPraised = true;
                    // When getPraise() is above zero, odd clicks subtract one and even clicks add
                    // one; otherwise the roles are reversed. Example with getPraise() at 0 and
                    // praiseCount at 5: the first click shows 6 with the dianliang icon, and the
                    // second shows 5 with the zan icon.
                    if (postCommunity.getPraise() > 0) {
                        praiseClicks++;
                        if (praiseClicks % 2 == 0) {
                            tvZan.setText(praiseCount + 1 + "");
                            praiseCount++;
                            ivZan.setImageResource(R.drawable.dianliang);
                        } else {
                            tvZan.setText(praiseCount - 1 + "");
                            praiseCount--;
                            ivZan.setImageResource(R.drawable.zan);
                        }
                    } else {
                        praiseClicks++;
                        if (praiseClicks % 2 == 0) {
                            tvZan.setText(praiseCount - 1 + "");
                            praiseCount--;
                            ivZan.setImageResource(R.drawable.zan);
                        } else {
                            tvZan.setText(praiseCount + 1 + "");
                            praiseCount++;
                            ivZan.setImageResource(R.drawable.dianliang);
                        }
                    }


                }
                break;
            case R.id.ll_comment:
                // The nickName extra is added only when content is set, and it is an empty string
                // when the content has no nick name.
                if (UserManager.isLoggedIn()) {
                    Intent intent = new Intent(activity, RelayActivity.class);
                    intent.putExtra("id", postId);
                    if (content != null) {
                        intent.putExtra("nickName", content.getNickName() != null ? content.getNickName() : "");
                    }
                    startActivity(intent);
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
        }
    }


    /**
     * Starts one GET per picture path, all at the same time. Each request gets the cache path, its
     * file name, its index and the shared pCountArray, which has one slot per picture, so anything
     * after a download is decided in CommunityDetailFileCallback.
     */
    private void loadPictures(PostCommunityBean.ContentBean c, List<String> pictures, List<String> list, List<PostCommunityBean.ContentBean> contents, List<PostCommunityBean.ContentBean> contents_reply, PostCommunityBean.PostBean post) {
        String path;
        String url;
        // With an empty list, the only effect is closing the loading dialog.
        if (pictures.size() == 0) {
            dismissLoadingDialog();
            return;
        }
        final int[] pCountArray = new int[pictures.size()];

        for (int i = 0; i < pictures.size(); i++) {
            int pCount = i;
            path = pictures.get(i);
            url = "http://images.example/" + path;
            // Cache directory under the app's internal files directory, created the first time it
            // is needed.
            String cachePath = getApplication().getFilesDir().getAbsolutePath() + "/community_cache";
            File cacheDir = new File(cachePath);
            if (!cacheDir.exists()) cacheDir.mkdirs();
            String fileName = FileNameUtils.toFileName(path);
            long time = System.currentTimeMillis();
            // Requests are tagged with the activity, so OkHttpUtils can cancel them by that tag.
            OkHttpUtils
                    .get()
                    .url(url)
                    .tag(this)
                    .build()
                    .execute(new CommunityDetailFileCallback(this, cachePath, fileName, pCountArray, pCount, pictures, list));
        }
    }

    /**
     * Splits the text on the "#*moku*#" separator. Segments that start with "#picture#" lose that
     * marker, and their comma-separated paths are added to pictures; empty picture segments are
     * skipped. Example: "Hi#*moku*##picture#a.jpg,b.jpg" gives pictures [a.jpg, b.jpg].
     */
    final void handleContent(PostCommunityBean.ContentBean content, String s, List<PostCommunityBean.ContentBean> contents, List<PostCommunityBean.ContentBean> contents_reply, PostCommunityBean.PostBean post) {
        pictures.clear();
        for (String st : s.split("#\\*moku\\*#")) {
            if (st.startsWith("#picture#")) {
                st = st.replace("#picture#", "");
                if (!st.isEmpty()) {
                    java.util.List<String> list = Arrays.asList(st.split(","));
                    pictures.addAll(list);
                }
            }

        }


        // The adapter gets every segment, including picture segments with their marker still in
        // place, for example ["Hi", "#picture#a.jpg,b.jpg"].
        java.util.List<String> list = Arrays.asList(s.split("#\\*moku\\*#"));


        com.umeng.socialize.utils.Log.e("list", pictures.toString());

        // When there are pictures, the adapter is not touched here and the segment list goes along
        // with the downloads. When there are none, the dialog closes and the segments are shown at
        // once.
        if (pictures.size() != 0) {
            loadPictures(content, pictures, list, contents, contents_reply, post);
        } else {
            dismissLoadingDialog();
            adapter.setContentList(list);
            adapter.notifyDataSetChanged();
        }
    }


}
