/*
 * Feeds an ExpandableListView with provinces as groups and each province's cities as children,
 * reading names from the list passed to the constructor. Group rows show the province name and an
 * indicator image that follows the expanded state, and child rows show the city name. getGroup and
 * getChild return null and every id is 0. Code handling clicks therefore has to find the province
 * or city from the group and child positions.
 */
package com.jalrodex.moku.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.bean.Province;

import java.util.List;

public class ProvinceExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Held by reference, not copied, so later changes the caller makes to this list appear on the
     * next redraw.
     */
    private List<Province> provinces;
    public ProvinceExpandableAdapter(List<Province> provinces) {
        this.provinces = provinces;
    }

    @Override
    public int getGroupCount() {
        // A null list reports zero groups, so the list never asks for children or views of any
        // group.
        return provinces == null ? 0 : provinces.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A province whose city list is empty shows no child rows when expanded.
        return provinces.get(groupPosition).getCities().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view keeps its inflated children, so on reuse only the lookups and
            // updates below run.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_group_layout, null);
        }
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        ImageView image_indicator = convertView.findViewById(R.id.image_indicator);
        // The indicator is set on every call, so a recycled group view never keeps the image of
        // the other state.
        if (isExpanded) {
            image_indicator.setImageResource(R.drawable.category_group_expand);
        } else {
            image_indicator.setImageResource(R.drawable.category_group_unexpand);
        }
        tv_name.setText(provinces.get(groupPosition).getName());

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item, null);
        }
        TextView tv_name = convertView.findViewById(R.id.tv_name);
        tv_name.setText(provinces.get(groupPosition).getCities().get(childPosition).getName());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets every city row be selected and clicked.
        return true;
    }

}
