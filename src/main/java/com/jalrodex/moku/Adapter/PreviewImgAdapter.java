/*
 * Shows a list of local image file paths in a RecyclerView, decoding each file downsampled toward
 * the screen width minus 150dp and setting the ImageView height to keep the file's aspect ratio.
 * The context must be an Activity, because the screen size is read from it on every bind.
 */
package com.jalrodex.moku.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class PreviewImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> imagePaths = new ArrayList<>();

    public PreviewImgAdapter(Context context, List<String> strings) {
        this.context = context;
        this.imagePaths = strings;
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PreviewViewHolder holder1 = (PreviewViewHolder) holder;
        String path = imagePaths.get(position);

        BitmapFactory.Options opts = new BitmapFactory.Options();//获取缩略图显示到屏幕上
        // A bounds-only first pass fills outWidth and outHeight without allocating a bitmap.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        int width = opts.outWidth;
        int height = opts.outHeight;
        int screenWidth = ScreenUtils.getScreenDimensions((Activity) context)[0] - ScreenUtils.dp2px(context, 150.0F);
        // Integer division of image width by target width, e.g. a 3000px image against a 900px
        // target gives 3, which the decoder rounds down to a power of two (2); a result of 0 or 1
        // decodes at full size.
        opts.inSampleSize = width / screenWidth;
        opts.inJustDecodeBounds = false;
        Bitmap bitmap1 = BitmapFactory.decodeFile(path, opts);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder1.imageView.getLayoutParams();
        // Scales the source height by target width over source width, e.g. 900 / 3000 × 2000 =
        // 600px, so the shown image keeps the file's proportions.
        layoutParams.height = (int) (screenWidth / (float) width * height);
        holder1.imageView.setLayoutParams(layoutParams);
        holder1.imageView.setImageBitmap(bitmap1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_preivew_img,parent,false);
        return new PreviewViewHolder(view);
    }

    static class PreviewViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;

        PreviewViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_img);
        }
    }

}
