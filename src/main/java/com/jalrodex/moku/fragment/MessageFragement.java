/*
 * Shows the logged-in user's forum messages in a paged list with pull-to-refresh and inline
 * replies. setupViews runs on listener init and on each AccountChangeEvent. When logged out it
 * shows a login prompt and hides the list. When logged in it resets to page 1, calls loadMessages,
 * and rebuilds the adapter and list wiring. loadMessages posts the user id and pageNum and hands
 * the reply to MessageResponseListener. MessageLoadMoreListener bumps pageNum and calls
 * loadMessages again, and replies from the adapter reach the private sendReply through the static
 * bridge.
 */
package com.jalrodex.moku.fragment;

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
import com.jalrodex.moku.base.BaseFragment;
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

public class MessageFragement extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.empty)
    EmptyTipView emptyTipView;
    @BindView(R.id.empty1)
    EmptyTipView emptyTipView1;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    MessageAdapter adapter;
    /**
     * The 1-based page sent to the server. It is reset to 1 by setupViews and incremented by
     * MessageLoadMoreListener before each extra load.
     */
    int pageNum = 1;
    /**
     * Its size drives MessageLoadMoreListener's check for whether another page may exist.
     */
    List<NewMessage> messages = new ArrayList<>();

    /**
     * Runs on first init and again after every account change. Each call creates a new adapter and
     * replaces the divider and scroll listener added by the previous call.
     */
    private void setupViews() {
        // In the logged-out state both the list and the second empty view are hidden, so only the
        // login prompt shows.
        if (!AppConfig.isLoggedIn()) {
            emptyTipView.setVisibility(View.VISIBLE);
            emptyTipView.setTipText("你还没有登录");
            emptyTipView.showLoginButton();
            emptyTipView1.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyTipView.setVisibility(View.GONE);
            // The page resets before loading, so after an account switch the first page of the new
            // account is requested.
            pageNum = 1;
            loadMessages();
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.colorBase);
        swipeRefreshLayout.setOnRefreshListener(new MessageRefreshListener(this));

        ivBack.setOnClickListener(new MessageFragmentClickListener(this));

        // The same layout manager goes to the scroll listener, so its last-visible-position check
        // reads the manager that is actually attached to the list.
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new MessageAdapter(context);
        recyclerView.setAdapter(adapter);
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(new DividerItemDecoration(context, 1));
        adapter.setOnMessageReplyListener(new MessageItemClickListener(this));
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new MessageLoadMoreListener(this, layoutManager));
    }

    /**
     * 加载消息列表，通常调用网络请求
     */
    final void loadMessages() {
        // 加载消息列表，通常调用网络请求
        Map<String, String> paramMap = new HashMap<>();
        // userInfo is read without a login check. The callers are the logged-in branch of
        // setupViews and the load-more listener, which only acts on an existing list.
        paramMap.put("userid", String.valueOf(AppConfig.userInfo.getUserid()));
        paramMap.put("pageNum", String.valueOf(pageNum));

        Gson gson = new Gson();
        // The parameters become one JSON string stored under the key "data", for example
        // data={"userid":"42","pageNum":"2"} (key order depends on the HashMap).
        String dataJson = gson.toJson(paramMap);
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("data", dataJson);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.app.example/forum/forum_message_api/getMessageList.json",
                requestBody, MessageFragement.this, new MessageResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_layout;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        setupViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(AccountChangeEvent event) {
        // ThreadMode.MAIN delivers this on the UI thread, where setupViews changes visibility and
        // rebuilds the list.
        setupViews();
    }

    // 供回复监听器调用私有的发送回复方法
    static void sendReply(MessageFragement fragement, NewMessage lastMessage, String content) {
        fragement.sendReply(lastMessage, content);
    }

    //发送回复
    private void sendReply(NewMessage lastMessage, String content) {
        Map<String, String> paramMap = new HashMap<>();
        long timeMillis = System.currentTimeMillis();
        // One timeMillis value feeds both the token input and the "times" field, so the two
        // describe the same moment.
        String token = TokenUtils.generateToken("YOUR_NEWS_VERIFY_PREFIX_" + String.valueOf(lastMessage.getReplyUserId()) + timeMillis);
        paramMap.put("token", token);
        paramMap.put("times", "" + timeMillis);
        // Sender and recipient are swapped relative to lastMessage. Its reply user becomes
        // user_id, and its own user becomes the recipient below.
        paramMap.put("user_id", String.valueOf(lastMessage.getReplyUserId()));
        //通知消息的接收人关键字段
        paramMap.put("replyUser_id", String.valueOf(lastMessage.getUserId()));
        paramMap.put("post_id", String.valueOf(lastMessage.getPostId()));
        paramMap.put("post_title", lastMessage.getPostTitle());
        paramMap.put("content", content);
        paramMap.put("content_id", String.valueOf(lastMessage.getContentId()));
        paramMap.put("channel", "1");
        // The answered message's text and id travel with the reply so it can be tied to that
        // earlier message.
        paramMap.put("lastMessage", lastMessage.getContent());
        paramMap.put("lastMessageId", String.valueOf(lastMessage.getId()));

        Gson gson = new Gson();
        String dataJson = gson.toJson(paramMap);
        Map<String, String> requestBody = new HashMap<>();
        requestBody.put("data", dataJson);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.app.example/forum/forum_message_api/sendMessage.json",
                requestBody, context, new MessageReplyResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();
    }
}
