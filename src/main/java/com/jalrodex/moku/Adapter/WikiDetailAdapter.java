/*
 * Displays wiki content rows that are either all videos or all pictures, chosen by one type value
 * for the whole list. Type 2 binds each item as the video source of a fixed 200dp player. Other
 * types turn each item into a cache file name through TokenUtils, decode that file from the app's
 * wikiteam_cache folder with sampling bounded by the screen size, and size the picture to the
 * content width while keeping its aspect ratio. The screen size is read once in the constructor
 * and reused for every bind.
 */
package com.jalrodex.moku.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.BitmapSamplingUtils;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.TokenUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerSimple;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class WikiDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<String> items=new ArrayList<>();
    private int screenWidth;
    private int screenHeight;
    private int type;

    WikiDetailAdapter(Context mContext, List<String> paths,int type) {
        this.context=mContext;
        // The caller's list itself is kept, not a copy, so changes the caller makes show up after
        // a notify call.
        this.items=paths;
        this.type=type;
        screenWidth = ScreenUtils.getScreenSize(context).x;
        screenHeight = ScreenUtils.getScreenSize(context).y;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PicViewHolder picViewHolder=(PicViewHolder)holder	;
        // type 2 shows a video, any other type a cached picture
        if (type==2){
            // One params object is shared by both views: full width, 200dp tall, 15dp side margins
            // and a 10dp top margin.
            RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(context,200));
            layoutParams.topMargin=ScreenUtils.dp2px(context,10);
            layoutParams.leftMargin=ScreenUtils.dp2px(context,15);
            layoutParams.rightMargin=ScreenUtils.dp2px(context,15);

            picViewHolder.picView.setLayoutParams(layoutParams);
            picViewHolder.videoPlayer.setLayoutParams(layoutParams);
            // In video mode the picture is INVISIBLE and the player shown; picture mode below does
            // the reverse, with the player GONE.
            picViewHolder.picView.setVisibility(View.INVISIBLE);
            picViewHolder.videoPlayer.setVisibility(View.VISIBLE);
            picViewHolder.videoPlayer.setUp(items.get(position),0);
        }else {
            picViewHolder.picView.setVisibility(View.VISIBLE);
            picViewHolder.videoPlayer.setVisibility(View.GONE);
            Bitmap bitmap=loadBitmap(items.get(position));
            // When decoding yields null, the row's size is left as it was and its image is cleared.
            if (bitmap!=null){
                // The 30dp is the two 15dp side margins; the ratio scales the height, e.g. a
                // 1020px content width and a 510x300 bitmap give ratio 2.0 and a 600px tall row.
                int contentWidth=screenWidth-ScreenUtils.dp2px(context,30);
                float ratio=(float)contentWidth/bitmap.getWidth();
                RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,(int)(bitmap.getHeight()*ratio));
                layoutParams.leftMargin=ScreenUtils.dp2px(context,15);
                layoutParams.rightMargin=ScreenUtils.dp2px(context,15);
                layoutParams.topMargin=ScreenUtils.dp2px(context,10);
                picViewHolder.picView.setLayoutParams(layoutParams);
                picViewHolder.picView.setImageBitmap(bitmap);
            }else {
                picViewHolder.picView.setImageDrawable(null);
            }
        }


    }
    // Decodes the cached picture of an item, scaled to the screen size
    private Bitmap loadBitmap(String fineName){
        // Items are looked up only in this app-private cache folder; nothing is downloaded here.
        String storageUrl = context.getFilesDir().getAbsolutePath() + "/wikiteam_cache";
        File file = new File(storageUrl);
        String path = TokenUtils.toCacheName(fineName);
        File bitmapFile = new File(file, path);
        String key = bitmapFile.getAbsolutePath();
        Bitmap bitmap = BitmapSamplingUtils.decodeSampled(key, screenWidth,
                screenHeight);
        return bitmap;
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout params of the row root in the XML are not
        // applied.
        View view1=View.inflate(context,R.layout.item_wikiteam_detail_common_content,null);
        return new PicViewHolder(view1);
    }

    private class PicViewHolder extends RecyclerView.ViewHolder {
        ImageView picView;
        JCVideoPlayerSimple videoPlayer;
        public PicViewHolder(@NonNull View itemView) {
            super(itemView);
            picView=itemView.findViewById(R.id.iv_wiki_content_pic);
            videoPlayer=itemView.findViewById(R.id.videoplayer);
        }
    }

}
