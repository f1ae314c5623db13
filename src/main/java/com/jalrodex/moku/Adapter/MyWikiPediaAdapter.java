/*
 * Shows a wiki screen as a RecyclerView with exactly three fixed rows: the user's entries, their
 * messages and a loading footer. Rows 0 and 1 each host a nested ListView whose height is forced
 * to fit every item, so the outer RecyclerView does all the scrolling. The entry list puts locally
 * saved entries (parsed from BuildBrandSave JSON by reloadSavedWikis) ahead of wikiList, and
 * WikiSwipeAdapter reads both through the outer adapter's fields. Callers push new data with
 * updateWikiLists, updateMessages and setShowFooter, and each of these rebinds only its own row.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.BrandSaveUtils;
import com.jalrodex.moku.Utils.DateFormatUtils;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.bean.BuildBrandSave;
import com.jalrodex.moku.bean.MyWikiMessageBean;
import com.jalrodex.moku.bean.WikiItemInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MyWikiPediaAdapter extends RecyclerView.Adapter{
    /**
     * View type codes. getItemViewType maps positions 0, 1 and 2 to ENTRY, MESSAGE and FOOTER, and
     * onCreateViewHolder matches on these same values.
     */
    private int VIEW_TYPE_ENTRY =1;
    private int VIEW_TYPE_MESSAGE =2;
    private int VIEW_TYPE_FOOTER =3;
    Context context;
    List<WikiItemInfoBean> wikiList =new ArrayList<>();
    private List<MyWikiMessageBean> messageList =new ArrayList<>();
    /**
     * Filled by reloadSavedWikis or replaced by updateWikiLists. Its items come first in the entry
     * list and are the only ones that can be swiped to reveal delete.
     */
    private List<WikiItemInfoBean> savedWikiList =new ArrayList<>();
    /**
     * The stored records behind the saved entries; reloadSavedWikis fills this and savedWikiList
     * in the same order.
     */
    List<BuildBrandSave> brandSaves =new ArrayList<>();
    /**
     * Read once at construction. The message adapter subtracts a margin from it to get the text
     * width, so later width changes are not picked up.
     */
    private int screenWidth;
    private boolean showFooter;

    /**
     * The lists are kept by reference, not copied, so changes the caller makes show up on the next
     * bind of the matching row.
     */
    public MyWikiPediaAdapter(Context context,List<WikiItemInfoBean> wikiList,List<MyWikiMessageBean> messageList) {
        this.context = context;
        this.wikiList = wikiList;
        this.messageList = messageList;
        screenWidth = ScreenUtils.getScreenSize(context).x;
    }

    @Override
    public int getItemViewType(int position) {
        // Position is the only input. Any position other than 1 or 2 falls to the entry type, and
        // getItemCount keeps positions in 0..2.
        if(position==2){
            return VIEW_TYPE_FOOTER;
        }
        return position==1? VIEW_TYPE_MESSAGE:VIEW_TYPE_ENTRY;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WikiHeaderHolder){
            // The placeholder depends on the combined count, so a user who has only saved entries
            // does not see it.
            if ((wikiList.size()+savedWikiList.size())==0){
                ((WikiHeaderHolder) holder).emptyLayout.setVisibility(View.VISIBLE);
            }else {
                ((WikiHeaderHolder) holder).emptyLayout.setVisibility(View.GONE);
            }
            WikiHeaderHolder wikiHeaderHolder = (WikiHeaderHolder) holder;
            // A fresh adapter on every bind picks up whatever lists the fields reference now.
            // setListViewHeight has to come after setAdapter because it measures through the
            // adapter that was just set.
            wikiHeaderHolder.wikiListView.setAdapter(new WikiSwipeAdapter());
            wikiHeaderHolder.wikiListView.setOnItemClickListener(new MyWikiPediaItemClickListener(this));
            wikiHeaderHolder.emptyLayout.setOnClickListener(new MyWikiPediaAddClickListener(this));
            setListViewHeight(wikiHeaderHolder.wikiListView);
        }else if (holder instanceof MessageListHolder){
            if (messageList.size()==0){
                ((MessageListHolder) holder).emptyView.setVisibility(View.VISIBLE);
            }else {
                ((MessageListHolder) holder).emptyView.setVisibility(View.GONE);
            }
            MessageListHolder messageListHolder = (MessageListHolder) holder;
            messageListHolder.messageListView.setAdapter(new WikiMessageAdapter());
            setListViewHeight(messageListHolder.messageListView);
        }else if (holder instanceof FootViewHolder){
            if (showFooter){
                ((FootViewHolder) holder).loadingView.setVisibility(View.VISIBLE);
            }else {
                ((FootViewHolder) holder).loadingView.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (VIEW_TYPE_ENTRY==viewType){
            View view = View.inflate(context, R.layout.item_my_wiki_entry_list, null);
            return new WikiHeaderHolder(view);
        }else if (VIEW_TYPE_MESSAGE==viewType){
            View view = View.inflate(context, R.layout.item_my_wiki_msg_list, null);
            return new MessageListHolder(view);
        }else if (VIEW_TYPE_FOOTER==viewType){
            // Unlike the other two rows, the footer is inflated against the parent, so its layout
            // params come from the RecyclerView.
            View view = LayoutInflater.from(context).inflate(R.layout.item_my_wiki_foot_view, parent, false);
            return new FootViewHolder(view);
        }
        // Reached only for a view type other than the three constants, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public int getItemCount() {
        // Fixed at three rows (entries, messages, footer), whether or not any of the lists is
        // empty.
        return 3;
    }

    private class FootViewHolder extends RecyclerView.ViewHolder {

        TextView loadingView;

        FootViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.tv_loading_more);
        }
    }


    private class MessageListHolder extends RecyclerView.ViewHolder {

        ListView messageListView;
        TextView emptyView;

        MessageListHolder(View itemView) {
            super(itemView);
            emptyView=itemView.findViewById(R.id.tv_none);
            messageListView = itemView.findViewById(R.id.lv_my_wiki_msg);
        }
    }

    private class WikiHeaderHolder extends RecyclerView.ViewHolder {
        LinearLayout emptyLayout;
        ListView wikiListView;

        WikiHeaderHolder(View itemView) {
            super(itemView);
            emptyLayout = itemView.findViewById(R.id.ll_un_create_entry);
            wikiListView = itemView.findViewById(R.id.lv_my_wiki);
        }
    }

    /**
     * Expands a ListView so every row shows at once. Each item is built through the adapter with
     * no recycled view and measured with an unspecified spec. The heights are summed, then one
     * divider is added between each pair of rows. Example: 3 rows of 120 px with a 2 px divider
     * give 360 + 2 × 2 = 364 px; an empty list gives 0. Returns early when no adapter is set.
     */
    private void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listView.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, listView.getCount() - 1);
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);

    }

    /**
     * Rebuilds savedWikiList from the records BrandSaveUtils returns, parsing each record's JSON
     * into a WikiItemInfoBean in order. It does not notify the adapter, so row 0 changes on screen
     * only when it is next rebound.
     */
    final void reloadSavedWikis(){
        // Clearing acts on whatever list object the field holds, which may be a list a caller
        // passed to updateWikiLists.
        savedWikiList.clear();
        brandSaves.clear();
        brandSaves = BrandSaveUtils.getBrandSaves();
        for (BuildBrandSave brandSave: brandSaves) {
            WikiItemInfoBean wikiItemInfoBean = new Gson().fromJson(brandSave.getJson(), WikiItemInfoBean.class);
            savedWikiList.add(wikiItemInfoBean);
        }
    }

    /**
     * Replaces all three references at once and rebinds row 0 only, which rebuilds the entry
     * ListView and its empty placeholder.
     */
    public void updateWikiLists(List<WikiItemInfoBean> wiki, List<WikiItemInfoBean> savedWiki, List<BuildBrandSave> saves) {
        this.wikiList= wiki;
        this.savedWikiList= savedWiki;
        this.brandSaves = saves;
        notifyItemChanged(0);
    }

    /**
     * Rebinds only row 1, which rebuilds the message ListView and recomputes its height.
     */
    public void updateMessages(List<MyWikiMessageBean> msgList) {
        this.messageList = msgList;
        notifyItemChanged(1);
    }
    /**
     * Rebinds only row 2, so the loading text follows the flag.
     */
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        notifyItemChanged(2);
    }

    /**
     * ListView adapter over the combined entries. Indices below savedWikiList.size() address saved
     * items; the rest address wikiList, shifted down by that size.
     */
    class WikiSwipeAdapter extends BaseSwipeAdapter {
        final MyWikiPediaAdapter adapter = MyWikiPediaAdapter.this;

        private WikiSwipeAdapter() {}

        @Override
        public View generateView(int position, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.item_my_wiki_swipe_info,null);
        }
        @Override
        public int getCount() {
            return savedWikiList.size()+wikiList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public void fillValues(int position, View view) {
            ImageView iconView = view.findViewById(R.id.iv_wiki_icon);
            ImageView approveView = view.findViewById(R.id.iv_wiki_approve);
            ImageView modifyView = view.findViewById(R.id.iv_wiki_modify);
            ImageView approveStateIcon = view.findViewById(R.id.iv_wiki_approve_state);
            TextView nameView = view.findViewById(R.id.tv_wiki_name);
            TextView contentView = view.findViewById(R.id.tv_wiki_content);
            TextView attentionView = view.findViewById(R.id.tv_attention);
            TextView approveCountView = view.findViewById(R.id.tv_approve);
            TextView commentView = view.findViewById(R.id.tv_comment);
            SwipeLayout swipeLayout = view.findViewById(R.id.swipe);
            swipeLayout.a();
            // Only the first block, the saved items, gets right swipe, which exposes the delete
            // view.
            if (position>=savedWikiList.size()){
                swipeLayout.setRightSwipeEnabled(false);
            }else {
                swipeLayout.setRightSwipeEnabled(true);
            }
            LinearLayout delete = view.findViewById(R.id.delete);

            WikiItemInfoBean wikiItemInfoBean;
            // Example: with 2 saved and 3 listed entries, position 1 reads savedWikiList[1] and
            // position 4 reads wikiList[4 - 2] = wikiList[2].
            if (position>=savedWikiList.size()){
                wikiItemInfoBean = wikiList.get(position-savedWikiList.size());
            }else {
                wikiItemInfoBean = savedWikiList.get(position);
            }
            String url="http://media.example/"+wikiItemInfoBean.icon;
            ImageLoaderManager.loadRoundedAvatar(context, iconView,url, ScreenUtils.dip2px(context,5.0F));
            // A cert of 1 picks the approved small badge; any other value shows the unapproved
            // one.
            if (wikiItemInfoBean.cert!=1){
                approveView.setImageResource(R.drawable.wiki_un_approve_small);
            }else {
                approveView.setImageResource(R.drawable.wiki_approve_small);
            }
            nameView.setText(wikiItemInfoBean.name);
            contentView.setText(wikiItemInfoBean.content);
            attentionView.setText(String.valueOf(wikiItemInfoBean.attention));
            approveCountView.setText(String.valueOf(wikiItemInfoBean.praise));
            commentView.setText(String.valueOf(wikiItemInfoBean.commcount));
            // A cert of 1 takes priority over review. Otherwise review values 1, 2 and 3 each pick
            // their own label, and any other value falls back to the not-audited icon.
            if (wikiItemInfoBean.cert==1){
                approveStateIcon.setImageResource(R.drawable.wiki_approve_lable);
            }else {
                if (wikiItemInfoBean.review==2){
                    approveStateIcon.setImageResource(R.drawable.wiki_un_approve_lable);
                }else if (wikiItemInfoBean.review==3){
                    approveStateIcon.setImageResource(R.drawable.icon_audit_fail);
                }else if (wikiItemInfoBean.review==1){
                    approveStateIcon.setImageResource(R.drawable.icon_auditing);
                }else {
                    approveStateIcon.setImageResource(R.drawable.icon_not_audit);
                }
            }
            // Both listeners receive the combined index, not an index into either list alone.
            modifyView.setOnClickListener(new WikiItemModifyClickListener(this,wikiItemInfoBean,position));
            delete.setOnClickListener(new WikiDeleteClickListener(this,position));
        }

        @Override
        public int getSwipeLayoutResourceId(int position) {
            return R.id.swipe;
        }
    }

    /**
     * Plain adapter for the nested ListView in row 1. It reads messageList from the outer adapter
     * on every call, so it reflects the current reference.
     */
    private class WikiMessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messageList.size();
        }

        @Override
        public Object getItem(int position) {
            return messageList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Standard holder pattern: views are looked up once per inflated row and cached in the
            // tag, then reused when the ListView passes that row back.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_my_list_message, null);
                MessageViewHolder holder = new MessageViewHolder();
                convertView.setTag(holder);
                holder.avatarView = convertView.findViewById(R.id.iv_icon);
                holder.vipBorder = convertView.findViewById(R.id.iv_comment_icon_border);
                holder.vipBadge = convertView.findViewById(R.id.iv_comment_icon_members);
                holder.replyIcon = convertView.findViewById(R.id.iv_reply);
                holder.nameView = convertView.findViewById(R.id.tv_name);
                holder.timeView = convertView.findViewById(R.id.tv_time);
                holder.contentView = convertView.findViewById(R.id.tv_content);
                holder.wikiNameView = convertView.findViewById(R.id.tv_wiki_name);
            }

            MessageViewHolder holder = (MessageViewHolder) convertView.getTag();
            MyWikiMessageBean myWikiMessageBean = messageList.get(position);
            String url="http://media.example/"+myWikiMessageBean.icon;
            ImageLoaderManager.loadRoundedAvatar(context, holder.avatarView,url, ScreenUtils.dip2px(context,5.0F));
           if (myWikiMessageBean.isvip){
               holder.vipBorder.setVisibility(View.VISIBLE);
               holder.vipBadge.setVisibility(View.VISIBLE);
           }else {
               holder.vipBorder.setVisibility(View.GONE);
               holder.vipBadge.setVisibility(View.GONE);
           }
            holder.nameView.setText(myWikiMessageBean.nickname);
            holder.contentView.setText(myWikiMessageBean.content);
            //计算内容的高度，设置宽高
            int width = screenWidth - ScreenUtils.dip2px(context,76.0F);
            // The content width is the screen width minus 76 dp, and StaticLayout wraps the text
            // at that width to get its height. Fixing the TextView to that exact pixel size
            // matters because setListViewHeight measures rows with an unspecified spec. An exact
            // child size is still honoured under that spec, so wrapped lines count toward the row
            // height.
            TextPaint textPaint =new TextPaint(holder.contentView.getPaint());
            textPaint.setTextSize(textPaint.getTextSize());
            StaticLayout staticLayout = new StaticLayout(myWikiMessageBean.content, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            int height = staticLayout.getHeight();// 内容的高度
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            holder.contentView.setLayoutParams(layoutParams);

            // An empty or null entryname hides the label; otherwise the label is shown with a
            // fixed prefix.
            if (TextUtils.isEmpty(myWikiMessageBean.entryname)){
                holder.wikiNameView.setVisibility(View.GONE);
            }else {
                holder.wikiNameView.setVisibility(View.VISIBLE);
                holder.wikiNameView.setText("微商百科：".concat(myWikiMessageBean.entryname));
            }
            //显示时间
            long timeCreate = myWikiMessageBean.gmtCreate;
            // gmtCreate is treated as epoch milliseconds. For a message from today, under one
            // minute shows the just-now text and under 60 minutes shows whole minutes. Anything
            // older today shows whole hours by integer division, so 135 minutes shows 2 hours.
            // Messages from earlier days use DateFormatUtils.
            if (DateUtils.isToday(timeCreate)) {
                // Integer division truncates, so a message 59 seconds old gives 0 minutes.
                long minutesBetween =   (System.currentTimeMillis() - timeCreate)/1000/60;
                if (minutesBetween < 60) {
                    if (minutesBetween < 1) {
                        holder.timeView.setText("刚刚");
                    } else {
                        holder.timeView.setText(String.valueOf(minutesBetween).concat("分钟前"));
                    }
                } else {
                    holder.timeView.setText(String.valueOf(minutesBetween / 60).concat("小时前"));
                }
            }else {
                String time = DateFormatUtils.formatIsoDate(timeCreate);
                holder.timeView.setText(time);
            }
            return convertView;
        }

            /**
             * Cached child views of one message row, stored in the row's tag.
             */
            class MessageViewHolder{
                ImageView avatarView;
                ImageView vipBorder;
                ImageView vipBadge;
                ImageView replyIcon;
                TextView nameView;
                TextView timeView;
                TextView contentView;
                TextView wikiNameView;
            }
    }

}
