package com.jalrodex.moku.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Toast;

import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.util.ImageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks pictures from the gallery. openImagePicker starts the system picker from the activity of
 * the given context with request code 188; that activity's onActivityResult turns the result into
 * file paths with getPaths (or getCompressedPaths for smaller copies). At most the asked count is
 * returned. A crop pick returns the centre square of the picture.
 */
public class PictureHelper {

    public static final int REQUEST_CODE = 188;

    private static Context appContext;
    private static int maxCount = 1;
    private static boolean cropSquare;

    public static void openImagePicker(Context context, int maxCount) {
        open(context, maxCount, false);
    }

    public static void openCropPicker(Context context) {
        open(context, 1, true);
    }

    private static void open(Context context, int count, boolean crop) {
        Activity activity = findActivity(context);
        if (activity == null || count < 1) {
            return;
        }
        appContext = activity.getApplicationContext();
        maxCount = count;
        cropSquare = crop;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1);
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "没有找到相册应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * File paths of the pictures in a picker result, in the order picked.
     */
    public static ArrayList<String> getPaths(Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (data == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        Context context = appContext != null ? appContext : MokuApplication.getInstance();
        for (Uri uri : uris) {
            if (paths.size() >= maxCount) {
                break;
            }
            String path = ImageHelper.getPicFile(context, uri);
            if (path != null && cropSquare) {
                path = saveCopy(context, centerSquare(path), "crop");
            }
            if (path != null) {
                paths.add(path);
            }
        }
        return paths;
    }

    public static ArrayList<String> getImagePaths(Intent data) {
        return getPaths(data);
    }

    public static ArrayList<String> getSelectedPaths(Intent data) {
        return getPaths(data);
    }

    /**
     * Like getPaths, but each picture is a JPEG copy of at most about 1280 pixels a side; a
     * picture that can't be copied keeps its own path.
     */
    public static ArrayList<String> getCompressedPaths(Intent data) {
        ArrayList<String> paths = getPaths(data);
        Context context = appContext != null ? appContext : MokuApplication.getInstance();
        for (int i = 0; i < paths.size(); i++) {
            String copy = saveCopy(context, BitmapUtils.decodeSampled(paths.get(i), 1280, 1280), "compress");
            if (copy != null) {
                paths.set(i, copy);
            }
        }
        return paths;
    }

    private static Bitmap centerSquare(String path) {
        Bitmap bitmap = BitmapUtils.decodeSampled(path, 1080, 1080);
        if (bitmap == null) {
            return null;
        }
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - size) / 2, (bitmap.getHeight() - size) / 2, size, size);
        if (square != bitmap) {
            bitmap.recycle();
        }
        return square;
    }

    /**
     * Writes the bitmap as a JPEG into cache/picked and recycles it; null if either is missing.
     */
    private static String saveCopy(Context context, Bitmap bitmap, String prefix) {
        if (context == null || bitmap == null) {
            return null;
        }
        File file = new File(new File(context.getCacheDir(), "picked"), prefix + "_" + System.nanoTime() + ".jpg");
        String path = BitmapUtils.saveBitmap(bitmap, file.getAbsolutePath());
        bitmap.recycle();
        return path;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
