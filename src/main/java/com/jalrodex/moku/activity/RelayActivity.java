/*
 * Screen for writing a reply to a forum post. initData2 sets up the title bar with a 发送 action on
 * the right, then reads the post id and the author's nickname from the launching Intent. Tapping
 * that action checks that the text is not empty, and submitReply then posts it with the user id, a
 * timestamp and a token to the reply endpoint. The server's answer goes to RelayResponseListener.
 */
package com.jalrodex.moku.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.MessageUtils;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.Map;

public class RelayActivity extends BaseActivity {

   @BindView(R.id.et_content)
   EditText etContent;
   /**
    * postId falls back to 0 when the Intent carries no "id" extra.
    */
   int postId, commentCount;
    String nickName;

    /**
     * Reads etContent, so it has to run after view binding; initData2 calls it last for that
     * reason.
     */
    private void readIntentExtras() {

        postId = getIntent().getIntExtra("id", 0);
        nickName = getIntent().getStringExtra("nickName");
        etContent.setHint("回复帖主:@" + nickName);
    }

    /**
     * Reads AppConfig.userInfo without a null check, so the user must be logged in before this
     * runs.
     */
    private void submitReply() {
        String userId = String.valueOf(AppConfig.userInfo.getUserid());
        String times = String.valueOf(System.currentTimeMillis());
        // The token hashes the salt with the user id and the millisecond timestamp, and the same
        // times value is sent next to it. For example, user 42 at 1700000000000 hashes the salt
        // followed by "421700000000000".
        String token = TokenUtils.createToken("YOUR_NEWS_VERIFY_SALT_" + userId + times);
        String content = etContent.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("post_id", String.valueOf(postId));
        map.put("content", content);
        map.put("user_id", userId);
        map.put("times", times);
        map.put("token", token);
        // The whole field map becomes one JSON string, which is sent as the single form field
        // named data.
        String data = new Gson().toJson(map);
        Map<String, String> data2 = new HashMap<>();
        data2.put("data", data);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/forum/forum_post_api/replyOne.json", data2, this, new RelayResponseListener(this));
        netWorkUtils.doPostNetWorkRequest();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replay_layout;
    }

    @Override
    protected void initData2() {
        super.initData2();
        titleBar.setTitle("发表评论");
        titleBar.setItemsVisibleWithRight(true, true, true, true, true,false);
        titleBar.setRightTitle("发送");
        readIntentExtras();
    }


    /**
     * Text made only of spaces trims to "" and gets the empty-content toast, so no request is
     * sent.
     */
    @Override
    public void onRightTextClick() {
        String content = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            MessageUtils.showToast("发送内容不能为空");
        } else {
            submitReply();
        }
    }
}
