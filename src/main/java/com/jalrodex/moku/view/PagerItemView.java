/*
 * An editing page: a base image in a sticker frame, with sticker, text and watermark overlays
 * stacked over it in a content root, plus colour filters and export to a file. setBaseImage scales
 * the image to fit the screen and fixes the size and layout params that every added overlay uses,
 * so overlays need it first. The overlay being edited is held in currentSticker. Selecting,
 * deleting and shape touches post ActionMode values on the default EventBus so the surrounding
 * screen can switch tools. Style changes touch only the current overlay and may post a helper
 * runnable that is given the page list.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.bean.WaterMarkConfig;
import com.jalrodex.moku.filter.BitmapFilter;
import com.xiaopo.flying.sticker.tools.BaseStickerView;
import com.xiaopo.flying.sticker.tools.BubbleSellerWaterMarker;
import com.xiaopo.flying.sticker.tools.BubbleStickerView;
import com.xiaopo.flying.sticker.tools.BubbleTextView;
import com.xiaopo.flying.sticker.tools.Sticker;
import com.xiaopo.flying.sticker.tools.StickerImageView;
import com.xiaopo.flying.sticker.tools.model.BubblePropertyModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PagerItemView extends RelativeLayout implements StickerImageView.OnStickerOperationListener {

    /**
     * Lists each FilterType once, in a different order from the enum, with ORIGINAL last.
     */
    public static final FilterType[] FILTER_TYPES = new FilterType[]{
            FilterType.Grayscale,FilterType.Kuawahara,FilterType.Sepia,
            FilterType.Contrast,FilterType.Sketch,FilterType.Invert,
            FilterType.Brightness,FilterType.Toon,
            FilterType.ORIGINAL

    };


    Context context;
    StickerImageView stickerFrame;//图片imageView
    private FrameLayout contentRoot;
    /**
     * The screen-fitted base image; filters always start from it, and overlays take its size.
     */
    Bitmap scaledBitmap;
    /**
     * Sized to scaledBitmap and shared by every overlay added to contentRoot.
     */
    FrameLayout.LayoutParams layoutParams;

    /**
     * Null when no overlay is being edited; the style methods then do nothing.
     */
    BaseStickerView currentSticker;//当前选择的操作对象

    /**
     * Every overlay currently in contentRoot, in the order it was added.
     */
    private ArrayList<BaseStickerView> stickers;

    public String label = "";



    com.xiaopo.flying.sticker.tools.h touchHelper;

    public PagerItemView(Context context,String label) {
        super(context);
        this.context = context;
        this.label = label;
        initViews();
    }

    private void postDeferred(){
        // Queues an ImageLoadTask for this page; it is used at construction, for a null base image
        // and for the ORIGINAL filter.
        post(new ImageLoadTask(this));
    }

    public Bitmap getCurrentPrimaryBitmap(){
        // Returns whatever the frame shows, which after applyFilter is the filtered bitmap; it
        // needs a BitmapDrawable, which setImageBitmap provides.
        return ((BitmapDrawable)stickerFrame.getDrawable()).getBitmap();
    }

    public BaseStickerView getCurrentStickerView(){
        return currentSticker;
    }

    public StickerImageView getStickerFrame() {
        return stickerFrame;
    }

    public ArrayList<BaseStickerView> getmViews() {
        return stickers;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setmCurrentStickerView(BaseStickerView mCurrentStickerView) {
        this.currentSticker = mCurrentStickerView;
    }

    // Other names the tool screen and the sticker listeners use.
    public void addBitmapSticker(Bitmap bitmap, String label, int item) { addBubbleSticker(bitmap, label, item); }
    public void applyColor(int color, List<PagerItemView> pagerItemViews, boolean refreshNeeded) { applyFontColor(color, pagerItemViews, refreshNeeded); }
    /** Removes the current sticker (the tool's delete button). */
    public void refresh() { removeCurrentSticker(); }
    /**
     * Unlike the no-argument refresh, this overload calls resetSticker and removes nothing.
     */
    public void refresh(List<PagerItemView> pagerItemViews, boolean updateNeeded) { resetSticker(pagerItemViews, updateNeeded); }
    public void changeFont(Typeface typeface, String assetPath, List<PagerItemView> pagerItemViews, boolean refreshNeeded) { applyFont(typeface, assetPath, pagerItemViews, refreshNeeded); }
    public void addTextBubble(Bitmap bitmap, BubblePropertyModel model, String label) { addBubbleText(bitmap, model, label); }
    void setCurrentSticker(BaseStickerView sticker, boolean selected) { selectSticker(sticker, selected); }

    /**
     * 添加子View
     */
    private void initViews(){
        //填充 fragment_image_edit 布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_image_edit,this);

        //类型图片编辑组合控件View findViewById
        stickerFrame = view.findViewById(R.id.sticker_frame);

        //设置操作监听
        stickerFrame.setmOnClickHandlingStickerListener(this);


        // Queued rather than run here, so the initial image load happens after construction
        // finishes.
        postDeferred();

        contentRoot = view.findViewById(R.id.rl_content_root);
        stickers = new ArrayList<>();
        touchHelper = new com.xiaopo.flying.sticker.tools.h(context);
        touchHelper.a(new TextInputListener(this));
    }

    /**
     * font color apply to all the steckerview
     *
     * @param color
     * @param pagerItemViews
     */
    public void applyFontColor(int color, List<PagerItemView> pagerItemViews, boolean refreshNeeded){
        // Without a current overlay nothing changes, and no FontColorUpdater is posted even when
        // refreshNeeded is true.
        if (currentSticker!=null){
            currentSticker.setFontColor(color);
            if (refreshNeeded){
                // Posted, so it runs after this call returns, with the page list and the colour.
                post(new FontColorUpdater(this,pagerItemViews,color));
            }

        }

    }

    /**
     * 移除当面的操作对象
     */
    public void removeCurrentSticker(){
        if (currentSticker!=null){
            contentRoot.removeView(currentSticker);
            stickers.remove(currentSticker);
            currentSticker = null;
        }

        // Runs even when no overlay was current, then posts ACTION_BLANK.
        stickerFrame.removeHandlingSticker();
        EventBus.getDefault().post(ActionMode.ACTION_BLANK);
    }

    public String saveToFile(){
        // Leaves edit mode first, so the snapshot holds no overlay in edit state.
        clearEditState();
        contentRoot.setDrawingCacheEnabled(true);
        contentRoot.buildDrawingCache();
        // The result is taken from the cache while caching is still enabled.
        Bitmap resultBitmap = Bitmap.createBitmap(contentRoot.getDrawingCache());
        contentRoot.setDrawingCacheEnabled(false);

        String path = com.xiaopo.flying.sticker.tools.a.c.a(resultBitmap, context);

        File file  = new File(path);

        com.xiaopo.flying.sticker.tools.c.a(context,file); // 系统会自动搜索刷新

        return path;

    }

    public void setBaseImage(Bitmap bitmap){
        if (bitmap==null){
            postDeferred();
        }else {

            float scale;
            // Fits the image inside the screen and keeps its aspect ratio, scaling up or down. A
            // 2160x2880 image on a 1080x1920 screen gives min(0.5, 0.667) = 0.5, so the result is
            // 1080x1440.
            scale = Math.min((ScreenUtils.getScreenSize(context).x * 1.0f / bitmap.getWidth()), (ScreenUtils.getScreenSize(context).y * 1.0f / bitmap.getHeight()));
            scaledBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
            stickerFrame.setImageBitmap(scaledBitmap);//设置图片

            // Every later overlay is laid out at the scaled image size through these params.
            layoutParams = new FrameLayout.LayoutParams(scaledBitmap.getWidth(), scaledBitmap.getHeight());

        }
    }

    public void clearEditState(){
        if (currentSticker!=null)
            currentSticker.setInEdit(false);
        if (stickerFrame!=null)
            stickerFrame.clearHandlingSticker();
    }

    public void applyFilter(FilterType type){
        // Each filter starts from scaledBitmap, not from what is shown, so filters replace one
        // another instead of stacking.
        switch (type){
            case Grayscale:
                stickerFrame.setImageBitmap(BitmapFilter.applyStyle(scaledBitmap,3));
                break;
            case Toon:
                stickerFrame.setImageBitmap(BitmapFilter.applyStyle(scaledBitmap,5));
                break;
            case Sepia:
                stickerFrame.setImageBitmap(BitmapFilter.applyStyle(scaledBitmap,1));
                break;
            case Contrast:
                stickerFrame.setImageBitmap(BitmapFilter.applyStyle(scaledBitmap,8));
                break;
            case Sketch:
                stickerFrame.setImageBitmap(BitmapFilter.applyStyle(scaledBitmap,7));
                break;
            case Invert:
                stickerFrame.setImageBitmap(BitmapFilter.applyStyle(scaledBitmap,15));
                break;
            case Brightness:
                stickerFrame.setImageBitmap(BitmapFilter.applyStyle(scaledBitmap,13));
                break;
            case Kuawahara:
                stickerFrame.setImageBitmap(BitmapFilter.applyStyle(scaledBitmap,4));
                break;
            case ORIGINAL:
                // ORIGINAL applies no style and posts the load task again.
                postDeferred();
                break;
        }
    }

    public enum FilterType{
        Grayscale,//灰度滤镜
        Kuawahara,//油画效果
        Sepia,//暖色滤镜
        Contrast,
        Sketch,
        Invert,
        Brightness,
        Toon,//连环画
        ORIGINAL
    }

    /**
     * 添加贴纸
     * @param bitmap
     * @param label
     * @param item
     */
    public void addBubbleSticker(Bitmap bitmap,String label,int item){
        BaseStickerView sticker = new BubbleStickerView(context,label);
        sticker.setOperationListener(new PagerStickerListener(this,item));

        // Needs setBaseImage first, since scaledBitmap and layoutParams are read here; the overlay
        // gets the scaled image's size.
        sticker.setViewSize(scaledBitmap.getWidth(),scaledBitmap.getHeight());

        sticker.setBitmap(bitmap);
        contentRoot.addView(sticker,layoutParams);
        stickers.add(sticker);
        selectSticker(sticker, true);//立即开始编辑操作
    }

    /**
     * 添加文本
     * @param bitmap
     * @param model
     * @param label
     */
    public void addBubbleText(Bitmap bitmap, BubblePropertyModel model, String label){
        BubbleTextView bubble = new BubbleTextView(context,label);
        bubble.setOperationListener(new PagerItemStickerListener(this));
        // Like addBubbleSticker, this needs a base image to be set first.
        bubble.setViewSize(scaledBitmap.getWidth(),scaledBitmap.getHeight());
        bubble.b(bitmap, model);
        contentRoot.addView(bubble, layoutParams);
        stickers.add(bubble);
        selectSticker(bubble, true);//立即开始编辑操作
    }

    public void addWaterMark(Bitmap bitmap, WaterMarkConfig waterMarkConfig,String label){
        BubbleSellerWaterMarker bubble = new BubbleSellerWaterMarker(getContext(), label);
        bubble.setOperationListener(new WaterMarkStickerListener(this,bubble,label));

        // With no base image, the watermark is dropped without notice and nothing is posted.
        if (scaledBitmap != null){
            bubble.setViewSize(scaledBitmap.getWidth(),scaledBitmap.getHeight());
            bubble.loadWaterMark(bitmap, waterMarkConfig);
            contentRoot.addView(bubble, layoutParams);
            stickers.add(bubble);
            selectSticker(bubble, true);//立即开始编辑操作
        }
    }

    /**
     * Same pattern as applyFontColor: only the current overlay changes, and then a
     * FontAlphaUpdater may be posted.
     */
    public void applyFontAlpha(int progress, List<PagerItemView> pagerItemViews, boolean refreshNeeded){
        if (currentSticker!=null){
            currentSticker.setFontAlpha(progress);
            if (refreshNeeded){
                post(new FontAlphaUpdater(this,pagerItemViews,progress));
            }

        }
    }

    /**
     * Does nothing without a current overlay; otherwise it calls toggleShadow on that overlay and,
     * if asked, posts a StickerRefresher with the page list.
     */
    public void resetSticker(List<PagerItemView> pagerItemViews, boolean updateNeeded){
        if (currentSticker!=null) {

            currentSticker.toggleShadow();

            if (updateNeeded){
                post(new StickerRefresher(this,pagerItemViews));
            }
        }
    }

    /**
     * apply typefaces
     * font typeface apply to all the views
     * @param mTypeface
     * @param mAssetPath
     * @param pagerItemViews
     * @param refreshNeeded
     */
    public void applyFont(Typeface mTypeface, String mAssetPath, List<PagerItemView> pagerItemViews, boolean refreshNeeded) {
        if (currentSticker!=null){
            currentSticker.setFont(mTypeface,mAssetPath);
            if (refreshNeeded){
                post(new FontUpdater(this,pagerItemViews,mTypeface,mAssetPath));
            }

        }
    }

    /**
     * The previous current overlay leaves edit mode before the new one enters it, and a newly
     * selected overlay also clears the frame's handling sticker. ACTION_STICKER is posted even
     * when selected is false.
     */
    void selectSticker(final BaseStickerView sticker,boolean selected){
        if(currentSticker != null){
            currentSticker.setInEdit(false);
            currentSticker = null;
        }

        if (selected){
            currentSticker = sticker;
            currentSticker.setInEdit(true);

            stickerFrame.clearHandlingSticker();
        }

        EventBus.getDefault().post(ActionMode.ACTION_STICKER);
    }

    // 按图形类型通知对应的操作模式
    @Override
    public void onStickerSelected(Sticker sticker, Sticker.ShapeMode shapeModel) {
        // A touch on a drawn shape drops the overlay reference, so the style methods stop acting
        // until another overlay is selected.
        currentSticker = null;
        // Rectangles, rounded rectangles and circles all share ADDCIRCLE; any other shape mode
        // posts nothing.
        switch (shapeModel){
            case RECT:
            case ROUNDRECT:
            case CIRCLE:
                EventBus.getDefault().post(ActionMode.ADDCIRCLE);
                break;
            case LINE:
                EventBus.getDefault().post(ActionMode.LINES);
                break;
            case ARROW:
                EventBus.getDefault().post(ActionMode.ARROW);
                break;
            case MOSAIC:
                EventBus.getDefault().post(ActionMode.MOSAIC);
                break;
        }
    }

    // 通知进入空白状态
    @Override
    public void onBlankAreaTouched() {
        EventBus.getDefault().post(ActionMode.ACTION_BLANK);
    }

    /**
     * Values posted on the default EventBus; this class posts only ARROW, ADDCIRCLE, LINES,
     * MOSAIC, ACTION_BLANK and ACTION_STICKER.
     */
    public enum ActionMode{
        ARROW,ADDTEXT,ADDSELLWATER,ADDCIRCLE,ADDQRCODE, ADDSTICKER,LINES,MOSAIC,PICTURE, ACTION_BLANK,ACTION_STICKER
    }
}
