/*
 * Shows saved history records as list rows (checkbox, thumbnail, title, time, export status) and
 * handles taps on them. Outside edit mode a tap rebuilds the record's stored JSON configuration
 * and opens the template editor. In edit mode a tap toggles the row's checkbox, copies that state
 * into the item wrapper and keeps mSelectIds in step. getView reads mEditMode and each wrapper's
 * selected flag, so after setEditMode the owner must call notifyDataSetChanged before the
 * checkboxes show or hide.
 */
package com.jalrodex.moku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.TemplateEditActivity;
import com.jalrodex.moku.fragment.HistoryFragment;
import com.jalrodex.moku.template.UserConfig;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public class HistoryListAdapter extends MkBaseAdapter<HistoryFragment.HistoryItemWrapper>
        implements AdapterView.OnItemClickListener {

    private boolean mEditMode = false;

    /**
     * History ids of the rows checked in edit mode; onItemClick adds and removes them, and the set
     * is handed out as is for deletion.
     */
    private Set<Integer> mSelectIds
            = new HashSet<Integer>();

    public HistoryListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vH;
        Context ctx = parent.getContext();

        // Rows are recycled: a new row gets its views bound once into a ViewHolder kept in the
        // row's tag, and reused rows read it back.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx)
                    .inflate(R.layout.mk_item_history_list, parent, false);
            vH = new ViewHolder();
            ButterKnife.bind(vH, convertView);
            convertView.setTag(vH);
            // The checkbox is made non-clickable so that taps reach the list's item click handler,
            // which toggles it instead.
            vH.mSelector.setClickable(false);
        } else {
            vH = (ViewHolder) convertView.getTag();
        }

        HistoryFragment.HistoryItemWrapper itemW = getItem(position);

        vH.mSelector.setVisibility(mEditMode ? View.VISIBLE : View.GONE);
        // The checked state comes from the wrapper, not the recycled view, so a reused row never
        // shows another item's selection.
        vH.mSelector.setChecked(itemW.selected);
        vH.mTitle.setText(itemW.historyItem.title);
        vH.mTime.setText(itemW.historyItem.time);
        vH.mStatus.setText(itemW.historyItem.exported ? "已导出" : "未导出");
        vH.mStatus.setTextColor(
            ctx.getResources().getColor(itemW
                    .historyItem.exported ? R.color.text_color_history_status_exported
                    : R.color.text_color_history_status)
        );

        // The image is cleared when there is no bitmap, so a reused row does not keep the previous
        // item's thumbnail.
        if (itemW.bm != null) {
            vH.mThumb.setImageBitmap(itemW.bm);
        } else {
            vH.mThumb.setImageDrawable(null);
        }

        return convertView;
    }

    public void setEditMode(boolean mode) {
        this.mEditMode = mode;
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    public Set<Integer> getSelectedIds() {
        return mSelectIds;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HistoryFragment.HistoryItemWrapper itemW = getItem(position);
        if (!mEditMode) {
            Type t = new TypeToken<UserConfig>() {
            }.getType();
            // The record stores its configuration as a JSON string, which Gson turns back into a
            // UserConfig for the editor.
            UserConfig userConfig = new Gson().fromJson(itemW.historyItem.userConfig, t);
            TemplateEditActivity.start(parent.getContext(), userConfig);
        } else {
            ViewHolder vH = (ViewHolder) view.getTag();
            vH.mSelector.toggle();
            // Saved in the wrapper so that getView shows the same state after the row scrolls away
            // and back.
            itemW.selected = vH.mSelector.isChecked();
            if (itemW.selected) {
                mSelectIds.add(itemW.historyItem.id);
            } else {
                mSelectIds.remove(itemW.historyItem.id);
            }
        }
    }

    static class ViewHolder {
        @BindView(R.id.history_template_select)
        CheckBox mSelector;

        @BindView(R.id.history_template_thumb)
        ImageView mThumb;

        @BindView(R.id.history_template_title)
        TextView mTitle;

        @BindView(R.id.history_template_time)
        TextView mTime;

        @BindView(R.id.history_template_status)
        TextView mStatus;
    }
}
