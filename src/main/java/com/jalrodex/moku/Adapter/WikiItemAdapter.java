/*
 * Binds wiki entries into rows showing an avatar, a name, a content line, praise and comment
 * counts and a pair of certification icons. Each bind attaches a fresh WikiItemClickListener
 * holding this adapter and the row's entry, so a click on a recycled row acts on the entry most
 * recently bound to it.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.bean.WikiEntryBean;

import java.util.List;

public class WikiItemAdapter extends BaseQuickAdapter<WikiEntryBean> {

    Context context;
    public WikiItemAdapter(List<WikiEntryBean> data,Context context) {
        super(R.layout.wechat_vp_content, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder holder, WikiEntryBean item) {
        LinearLayout ll = holder.getView(R.id.ll_wiki_item);
        ImageView iv_icon = holder.getView(R.id.iv_icon);
        ImageView iv_certification = holder.getView(R.id.iv_certification);
        ImageView iv_wiki_approve = holder.getView(R.id.iv_wiki_approve);
        TextView tv_wiki_name = holder.getView(R.id.tv_wiki_name);
        TextView tv_wiki_content = holder.getView(R.id.tv_wiki_content);
        TextView tv_thunb_count = holder.getView(R.id.tv_thunb_count);
        TextView tv_comments = holder.getView(R.id.tv_comments);
        ll.setOnClickListener(new WikiItemClickListener(this,item));
        // The avatar URL is the CDN base plus the entry's icon path, with corners rounded by 5dp
        // converted to pixels for this context.
        ImageLoaderManager.loadRoundedAvatar(context,iv_icon,"http://cdn.example/"+item.icon, ScreenUtils.dpToPx(context,5.0F));
       // Only cert == 1 counts as certified; any other value, such as 0 or 2, gets the unapproved
       // icons.
       if (item.cert != 1){
           iv_certification.setImageResource(R.drawable.wiki_un_approve_small);
           iv_wiki_approve.setImageResource(R.drawable.wiki_un_approve_lable);
       }else {
           iv_certification.setImageResource(R.drawable.wiki_approve_small);
           iv_wiki_approve.setImageResource(R.drawable.wiki_approve_lable);
       }
       tv_wiki_name.setText(item.name);
       tv_wiki_content.setText(item.content);
       // Counts go through String.valueOf because setText with a bare int would look up a string
       // resource with that id.
       tv_thunb_count.setText(String.valueOf(item.praise));
       tv_comments.setText(String.valueOf(item.commcount));
    }

}
