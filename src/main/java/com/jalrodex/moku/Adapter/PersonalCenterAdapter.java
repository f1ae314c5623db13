/*
 * Drives a personal-center screen as a RecyclerView with at most two rows. Position 0 is a header
 * with the avatar, nickname, and follow, collection and fan counts. When the user is logged in
 * with at least one post, a second row holds a ChildLiistView backed by the inner
 * TopicListAdapter. Callers load the profile values through setData, which stores them without
 * notifying, so the adapter must be refreshed before they appear. The inner adapter draws each
 * post with its pin state and a swipe-revealed delete view, and deletePost sends a signed delete
 * request for a post index, with the response going to DeleteResponseListener.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.DateFormatUtils;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.TokenUtils;
import com.jalrodex.moku.bean.PersonlCenterBean;
import com.jalrodex.moku.network.NetWorkUtils;
import com.jalrodex.moku.view.ChildLiistView;
import com.jalrodex.moku.view.EmptyTipView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalCenterAdapter extends RecyclerView.Adapter {
    /**
     * The inner adapter gets this same reference when the list row is bound, and deletePost reads
     * entries from it by index.
     */
    List<PersonlCenterBean.PostListBean> postList;
    /**
     * A new instance replaces this each time the list row is bound, so it refers to the adapter
     * most recently attached to the child list.
     */
    TopicListAdapter topicAdapter;
    private int followCount;
    private int collectCount;
    private int fansCount;
    private String nickName;
    private String avatarUrl;
    final Context context;
    /**
     * View type ids: 0 for the header row and 1 for the post-list row.
     */
    private int headerType = 0;
    private int commonType = 1;
    public PersonalCenterAdapter(Context context) {
        this.context = context;
    }
    /**
     * Precondition: i must be a valid index into postList, because that entry's id and userId form
     * the request. The list itself is not changed here.
     */
    final void deletePost(int i) {
        Map<String, String> dataMapTemp = new HashMap<>();
        // One millisecond timestamp feeds both the token input and the "times" field, so the two
        // always match.
        String times = String.valueOf(System.currentTimeMillis());
        // The token input is a fixed prefix, then the post author's user id, then the timestamp.
        // For user 42 at time 1000 it is the prefix followed by "421000".
        String str = "YOUR_TOKEN_SALT_" + String.valueOf(postList.get(i).userId) + times;
        String token = TokenUtils.generateToken(str);
        dataMapTemp.put("id", String.valueOf(postList.get(i).id));
        dataMapTemp.put("userid", String.valueOf(postList.get(i).userId));
        dataMapTemp.put("times", times);
        dataMapTemp.put("token", token);
        Gson gson = new Gson();
        // The four fields are serialized into one JSON string, which is sent as the single form
        // value "data".
        String data = gson.toJson(dataMapTemp);
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("data", data);
        // The listener receives this adapter and the index, which ties the response to the post
        // that was requested.
        NetWorkUtils netUtils = new NetWorkUtils("https://api.example/forum/ForumApi/deleteForumPost.json", dataMap, context, new DeleteResponseListener(this, i));
        netUtils.doPostNetWorkRequest();
    }
    @Override
    public int getItemCount() {
        // When logged out, only the header with its login prompt is shown. When logged in, the
        // list row is added only if there is at least one post; with no posts the header's
        // empty-state views show instead.
        if (AppConfig.isLoggedIn()) {
            if (postList != null && postList.size() != 0) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 1;
        }
    }
    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header. Any other position is the list row, and getItemCount allows
        // only position 1.
        if (position == 0)
            return headerType;
        else
            return commonType;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == headerType) {
            View view = View.inflate(context, R.layout.personal_center_header, null);
            return new HeaderHolder(view);
        } else if (viewType == commonType) {
            View view = LayoutInflater.from(context).inflate(R.layout.personal_center_common, null);
            return new ListHolder(view);
        }
        // getItemViewType yields only the two types above, so this return is not reached for this
        // adapter's rows.
        return null;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            if (holder instanceof HeaderHolder) {
                HeaderHolder headerHolder = (HeaderHolder) holder;
                // The counts and nickname come from the last setData call. A null nickname shows
                // as empty text.
                if (AppConfig.isLoggedIn()) {
                    headerHolder.vipView.setVisibility(AppConfig.isVip() ? View.VISIBLE : View.GONE);
                    ImageLoaderManager.loadCircle(context, headerHolder.avatarView, "http://images.example/" + avatarUrl);
                    headerHolder.attentionView.setText("关注  (" + followCount + ")");
                    headerHolder.collectionView.setText("收藏  (" + collectCount + ")");
                    headerHolder.fansView.setText("粉丝  (" + fansCount + ")");
                    headerHolder.nickNameView.setText(nickName != null ? nickName : "");
                } else {
                    headerHolder.attentionView.setText("关注");
                    headerHolder.collectionView.setText("收藏");
                    headerHolder.fansView.setText("粉丝");
                    headerHolder.nickNameView.setText("");
                }
                // These listeners are set on every bind, whether or not a user is logged in, and
                // each receives this adapter.
                headerHolder.attentionView.setOnClickListener(new AttentionEntryListener(this));
                headerHolder.collectionView.setOnClickListener(new CollectionEntryListener(this));
                headerHolder.fansView.setOnClickListener(new FansEntryListener(this));
                // There are three exclusive states. Logged out shows the login prompt view. Logged
                // in with no posts shows the empty icon and text. Logged in with posts hides all
                // three.
                if (!AppConfig.isLoggedIn()) {
                    headerHolder.emptyIconView.setVisibility(View.GONE);
                    headerHolder.emptyView.setVisibility(View.VISIBLE);
                    headerHolder.emptyView.showLoginButton();
                    headerHolder.emptyView.setTipText("你还没有登录");
                    headerHolder.emptyTextView.setVisibility(View.GONE);
                } else {
                    if (postList == null || postList.size() == 0) {
                        headerHolder.emptyIconView.setVisibility(View.VISIBLE);
                        headerHolder.emptyTextView.setVisibility(View.VISIBLE);
                        headerHolder.emptyView.setVisibility(View.GONE);
                    } else {
                        headerHolder.emptyTextView.setVisibility(View.GONE);
                        headerHolder.emptyIconView.setVisibility(View.GONE);
                        headerHolder.emptyView.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            if (holder instanceof ListHolder) {
                ListHolder listHolder = (ListHolder) holder;
                if (!AppConfig.isLoggedIn()) {
                    listHolder.listView.setVisibility(View.GONE);
                } else {
                    listHolder.listView.setVisibility(View.VISIBLE);
                    // A fresh inner adapter is built from postList on each bind of this row, so
                    // the child list reflects the list as it stands at bind time.
                    topicAdapter = new TopicListAdapter(context, postList);
                    listHolder.listView.setAdapter(topicAdapter);
                    listHolder.listView.setOnItemClickListener(new PersonalPostItemClickListener(this));
                }
            }
        }
    }

    /**
     * This only stores the reference and values. Nothing is redrawn until the caller notifies the
     * adapter.
     */
    public void setData(List<PersonlCenterBean.PostListBean> postList, int followCount, int collectCount, int fansCount, String nickName, String avatarUrl) {
        this.postList = postList;
        this.followCount = followCount;
        this.collectCount = collectCount;
        this.fansCount = fansCount;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
    }

    /**
     * Holds the header's views, which are looked up once per inflated header.
     */
    private class HeaderHolder extends RecyclerView.ViewHolder {
        TextView nickNameView;
        TextView attentionView;
        TextView collectionView;
        TextView fansView;
        ImageView avatarView;
        ImageView vipView;
        ImageView emptyIconView;
        TextView emptyTextView;
        EmptyTipView emptyView;
        public HeaderHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.img_avatar);
            vipView = view.findViewById(R.id.iv_vip);
            collectionView = view.findViewById(R.id.tv_collection);
            attentionView = view.findViewById(R.id.tv_attention);
            fansView = view.findViewById(R.id.tv_fans);
            emptyView = view.findViewById(R.id.empty);
            nickNameView = view.findViewById(R.id.tv_nick_name);
            emptyIconView = view.findViewById(R.id.iv);
            emptyTextView = view.findViewById(R.id.tv);
        }
    }

    private class ListHolder extends RecyclerView.ViewHolder {
        ChildLiistView listView;
        public ListHolder(View view) {
            super(view);
            listView = view.findViewById(R.id.lv);
        }
    }

    /**
     * List adapter for the child list. Each row shows one post with its pin state, time and
     * counts, plus a swipe layout whose delete view hands the row position to
     * DeleteDialogClickListener.
     */
    class TopicListAdapter extends BaseSwipeAdapter {
        /**
         * Reference to the enclosing adapter, reachable by listeners that receive this inner
         * adapter.
         */
        final PersonalCenterAdapter outer = PersonalCenterAdapter.this;
        final Context context;
        final List<PersonlCenterBean.PostListBean> postList;
        /**
         * Overwritten on every fillValues call, so it holds the icon view of the most recently
         * filled row.
         */
        ImageView iconView;
        public TopicListAdapter(Context context, List<PersonlCenterBean.PostListBean> postList) {
            super();
            this.context = context;
            this.postList = postList;
        }
        @Override
        public View generateView(int position, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.personal_center_detail, null);
            return view;
        }
        @Override
        public void fillValues(int position, View view) {
            TextView titleView = view.findViewById(R.id.tv_title);
            ImageView stickIcon = view.findViewById(R.id.iv_stick);
            TextView contentView = view.findViewById(R.id.tv_content);
            TextView timeView = view.findViewById(R.id.tv_time);
            TextView praiseView = view.findViewById(R.id.tv_zan);
            TextView replyView = view.findViewById(R.id.tv_replay);
            TextView stickView = view.findViewById(R.id.tv_stick);
            iconView = view.findViewById(R.id.iv_icon);
            if (postList.get(position).headImg == null) {
                iconView.setVisibility(View.GONE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                ImageLoaderManager.loadRoundedImage(context, iconView, "http://images.example/" + postList.get(position).headImg, 5);
            }
            // isTop 1 shows the waiting label, 2 shows the pinned label, and 0 hides the label and
            // shows the stick icon. In the first two cases the icon is hidden, so only one of the
            // two views is visible. Any other value changes neither view.
            if (postList.get(position).isTop == 1) {
                stickView.setText("等待中");
                stickView.setTextColor(Color.parseColor("#FF5776"));
                stickView.setVisibility(View.VISIBLE);
                stickIcon.setVisibility(View.GONE);
            }
            if (postList.get(position).isTop == 2) {
                stickView.setText("已置顶");
                stickView.setTextColor(Color.parseColor("#FF5776"));
                stickView.setVisibility(View.VISIBLE);
                stickIcon.setVisibility(View.GONE);
            }
            if (postList.get(position).isTop == 0) {
                stickView.setVisibility(View.GONE);
                stickIcon.setVisibility(View.VISIBLE);
            }
            // The listener receives this adapter and the row position.
            stickIcon.setOnClickListener(new OpenPostSettingListener(this, position));
            if (postList != null) {
                contentView.setText(postList.get(position).postdesc);
                titleView.setText(postList.get(position).title);
                replyView.setText(String.valueOf(postList.get(position).comment));
                praiseView.setText("" + String.valueOf(postList.get(position).praise));
                // Uses the same rule as the header list. For a post from today, under 1 elapsed
                // minute shows the just-now text, under 60 shows minutes, and anything longer
                // shows hours by integer division. On other days the seconds value goes to the
                // date formatter, and a trailing space is appended.
                long gmtCreate = postList.get(position).gmtCreate;// millis
                long now = System.currentTimeMillis();
                if (DateUtils.isToday(gmtCreate)) {
                    long time = (now - gmtCreate) / 1000 / 60;
                    if (time < 60) {
                        if (time < 1) {
                            timeView.setText("刚刚");
                        } else {
                            timeView.setText(time + "分钟前");
                        }
                    } else {
                        timeView.setText(time / 60 + "小时前");
                    }
                } else {
                    String time = DateFormatUtils.formatTimestampDate(String.valueOf(gmtCreate / 1000));
                    timeView.setText(time + " ");
                }
            }
            SwipeLayout swipeLayout = view.findViewById(R.id.swipe);
            swipeLayout.a();
            TextView deleteView = view.findViewById(R.id.delete);
            deleteView.setOnClickListener(new DeleteDialogClickListener(this, position));
        }
        @Override
        public int getSwipeLayoutResourceId(int position) {
            // Tells the swipe base adapter which child id in each row is the SwipeLayout it
            // manages.
            return R.id.swipe;
        }
        @Override
        public int getCount() {
            if (postList == null) {
                return 0;
            }
            return postList.size();
        }
        @Override
        public Object getItem(int position) {
            // No item object is exposed. Callers work with positions and the list directly.
            return null;
        }
        @Override
        public long getItemId(int position) {
            // Row ids are positions, so they shift when entries are inserted or deleted.
            return position;
        }
    }
}
