/*
 * Lists a user's fans in a RecyclerView, showing each avatar and nickname with a follow button
 * whose look depends on whether the current user already follows that fan. Tapping follow leads to
 * followUser, which signs the request with a token and posts it. The reply goes to
 * FollowFansResponseListener along with the tapped button so that it can update the button. The
 * list arrives through setAttentions and may be null, in which case nothing is shown.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.GlobalData;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.bean.AttentionBean;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FansAdapter extends RecyclerView.Adapter {
    final Context context;
    List<AttentionBean> attentions;

    public FansAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, as before setAttentions is first called, counts as empty.
        return attentions == null ? 0 : attentions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FansViewHolder itemHolder = (FansViewHolder) holder;
        if (attentions != null) {
            ImageLoaderManager.loadCircle(context, itemHolder.avatar, "http://img.example/" + attentions.get(position).userheadimgurl);
            itemHolder.name.setText(attentions.get(position).nickname);
            // Both branches below replace this background, so a recycled row ends up with the
            // style of its own follow state.
            itemHolder.tvFollow.setBackgroundResource(R.drawable.tv_move);
            if (attentions.get(position).isfocus == 1) {// 该用户已关注
                itemHolder.tvFollow.setText("已关注");
                // An already-followed fan gets a button marked not clickable and labelled as
                // followed.
                itemHolder.tvFollow.setClickable(false);
                itemHolder.tvFollow.setBackgroundResource(R.drawable.tv_guanzhu);
            } else {
                itemHolder.tvFollow.setText("关注");
                itemHolder.tvFollow.setClickable(true);
                itemHolder.tvFollow.setBackgroundResource(R.drawable.tv_bg_fans);
                itemHolder.tvFollow.setOnClickListener(new FansClickListener(this, position, itemHolder));
            }
            itemHolder.avatar.setOnClickListener(new FansItemClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so its root size attributes are not resolved
        // against the list.
        View view = View.inflate(context, R.layout.my_fans_item, null);
        return new FansViewHolder(view);
    }

    class FansViewHolder extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView name;
        TextView tvPosts;
        TextView tvFans;
        TextView tvFollow;

        public FansViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.img_avatar);
            name = itemView.findViewById(R.id.tv_name);
            tvPosts = itemView.findViewById(R.id.tv_fatie);
            tvFans = itemView.findViewById(R.id.tv_fans);
            tvFollow = itemView.findViewById(R.id.textView);
        }
    }

    /**
     * 关注用户
     */
    final void followUser(AttentionBean followUser, final TextView tvFollow) {
        // The server receives one form field, data, which holds this map as JSON: the followed
        // user id, the current user id, the request time and a token.
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("followerId", String.valueOf(followUser.followerId));// 被关注人id
        // GlobalData.userInfo must already be set, or this line fails before any request is built.
        String userId = String.valueOf(GlobalData.userInfo.getUserid());
        final String times = String.valueOf(System.currentTimeMillis());
        // The token input is the fixed prefix, the user id and this timestamp, and the same
        // timestamp is also sent as times.
        String str = "YOUR_TOKEN_SALT_" + userId + times;
        String token = TokenUtils.generateToken(str);
        dataMap.put("userid", userId);
        dataMap.put("times", times);
        dataMap.put("token", token);
        String params = new Gson().toJson(dataMap);
        Map<String, String> map = new HashMap<>();
        map.put("data", params);
        NetWorkUtils netWorkUtils = new NetWorkUtils("https://api.example/forum/ForumApi/addAttentionOfFans.json",
                map,
                context,
                new FollowFansResponseListener(this, tvFollow));
        // This method does not change the button itself; FollowFansResponseListener holds tvFollow
        // for that.
        netWorkUtils.doPostNetWorkRequest();
    }

    /**
     * Does not redraw rows, so a notifyDataSetChanged call is needed before the new list shows.
     */
    public void setAttentions(List<AttentionBean> attentions) {
        this.attentions = attentions;
    }
}
