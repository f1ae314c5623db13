/*
 * refresh and load both go through render. render fetches the base image with Glide, and its
 * callback passes the image to draw. draw paints each config item onto a mutable copy. Results
 * therefore arrive later through a callback, not as return values. The stored config is replaced
 * by each refresh, and load draws with whatever config is stored when it is called.
 */
package com.jalrodex.moku.Utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalrodex.moku.R;
import com.jalrodex.moku.bean.WaterMarkConfig;

import java.io.File;

/**
 * Watermark previews and watermark colours. A preview is the watermark's image
 * ("http://assets.example/" + originalUrl) with the config's title, contact texts, icons and
 * avatar drawn where the config places them (x, y are centres). refresh hands the preview bitmap
 * to the callback; load writes it to a cache file and hands that file's path to the listener.
 */
public class ColorUtils {

    public interface ImageLoadListener {
        void onLoaded(String urlString);
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    private interface PreviewReady {
        void onPreview(Bitmap bitmap);
    }

    /**
     * Kept to start Glide loads, resolve resources and find the cache dir for load.
     */
    private final Context context;
    private WaterMarkConfig config;
    private BitmapCallback callback;

    /**
     * No callback is set here, so a refresh made before setCallback draws a preview but reports it
     * to no one.
     */
    public ColorUtils(Context context, WaterMarkConfig config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Sets the callback and draws the first preview for it.
     */
    public void setCallback(BitmapCallback callback) {
        // Set before refresh so that the first preview reaches this callback.
        this.callback = callback;
        refresh(config);
    }

    public void refresh(WaterMarkConfig config) {
        this.config = config;
        render(new PreviewReady() {
            @Override
            public void onPreview(Bitmap bitmap) {
                if (callback != null) {
                    callback.onBitmap(bitmap);
                }
            }
        });
    }

    public void load(final ImageLoadListener listener) {
        render(new PreviewReady() {
            @Override
            public void onPreview(Bitmap bitmap) {
                // The cache file is named by the water id, so each watermark keeps one preview
                // file that later saves overwrite; saveBitmap creates the watermark_preview
                // folder.
                File file = new File(context.getCacheDir(), "watermark_preview/" + config.getWaterid() + ".png");
                String path = BitmapUtils.saveBitmap(bitmap, file.getAbsolutePath());
                // When the save fails the listener is not called at all.
                if (path != null) {
                    listener.onLoaded(path);
                }
            }
        });
    }

    /**
     * "#AARRGGBB" for a colour int.
     */
    public static String convertColor(Integer color) {
        // %08X prints all 32 bits, alpha included, so Color.RED (-65536) becomes "#FFFF0000".
        return String.format("#%08X", color);
    }

    /**
     * The colour int for "#RRGGBB" or "#AARRGGBB" (the "#" may be left out); black when the text
     * is empty or not a colour.
     */
    public static Integer convertColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return Color.BLACK;
        }
        try {
            // The "#" is added when it is missing, so "FF0000" parses as red. A colour name
            // without "#", such as "red", becomes "#red", fails to parse and falls back to black.
            return Color.parseColor(color.startsWith("#") ? color : "#" + color);
        } catch (IllegalArgumentException e) {
            return Color.BLACK;
        }
    }

    private void render(final PreviewReady ready) {
        // Snapshot of the config, so a refresh made while the image is loading does not change
        // which config this drawing uses.
        final WaterMarkConfig current = config;
        Glide.with(context).asBitmap().load("http://assets.example/" + current.getOriginalUrl())
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // Only a successful load is handled, so a failed load calls neither the
                        // callback nor the listener.
                        ready.onPreview(draw(resource, current));
                    }

                    // draw works on a copy of the resource, so no Glide bitmap is held here that
                    // would need releasing.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    private Bitmap draw(Bitmap base, WaterMarkConfig property) {
        // Copies to a mutable ARGB_8888 bitmap, because a Canvas can only draw on a mutable
        // bitmap.
        Bitmap out = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        for (WaterMarkConfig.Config item : property.getConfig()) {
            int w = (int) item.getWidth();
            int h = (int) item.getHeight();
            // The config gives centres. A 200-wide item centred at x 300 starts at 200; w / 2 is
            // integer division.
            int x = (int) (item.getX() - w / 2);
            int y = (int) (item.getY() - h / 2);
            String type = item.getType() == null ? "" : item.getType();
            // Text items are "title" and any type ending in "contact"; all other types are drawn
            // as images.
            if (type.equals("title") || type.endsWith("contact")) {
                textPaint.setColor(convertColor(item.getColor()));
                textPaint.setTextSize(item.getSize());
                // The text is cut with an ellipsis at the end so it fits the item's width w.
                String text = TextUtils.ellipsize(item.getText() == null ? "" : item.getText(), textPaint, w, TextUtils.TruncateAt.END).toString();
                float textWidth = textPaint.measureText(text);
                float left = "center".equals(item.getAlign()) ? x + (w - textWidth) / 2
                        : "right".equals(item.getAlign()) ? x + w - textWidth : x;
                // The baseline sits at centre y plus a third of the height: for y 100 and h 30 it
                // is 110.
                canvas.drawText(text, left, item.getY() + h / 3, textPaint);
            } else if (w > 0 && h > 0) {
                Bitmap image = loadImage(type, item.getSrc());
                if (image == null) {
                    continue;
                }
                canvas.save();
                // The clip circle has a diameter of w. The radius value only switches clipping on;
                // its size is not used.
                if (type.equals("avatar") && item.getRadius() > 0) {
                    Path circle = new Path();
                    circle.addCircle(x + w / 2f, y + h / 2f, w / 2f, Path.Direction.CW);
                    canvas.clipPath(circle);
                }
                canvas.drawBitmap(image, null, new Rect(x, y, x + w, y + h), bitmapPaint);
                // restore drops the clip so that later items are not cut by it.
                canvas.restore();
            }
        }
        return out;
    }

    /**
     * The avatar file ("oriImage.png" is the default head), or the drawable "icon_" + src name
     * for an icon; null when there is none.
     */
    private Bitmap loadImage(String type, String src) {
        if (src == null) {
            return null;
        }
        if (type.equals("avatar")) {
            return src.equals("oriImage.png")
                    ? BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_head_portrait_party)
                    : BitmapFactory.decodeFile(src);
        }
        if (type.endsWith("icon") && src.contains(".")) {
            // For example, "phone.png" looks up the drawable "icon_phone"; getIdentifier returns 0
            // when no such drawable exists.
            int id = context.getResources().getIdentifier("icon_" + src.substring(0, src.lastIndexOf('.')), "drawable", context.getPackageName());
            return id == 0 ? null : BitmapFactory.decodeResource(context.getResources(), id);
        }
        return null;
    }
}
