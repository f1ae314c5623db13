/*
 * Shows a list of wiki entries in a RecyclerView. setItems replaces the adapter's own copy of the
 * list and refreshes it, onCreateViewHolder inflates one row layout, and onBindViewHolder fills
 * each row's avatar, certification icons, name and content from the bean at that position. Each
 * row's inner layout gets a click listener that carries its bean.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.bean.WikiItemInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 百科列表
 */
public class MemberWikiAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context ;
    /**
     * This list belongs to the adapter: setItems copies entries into it, so later changes to the
     * caller's list do not reach the rows.
     */
    private List<WikiItemInfoBean> items = new ArrayList<>();

    public MemberWikiAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WikiItemViewHolder hold = (WikiItemViewHolder) holder;
        final WikiItemInfoBean wikiItemInfoBean = items.get(position);
        // The divider is hidden on every row.
        hold.divider.setVisibility(View.GONE);
        // hold.itemView is the holder's own field, which holds the inner ll_wiki_item layout and
        // hides the base ViewHolder field, so only that layout receives clicks.
        hold.itemView.setOnClickListener(new MemberWikiEntryClickListener(this,wikiItemInfoBean));

        // The icon value is appended to a fixed base address, and the image is drawn with corners
        // rounded by 5 dp converted to pixels.
        ImageLoaderManager.loadRoundedAvatar(context, hold.avatar, "http://assets.example/"+ wikiItemInfoBean.icon,
                ScreenUtils.dpToPx(context, 5F));
        // Only a cert of exactly 1 gets the approved icon pair; any other value, including 0,
        // shows the unapproved pair.
        if(wikiItemInfoBean.cert == 1){
            hold.certifiedIcon.setImageResource(R.drawable.wiki_approve_small);
            hold.approveIcon.setImageResource(R.drawable.wiki_approve_lable);
        }else{
            hold.certifiedIcon.setImageResource(R.drawable.wiki_un_approve_small);
            hold.approveIcon.setImageResource(R.drawable.wiki_un_approve_lable);
        }
        hold.nameText.setText(wikiItemInfoBean.name);
        hold.contentText.setText(wikiItemInfoBean.content);

    }




    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent means the RecyclerView's layout params are not applied when
        // the row is created.
        View inflate = View.inflate(context, R.layout.wechat_vp_content, null);
        WikiItemViewHolder hold = new WikiItemViewHolder(inflate);
        return hold;
    }

    public void setItems(List<WikiItemInfoBean> items) {
        // Clearing and adding in place keeps the same list instance, then notifyDataSetChanged
        // redraws every row; an empty input leaves the adapter empty.
        this.items.clear();
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }


    class WikiItemViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView avatar;
        ImageView certifiedIcon;
        ImageView approveIcon;
        TextView nameText;
        TextView contentText;
        View  divider;

         WikiItemViewHolder(@NonNull View itemView) {
            super(itemView);
             this.itemView = itemView.findViewById(R.id.ll_wiki_item);
             // 头像
             this.avatar = itemView.findViewById(R.id.iv_icon);
             // 认证小图标
             this.certifiedIcon = itemView.findViewById(R.id.iv_certification);
             // 百科认证标签
             this.approveIcon = itemView.findViewById(R.id.iv_wiki_approve);
             // 标题
             this.nameText = itemView.findViewById(R.id.tv_wiki_name);
             // 标签内容
             this.contentText = itemView.findViewById(R.id.tv_wiki_content);
             // 分割线
            this.divider = itemView.findViewById(R.id.rl_view);

        }
    }

}
