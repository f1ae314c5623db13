/*
 * Renders a configurable watermark. The template bitmap is kept as stickerBitmap, and each render
 * copies it, draws the configured avatar, title, contact and icon elements on the copy in sorted
 * order, tints the copy with one colour using SRC_IN, and draws the result through the inherited
 * matrix. The font, colour, alpha and shadow setters all re-render from the stored
 * WaterMarkConfig, which rendering also modifies and saves as JSON through MainActivity.dbHelper.
 * loadWaterMark must run first, because rendering needs stickerBitmap and propertyModel.
 */
package com.xiaopo.flying.sticker.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.Xfermode;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.google.gson.Gson;
import com.jalrodex.moku.MokuApplication;
import com.jalrodex.moku.Utils.ScreenUtils;
import com.jalrodex.moku.Utils.ColorUtils;
import com.jalrodex.moku.activity.MainActivity;
import com.jalrodex.moku.bean.WaterMarkConfig;
import com.jalrodex.moku.bean.WaterMarkerTable;

import java.util.Collections;
import java.util.List;

public class BubbleSellerWaterMarker extends BaseStickerView {

    /**
     * The rendered copy that drawSticker draws; it is replaced on every render.
     */
    private Bitmap watermarkBitmap;
    private Paint maskPaint;
    private Paint alphaPaint;
    private Xfermode xfermode;
    /**
     * An offscreen canvas that is rebound to each new copy. Its draw filter forces anti-aliasing
     * and bitmap filtering.
     */
    private Canvas canvas;
    private PaintFlagsDrawFilter drawFilter;
    private WaterMarkConfig propertyModel;
    private Bitmap avatarBitmap;
    /**
     * Null means no colour has been chosen, so the next render adopts the colour of the first
     * element.
     */
    private Integer fontColor;
    private String fontName;
    private boolean hasAvatar;
    private static final String ELLIPSIS = "...";
    private Typeface typeface;
    private TextPaint textPaint;

    public BubbleSellerWaterMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        textPaint = new TextPaint();
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setAntiAlias(true);
        canvas = new Canvas();
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(drawFilter);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        alphaPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        maskPaint.setDither(true);
        alphaPaint.setDither(true);
        // SRC_IN keeps the destination's alpha and replaces its colour. A full-size rectangle in
        // fontColor therefore recolours every visible pixel and leaves transparent ones
        // transparent.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    }

    public void updateWaterMark(Bitmap bitmap, WaterMarkConfig property) {
        matrix.reset();
        // Another watermark starts without a colour, as a new one does, and adopts its own.
        fontColor = null;
        loadWaterMark(bitmap, property);
    }

    @Override
    public void toggleShadow() {
        super.toggleShadow();
        renderWaterMark(propertyModel);
    }

    public WaterMarkConfig getPropertyModel() {
        return propertyModel;
    }

    @Override
    public void setFontAlpha(int alpha) {
        // Alpha is set on the paint used in drawSticker, so it is applied at draw time rather than
        // baked into the copy.
        alphaPaint.setAlpha(alpha);
        renderWaterMark(propertyModel);
    }

    @Override
    public void setFontColor(int color) {
        fontColor = color;
        renderWaterMark(propertyModel);
    }

    public BubbleSellerWaterMarker(Context context, String stickerId) {
        super(context, stickerId);
    }

    public BubbleSellerWaterMarker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawSticker(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        canvas.drawBitmap(watermarkBitmap, matrix, alphaPaint);
    }


    @Override
    public void setFont(Typeface typeface, String fontName) {
        // fontName is written into the config on the next render, and drawText looks the typeface
        // up by that name, not from this Typeface object.
        this.fontName = fontName;
        this.typeface = typeface;
        renderWaterMark(propertyModel);
    }

    public void loadWaterMark(Bitmap defaultBitmap, WaterMarkConfig property) {
        if (defaultBitmap == null) {
            return;
        }
        stickerBitmap = defaultBitmap;
        computeHalfDiagonal();
        this.propertyModel = property;
        // setScale overwrites the whole matrix, so any earlier position or rotation is dropped.
        matrix.setScale(initialScale, initialScale);

        // Float centring: a 500 px wide template at 0.4 in a 1080 px view starts at x = 440.
        float x = (viewWidth - (defaultBitmap.getWidth() * initialScale)) / 2;
        float y = (viewHeight - (defaultBitmap.getHeight() * initialScale)) / 2;
        matrix.postTranslate(x, y);
        renderWaterMark(propertyModel);
    }

