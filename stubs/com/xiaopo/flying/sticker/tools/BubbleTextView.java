// Stand-in part of the sticker library (not served): a text bubble sticker. The text is laid out
// in the model's text box on a copy of the bubble picture (or alone when there is none), shrunk
// until it fits, and the result is placed, moved and scaled like any BaseStickerView.
package com.xiaopo.flying.sticker.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.xiaopo.flying.sticker.tools.model.BubblePropertyModel;

public class BubbleTextView extends BaseStickerView {
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bubble;
    private BubblePropertyModel model;
    private Integer fontColor;
    private Typeface typeface;

    public BubbleTextView(Context context, String stickerId) {
        super(context, stickerId);
    }

    /** Shows the model's text on the bubble picture; the picture may be null for plain text. */
    public void b(Bitmap bubble, BubblePropertyModel model) {
        this.bubble = bubble;
        this.model = model;
        typeface = model.getFontName();
        Bitmap rendered = render();
        if (rendered != null) setBitmap(rendered);
    }

    public String getText() {
        return model == null || model.getText() == null ? "" : model.getText();
    }

    @Override
    public void setText(String text) {
        if (model == null) return;
        model.setText(text);
        refresh();
    }

    @Override
    public void setFont(Typeface typeface, String fontName) {
        this.typeface = typeface;
        refresh();
    }

    @Override
    public void setFontColor(int color) {
        fontColor = color;
        refresh();
    }

    @Override
    public void setFontAlpha(int alpha) {
        bitmapPaint.setAlpha(alpha);
        invalidate();
    }

    @Override
    public void toggleShadow() {
        super.toggleShadow();
        refresh();
    }

    @Override
    protected void drawSticker(Canvas canvas) {
        canvas.drawBitmap(stickerBitmap, matrix, bitmapPaint);
    }

    /** Renders again in place, keeping where the sticker was moved to. */
    private void refresh() {
        Bitmap rendered = render();
        if (rendered == null) return;
        stickerBitmap = rendered;
        computeHalfDiagonal();
        invalidate();
    }

    private Bitmap render() {
        if (model == null) return null;
        String text = getText();
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(model.getTextSize() > 0 ? model.getTextSize() : 40);
        textPaint.setColor(fontColor != null ? fontColor : parseColor(model.getColor()));
        if (isShadowed) {
            textPaint.setShadowLayer(4, 0, 0, textPaint.getColor() == Color.WHITE ? Color.RED : Color.WHITE);
        } else {
            textPaint.clearShadowLayer();
        }
        int width;
        int height;
        RectF box;
        if (bubble != null) {
            width = bubble.getWidth();
            height = bubble.getHeight();
            float bw = model.getWidth() > 0 ? model.getWidth() : width;
            float bh = model.getHeight() > 0 ? model.getHeight() : height;
            float cx = model.getWidth() > 0 ? model.getCenterX() : width / 2f;
            float cy = model.getHeight() > 0 ? model.getCenterY() : height / 2f;
            box = new RectF(cx - bw / 2, cy - bh / 2, cx + bw / 2, cy + bh / 2);
        } else {
            // Plain text: the box is the model's size, or the text's own size when none is given.
            width = model.getWidth() > 0 ? (int) model.getWidth() : (int) Math.ceil(textPaint.measureText(text)) + 1;
            height = model.getHeight() > 0 ? (int) model.getHeight() : (int) Math.ceil(textPaint.getFontSpacing()) + 1;
            box = new RectF(0, 0, width, height);
        }
        int boxWidth = Math.max(1, (int) box.width());
        StaticLayout layout = layout(text, boxWidth);
        // Shrinks a pixel at a time until the lines fit the box height, down to 8 px.
        while (layout.getHeight() > box.height() && textPaint.getTextSize() > 8) {
            textPaint.setTextSize(textPaint.getTextSize() - 1);
            layout = layout(text, boxWidth);
        }
        Bitmap out = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        if (bubble != null) canvas.drawBitmap(bubble, 0, 0, null);
        canvas.translate(box.left, box.top + (box.height() - layout.getHeight()) / 2);
        layout.draw(canvas);
        return out;
    }

    private StaticLayout layout(String text, int width) {
        return new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1f, 0f, false);
    }

    private static int parseColor(String color) {
        try {
            return Color.parseColor(color);
        } catch (RuntimeException e) {
            return Color.BLACK;
        }
    }
}
