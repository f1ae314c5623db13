/*
 * Shows pages of message items in a list, with a category header above the first row.
 * MsgListWrappedAdapter owns the items: appendItems adds each page's entries to the end of its
 * list, and getView fills a recycled row from that list through a ButterKnife-bound holder.
 * MsgListAdapter passes the wrapped adapter to its superclass constructor and keeps at most one
 * pending MsgListResult in an atomic reference. appendCachedData takes that result, hands it to
 * the wrapped adapter's appendItems and then calls notifyDataSetChanged so the list redraws.
 */
package com.jalrodex.moku.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.a.a.b.a_2;
import com.jalrodex.moku.R;
import com.jalrodex.moku.model.MsgCentreResult;
import com.jalrodex.moku.model.MsgListResult;
import com.jalrodex.moku.util.DateFormatUtils;
import com.jalrodex.moku.util.ImageHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MsgListAdapter extends a_2 {

    /**
     * Holds the row's child views, bound once from the annotated ids, plus the item last drawn
     * into the row.
     */
    static class ViewHolder implements View.OnClickListener {

        /**
         * Reassigned on every getView call, so it always names the item the recycled row currently
         * shows.
         */
        public MsgListResult.MsgListItem data;
        @BindView(R.id.msglist_image)
        ImageView msgImg;
        @BindView(R.id.msglist_message)
        TextView msgTex;
        @BindView(R.id.msglist_time)
        TextView msgTime;
        @BindView(R.id.msg_type)
        LinearLayout msgTpyeLayout;
        @BindView(R.id.msglist_typeimg)
        ImageView typeImg;
        @BindView(R.id.msglist_typename)
        TextView typeName;

        @Override
        public void onClick(View v) {

        }


    }

    public static class MsgListWrappedAdapter extends BaseAdapter {


        public MsgCentreResult.MsgItem msgType;
        /**
         * Starts empty and only grows through appendItems, so items keep the order in which their
         * pages arrived.
         */
        private List<MsgListResult.MsgListItem> resultList = new ArrayList<MsgListResult.MsgListItem>();

        public MsgListWrappedAdapter(MsgCentreResult.MsgItem msgType, MsgListResult result) {
            this.msgType = msgType;
            appendItems(result);
        }

        @Override
        public int getCount() {
            // A null or empty list counts as 0 rows, so the list view draws nothing.
            return this.resultList != null && !this.resultList.isEmpty() ? this.resultList
                    .size() : 0;
        }

        @Override
        public MsgListResult.MsgListItem getItem(int position) {

            return this.resultList != null && !this.resultList.isEmpty() ? this.resultList
                    .get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Uses the item's own id as the row id, and -1 when there are no items.
            return this.resultList != null && !this.resultList.isEmpty() ? this.resultList
                    .get(position).id : -1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MsgListResult.MsgListItem data = this.resultList.get(position);
            ViewHolder vh;

            // Inflation and binding happen only for a new row view; a recycled view gets its
            // holder back from the tag, so each view is bound once.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.mk_item_msglist, parent, false);
                vh = new ViewHolder();
                ButterKnife.bind(vh, convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            vh.data = data;

            // Only position 0 carries the header, so every other row must hide it; otherwise a
            // recycled view that once was row 0 would keep showing it.
            if (position == 0) {
                if (msgType != null) {
                    vh.msgTpyeLayout.setVisibility(View.VISIBLE);

                    vh.typeName.setText(msgType.typeName);
                    // With a null icon, typeImg is left as it was, which may be an image from an
                    // earlier binding.
                    if (msgType.icon != null) {
                        ImageHelper.displayImage(msgType.icon, vh.typeImg, null);
                    }

                } else {
                    vh.msgTpyeLayout.setVisibility(View.GONE);
                }


            } else {
                vh.msgTpyeLayout.setVisibility(View.GONE);

            }

            vh.msgTex.setText(data.message);

            vh.msgTime.setText(DateFormatUtils.formatUnixTime(data.time));
            // The image view is hidden when an item has none, so a recycled row does not keep a
            // stale picture.
            if (data.image != null) {
                vh.msgImg.setVisibility(View.VISIBLE);
                ImageHelper.displayImage(data.image, vh.msgImg, null);
            } else {
                vh.msgImg.setVisibility(View.GONE);
            }


            return convertView;

        }

        public void appendItems(MsgListResult data) {
            // A null result, a null list or an empty list adds nothing; repeated items are not
            // filtered out.
            if (data != null && data.data != null && !data.data.isEmpty()) {

                resultList.addAll(data.data);

            }


        }


    }

    /**
     * getAndSet(null) below reads and clears this in one atomic step, so one stored result can be
     * appended at most once.
     */
    private AtomicReference<MsgListResult> dataIncome = new AtomicReference<>();

    public MsgListAdapter(Context context, MsgListWrappedAdapter wrappedAdapter) {
        super(context, wrappedAdapter, R.layout.mk_item_discovery_pending, true);
    }

    @Override
    protected boolean cacheInBackground() throws Exception {

        return false;
    }

    @Override
    protected void appendCachedData() {
        MsgListResult income = dataIncome.getAndSet(null);
        if (income != null) {
            ((MsgListWrappedAdapter) this.getWrappedAdapter()).appendItems(income);
            // Runs only after items were really added, so the list view picks up the new count.
            notifyDataSetChanged();
        }
    }

}
