/*
 * Binds a grid of exclusive templates, scaling each cell to a third of itemWidth and marking it
 * downloaded or not from the local TemplateStore. The list starts empty and is filled only through
 * setTemplates, which copies the given list and refreshes the whole grid. Each bind sizes the
 * cell, loads the thumbnail with Glide, sets the cover and badge views, and attaches the click
 * listener if one was registered before the bind.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.bean.TemplatesBean;
import com.jalrodex.moku.db.TemplateStore;
import com.jalrodex.moku.view.PieProgress;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TemplateExclusiveAdapter extends RecyclerView.Adapter<TemplateExclusiveAdapter.TemplateExclusiveViewHolder> {
    private List<TemplatesBean.TemplateBean> templates = new ArrayList<>();
    private Context context;
    private float itemWidth;
    /**
     * Starts at 1 and is not read anywhere in this adapter.
     */
    private int position = 1;
    private TemplateStore exclusiveStore;
    TemplateExclusiveClickListener clickListener;

    public TemplateExclusiveAdapter(Context context, float itemWidth) {
        this.context = context;
        this.itemWidth = itemWidth;
        exclusiveStore = TemplateStore.getInstance(context);
    }

    @Override
    public int getItemCount() {
        return templates.size();
    }

    @Override
    public TemplateExclusiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_recyclerview, parent, false);
        TemplateExclusiveViewHolder holder = new TemplateExclusiveViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(TemplateExclusiveViewHolder holder, final int position) {
        int width = templates.get(position).width;
        int height = templates.get(position).height;
        // width * 3 makes each cell a third of itemWidth. For itemWidth 900 and width 1080, ratio
        // is 900 / 3240, about 0.278, giving a cell 300 wide.
        double ratio = (itemWidth / (width * 3));
        ViewGroup.LayoutParams params = holder.rootLayout.getLayoutParams();

        double mi = 0;
        // ratio cancels here, leaving height / width * 10dp minus 15dp for the first three
        // positions and minus 10dp for the others. This makes those three cells 5dp taller. For a
        // 1080 x 1920 template with 10dp = 30px, mi is 53.3 - 45 = 8.3.
        if (position == 0 || position == 1 || position == 2) {
            mi = height * ScreenUtils.dp2px(context, 10) * ratio / (width * ratio) - ScreenUtils.dp2px(context, 15);
        } else {
            mi = height * ScreenUtils.dp2px(context, 10) * ratio / (width * ratio) - ScreenUtils.dp2px(context, 10);
        }

        params.width = (int) (width * ratio);
        double temp = 0;
        int mo = 0;
        // Continuing the example, 1920 * 0.278 = 533.3; minus 8.3 that is 525 after the int cast.
        temp = height * ratio - mi;
        mo = (int) temp;
        params.height = mo;
        holder.rootLayout.setLayoutParams(params);
        final TemplatesBean.TemplateBean bean = templates
                .get(position);
        // Height picks the placeholder drawable; the decode size uses the scaled size before mi is
        // subtracted.
        if (height == 1920) {
            Glide.with(context).load("http://img.example/" + bean.thumbnailUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.pic_one)
                            .dontAnimate()
                            .transform(new RoundedCornersTransformation(15, 0))
                            .override((int) (width * ratio), (int) (height * ratio))).into(holder.thumbnail);
        } else if (height == 1080) {
            Glide.with(context).load("http://img.example/" + bean.thumbnailUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.pic_three)
                            .dontAnimate()
                            .transform(new RoundedCornersTransformation(15, 0))
                            .override((int) (width * ratio), (int) (height * ratio))).into(holder.thumbnail);
        } else {
            Glide.with(context).load("http://img.example/" + bean.thumbnailUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.pic_two)
                            .dontAnimate()
                            .transform(new RoundedCornersTransformation(15, 0))
                            .override((int) (width * ratio), (int) (height * ratio))).into(holder.thumbnail);
        }

        // Downloaded templates hide the cover and download icon; others show both, with progress
        // hidden until a click starts work.
        if (exclusiveStore.hasTemplate(bean.id)) {
            holder.cover.setVisibility(View.GONE);
            holder.loadingIcon.setVisibility(View.GONE);
            holder.progressView.setVisibility(View.GONE);
        } else {
            holder.cover.setVisibility(View.VISIBLE);
            holder.loadingIcon.setVisibility(View.VISIBLE);  //下载图标
            holder.progressView.setVisibility(View.GONE);
        }

        // Unlike TemplateAdapter, every non-FREE mode, null included, gets the free badge when
        // vipPrice is "0.00" and the pay badge otherwise. The purchased badge is never shown by
        // this adapter.
        if ("FREE".equals(bean.chargeMode)) {
            holder.payBadge.setVisibility(View.GONE);
            holder.freeBadge.setVisibility(View.GONE);
            holder.purchasedBadge.setVisibility(View.GONE);
        } else {
            if ("0.00".equals(bean.vipPrice)) {//免费
                holder.freeBadge.setVisibility(View.VISIBLE);
                holder.payBadge.setVisibility(View.GONE);
                holder.purchasedBadge.setVisibility(View.GONE);
            } else {
                holder.payBadge.setVisibility(View.VISIBLE);
                holder.freeBadge.setVisibility(View.GONE);
                holder.purchasedBadge.setVisibility(View.GONE);
            }
        }


        //set listener
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new TemplateExclusiveItemClickListener(this, bean, holder));
        }
    }


    /**
     * Copies into the adapter's own list, so later changes to the argument do not affect the grid;
     * notifyDataSetChanged rebinds every row.
     */
    public void setTemplates(List<TemplatesBean.TemplateBean> templates) {
        this.templates.clear();
        this.templates.addAll(templates);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(TemplateExclusiveClickListener listener) {
        this.clickListener = listener;
    }



    public interface TemplateExclusiveClickListener {
        void onItemClick(TemplatesBean.TemplateBean bean, int position, PieProgress progressView, View coverView, ImageView iconImageView);
    }


    class TemplateExclusiveViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        View rootLayout;
        ImageView loadingIcon;
        ImageView payBadge;
        ImageView freeBadge;
        PieProgress progressView;
        ImageView purchasedBadge;
        View cover;

        TemplateExclusiveViewHolder(View itemView) {
            super(itemView);
            progressView = itemView.findViewById(R.id.download_progress);
            rootLayout = itemView.findViewById(R.id.rl_template);
            thumbnail = itemView.findViewById(R.id.iv_template);
            loadingIcon = itemView.findViewById(R.id.iv_template_loading);
            freeBadge = itemView.findViewById(R.id.iv_template_member_free);
            payBadge = itemView.findViewById(R.id.iv_template_pay);
            purchasedBadge = itemView.findViewById(R.id.iv_template_purchased);
            cover = itemView.findViewById(R.id.view_template_cover);
        }
    }

}
