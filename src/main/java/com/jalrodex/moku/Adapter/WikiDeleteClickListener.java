/*
 * Delete handler for a swipe row. For a position inside brandSaves it deletes that saved item by
 * its count through BrandSaveUtils. It then reloads the saved list and refreshes the adapter at
 * row 0.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.Utils.BrandSaveUtils;
import com.jalrodex.moku.bean.BuildBrandSave;

class WikiDeleteClickListener implements View.OnClickListener {
    final MyWikiPediaAdapter.WikiSwipeAdapter holder;
    final int position;

    WikiDeleteClickListener(MyWikiPediaAdapter.WikiSwipeAdapter holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Positions at or past brandSaves.size() belong to wikiList rows, so a click on those rows
        // does nothing.
        if (position < holder.adapter.brandSaves.size()) {
            BrandSaveUtils.deleteBrandSave(holder.adapter.brandSaves.get(position).getCount());
            holder.adapter.reloadSavedWikis();
            holder.adapter.notifyItemChanged(0);
        }
    }
}
