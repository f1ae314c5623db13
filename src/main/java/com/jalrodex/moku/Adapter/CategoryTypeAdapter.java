/*
 * Lists template categories with one extra "all templates" entry at the end. getCount reports one
 * more row than the backing data holds, and getItem maps that extra index to the shared
 * Template.sItemAllTemplate, so getView renders it like any other category. Rows reuse a
 * ButterKnife-bound ViewHolder kept in the view tag.
 */
package com.jalrodex.moku.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrodex.moku.R;
import com.jalrodex.moku.model.Template;

public class CategoryTypeAdapter extends MkBaseAdapter<Template.TemplateTypeItem> {

    public CategoryTypeAdapter(Activity activity) {
        super(activity);
    }

    @Override
    public View getView(int position, View v, ViewGroup container) {
        ViewHolder holder;
        if (v == null) {
            v = LayoutInflater.from(mContext).inflate(R.layout.mk_category_type_item,
                    container, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();

        }
        final Template.TemplateTypeItem item = getItem(position);
        holder.name.setText(item.getName());
        // Every row, including the all-templates entry, shows its item's selected-state icon
        // resource.
        holder.icon.setImageResource(item.getIcon_selected());
        return v;
    }

    @Override
    public int getCount() {
        // With 3 categories this returns 4, and index 3 is the appended entry; an empty list still
        // yields that one row.
        return super.getCount() + 1;
    }

    @Override
    public Template.TemplateTypeItem getItem(int i) {
        // Any index at or past the backing size, such as 3 of 3, returns the shared all-templates
        // item instead of reading the list.
        if (i >= super.getCount()) {
            return Template.sItemAllTemplate;
        } else {
            return super.getItem(i);
        }
    }

    static class ViewHolder {
        @BindView(R.id.category_name)
        TextView name;
        @BindView(R.id.category_icon)
        ImageView icon;
        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

}
