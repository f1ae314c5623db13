/*
 * Lists wiki entries with a radio button so the user can pick at most one. selectedPosition holds
 * the chosen index, or -1 for none; getSelectedItem reads it and setItems resets it. Each bind
 * sets the approval badge from cert, loads a rounded logo from a fixed image host plus the item's
 * icon path, and checks the radio only on the selected row. The check listener on each row is a
 * TeamBaikeCheckListener built with this adapter and that row's position.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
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
 * 选择团队百科 列表
 */
public class TeamBaikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<WikiItemInfoBean> items = new ArrayList<>();
    /**
     * -1 means no row is chosen; any other value indexes items, so it must be reset whenever items
     * is replaced.
     */
    int selectedPosition = -1;

    public TeamBaikeAdapter(Context mContext) {
        this.context = mContext;
    }

    public WikiItemInfoBean getSelectedItem() {
        // Returns null while nothing is picked, otherwise the entry at the stored index.
        return selectedPosition != -1 ? items.get(selectedPosition) : null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(context).inflate(R.layout.item_my_wiki_team_list, parent, false);
        WikiItemViewHolder holder = new WikiItemViewHolder(listItem);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WikiItemInfoBean item = items.get(position);
        WikiItemViewHolder itemViewHolder = (WikiItemViewHolder) holder;
        // Only cert == 1 gets the approved badge; any other value shows the unapproved one.
        if (item.cert == 1) {
            itemViewHolder.approveView.setImageResource(R.drawable.wiki_approve_small);
        } else {
            itemViewHolder.approveView.setImageResource(R.drawable.wiki_un_approve_small);
        }
        ImageLoaderManager.loadRoundedAvatar(context,itemViewHolder.logoView, "http://images.example/" + item.icon, ScreenUtils.dp2px(context, 5));
        itemViewHolder.titleView.setText(item.name);
        itemViewHolder.contentView.setText(item.content);
        // The old listener is cleared before setChecked. setChecked can fire the listener, and a
        // recycled row would otherwise report its old position.
        itemViewHolder.selectRadio.setOnCheckedChangeListener(null);
        itemViewHolder.selectRadio.setChecked(selectedPosition == position);
        itemViewHolder.selectRadio.setOnCheckedChangeListener(new TeamBaikeCheckListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    public void setItems(List<WikiItemInfoBean> items) {
        this.items.clear();
        this.items.addAll(items);
        // Reset because the old index could point to a different entry, or past the end, in the
        // new list.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * 百科 item view holder
     */
    private class WikiItemViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView, approveView;
        TextView titleView, contentView;
        RadioButton selectRadio;

        public WikiItemViewHolder(View itemView) {
            super(itemView);
            logoView = itemView.findViewById(R.id.iv_logo);
            approveView = itemView.findViewById(R.id.iv_wiki_approve);
            titleView = itemView.findViewById(R.id.tv_title);
            contentView = itemView.findViewById(R.id.tv_content);
            selectRadio = itemView.findViewById(R.id.rb);
        }
    }
}
