/*
 * Lists the entries of one originator section inside a row of WikiItemDetailAdapter, each with a
 * name, an introduction and an image loaded from the image host. The list given to the constructor
 * is kept by reference and read on every count and bind, and every row uses one layout and one
 * holder type.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ImageLoaderManager;
import com.jalrodex.moku.bean.WikiItemInfoBean;

import java.util.ArrayList;
import java.util.List;

public class WikiItemOriginatorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The initial list is replaced by the constructor's list, so the row count follows that list
     * as the caller holds it.
     */
    private List<WikiItemInfoBean.TitleArrayBean.ContentArrayBean> items= new ArrayList<>();
    private Context context;

    public WikiItemOriginatorAdapter(Context context, List<WikiItemInfoBean.TitleArrayBean.ContentArrayBean> items) {
        this.items = items ;
        this.context = context;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ContentHolder.
        ContentHolder contentHolder = (ContentHolder) holder;
        WikiItemInfoBean.TitleArrayBean.ContentArrayBean bean = items.get(position);
        contentHolder.tvName.setText(bean.name);
        String introduce = bean.introduce;
        // An empty introduce clears the text view.
        if (!TextUtils.isEmpty(introduce)) {
            contentHolder.tvContent.setText(introduce);
        } else {
            contentHolder.tvContent.setText("");
        }
        String icon = bean.icon;
        // icon is appended to the image host path as is, and the image fills its view with center
        // crop.
        ImageLoaderManager.loadScaled(context, "http://img.example/" + icon, contentHolder.ivPic, ImageLoaderManager.ScaleType.CENTERCROP);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_wikiteam_detail_originator_content, null);
        return new ContentHolder(view);
    }

    private class ContentHolder extends RecyclerView.ViewHolder{
        ImageView ivPic;
        TextView tvName;
        TextView tvContent;
        ContentHolder(View view) {
            super(view);
            ivPic = view.findViewById(R.id.iv_wiki_pic);
            tvName = view.findViewById(R.id.tv_wiki_name);
            tvContent = view.findViewById(R.id.tv_wiki_content);
        }
    }
}
