/*
 * Screen that lists the second-level replies under one forum comment and lets the user answer
 * them. initData2 reads the comment bean and the post title from the Intent, sets the title and
 * calls initViews2. initViews2 builds the list and its listeners, then loads page 1.
 * Pull-to-refresh resets the page and runs initViews2 again. Scrolling to the bottom fetches the
 * next page. Tapping a reply opens an input dialog and remembers that reply's author and text.
 * sendReply posts the reply, using the post's author and content when no reply was chosen.
 */
package com.jalrodex.moku.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.ReplyMessageAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ActivityUtils;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.PostCommunityBean;
import com.jalrodex.moku.bean.ReplyBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReplyMessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 1-based page index for loadReplies. onRefresh resets it and the scroll listener increments
     * it.
     */
    int page = 1;
    ReplyMessageAdapter adapter;
    PostCommunityBean.ContentBean contentBean;
    @BindView(R.id.et_content)
    TextView etContent;
    @BindView(R.id.tv_send)
    TextView tvSend;
    String postTitle;
    String lastMessage;
    String replyUserId;
    List<ReplyBean> replies = new ArrayList<>();
    /**
     * List size at the time of the last load-more request, so the scroll listener fires at most
     * once per list size.
     */
    int lastRequestedCount = 0;


    /**
     * 加载更多列表
     */

    final void loadReplies() {
        // Every request names the same post and content id; only page changes between calls.
        Map<String, String> params = new HashMap<>();
        params.put("post_id", String.valueOf(contentBean.getPostId()));
        params.put("page", String.valueOf(page));
        params.put("content_id", String.valueOf(contentBean.getId()));
        String data = new Gson().toJson(params);
        Map<String, String> data2 = new HashMap<>();
        data2.put("data", data);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/forum/forum_post_api/getContentTwo.json", data2, this, new ReplyMessageResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }


    /**
     * Runs on every refresh as well as at start, so it replaces the adapter, the decorations and
     * the scroll listeners instead of adding to them.
     */
    private void initViews2() {
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorBase);
        //3、设置列表样式，设置列表适配器，设置Item分隔线，设置加载更多监听
        LinearLayoutManager manager=new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        adapter = new ReplyMessageAdapter(activity, contentBean);
        recyclerView.setAdapter(adapter);

        //6、设置用户点击监听
        adapter.setUserClickListener(new ReplyMessageAdapter.OnUserClickListener() {
            @Override
            public void onUserClick(PostCommunityBean.ContentBean bean) {
                int userId = bean.getUserId();
                // Visitors who are not logged in go to login. Tapping another user opens that
                // user's profile. Tapping yourself finishes the other activities and opens
                // MainActivity at index 5.
                if (AppConfig.userInfo==null){
                    activity.startActivity(new Intent(activity,LoginActivity.class));
                }else {
                    if (userId != AppConfig.userInfo.getUserid()) {
                        Intent intent = new Intent(activity, OtherPersonalCenterActivity.class);
                        intent.putExtra("userid", userId);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.putExtra("index", 5);
                        ActivityUtils.finishAllExceptCurrent(activity);
                        activity.startActivity(intent);
                    }
                }

            }
        });
        //7、设置评论点击监听
        adapter.setReplyListener(new ReplyMessageAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(ReplyBean bean) {
                //  1、设置默认的回复帖主的文案
                showInputDialog(etContent.getText().toString());
                // 2、设置当前帖子的内容详细数据、和最后一条回复
                replyUserId = String.valueOf(bean.getUserId());
                // Remembered for sendReply, which otherwise falls back to the post author's id and
                // the post content.
                lastMessage = bean.getContent();
            }
        });
        // Removes old dividers first, so a refresh does not stack a second divider under each
        // item.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new DividerItemDecoration(activity,1));

        //9、设置帖主的默认内容
        etContent.setText("@" + contentBean.getNickName() + ":");


        // Resetting this lets the bottom-of-list check fire again after a refresh rebuilds the
        // list.
        lastRequestedCount = 0;
        loadReplies();

        //10、提交回复内容
        tvSend.setOnClickListener(new Submit());

        //11 点击输入框
        etContent.setOnClickListener(new EtContentClick());

        //12. 滑动列表加载更多数据
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastItemPosition=manager.findLastCompletelyVisibleItemPosition();
                int itemCount=manager.getItemCount();
                // Fires when the last item is fully visible and the item count has changed since
                // the last request. Example: with 10 items and position 9 visible,
                // lastRequestedCount becomes 10 and page becomes 2. Further scrolling while the
                // count stays 10 sends nothing.
                if (lastItemPosition==(itemCount-1) && itemCount != lastRequestedCount){
                    lastRequestedCount = itemCount;
                    page++;
                    loadReplies();
                }
            }
        });

    }


    /**
     * 提交回复
     */

    final void sendReply() {
        // Sends visitors who are not logged in to login instead of building a request without a
        // user id.
        if (AppConfig.userInfo == null) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            return;
        }
        String userId = String.valueOf(AppConfig.userInfo.getUserid());
        String times = String.valueOf(System.currentTimeMillis());
        String token = TokenUtils.createToken("YOUR_NEWS_VERIFY_SALT_" + userId + times);
        String content = etContent.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("post_id", String.valueOf(contentBean.getPostId()));
        map.put("content", content);
        map.put("user_id", userId);
        map.put("times", times);
        map.put("token", token);
        map.put("post_title", postTitle);
        // When no reply was tapped, lastMessage and reply_user_id come from the post itself, so
        // the reply goes to the post author.
        map.put("lastMessage", lastMessage==null?contentBean.getContent():lastMessage);
        map.put("content_id", String.valueOf(contentBean.getId()));
        map.put("reply_user_id", replyUserId==null?String.valueOf(contentBean.getUserId()):replyUserId);

        String data = new Gson().toJson(map);
        Map<String, String> data2 = new HashMap<>();
        data2.put("data", data);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/forum/forum_post_api/replyTwo.json", data2, this, new ReplyResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_replay_message;
    }

    @Override
    protected void initData2() {
        super.initData2();
        // contentBean is dereferenced right away, so the Intent must carry a "contentBean" extra.
        contentBean = (PostCommunityBean.ContentBean) getIntent().getSerializableExtra("contentBean");
        postTitle = getIntent().getStringExtra("title");
        // A count of 0 shows the generic 更多回复 title instead of "0条回复".
        if (contentBean.getSecondReply() != 0)
            titleBar.setTitle(contentBean.getSecondReply() + "条回复");
        else
            titleBar.setTitle("更多回复");
        titleBar.setItemsVisible(true, true, true, true);
        initViews2();
    }

    @Override
    public void onRefresh() {
        page = 1;
        initViews2();
    }


    /**
     * Keeps the text that was passed to showInputDialog, because etContent is cleared before the
     * dialog opens.
     */
    String pendingText;

    class EtContentClick implements OnClickListener {

        @Override
        public void onClick(View view) {
            // A direct tap on the field opens the dialog with an empty pending text, unlike a tap
            // on a reply.
            showInputDialog("");
        }
    }

    class Submit implements OnClickListener {

        @Override
        public void onClick(View view) {
            String content = etContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                MessageUtils.showToast("发布内容不能为空");
            } else {
                sendReply();
            }
        }
    }

    /**
     * Clears etContent, then hands that view and a ReplyInputListener to messageInputDialog before
     * showing it.
     */
    void showInputDialog(String string) {
        pendingText=string;
        etContent.setText("");
        com.xiaopo.flying.sticker.tools.h messageInputDialog = new com.xiaopo.flying.sticker.tools.h(activity, etContent);
        messageInputDialog.a(etContent);
        messageInputDialog.a(new ReplyInputListener(this));
        messageInputDialog.show();
    }


}
