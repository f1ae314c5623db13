/*
 * Callback from the sticker tool that takes a view and text and shows the text in the comment
 * holder's edit field.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

class WikiTextEditListener implements com.xiaopo.flying.sticker.tools.h.a_2 {
    final  WikiItemDetailClickListener wikiHolder;

    WikiTextEditListener(WikiItemDetailClickListener wikiHolder) {
        this.wikiHolder = wikiHolder;
    }

    @Override
    public void a(View view, String text) {
        // The holder must be a CommentHolder and the view a TextView, or the casts throw. The view
        // is stored as tvEditContent before its text is set, so the holder keeps a reference to
        // the view it was given.
        RecyclerView.ViewHolder holder = this.wikiHolder.holder;
        ((WikiItemDetailAdapter.CommentHolder) holder).tvEditContent = (TextView) view;
        ((WikiItemDetailAdapter.CommentHolder) holder).tvEditContent.setText(text);

    }
}
