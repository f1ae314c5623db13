/*
 * Flattens a list of coupon categories into one list of goods for a ListView, showing a category
 * title on the first row of each category. getCount rebuilds the flat goods list, the category
 * names and the group start offsets from coupons on every call. getView reads those lists, so
 * getCount must have run after any change to coupons before rows are bound. Each row's share and
 * use icons get listeners that read context and goods back from this adapter, and getGroupPosition
 * and getGroupPositions expose the start offsets.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.bean.Coupon;
import com.jalrodex.moku.bean.VipCoupon;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券适配器
 */
public class CouponAdapter extends BaseAdapter {
    private List<VipCoupon> coupons = new ArrayList<>();//对象集合
    private List<String> categoryNames = new ArrayList<>();//分组名字
    List<Coupon.Goods> goods = new ArrayList<>();//分组中的商品
    /**
     * It holds one more entry than there are categories: 0, then the running total after each
     * category.
     */
    private List<Integer> groupPositions = new ArrayList<>();//分组的开头的位置集合
    /**
     * Carried between getView calls: a row that is not a group start shows whatever name the last
     * group-start row selected.
     */
    private int currentGroup = 0;//当前显示哪个分组
    Context context;

    public CouponAdapter(Context context, List<VipCoupon> coupons) {
        this.context = context;
        this.coupons = coupons;
    }


    @Override
    public int getCount() {
        // Clearing first means repeated calls by the list never duplicate entries.
        categoryNames.clear();
        goods.clear();
        groupPositions.clear();
        int count = 0;
        groupPositions.add(0);//每次重新计数时先把第一个元素加入进去
        // Example: categories of 2, 0 and 3 goods give groupPositions [0, 2, 2, 5] and a count of
        // 5.
        for (int i = 0; i < coupons.size(); i++) {
            categoryNames.add(coupons.get(i).getmCategoryName());
            goods.addAll(coupons.get(i).getmCategoryList());
            count += coupons.get(i).getmCategoryList().size();
            groupPositions.add(count);
        }
        // This equals count, because each pass adds the same category list's size to both.
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.vip_item, null);
            holder = new CouponViewHolder();
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.contentView = convertView.findViewById(R.id.tv_content);
            holder.priceView = convertView.findViewById(R.id.tv_price);
            holder.giveIcon = convertView.findViewById(R.id.iv_give);
            holder.useIcon = convertView.findViewById(R.id.iv_use);
            convertView.setTag(holder);
        }else{
            holder = (CouponViewHolder) convertView.getTag();
        }
        // The trailing total equals goods.size() and never matches a position. With an empty group
        // two entries share a start, and lastIndexOf picks the later, non-empty group's name.
        if (groupPositions.contains(position)){//是否是分组
            // With [0, 2, 2, 5], position 2 gives index 2, the third category, and position 0
            // gives index 0.
            currentGroup = groupPositions.lastIndexOf(position);
            holder.nameView.setVisibility(View.VISIBLE);
        }else{
            holder.nameView.setVisibility(View.GONE);
        }
        holder.nameView.setText(categoryNames.get(currentGroup));
        holder.priceView.setText(goods.get(position).couponnumber);
        holder.contentView.setText(goods.get(position).storename);

        //点击分享或赠送
        holder.giveIcon.setOnClickListener(new CouponShareClickListener(this,position));
        //点击使用
        holder.useIcon.setOnClickListener(new CouponUseClickListener(this));
        return convertView;
    }

    /**
     * Index 0 gives 0; an index equal to the category count gives the total number of goods, from
     * the trailing entry.
     */
    public int getGroupPosition(int groupIndex) {
        return groupPositions.get(groupIndex);
    }

    /**
     * Returns the live list, which the next getCount clears and refills.
     */
    public List<Integer> getGroupPositions() {
        return groupPositions;
    }

    /**
     * viewholder缓存
     */
    class CouponViewHolder {
        TextView nameView;
        TextView contentView;
        TextView priceView;
        ImageView giveIcon;
        ImageView useIcon;

    }
}
