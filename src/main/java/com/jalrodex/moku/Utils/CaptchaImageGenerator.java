/*
 * Renders a numeric verification image and remembers its code. createImage draws a fresh random
 * digit string, fills a rounded background sized from dp values, and paints the spaced digits
 * centered in bold black. getCode then returns that string so it can be compared with what the
 * user typed. Both go through one shared instance, so each createImage call replaces the code that
 * an earlier image showed.
 */
package com.jalrodex.moku.Utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.jalrodex.moku.MokuApplication;

import java.security.SecureRandom;
import java.util.Random;

public class CaptchaImageGenerator {

	private static CaptchaImageGenerator instance;

	/**
	 * Creates the shared instance on the first call and returns that same object afterwards, so
	 * the settings and the last code are shared by every caller.
	 */
	public static CaptchaImageGenerator getInstance() {
		if (instance == null)
			instance = new CaptchaImageGenerator();
		return instance;
	}

	private static final int DEFAULT_CODE_LENGTH = 4;
	private static final int DEFAULT_TEXT_SIZE = 20;
	private static final int DEFAULT_LINE_COUNT = 2;
	private static final int DEFAULT_CHAR_SPACING = 10;
	private static final int DEFAULT_PADDING_X = 15;
	private static final int DEFAULT_PADDING_Y = 15;
	private static final int DEFAULT_MARGIN = 20;
	private static final int DEFAULT_WIDTH = 95;
	private static final int DEFAULT_HEIGHT = 40;
	/**
	 * The code alphabet is digits only, so a 4-digit code has 10^4 = 10,000 possible values.
	 */
	private static final char[] digits = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9' };
	private int width = DEFAULT_WIDTH;
	private int height = DEFAULT_HEIGHT;
	private int charSpacing = DEFAULT_CHAR_SPACING;
	private int paddingX = DEFAULT_PADDING_X;
	private int paddingY = DEFAULT_PADDING_Y;
	private int margin = DEFAULT_MARGIN;
	private int codeLength = DEFAULT_CODE_LENGTH;
	private int lineCount = DEFAULT_LINE_COUNT;
	private int textSize = DEFAULT_TEXT_SIZE;
	private Random random = new SecureRandom();

	/**
	 * Code drawn by the latest createImage call; it is null until the first image is made.
	 */
	private String code;
	private int dpScale;
	private float cornerRadius = 5;

	private int noiseCount;

	/**
	 * Appends codeLength digits, each picked on its own and uniformly from the digits array, for
	 * example "0729". Leading zeros are kept because the result is a string.
	 */
	private String generateCode() {
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < codeLength; i++) {
			stringBuilder.append(digits[random.nextInt(digits.length)]);
		}
		return stringBuilder.toString();
	}

	private int pickColor() {
		return randomColor(1);
	}

	/**
	 * Each call draws a new code, so getCode must be read after the image it belongs to is
	 * created. Width and height are dp values that dp2px converts to pixels for the bitmap.
	 */
	public Bitmap createImage() {
		dpScale = ScreenUtils.dp2px(MokuApplication.getContext(), 3.0F);
		// 初始化画布
		Bitmap image = Bitmap.createBitmap(
				ScreenUtils.dp2px(MokuApplication.getContext(), width),
				ScreenUtils.dp2px(MokuApplication.getContext(), height), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(image);
		// 获取字符串
		code = generateCode();
		// 初始化画笔
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
		// 绘制背景颜色
		paint.setColor(pickColor());
		// The rounded rectangle covers the whole bitmap, and its corner radius is cornerRadius
		// converted from dp.
		RectF newRect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
		canvas.drawRoundRect(newRect, ScreenUtils.dp2px(MokuApplication.getContext(), cornerRadius), ScreenUtils.dp2px(MokuApplication.getContext(), cornerRadius), paint);
		// ==============START 绘制字符串 ==================
		paint.setTextSize(ScreenUtils.sp2px(MokuApplication.getContext(), textSize));
		Rect textBound = new Rect();
		// Two spaces follow each digit to spread the glyphs: "4821" becomes "4  8  2  1  " (12
		// chars, trailing spaces included), and this padded string is both measured and drawn.
		StringBuilder res = new StringBuilder();
		for (int i = 0; i < code.toCharArray().length; i++) {
			res.append(code.toCharArray()[i]).append("  ");
		}
		paint.getTextBounds(res.toString(), 0, res.toString().length(),
				textBound);
		// x centers the measured width: on a 285 px canvas with 165 px of text, x = (285 - 165) /
		// 2 = 60. y puts the baseline half the text height below the middle.
		int textWidth = textBound.width();
		// Switches the paint from the background color to black bold text before drawing.
		setupTextPaint(paint);
		canvas.drawText(res.toString(),
				(canvas.getWidth() - textWidth) / 2,
				canvas.getHeight() / 2 + textBound.height() / 2, paint);
		canvas.save();
		canvas.restore();
		// ==============END 绘制字符串 ==================
		return image;
	}

	/**
	 * Returns the code drawn by the most recent createImage call on the shared instance, or null
	 * if no image has been made.
	 */
	public String getCode() {
		return code;
	}

	private void drawNoiseLine(Canvas canvas, Paint paint) {
		int color = pickColor();
		int startX = random.nextInt(width);
		int startY = random.nextInt(height);
		int stopX = random.nextInt(width);
		int stopY = random.nextInt(height);
		paint.setStrokeWidth(2);
		paint.setColor(color);
		canvas.drawLine(startX, startY, stopX, stopY, paint);
	}

	private int randomColor(int rate) {
		int red = random.nextInt(256) / rate;
		int green = random.nextInt(256) / rate;
		int blue = random.nextInt(256) / rate;
		return Color.rgb(Color.GRAY, Color.GRAY, Color.GRAY);
	}

	/**
	 * Fake bold thickens the drawn strokes instead of choosing a bold typeface.
	 */
	private void setupTextPaint(Paint paint) {
		paint.setColor(Color.BLACK);
		paint.setFakeBoldText(true); // 粗体
	}

}
