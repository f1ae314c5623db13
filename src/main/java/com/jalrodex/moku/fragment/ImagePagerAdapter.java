/*
 * Builds the image browser's pages from the fragment's imageUrls and thumbnailUrls, which are read
 * at the same position. Each page inflates layout_view_detail and starts a Glide bitmap load of
 * the thumbnail URL into ImageBitmapTarget. It also wires the fragment's shared key and click
 * listeners onto the detail image, and uses the inflated root view as the page's key object.
 */
package com.jalrodex.moku.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ldoublem.loadingviewlib.view.LVCircularRing;
import com.jalrodex.moku.R;
import com.jalrodex.moku.imagebrowser.PhotoView;

class ImagePagerAdapter extends PagerAdapter {

    final ImageBrowseFragment fragment;

    ImagePagerAdapter(ImageBrowseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // thumbnailUrls needs at least this many entries, since instantiateItem reads it at every
        // position counted here.
        return fragment.imageUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View containerView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_view_detail, null, false);
        PhotoView imageView = containerView.findViewById(R.id.image_detail);
        PhotoView thumbnailView = containerView.findViewById(R.id.image_thumbnail);
        LVCircularRing progressRing = containerView.findViewById(R.id.progress);
        progressRing.setBarColor(fragment.getResources().getColor(R.color.colorBase));
        final String imageUrl = fragment.imageUrls.get(position);
        thumbnailView.setVisibility(View.VISIBLE);
        Glide.with(fragment.getActivity()).asBitmap().load("http://images.photoapp.example/"+fragment.thumbnailUrls.get(position))
                .into(new ImageBitmapTarget(this,position,thumbnailView,imageUrl,imageView, progressRing));
        imageView.setFocusableInTouchMode(true);
        imageView.requestFocus();
        imageView.setOnKeyListener( fragment.keyListener);
        imageView.setOnClickListener(fragment.clickListener);
        // The page index is stored on the view because every page shares the same key and click
        // listener objects.
        imageView.setTag(position);
        imageView.enable();
        container.addView(containerView);
        return containerView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity with the root view returned from instantiateItem.
        return view == object;
    }
}
