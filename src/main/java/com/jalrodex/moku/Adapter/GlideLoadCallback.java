package com.jalrodex.moku.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ColorUtils;

class GlideLoadCallback implements ColorUtils.ImageLoadListener {
    final WaterMarkerAdapter adapter;
    final ImageView imageView;

    GlideLoadCallback(WaterMarkerAdapter waterMarkerAdapter, ImageView imageView) {
        this.adapter = waterMarkerAdapter;
        this.imageView = imageView;
    }

    /**
     * Called by ColorUtils with the resolved URL. Loads it into the ImageView this callback was
     * built for, using the adapter's context.
     */
    @Override
    public void onLoaded(String urlString) {
        RequestOptions options = new RequestOptions().h(R.drawable.pic_three).b(true)
                .a(com.bumptech.glide.load.engine.p.b).k().i();
        Glide.with(this.adapter.context).load(urlString).apply(options)
                .a(com.bumptech.glide.load.c.b.c.d()).into(this.imageView);
    }
}