    public void renderWaterMark(final WaterMarkConfig property) {
        this.propertyModel = property;
        // A mutable copy, so elements are drawn on a fresh template each time and never stack up
        // from earlier renders.
        watermarkBitmap = stickerBitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas.setBitmap(watermarkBitmap);
        hasAvatar = false;
        if (fontName != null) {
            property.setTypeface(fontName);
        }
        List<WaterMarkConfig.Config> propertys = property.getConfig();
        // Sorts the config's own list in place, so both the drawing order and the saved JSON
        // follow ConfigComparator.
        Collections.sort(propertys, new ConfigComparator(this));
        for (int i = 0; i < propertys.size(); i++) {
            WaterMarkConfig.Config config = propertys.get(i);
            int cWidth = (int) config.getWidth();
            int cHeight = (int) config.getHeight();
            // Config x and y give the element's centre; for x = 200 and width 100, the box starts
            // at 150.
            int x = (int) (config.getX() - cWidth / 2);
            int y = (int) (config.getY() - cHeight / 2);
            // Once a colour is set, it overwrites every element's colour. When none is set, the
            // first element's colour is adopted and then pushed onto the rest.
            if (fontColor != null) {
                config.setColor(ColorUtils.convertColor(fontColor));
                Color.parseColor("#fdfdfe");
            } else {
                fontColor = ColorUtils.convertColor(config.getColor());
            }

            if (config.getType().equals("avatar")) {
                // hasAvatar is reset at the start of each render, so only a render that meets an
                // avatar skips the final tint.
                hasAvatar = true;
                // "oriImage.png" selects a bundled placeholder, and the radius decides which of
                // the two drawables is used.
                if (config.getSrc().equals("oriImage.png")) {
                    if (config.getRadius() <= 0) {
                        avatarBitmap = BitmapFactory.decodeResource(getResources(), com.jalrodex.moku.R.drawable.icon_head_portrait_party_two);
                        avatarBitmap = Bitmap.createScaledBitmap(avatarBitmap, cWidth, cHeight, true);
                    } else {
                        avatarBitmap = BitmapFactory.decodeResource(getResources(), com.jalrodex.moku.R.drawable.icon_head_portrait_party);
                        avatarBitmap = Bitmap.createScaledBitmap(avatarBitmap, cWidth, cHeight, true);
                    }
                } else {
                    if (config.getRadius() <= 0) {
                        // A file that fails to decode falls back to the same placeholder.
                        avatarBitmap = BitmapFactory.decodeFile(config.getSrc());
                        if (avatarBitmap == null) {
                            avatarBitmap = BitmapFactory.decodeResource(getResources(), com.jalrodex.moku.R.drawable.icon_head_portrait_party_two);
                        }
                        avatarBitmap = Bitmap.createScaledBitmap(avatarBitmap, cWidth, cHeight, true);
                    } else {
                        avatarBitmap = BitmapFactory.decodeFile(config.getSrc());
                        if (avatarBitmap == null) {
                            avatarBitmap = BitmapFactory.decodeResource(getResources(), com.jalrodex.moku.R.drawable.icon_head_portrait_party);
                        }
                        avatarBitmap = Bitmap.createScaledBitmap(avatarBitmap, cWidth, cHeight, true);
                        BitmapShader shader = new BitmapShader(avatarBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint.setShader(shader);
                        paint.setFilterBitmap(false);
                        Bitmap roundedAvatar = Bitmap.createBitmap(cWidth, cHeight, Bitmap.Config.ARGB_8888);
                        Canvas drawCanvas = new Canvas(roundedAvatar);
                        // The circle has radius cWidth / 2 around the box centre. A 120×120 box
                        // gives a full disc, and the corners outside it stay transparent.
                        drawCanvas.drawCircle(cWidth / 2, cHeight / 2, cWidth / 2, paint);
                        avatarBitmap = roundedAvatar;
                    }
                }
                // The tint runs before the avatar is drawn. The template and earlier elements are
                // recoloured, while the avatar keeps its own colours and elements drawn after it
                // are not tinted.
                maskPaint.setColor(fontColor);
                maskPaint.setXfermode(xfermode);
                canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), maskPaint);
                maskPaint.setXfermode(null);
                canvas.save();
                canvas.drawBitmap(avatarBitmap, x, y, null);
                canvas.restore();
            } else if (config.getType().equals("title")) {
                drawText(config);
            } else if (config.getType().endsWith("contact")) {
                drawText(config);
            } else if (config.getType().endsWith("icon")) {
                try {
                    // The drawable name is "icon_" plus src without its extension, so "phone.png"
                    // looks up icon_phone. A src with no dot, or with no matching drawable, raises
                    // an exception that is caught, and that icon is skipped.
                    Bitmap icon = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("icon_" + config.getSrc().substring(0, config.getSrc().lastIndexOf(".")), "drawable", getContext().getPackageName()));
                    icon = Bitmap.createScaledBitmap(icon, cWidth, cHeight, true);

                    canvas.save();
                    canvas.drawBitmap(icon, x, y, null);
                    canvas.restore();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }
        // Without an avatar, the tint is applied once, after all elements are drawn.
        if (!hasAvatar) {
            maskPaint.setColor(fontColor);
            maskPaint.setXfermode(xfermode);
            canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), maskPaint);
            maskPaint.setXfermode(null);
        }
        invalidate();

        // Every render, including each setter call, saves the modified config keyed by its water
        // id.
        WaterMarkerTable waterMarkerTable = new WaterMarkerTable();
        waterMarkerTable.setWaterId(property.getWaterid());
        Gson gson = new Gson();
        waterMarkerTable.setDataJson(gson.toJson(property));
        MainActivity.dbHelper.saveWaterMarkerTable(waterMarkerTable);
    }

    private void drawText(WaterMarkConfig.Config config) {
        int cWidth = (int) config.getWidth();
        int cHeight = (int) config.getHeight();
        int x = (int) (config.getX() - cWidth / 2);
        // y becomes the text baseline, a third of the box height below the centre: y = 100 with
        // height 60 gives 120.
        int y = (int) (config.getY() + (cHeight / 3));
        float fontSize = config.getSize();
        textPaint.setTextSize(fontSize);
        textPaint.getFontMetrics();
        textPaint.setColor(fontColor);
        String keyword = config.getText();
        Rect textRect = new Rect();
        // Looks the typeface up by the config's name in the application's typeface map.
        textPaint.setTypeface(MokuApplication.typefaces.get(propertyModel.getTypeface()));

        textPaint.getTextBounds(keyword, 0, keyword.length(), textRect);

        // Shrinks the text by one unit per pass until it fits or reaches a third of the configured
        // size. Empty text has zero width and skips the loop.
        while (textRect.width() > cWidth) {
            fontSize--;
            textPaint.setTextSize(fontSize);
            textPaint.getTextBounds(keyword, 0, keyword.length(), textRect);
            if (fontSize <= config.getSize() / 3) {
                fontSize = config.getSize() / 3;
                if (textRect.width() > cWidth) {
                    // At the floor size, n estimates the overflowing characters from the average
                    // character width, and three more are dropped to make room for the ellipsis.
                    // Example: at floor size 10, 15 characters 150 px wide in a 100 px box give n
                    // = 5, keeping 7 characters plus "...".
                    int n = (textRect.width() - cWidth) / (textRect.width() / keyword.length());
                    keyword = keyword.substring(0, Math.max(0, keyword.length() - (n + 3))) + ELLIPSIS;
                }
                break;
            }
        }
        textPaint.setTextSize(fontSize);
        textPaint.getTextBounds(keyword, 0, keyword.length(), textRect);

        if (isShadowed) {
            // A 3dp glow is red behind white text and white behind any other colour.
            textPaint.setShadowLayer(ScreenUtils.dpToPx(getContext(), 3.0f), 0, 0, textPaint.getColor() == Color.WHITE ? Color.RED : Color.WHITE);
        } else {
            textPaint.clearShadowLayer();
        }
        canvas.save();
        // "center" and "right" shift the text within the box; any other value left-aligns it at
        // the box's left edge.
        if (config.getAlign().equals("center")) {
            canvas.translate(x + (cWidth - textRect.width()) / 2, y);
        } else if (config.getAlign().equals("right")) {
            canvas.translate(x + (cWidth - textRect.width()), y);
        } else {
            canvas.translate(x, y);
        }
        canvas.drawText(keyword, 0, 0, textPaint);
        canvas.restore();
    }

}
