/*
 * Forwards each click on a browse page's image to the fragment's onImageClick, passing the clicked
 * view along.
 */
package com.jalrodex.moku.fragment;

import android.view.View;

class ImageBrowseClickListener implements View.OnClickListener {

    final ImageBrowseFragment fragment;

    ImageBrowseClickListener(ImageBrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onImageClick(view);
    }
}
