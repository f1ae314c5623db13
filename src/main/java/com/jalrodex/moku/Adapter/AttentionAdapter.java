/*
 * Shows followed users, each row with a circular avatar, a nickname and an action button, and
 * sends follow or unfollow requests for a row's user. Rows come from setAttentions. Row click
 * listeners receive this adapter with the holder or the position, then call back into
 * cancelAttention or addAttention. Those methods post to the forum API and report through
 * listeners given the button TextView. Both requests build the same payload: the target id, the
 * current user id, a millisecond timestamp and a token encoded from them, serialized to JSON and
 * sent as one form field named data.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.bean.AttentionBean;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttentionAdapter extends RecyclerView.Adapter {
    /**
     * Null until setAttentions is called. Binding checks for null, and getItemCount then reports
     * zero.
     */
    List<AttentionBean> attentions;
    final Context context;
    private final List<String> userIds;

    class AttentionViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView postCount;
        TextView fansCount;
        TextView actionButton;

        public AttentionViewHolder(View itemView) {
            super(itemView);
            this.avatar = itemView.findViewById(R.id.img_avatar);
            this.name = itemView.findViewById(R.id.tv_name);
            this.postCount = itemView.findViewById(R.id.tv_fatie);
            this.fansCount = itemView.findViewById(R.id.tv_fans);
            this.actionButton = itemView.findViewById(R.id.textView);
        }
    }

    public AttentionAdapter(Context context, List<String> userIds) {
        this.context = context;
        this.userIds = userIds;
    }

    public int getItemCount() {
        return this.attentions == null ? 0 : this.attentions.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttentionViewHolder vh = (AttentionViewHolder) holder;
        if (this.attentions != null) {
            // Avatar paths from the server are relative, so the static host is prefixed before
            // loading.
            ImageLoaderManager.loadCircle(this.context, vh.avatar, "http://static.example/" +
                    attentions.get(position).userheadimgurl);
            vh.actionButton.setText("移除");
            vh.name.setText(this.attentions.get(position).nickname);
            vh.actionButton.setBackgroundResource(R.drawable.tv_move);
            // Both listeners capture the position at bind time, so rows must be rebound after the
            // list changes.
            vh.actionButton.setOnClickListener(new AttentionFollowClickListener(this, vh, position));
            vh.avatar.setOnClickListener(new AttentionItemClickListener(this, position));
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent keeps the layout_* attributes of the item's root view.
        return new AttentionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.attention_item, parent, false));
    }

    /**
     * Reads the target from the passed list at position and the current user from
     * AppConfig.userInfo, which must be non-null. Example: user 42 at times 123 sends userid "42",
     * times "123" and the token encoded from the prefix followed by "42123".
     */
    final void cancelAttention(List<AttentionBean> attentions, int position, TextView textView) {
        Map<String, Object> postData = new HashMap();
        postData.put("attentionerId", String.valueOf(attentions.get(position).attentionerId));
        String userId = String.valueOf(AppConfig.userInfo.getUserid());
        String times = String.valueOf(System.currentTimeMillis());
        // request token derived from a fixed prefix, the user id and the timestamp
        String token = TokenUtils.encode("TOKEN_SALT_PLACEHOLDER_" + userId + times);
        postData.put("userid", userId);
        postData.put("times", times);
        postData.put("token", token);
        // The map becomes one JSON string wrapped as the single form parameter data, so the server
        // receives data={"attentionerId":...} rather than separate fields.
        String data = new Gson().toJson(postData);
        Map paramsList = new HashMap();
        paramsList.put("data", data);
        new NetWorkUtils("https://api.example/forum/ForumApi/cancelAttention.json", paramsList, this.context, new AttentionFollowListener(this, textView)).doPostNetWorkRequest();
    }

    final void addAttention(List<AttentionBean> attentions, int position, TextView textView) {
        Map<String, Object> postData = new HashMap();
        postData.put("attentionerId", String.valueOf(attentions.get(position).attentionerId));
        String userId = String.valueOf(AppConfig.userInfo.getUserid());
        String times = String.valueOf(System.currentTimeMillis());
        String token = TokenUtils.encode("TOKEN_SALT_PLACEHOLDER_" + userId + times);
        postData.put("userid", userId);
        postData.put("times", times);
        postData.put("token", token);
        String data = new Gson().toJson(postData);
        Map paramsList = new HashMap();
        paramsList.put("data", data);
        new NetWorkUtils("https://api.example/forum/ForumApi/addAttention.json", paramsList, this.context, new AttentionRemoveListener(this, textView)).doPostNetWorkRequest();
    }

    /**
     * Only replaces the reference and makes no notify call, so the caller must refresh the
     * RecyclerView afterwards.
     */
    public void setAttentions(List<AttentionBean> attentions) {
        this.attentions = attentions;
    }
}
