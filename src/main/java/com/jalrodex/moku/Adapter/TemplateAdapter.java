/*
 * Binds a grid of template thumbnails and marks each one as downloaded or not, and as free, paid
 * or purchased. The constructor copies the template and purchased-id lists and opens exactly one
 * local store, chosen by memberMode. Each bind scales the cell from the template's pixel size to
 * half of itemWidth, loads the thumbnail with Glide, sets the cover and badge views, and then
 * attaches click and long-click listeners. Those listeners are attached only if they were
 * registered before the bind, so the set methods should be called before the list is shown.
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
import com.jalrodex.moku.db.OrderTemplateStore;
import com.jalrodex.moku.db.TemplateStore;
import com.jalrodex.moku.view.PieProgress;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder> {
    TemplateClickListener clickListener;
    TemplateLongClickListener longClickListener;
    /**
     * Copied from the constructor argument, but setTemplates swaps in the caller's list by
     * reference.
     */
    private List<TemplatesBean.TemplateBean> templates = new ArrayList<>();
    private Context context;
    private float itemWidth;
    /**
     * Ids the user already owns; a CHARGE template whose id is in this list shows the purchased
     * badge.
     */
    private ArrayList<String> chosenIds = new ArrayList<>();
    private int position = 1;
    private boolean memberMode = false;
    /**
     * Only one of purchasedStore and exclusiveStore is set, matching memberMode; onBindViewHolder
     * reads only the store for the same mode, so the other stays null.
     */
    private OrderTemplateStore purchasedStore;
    private TemplateStore exclusiveStore;

    public TemplateAdapter(Context context, List<TemplatesBean.TemplateBean> templates,
                           float itemWidth, ArrayList<String> chosenIds, boolean memberMode) {
        this.context = context;
        this.memberMode = memberMode;
        this.templates.clear();
        this.templates.addAll(templates);
        this.itemWidth = itemWidth;
        this.chosenIds.clear();
        this.chosenIds.addAll(chosenIds);

        if (memberMode) {
            purchasedStore = OrderTemplateStore.getInstance(context);
        } else {
            exclusiveStore = TemplateStore.getInstance(context);
        }
    }

    /**
     * Holds a caller-set position that starts at 1; binding does not read it.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getItemCount() {
        // The null check covers setTemplates(null), which stores the reference as given.
        return templates == null ? 0 : templates.size();
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_recyclerview, parent, false);
        TemplateViewHolder holder = new TemplateViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, final int position) {
        int width = templates.get(position).width;
        int height = templates.get(position).height;
        // The ratio scales the template's pixel width to half of itemWidth. For itemWidth 1000 and
        // width 1080, ratio is 1000 / 2160, about 0.463, and the cell width becomes 500.
        double ratio = itemWidth / (width * 2);
        ViewGroup.LayoutParams params = holder.rootLayout.getLayoutParams();

        double mi = 0;
        // ratio cancels in this formula, so mi is height / width * 10dp minus 15dp for the first
        // two positions and minus 10dp for the rest. Those two cells end up 5dp taller. With 10dp
        // = 30px and 15dp = 45px, a 1080 x 1920 template gives mi = 53.3 - 45 = 8.3.
        if (position == 0 || position == 1) {
            mi = height * ScreenUtils.dp2px(context, 10) * ratio / (width * ratio) - ScreenUtils.dp2px(context, 15);
        } else {
            mi = height * ScreenUtils.dp2px(context, 10) * ratio / (width * ratio) - ScreenUtils.dp2px(context, 10);
        }

        params.width = (int) (width * ratio);
        double temp = 0;
        int mo = 0;
        // Continuing the example, 1920 * 0.463 = 888.9, and subtracting mi of 8.3 gives a height
        // of 880 after the int cast.
        temp = height * ratio - mi;
        mo = (int) temp;
        params.height = mo;
        holder.rootLayout.setLayoutParams(params);
        final TemplatesBean.TemplateBean bean = templates
                .get(position);
        // Only the placeholder depends on height: 1920, 1080 or any other value. The decode size
        // is the scaled width and height, before mi is subtracted.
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

        // A template already in the local store hides the cover and download icon. Otherwise the
        // cover and icon show, and the progress view stays hidden until a click handler reveals
        // it.
        if (memberMode) {
            if (purchasedStore.hasTemplate(bean.id)) {
                holder.cover.setVisibility(View.GONE);
                holder.loadingIcon.setVisibility(View.GONE);
                holder.progressView.setVisibility(View.GONE);
            } else {
                holder.cover.setVisibility(View.VISIBLE);
                holder.loadingIcon.setVisibility(View.VISIBLE);  //下载图标
                holder.progressView.setVisibility(View.GONE);
            }
        } else {
            if (exclusiveStore.hasTemplate(bean.id)) {
                holder.cover.setVisibility(View.GONE);
                holder.loadingIcon.setVisibility(View.GONE);
                holder.progressView.setVisibility(View.GONE);
            } else {
                holder.cover.setVisibility(View.VISIBLE);
                holder.loadingIcon.setVisibility(View.VISIBLE);  //下载图标
                holder.progressView.setVisibility(View.GONE);
            }
        }

        // FREE hides every badge. CHARGE shows purchased if the id is in chosenIds, else the free
        // badge when vipPrice is exactly "0.00", else the pay badge. Any other chargeMode sets no
        // badge here.
        if ("FREE".equals(bean.chargeMode)) {
            holder.payBadge.setVisibility(View.GONE);
            holder.freeBadge.setVisibility(View.GONE);
            holder.purchasedBadge.setVisibility(View.GONE);
        } else if ("CHARGE".equals(bean.chargeMode)) {
            //如果已购
            if (chosenIds.contains(bean.id)) {
                holder.freeBadge.setVisibility(View.GONE);
                holder.payBadge.setVisibility(View.GONE);
                holder.purchasedBadge.setVisibility(View.VISIBLE);
            } else {
                if ("CHARGE".equals(bean.chargeMode)) {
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
            }
        }

        //set listener
        if (clickListener != null) {
            // The listener gets the adapter, bean and holder, so a click can reach the holder's
            // cover, icon and progress views.
            holder.itemView.setOnClickListener(new TemplateItemClickListener(this, bean, holder));
        }

        if(longClickListener != null) {
            // The class is named in full because the nested interface TemplateLongClickListener
            // hides the top-level class of the same name inside this adapter.
            holder.itemView.setOnLongClickListener(new com.jalrodex.moku.Adapter.TemplateLongClickListener(this, holder));
        }
    }


    /**
     * notifyItemRemoved lets RecyclerView drop just that row; later rows move down one position
     * without a full rebind.
     */
    public void removeItem(int position){
        templates.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * Stores the caller's list by reference and sends no notification, so badges change only when
     * rows are rebound.
     */
    public void setChosenIds(ArrayList<String> chosenIds) {
        this.chosenIds = chosenIds;
    }


    /**
     * Replaces the list without notifying, so the caller must trigger a refresh itself.
     */
    public void setTemplates(List<TemplatesBean.TemplateBean> templates) {
        this.templates = templates;
    }

    public void setOnItemClickListener(TemplateClickListener listener) {
        this.clickListener = listener;
    }


    public void setOnItemLongClickListener(TemplateLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }


    /**
     * Receives the cell's progress, cover and icon views along with the bean, so the caller can
     * update that cell while it works on the template.
     */
    public interface TemplateClickListener {
        void onItemClick(TemplatesBean.TemplateBean bean, int position, PieProgress progressView, View coverView, ImageView iconImageView);
    }

    public interface TemplateLongClickListener {
        void onItemLongClick(int position);
    }


    /**
     * Caches the subviews of item_recyclerview once per holder, so binding does no view lookups.
     */
    class TemplateViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        View rootLayout;
        ImageView loadingIcon;
        ImageView payBadge;
        ImageView freeBadge;
        PieProgress progressView;
        ImageView purchasedBadge;
        View cover;

        TemplateViewHolder(View itemView) {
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
