/*
 * Wraps Glide requests that load a URL into an ImageView with fixed placeholders and
 * transformations. Every loader is static and starts from Glide.with(context), which ties the
 * request to that context's lifecycle. The avatar-style loaders (rounded and circle) fall back to
 * the default head drawable on error, while the picture loaders only set a placeholder.
 */
package com.jalrodex.moku.Utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.jalrodex.moku.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public final class ImageLoaderManager {
    private ImageLoaderManager() {
    }

    private static ImageLoaderManager instance;

    public static ImageLoaderManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderManager.class) {
                if (instance == null) {
                    instance = new ImageLoaderManager();
                }
            }
        }
        return instance;
    }

    /**
     * Shows the default head drawable while loading and on failure, center-crops, then rounds the
     * corners with radius radiuses and a margin of 0; no transition is set, unlike
     * loadRoundedAvatar.
     */
    public static void loadRoundedImage(Context context, ImageView imageView, String url, int radiuses) {

        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_head_deafult)
                        .error(R.drawable.icon_head_deafult)
                        .centerCrop()
                        .transform(new RoundedCornersTransformation(radiuses, 0)))
                .into(imageView);

    }

    /**
     * Gives the same result as loadRoundedImage; it only forwards its arguments.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int radiuses) {
        loadRoundedImage(context, imageView, url, radiuses);
    }

    /**
     * Chooses which branch loadScaled takes.
     */
    public static enum ScaleType {
        FITCENTER, CENTERCROP
    }

    /**
     * 按照规则加载显示图片
     *
     * @param context   context
     * @param url       url
     * @param imageView imageView
     * @param scaleType 缩放方式
     */
    public static void loadScaled(Context context, String url, ImageView imageView, ImageLoaderManager.ScaleType scaleType) {
        // Both branches share the pic_two placeholder and the cross-fade transition, and set no
        // error drawable; they differ only in fitCenter versus centerCrop.
        switch (scaleType) {
            case FITCENTER:
                Glide.with(context)
                        .load(url)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.pic_two)
                                .fitCenter()
                                .dontAnimate())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
                break;
            case CENTERCROP:
                Glide.with(context)
                        .load(url)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.pic_two)
                                .centerCrop()
                                .dontAnimate())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(imageView);
                break;
            default:
                break;
        }
    }

    /**
     * The caller picks the placeholder drawable; the image is center-cropped and cross-faded in,
     * with no error drawable.
     */
    public static void loadPlaceholder(Context context, String url, ImageView imageView, int drawableId) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(drawableId)
                        .centerCrop()
                        .dontAnimate())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Same options as loadRoundedImage, plus a cross-fade when the image arrives.
     */
    public static void loadRoundedAvatar(Context context, ImageView imageView, String url, int radiuses) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_head_deafult)
                        .error(R.drawable.icon_head_deafult)
                        .centerCrop()
                        .transform(new RoundedCornersTransformation(radiuses, 0)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * Crops the image to a circle with no centerCrop requested; the default head drawable covers
     * both loading and failure.
     */
    public static void loadCircle(Context context, ImageView imageView, String url) {
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.icon_head_deafult)
                        .error(R.drawable.icon_head_deafult)
                        .transform(new jp.wasabeef.glide.transformations.CropCircleTransformation())
                )
                .into(imageView);
    }
}
