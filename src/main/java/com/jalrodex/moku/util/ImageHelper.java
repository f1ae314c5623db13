package com.jalrodex.moku.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.widget.ImageView;

import com.jalrodex.moku.Utils.BitmapUtils;
import com.jalrodex.moku.Utils.FileUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image loading through Universal Image Loader, and decoding, scaling and saving of local images.
 */
public class ImageHelper {

    private static int savedCount;

    /**
     * Sets up the shared ImageLoader: memory and disk cache, EXIF rotation, RGB_565 bitmaps.
     */
    public static void initImageLoader(Context context) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .defaultDisplayImageOptions(options)
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();
        ImageLoader.getInstance().init(config);
    }

    /**
     * Loads the url into the view; null options take the defaults set in initImageLoader.
     */
    public static void displayImage(String url, ImageView imageView, DisplayImageOptions options) {
        if (!ImageLoader.getInstance().isInited()) {
            initImageLoader(imageView.getContext().getApplicationContext());
        }
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }

    /**
     * A file path for a picked image: file uris give their path, other uris are copied into
     * cache/picked. Null when the image can't be read.
     */
    public static String getPicFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (context == null) {
            return null;
        }
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            File dir = new File(context.getCacheDir(), "picked");
            File file = new File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.toString().hashCode()) + ".jpg");
            FileUtils.copyFile(in, file);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Decodes the file halving its size until it has at most maxNumOfPixels pixels; null if it
     * can't be decoded.
     */
    public static Bitmap decodeFile(String path, int maxNumOfPixels) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        if (opts.outWidth <= 0 || opts.outHeight <= 0) {
            return null;
        }
        int sampleSize = 1;
        while ((long) opts.outWidth * opts.outHeight / ((long) sampleSize * sampleSize) > maxNumOfPixels) {
            sampleSize *= 2;
        }
        opts.inJustDecodeBounds = false;
        opts.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, opts);
    }

    /**
     * Decodes the file scaled, keeping its aspect, so that it just covers width x height. A size
     * of 0 or less (a wrap_content layout) gives the image at its own size.
     */
    public static Bitmap createScaledBitmap(String path, int width, int height) {
        if (width <= 0 || height <= 0) {
            return BitmapFactory.decodeFile(path);
        }
        Bitmap bitmap = BitmapUtils.decodeSampled(path, width, height);
        if (bitmap == null) {
            return null;
        }
        float scale = Math.max((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        if (w == bitmap.getWidth() && h == bitmap.getHeight()) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, true);
        bitmap.recycle();
        return scaled;
    }

    /**
     * The image held in Base64 text; null when the text is not Base64 or not an image.
     */
    public static Bitmap bitmapFromBase64(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Writes the bitmap as a JPEG into Moku/Images on external storage and asks the media scanner
     * to add it to the gallery.
     */
    public static String saveImageToGallery(Context context, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            throw new IOException("no image");
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "Moku/Images");
        File file = new File(dir, "moku_" + System.currentTimeMillis() + "_" + (savedCount++) + ".jpg");
        if (BitmapUtils.saveBitmap(bitmap, file.getAbsolutePath()) == null) {
            throw new IOException("can't write " + file);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
