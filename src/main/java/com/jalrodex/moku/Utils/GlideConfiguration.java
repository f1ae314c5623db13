/*
 * Sets up Glide's caches. Image files go to a disk cache in the external cache directory, while
 * the memory cache and the bitmap pool use the sizes Glide computes for the device. No extra
 * components are registered, so Glide's default registry is used.
 */
package com.jalrodex.moku.Utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;

public class GlideConfiguration implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();
        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();
        // 300 * 1024 * 1024 = 314,572,800 bytes is the cap for the disk cache folder
        // glide_image_cache.
        builder.setDiskCache(new com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory(context, "glide_image_cache",
                (int) (300 * 1024 * 1024)))//300M
                .setMemoryCache(new LruResourceCache(defaultMemoryCacheSize))
                .setBitmapPool(new com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool(defaultBitmapPoolSize));

    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {

    }
}
