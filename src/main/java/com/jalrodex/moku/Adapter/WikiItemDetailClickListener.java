/*
 * Click handler tied to one WikiItemDetailAdapter row holder. On click it builds an h from the
 * adapter's context and the holder's tvEditContent, passes that view and a WikiTextEditListener
 * wrapping this listener to h's two a overloads, then shows it.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.xiaopo.flying.sticker.tools.h;

class WikiItemDetailClickListener implements View.OnClickListener{
    final WikiItemDetailAdapter adapter;
    final RecyclerView.ViewHolder holder;

    WikiItemDetailClickListener(WikiItemDetailAdapter wikiItemDetailAdapter, RecyclerView.ViewHolder viewHolder) {
        adapter = wikiItemDetailAdapter;
        holder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        // The holder is cast to CommentHolder on each click, so this listener must only be created
        // with holders of that type.
        h mallInputDialog = new h(adapter.context, ((WikiItemDetailAdapter.CommentHolder) holder).tvEditContent);
        mallInputDialog.a(((WikiItemDetailAdapter.CommentHolder) holder).tvEditContent);
        mallInputDialog.a(new WikiTextEditListener(this));
        mallInputDialog.show();
    }
}
