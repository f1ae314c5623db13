/*
 * Removes one inserted content block from PostingActivity: the captured view from mContent, its
 * EditText from textInputs, and its index from contentTags.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;

class PostingImageRemoveClickListener implements View.OnClickListener {
    final PostingActivity activity;
    final View view;
    final EditText text;
    final int index;

    PostingImageRemoveClickListener(PostingActivity activity,View view, EditText text, int index){

        this.activity=activity;
        this.view=view;
        this.text=text;
        this.index=index;
    }

    @Override
    public void onClick(View p0) {
        // The clicked view is replaced by the captured block view, so the parent check tests the
        // block and not the view that was clicked.
        p0 = view;
        // Once removeView detaches the block its parent is null, so a repeated click leaves the
        // lists unchanged.
        if (p0.getParent() != null) {
            activity.mContent.removeView(view);
            activity.textInputs.remove(text);
            // remove the tag object, not the element at that position
            activity.contentTags.remove(Integer.valueOf(index));
        }
    }
}
