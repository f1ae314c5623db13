/*
 * Shows a list of copy-writing texts that grows page by page, and copies a chosen text to the
 * clipboard. The inner CopyWriteListWrappedAdapter holds the loaded entries and builds the rows.
 * The outer adapter's cacheInBackground asks CopyWriteBusiness.getMore for the entries after the
 * last loaded nodeId and parks the result in an AtomicReference. appendCachedData then appends
 * that result and refreshes the list. Each row's ViewHolder keeps the entry it shows, so its copy
 * button copies that entry's text.
 */
package com.jalrodex.moku.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.a.a.b.a_2;
import com.jalrodex.moku.R;
import com.jalrodex.moku.model.CopyWriteResult;
import com.jalrodex.moku.rest.CopyWriteBusiness;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class CopyWriteListAdapter extends a_2 {

    /**
     * Carries a fetched page from cacheInBackground to appendCachedData.
     */
    private AtomicReference<CopyWriteResult> dataIncome = new AtomicReference<>();

    public CopyWriteListAdapter(Context context, CopyWriteListWrappedAdapter wrapped) {
        super(context, wrapped, R.layout.mk_item_discovery_pending, true);
    }

    @Override
    protected boolean cacheInBackground() throws Exception {
        CopyWriteListWrappedAdapter adapter = (CopyWriteListWrappedAdapter) getWrappedAdapter();
        // With no loaded entries there is no last nodeId to page from, so nothing is fetched and
        // false is returned.
        if (adapter.getCount() == 0) {
            return false;
        }
        CopyWriteResult nodeList =CopyWriteBusiness.getMore(adapter.getItem(adapter.getCount() - 1).nodeId );
        dataIncome.set(nodeList);
        // Returns true only when the page holds at least one entry; a null result or an empty text
        // list returns false.
        return nodeList != null && nodeList.text!=null&&!nodeList.text.isEmpty();
    }

    @Override
    protected void appendCachedData() {
        // getAndSet(null) takes the page and clears the slot, so each fetched page is appended at
        // most once.
        CopyWriteResult nodeList = dataIncome.getAndSet(null);
        if (nodeList != null) {
            ((CopyWriteListWrappedAdapter) getWrappedAdapter()).appendItems(nodeList);
            notifyDataSetChanged();
        }
    }

    public static class CopyWriteListWrappedAdapter extends BaseAdapter {

        /**
         * Entries in load order; the nodeId of the last one is the cursor for the next page.
         */
        List<CopyWriteResult.CopyWriteObj> resultList = new ArrayList<>();

        public CopyWriteListWrappedAdapter(CopyWriteResult result) {
            appendItems(result);
        }

        @Override
        public int getCount() {
            return resultList == null || resultList.isEmpty() ? 0 : resultList.size();
        }

        @Override
        public CopyWriteResult.CopyWriteObj getItem(int i) {
            // An empty list returns null instead of indexing into it; with entries present, an
            // out-of-range index still throws from List.get.
            return resultList == null || resultList.isEmpty() ? null : resultList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Row ids are the entries' nodeIds, or -1 when the list is empty.
            return resultList == null || resultList.isEmpty() ? -1 : resultList.get(i).nodeId;
        }

        @Override
        public View getView(int position, View v, ViewGroup container) {
            final CopyWriteResult.CopyWriteObj question = resultList.get(position);
            ViewHolder holder;

            if (v == null) {
                LayoutInflater inflater = LayoutInflater.from(container.getContext());
                v = inflater.inflate(R.layout.mk_item_copywrite, container, false);
                holder = new ViewHolder();
                ButterKnife.bind(holder, v);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }

            // The holder keeps this row's current entry, so after the view is recycled the copy
            // handlers copy the text now shown, not the old one.
            holder.copywriteobj = question;
            holder.copywriteText.setText(question.text);

            return v;
        }

        /**
         * Null results and empty pages are ignored; otherwise every entry is added after the
         * existing ones, duplicates included.
         */
        public void appendItems(CopyWriteResult result) {
            if (result != null && result.text != null && !result.text.isEmpty()) {
                resultList.addAll(result.text);
            }
        }
    }

    static class ViewHolder implements View.OnClickListener {
        @BindView(R.id.copywrite_text)
        public TextView copywriteText;

        private CopyWriteResult.CopyWriteObj copywriteobj;


        @Override
        public void onClick(View v) {
            ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(copywriteobj.text);
            Toast.makeText(v.getContext(), "复制成功!", Toast.LENGTH_SHORT).show();
        }

        /**
         * ButterKnife.bind in getView binds this to the row's copy button; it puts the current
         * entry's text on the clipboard and shows a short confirmation toast.
         */
        @OnClick(R.id.copywrite_btn)
        public void textOnclick(View v) {
            ClipboardManager cmb = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(copywriteobj.text);
            Toast.makeText(v.getContext(), "复制成功!", Toast.LENGTH_SHORT).show();
        }

    }

}
