/*
 * Lists local image resources first, followed by template thumbnails, in one horizontal menu, and
 * marks one position with a slider icon. The constructor decodes the first resource to learn its
 * pixel size, and template cells are forced to that size so both kinds line up. It also takes the
 * selected position from the selections entry for this tag. Template cells also get free, pay or
 * purchased badges from their charge data and the chosenIds list.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.bean.TemplateThumbnailBean;
import com.jalrodex.moku.bean.ThirdMenuSelcetionBean;

import java.util.ArrayList;

public class ThirdMenuAdapter extends RecyclerView.Adapter<ThirdMenuAdapter.ThirdMenuViewHolder> {
    private LayoutInflater inflater;
    private int[] imageResIds;
    private ArrayList<TemplateThumbnailBean> templates;

    private ArrayList<ThirdMenuSelcetionBean> selections;

    String tag;
    /**
     * Pixel size of the first resource image, used as the fixed size of every template cell.
     */
    private int bitmapWidth, bitmapHeight;

    private ArrayList<String> chosenIds;

    /**
     * Position that shows the slider icon; it is 0 unless a selections entry for this tag gives
     * another.
     */
    int selectedPosition = 0;

    public ThirdMenuAdapter(Context context, int[] imageResIds, ArrayList<TemplateThumbnailBean> templates ,String tag ,ArrayList<ThirdMenuSelcetionBean> selections,ArrayList<String> chosenIds) {
        this.imageResIds = imageResIds;
        this.inflater = LayoutInflater.from(context);
        this.templates = templates;
        this.tag = tag;
        this.selections = selections;
        this.chosenIds = chosenIds;

        // Reading imageResIds[0] requires at least one resource id. The bitmap is decoded only to
        // read its size.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageResIds[0]);
        bitmapWidth = bitmap.getWidth();
        bitmapHeight = bitmap.getHeight();

        // The loop does not stop at a match, so if several entries share the tag, the last one
        // wins.
        for (int i = 0 ; i < selections.size() ; i++){
            if(selections.get(i).tag == tag){
                selectedPosition = selections.get(i).position;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Resources fill positions 0 to length - 1 and templates fill the rest. For 3 resources
        // and 4 templates the count is 7.
        return imageResIds.length + templates.size();
    }

    @Override
    public ThirdMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.single_thirdmenu_image, parent, false);
        ThirdMenuViewHolder holder = new ThirdMenuViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ThirdMenuViewHolder holder, int position) {
        if (selectedPosition == position) {
            holder.sliderIcon.setVisibility(View.VISIBLE);
        } else {
            holder.sliderIcon.setVisibility(View.GONE);
        }



        if (position < imageResIds.length) {
            holder.thumbnail.setImageResource(imageResIds[position]);
        } else {
            // Template index is position minus the resource count; with 3 resources, position 5
            // reads templates.get(2).
            TemplateThumbnailBean bean = templates.get(position - imageResIds.length);

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // FIT_XY stretches the template bitmap to exactly the first resource's size, whatever
            // its own aspect ratio.
            params.width = bitmapWidth;
            params.height = bitmapHeight;
            holder.thumbnail.setLayoutParams(params);
            holder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);

            holder.thumbnail.setImageBitmap(bean.bitmap);

            if ("CHARGE".equals(bean.charge)) {
                // The id must contain an underscore; the part after the first one is the key
                // looked up in chosenIds. For "t_42" that key is "42".
                String id = bean.id.split("_")[1];
                if (chosenIds.contains(id)) {
                    holder.freeBadge.setVisibility(View.GONE);
                    holder.payBadge.setVisibility(View.GONE);
                    holder.purchasedBadge.setVisibility(View.VISIBLE);
                } else if ("0.00".equals(bean.memberPrice)) {//免费
                    holder.freeBadge.setVisibility(View.VISIBLE);
                    holder.payBadge.setVisibility(View.GONE);
                    holder.purchasedBadge.setVisibility(View.GONE);
                } else {
                    holder.freeBadge.setVisibility(View.GONE); //免费图标
                    holder.payBadge.setVisibility(View.VISIBLE);
                    holder.purchasedBadge.setVisibility(View.GONE);
                }
            } else {
                holder.freeBadge.setVisibility(View.GONE); //免费图标
                holder.payBadge.setVisibility(View.GONE);
                holder.purchasedBadge.setVisibility(View.GONE);
            }
        }


        // A new listener with this position is set on every bind, so a recycled view never keeps
        // the position of its earlier item.
        holder.thumbnail.setOnClickListener(new ThirdMenuClickListener(this, position));
    }


    class ThirdMenuViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        ImageView payBadge;
        ImageView freeBadge;
        ImageView purchasedBadge;
        ImageView sliderIcon;

        public ThirdMenuViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_recycler_item);
            payBadge = itemView.findViewById(R.id.iv_template_pay);
            freeBadge = itemView.findViewById(R.id.iv_template_member_free);
            purchasedBadge = itemView.findViewById(R.id.iv_template_purchased);
            sliderIcon = itemView.findViewById(R.id.icon_slider);
        }
    }

}
