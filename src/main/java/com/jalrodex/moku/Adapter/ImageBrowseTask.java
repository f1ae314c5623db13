/*
 * Opens the full-screen image browser for a tapped grid image. It rebuilds the grid adapter's
 * three parallel lists from the image beans and their PhotoViews. It then packs them, with the
 * tapped view's info and position, into a Bundle. Finally it replaces the activity content with
 * ImageBrowseFragment on the back stack, so Back returns to the grid. The context must be a
 * FragmentActivity.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jalrodex.moku.bean.CloudSecondBean;
import com.jalrodex.moku.fragment.ImageBrowseFragment;
import com.jalrodex.moku.imagebrowser.PhotoView;

import java.util.List;

class ImageBrowseTask implements Runnable {
    final CloudItemAdapter.ImageGridAdapter cache;
    final List imageBeans;
    final PhotoView clickedView;
    final int position;
    final Context context;

    ImageBrowseTask(CloudItemAdapter.ImageGridAdapter cache, List imageBeans, PhotoView clickedView, int position, Context context) {
        this.cache = cache;
        this.imageBeans = imageBeans;
        this.clickedView = clickedView;
        this.position = position;
        this.context = context;
    }

    public void run() {
        // The lists are cleared first so repeated taps do not append duplicates. Afterwards index
        // i in all three lists refers to the same image, and photoViews must hold at least
        // imageBeans.size() views.
        this.cache.thumbnailUrls.clear();
        this.cache.originalUrls.clear();
        this.cache.imageInfos.clear();
        for (int i = 0; i < this.imageBeans.size(); i++) {
            this.cache.imageInfos.add(((PhotoView) this.cache.photoViews.get(i)).getInfo());
            this.cache.originalUrls.add(((CloudSecondBean.ImageBean) this.imageBeans.get(i)).getOriginalUrl());
            this.cache.thumbnailUrls.add(((CloudSecondBean.ImageBean) this.imageBeans.get(i)).getThumbnailUrl());
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageUrls", this.cache.originalUrls);
        bundle.putParcelable("clickImageInfo", this.clickedView.getInfo());
        bundle.putInt("preImagePosition", this.position);
        bundle.putParcelableArrayList("imageInfos", this.cache.imageInfos);
        bundle.putStringArrayList("thumbnailsUrl", this.cache.thumbnailUrls);
        ((FragmentActivity) this.context).getSupportFragmentManager().beginTransaction().replace(android.R.id.content, ImageBrowseFragment.newInstance(bundle), "ViewPagerFragment").addToBackStack(null).commit();
        this.clickedView.clearColorFilter();
    }
}
