/*
 * Shows message-centre categories as a list: MsgCentreListAdapter wraps a
 * MsgCentreListWrappedAdapter built from a MsgCentreResult, and each row shows an icon, a type
 * name, a message and a count. cacheInBackground returns false, so no further page is fetched
 * here. appendCachedData appends whatever result is waiting in dataIncome. Tapping a row's layout
 * opens MsgListActivity and passes that row's MsgItem as an extra.
 */
package com.jalrodex.moku.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a.a.b.a_2;
import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.MsgListActivity;
import com.jalrodex.moku.model.MsgCentreResult;
import com.jalrodex.moku.util.ImageHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MsgCentreListAdapter extends a_2 {
    private AtomicReference<MsgCentreResult> dataIncome = new AtomicReference<>();

    public MsgCentreListAdapter(Context context, MsgCentreListWrappedAdapter wrappedAdapter) {
        super(context, wrappedAdapter, R.layout.mk_item_discovery_pending, true);
    }

    @Override
    protected boolean cacheInBackground() throws Exception {
        // Returns false unconditionally, so no data is loaded beyond what the wrapped adapter
        // already holds.
        return false;
    }

    @Override
    protected void appendCachedData() {

        // getAndSet(null) takes a pending result at most once; null means there is nothing to
        // append.
        MsgCentreResult data = dataIncome.getAndSet(null);
        if (data != null) {
            MsgCentreListWrappedAdapter wrappedAdapter = (MsgCentreListWrappedAdapter) getWrappedAdapter();
            wrappedAdapter.appendItems(data);
            notifyDataSetChanged();
        }
    }


    public static class MsgCentreListWrappedAdapter extends BaseAdapter {
        private List<MsgCentreResult.MsgItem> resultList = new ArrayList<>();


        public MsgCentreListWrappedAdapter(MsgCentreResult data) {
            appendItems(data);
        }

        @Override
        public int getCount() {
            if (resultList == null || resultList.isEmpty()) {
                return 0;
            }
            return resultList.size();
        }

        @Override
        public MsgCentreResult.MsgItem getItem(int position) {
            if (resultList == null || resultList.isEmpty()) {
                return null;
            }
            return resultList.get(position);
        }

        @Override
        public long getItemId(int position) {
            if (resultList == null || resultList.isEmpty()) {
                return -1;
            }
            // The row id is the item's typeId.
            return resultList.get(position).typeId;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MsgCentreResult.MsgItem msgItem = resultList.get(position);
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.mk_item_msgcentre, parent, false);
                viewHolder = new ViewHolder();
                ButterKnife.bind(viewHolder, convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Rebinding data on each getView makes the click handler open the item the row
            // currently shows.
            viewHolder.data = msgItem;
            ImageHelper.displayImage(msgItem.icon,viewHolder.imgView,null);
            viewHolder.typenameText.setText(msgItem.typeName);
            viewHolder.messageText.setText(msgItem.message);
            // Concatenating with "" turns the count into text; passing the int directly to setText
            // would be read as a string resource id.
            viewHolder.numText.setText("" + msgItem.num);
            return convertView;
        }

        public void appendItems(MsgCentreResult data) {
            // Null or empty results leave the list untouched, and nothing here ever clears it, so
            // items only accumulate.
            if (data == null || data.data == null || data.data.isEmpty()) {
                return;
            }
            resultList.addAll(data.data);
        }
    }

    static class ViewHolder implements View.OnClickListener {

        @BindView(R.id.msgcentre_img)
        ImageView imgView;
        @BindView(R.id.msgcentre_typename)
        TextView typenameText;
        @BindView(R.id.msgcenter_message)
        TextView messageText;
        @BindView(R.id.msgcenter_num)
        TextView numText;

        public MsgCentreResult.MsgItem data;

        @Override
        public void onClick(View v) {

        }

        /**
         * For putExtra to accept data this way, MsgItem must be Serializable or Parcelable;
         * MsgListActivity receives it under the key "MsgItem".
         */
        @OnClick(R.id.msgcenter_lay)
        public void layOnclick(View v){

            Intent intent = new Intent(v.getContext(), MsgListActivity.class);
            intent.putExtra("MsgItem", data);
            v.getContext().startActivity(intent);
        }


    }
}
