/*
 * Shows the signed-in user's followed wiki entries in a pull-to-refresh list. initData2 wires the
 * adapter, item-click handler and refresh listener, then calls requestAttentionList. That call
 * shows a loading dialog and posts signed parameters, and the reply goes to
 * MyAttentionWikiResponseListener, which receives this activity. The same request runs again on a
 * pull-to-refresh and on any ExitEvent delivered on the main thread. The adapter reads
 * attentionList live on every call, so whatever fills that list decides which rows appear.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.base.BaseActivity;
import com.jalrodex.moku.bean.MyWikiEntryBean;
import com.jalrodex.moku.event.ExitEvent;
import com.jalrodex.moku.network.NetWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的关注
 */
public class MyAttentionWikiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv_attention)
    ListView lvAttention;
    /**
     * Backing data for the adapter: getCount and getView index straight into it, so changes show
     * only after the adapter is notified.
     */
    List<MyWikiEntryBean> attentionList = new ArrayList<>();
    @BindView(R.id.rl_refresh)
    SwipeRefreshLayout rlRefresh;
    AttentionAdapter2 adapter;
    @BindView(R.id.tv_none)
    TextView tvNone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected void initData2() {
        titleBar.setButtonsVisible(true, true, true, true);
        titleBar.setTitle("我的关注");
        adapter = new AttentionAdapter2();
        lvAttention.setAdapter(adapter);
        lvAttention.setOnItemClickListener(new MyAttentionWikiItemClickListener(this));
        rlRefresh.setOnRefreshListener(this);
        rlRefresh.setColorSchemeColors(ContextCompat.getColor(activity, R.color.colorBase));
        requestAttentionList();
    }

    private void requestAttentionList() {
        showLoadingDialog();
        // No extra fields are passed to buildSignedParams, and its result is sent as the single
        // form field data.
        String data = AppConfig.buildSignedParams(null);
        Map<String, String> params = new HashMap<>();
        params.put("data", data);
        new NetWorkUtils("https://app.example/wiki/wiki_api/getAttention.json", params,
                MyAttentionWikiActivity.this, new MyAttentionWikiResponseListener(this)).doPostNetWorkRequest();
    }

    /**
     * Runs on the main thread because it opens a loading dialog; every ExitEvent posted triggers a
     * fresh reload of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAccountChange(ExitEvent event) {
        requestAttentionList();
    }

    @Override
    public void onRefresh() {
        requestAttentionList();
    }

    class AttentionAdapter2 extends BaseAdapter {

        @Override
        public int getCount() {
            return attentionList.size();
        }

        @Override
        public Object getItem(int position) {
            return attentionList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row views are inflated once and then recycled, and the holder kept as the tag avoids
            // repeating findViewById on reused rows.
            if (convertView == null) {
                ViewHolder holder = new ViewHolder();
                convertView = View.inflate(activity, R.layout.item_my_wiki_info, null);
                holder.icon = convertView.findViewById(R.id.iv_wiki_icon);
                holder.approveIcon = convertView.findViewById(R.id.iv_wiki_approve);
                holder.modifyIcon = convertView.findViewById(R.id.iv_wiki_modify);
                holder.approveStateIcon = convertView.findViewById(R.id.iv_wiki_approve_state);
                holder.name = convertView.findViewById(R.id.tv_wiki_name);
                holder.content = convertView.findViewById(R.id.tv_wiki_content);
                holder.attentionCount = convertView.findViewById(R.id.tv_attention);
                holder.approveCount = convertView.findViewById(R.id.tv_approve);
                holder.commentCount = convertView.findViewById(R.id.tv_comment);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            // Both icons are hidden on every bind, recycled rows included, so stale visibility
            // from another use of the row never carries over.
            holder.modifyIcon.setVisibility(View.GONE);
            holder.approveStateIcon.setVisibility(View.GONE);
            MyWikiEntryBean bean = attentionList.get(position);
            // The icon path is appended to a fixed image host, and the image is drawn with corners
            // rounded by 5 dp converted to pixels.
            ImageLoaderManager.loadRoundedAvatar(activity, holder.icon, "http://img.example/" + bean.icon, ScreenUtils.dp2px(activity, 5.0F));
            // Only cert equal to 1 gets the approved badge; 0, 2 or any other value falls to the
            // unapproved badge.
            if (bean.cert != 1) {
                holder.approveIcon.setImageResource(R.drawable.wiki_un_approve_small);
            } else {
                holder.approveIcon.setImageResource(R.drawable.wiki_approve_small);
            }
            holder.name.setText(bean.name);
            holder.content.setText(bean.content);
            // Counts are wrapped in String.valueOf because setText with an int would treat it as a
            // string resource ID and fail to find it.
            holder.attentionCount.setText(String.valueOf(bean.attention));
            holder.approveCount.setText(String.valueOf(bean.praise));
            holder.commentCount.setText(String.valueOf(bean.commcount));
            return convertView;
        }

        class ViewHolder {
            ImageView icon, approveIcon, modifyIcon, approveStateIcon;
            TextView name, content, attentionCount, approveCount, commentCount;
        }
    }
}
