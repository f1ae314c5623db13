/*
 * A frame layout that inflates its child views from a layout resource and exposes the sticker
 * panel and main image found there as public fields. All four constructors end with the same
 * setup, so both fields are set once construction finishes, while the watermark bitmap is not
 * assigned here and stays null until a caller sets it.
 */
package com.xinlan.imageeditlibrary.editimage.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.jalrodex.moku.R;
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch;

public class WarterImageItem extends FrameLayout {

    public StickerView stickerPanel;
    public ImageViewTouch mainImage;
    public Bitmap watermark;

    public WarterImageItem(Context context) {
        super(context);
        initView();
    }

    public WarterImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public WarterImageItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * The four-argument parent constructor exists only from API level 21.
     */
    @TargetApi(21)
    public WarterImageItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.mk_water_image_item, this);

        stickerPanel = findViewById(R.id.sticker_panel);
        mainImage = findViewById(R.id.main_image);
    }
}
