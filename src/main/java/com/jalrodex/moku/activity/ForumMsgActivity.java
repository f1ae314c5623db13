/*
 * Lists the user's forum messages page by page and lets them reply to one. setupViews either shows
 * a login prompt or loads the first page, then wires up refresh, the back button, the adapter, a
 * divider and a scroll listener for the end of the list. Refresh resets pageNum to 1, and reaching
 * the end increments it before each loadMessages call. Requests post JSON in one "data" field;
 * ForumMsgResponseListener handles list replies and ForumCommentResponseListener handles the reply
 * sent by sendReply.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.Adapter.MessageAdapter;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.FullyLinearLayoutManager;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.NewMessage;
import com.jalrodex.moku.event.AccountChangeEvent;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.DividerItemDecoration;
import com.jalrodex.moku.view.EmptyTipView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForumMsgActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty)
    EmptyTipView emptyTipView;
    @BindView(R.id.empty1)
    EmptyTipView emptyTipView1;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Page number sent with every list request; it starts at 1.
     */
    int pageNum = 1;
    List<NewMessage> messageList = new ArrayList<>();
    MessageAdapter adapter;

    /**
     * Called at startup and again on each account change, so every listener and decoration here is
     * replaced rather than stacked.
     */
    private void setupViews() {
        if (!AppConfig.isLoggedIn()) {
            emptyTipView.setVisibility(View.VISIBLE);
            emptyTipView.setTipText("你还没有登录");
            emptyTipView.showLoginButton();
            emptyTipView1.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyTipView.setVisibility(View.GONE);
            // A fresh login starts again from the first page.
            pageNum = 1;
            loadMessages();
        }
        swipeRefreshLayout.setColorSchemeResources(R.color.colorBase);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum =1;
                loadMessages();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final FullyLinearLayoutManager manager = new FullyLinearLayoutManager(activity);
        recyclerView.setLayoutManager(manager);
        adapter = new MessageAdapter(activity);
        recyclerView.setAdapter(adapter);
        // Removing all existing decorations first keeps repeated setup from adding one more
        // divider per call.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
        // Clears the old scroll listener as well, so that one scroll triggers only one load.
        recyclerView.clearOnScrollListeners();
        adapter.setOnMessageReplyListener(new ForumMsgItemClickListener(this));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItem = manager.findLastVisibleItemPosition();
                    int totalItemCount = manager.getItemCount();
                    // Once scrolling stops at the last item, the next page loads; with 20 items
                    // and item 19 visible, 19 >= 19, so pageNum goes from 1 to 2.
                    if (lastVisibleItem >= totalItemCount - 1) {
                        pageNum++;
                        loadMessages();
                    }
                }
            }
        });
    }

    /**
     * Reads the user id from AppConfig.userInfo; setupViews calls it only on the logged-in branch.
     */
    final void loadMessages() {
        Map<String, String> pareMap = new HashMap<>();
        // Concatenating with "" turns the id and page number into strings for the JSON map.
        pareMap.put("userid", AppConfig.userInfo.getUserid() + "");
        pareMap.put("pageNum", pageNum + "");
        Map<String, String> postMap = new HashMap<>();
        String postInfo = new Gson().toJson(pareMap);
        postMap.put("data", postInfo);
        new NetWorkUtils("https://app.example/forum/forum_message_api/getMessageList.json", postMap, ForumMsgActivity.this, new ForumMsgResponseListener(ForumMsgActivity.this)).doPostNetWorkRequest();
    }

    @Override
    public void initData2() {
        super.initData2();
        setupViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(AccountChangeEvent event) {
        setupViews();
    }

    /**
     * Replies to the given message: the sender is the message's reply user and the recipient is
     * the message's author, with the post, the original text and its id attached.
     */
    void sendReply(NewMessage message, String content) {
        Map<String, String> pareMap = new HashMap<>();
        long times = System.currentTimeMillis();
        // The token covers the sending user's id and the same timestamp that is sent as "times".
        pareMap.put("token", TokenUtils.generateToken("YOUR_TOKEN_SALT_" + message.getReplyUserId() + times));
        pareMap.put("times", times + "");
        pareMap.put("user_id", message.getReplyUserId() + "");
        pareMap.put("replyUser_id", message.getUserId() + "");
        pareMap.put("post_id", message.getPostId() + "");
        pareMap.put("post_title", message.getPostTitle());
        pareMap.put("content", content);
        pareMap.put("content_id", message.getContentId() + "");
        pareMap.put("channel", "1");
        pareMap.put("lastMessage", message.getContent());
        pareMap.put("lastMessageId", message.getId() + "");

        String json = new Gson().toJson(pareMap);
        Map<String, String> postMap = new HashMap<>();
        postMap.put("data", json);
        new NetWorkUtils("https://app.example/forum/forum_message_api/sendMessage.json", postMap, activity, new ForumCommentResponseListener(ForumMsgActivity.this)).doPostNetWorkRequest();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_layout;
    }

}
