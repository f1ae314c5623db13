/*
 * Backs a grid of second-level menu items, each a square cell whose preview image is loaded from
 * the CDN path with Glide. Cells are reused through a holder stored in the view tag, so sizing and
 * view lookup happen only when a cell is first inflated.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.bean.Titles;

import java.util.List;

/**
 * 二级菜单的adapter
 */
public class SubMenuGridAdapter extends BaseAdapter {
    private List<Titles.EntryBean.SonmenuBean> menus;
    private Context context;
    private int screenWidth;
    private final int padding;
    private final List<Titles.EntryBean> entries;

    public SubMenuGridAdapter(List<Titles.EntryBean.SonmenuBean> menus, Context context, int screenWidth, int padding, List<Titles.EntryBean> entries) {
        this.menus = menus;
        this.context = context;
        this.screenWidth = screenWidth;
        this.padding = padding;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        // A null menu list counts as empty, so the grid asks for no views.
        return menus==null? 0:menus.size();
    }

    @Override
    public Object getItem(int position) {
        return menus.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    class GridViewHolder{
        ImageView image;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.entry_list, null);
            int padding = ScreenUtils.dp2px(context,
                    0.0F);
            // Four columns with three gaps between them; with the gap computed as 0dp here, e.g. a
            // 1080px width gives 270px squares.
            int size = (screenWidth-padding*3)/4;
            AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(size, size);
            convertView.setLayoutParams(layoutParams);
            holder = new GridViewHolder();
            holder.image = convertView.findViewById(R.id.entry_img1);
            // The holder in the tag lets later calls skip findViewById on recycled cells.
            convertView.setTag(holder);
        }else {
            holder = (GridViewHolder) convertView.getTag();
        }
        // Called for every position, so a reused cell's earlier Glide request on that ImageView is
        // replaced by this position's image.
        Glide.with(context).load("http://cdn.example/"
                + menus.get(position).previewImage)
                .into(holder.image);
        return convertView;
    }



}
