/*
 * Edit handler for a wiki row: entryType 1 opens BuildBrandActivity and any other type opens
 * BuildEntryActivity. The extras then depend on where the row comes from. Rows past the brandSaves
 * entries carry the bean's id and review. Rows within brandSaves carry their stored JSON and count
 * instead.
 */
package com.jalrodex.moku.Adapter;

import android.content.Intent;
import android.view.View;

import com.jalrodex.moku.activity.BuildBrandActivity;
import com.jalrodex.moku.activity.BuildEntryActivity;
import com.jalrodex.moku.bean.BuildBrandSave;
import com.jalrodex.moku.bean.WikiItemInfoBean;

class WikiItemModifyClickListener implements View.OnClickListener {
    final MyWikiPediaAdapter.WikiSwipeAdapter holder;
    final WikiItemInfoBean bean;
    final int position;

    WikiItemModifyClickListener(MyWikiPediaAdapter.WikiSwipeAdapter holder, WikiItemInfoBean bean, int position) {
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // The screen is chosen from bean.entryType alone, separately from the brandSaves check
        // below.
        if (bean.entryType == 1) {
            intent = new Intent(holder.adapter.context, BuildBrandActivity.class);
        } else {
            intent = new Intent(holder.adapter.context, BuildEntryActivity.class);
        }
        // Example: with 2 saved items, position 2 is the first wikiList row and sends ENTRYID and
        // REVIEW, while position 1 sends the saved JSON and count.
        if (position >= holder.adapter.brandSaves.size()) {
            intent.putExtra("ENTRYID", bean.id);
            intent.putExtra("REVIEW", bean.review);
        } else {
            intent.putExtra("BAIKEJSON",holder.adapter.brandSaves.get(position).getJson());
            intent.putExtra("COUNT",holder.adapter.brandSaves.get(position).getCount());
        }
        holder.adapter.context.startActivity(intent);
    }
}
