/*
 * Shows one MyImageView per ImageItem, stacked in a FrameLayout, and lets the user move,
 * pinch-scale/rotate or handle-scale/rotate the touched image by editing its mMatrix. onTouchEvent
 * routes by action: handleTouchDown raises the hit image and picks it as selectedImage with a mood
 * (1 drag, 6 handle); a second pointer switches to mood 2; handleTouchMove applies each step; the
 * up and pointer-up cases end the gesture. A down that misses every image leaves touchHit false,
 * and the up then broadcasts "moku_change_viewpager" with a left or right direction. Touch
 * handling expects setImages to have added children first.
 */
package com.jalrodex.moku.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 在画布上展示图片使用的layout
 */
public class DrawImageLayout extends FrameLayout {

	private ImageItem[] images = null;
	private float touchX = 0.0f;
	private float touchY = 0.0f;
	private float offsetX = 0.0f;
	private float offsetY = 0.0f;
	private float maxScale = 4f;
	private float zoomStep = 0.3f;
	private boolean touchHit = true;// 滑动事件是否被剪报照片捕获，true表示被照片捕获。
	private Context context;

	/**
	 * Image every gesture acts on; addImageViews leaves it at the last item added, and each down
	 * replaces it with the topmost image.
	 */
	private MyImageView selectedImage = null;

	private float[] firstFingerMapped = null;

	private float[] secondFingerMapped = null;

	/**
	 * Translation last returned by setRotatedTranslation during a one-finger drag.
	 */
	private float[] pivotPoint = null;

	/**
	 * Finger span at the last handled two-finger move; the 480 start value is overwritten on the
	 * first move because firstScale is true.
	 */
	private float startSpan = 480;

	private float currentSpan = 480;

	private float prevAngle = 0f;

	private float currentAngle = 0f;

	/**
	 * True until the first two-finger move of a gesture seeds startSpan and prevAngle; up and
	 * pointer-up set it back.
	 */
	private boolean firstScale = true;

	/**
	 * Gates the mood 1 and mood 6 move branches; cleared when any finger lifts or when a down
	 * misses.
	 */
	private boolean gestureActive = true;

	// Variables for finger tracking
	private float[] firstFingerStart = new float[2];
	private float[] secondFingerStart = new float[2];
	private float downX; // 延单一手指滑动过程中，最后一次down事件，in
	// screen。并非起始down事件！
	private float downY;

	/**
	 * Contains all of the information for the velocity of a touch event
	 */
	private VelocityTracker velocityTracker;

	/**
	 * Measured minimum velocity for touch in pixels per second
	 */
	private int minFlingVelocity;

	/**
	 * Measured maximum velocity for touch in pixels per second
	 */
	private int maxFlingVelocity;

	/**
	 * 构造器
	 * 
	 * @param context
	 */
	public DrawImageLayout(Context context) {
		super(context);
		// Kept so the up case can send page-change broadcasts.
		this.context = context;
	}

	/**
	 * 构造器
	 * 
	 * @param context
	 * @param attrs
	 */
	public DrawImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * 构造器
	 * 
	 * @param context
	 * @param attrs
	 * @param defStyle
	 */
	public DrawImageLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * 加载图片
	 * 
	 * @param imageItems
	 *            : 待显示的图片
	 */
	private void addImageViews(ImageItem[] imageItems) {
		// Null or empty input adds nothing.
		if (imageItems == null || imageItems.length <= 0) {
			return;
		}

		for (int i = 0; i < imageItems.length; ++i) {
			ImageItem imageItem = imageItems[i];

			final MyImageView iv = new MyImageView(super.getContext());
			iv.setImageBitmap(imageItem.getBitmap());
			// Priority equals the array index, so later items start above earlier ones, as they
			// are also added later.
			iv.setPiority(i);

			final LayoutParams vlp = new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			// After the loop this is the last item's view.
			selectedImage = iv;
			float x = imageItem.getX();
			float y = imageItem.getY();
			currentAngle = imageItem.getRotation();
			float rotate = imageItem.getRotation();
			iv.setPreX(x);
			iv.setPreY(y);
			iv.setmWidth(imageItem.getWidth());
			iv.setmHeight(imageItem.getHeight());

			iv.setLayoutParams(vlp);

			float scale = imageItem.getScale();

			iv.setScale(scale); // 设定scale，以便处理双指缩放
			Matrix m = iv.getmMatrix();
			// Scale first, then shift so an unscaled w×h bitmap has its center on (x, y), then
			// rotate about that center; e.g. w=200, h=100, x=300, y=400 puts the top-left corner
			// at (200, 350).
			m.preScale(scale, scale);
			m.postTranslate(x - imageItem.getWidth() / 2, y - imageItem.getHeight() / 2);
			m.postRotate(rotate, x, y);
			iv.setImageMatrix(m);

			iv.rotateFrame(iv.getmWidth(), iv.getmHeight());

			iv.invalidate();

			addView(iv, vlp);
		}
	}

	// Sets the translation so that (mCurrentX, mCurrentY) lands on (x, y), ignoring scale and rotation
	public float[] setMatrixTranslation(float mCurrentX, float mCurrentY,
			float x, float y, Matrix m) {
		// Only MTRANS_X and MTRANS_Y (indices 2 and 5) are replaced; e.g. (50,20) onto (300,400)
		// gives translation (250,380).
		float[] values = new float[9];
		m.getValues(values);
		float newTranslationX = x - mCurrentX;
		float newTranslationY = y - mCurrentY;
		values[2] = newTranslationX;
		values[5] = newTranslationY;
		m.setValues(values);
		return new float[] { newTranslationX, newTranslationY };
	}

	// Sets the translation so that the local point (mCurrentX, mCurrentY) maps onto (x, y)
	public float[] setRotatedTranslation(float mCurrentX, float mCurrentY,
			float x, float y, Matrix m) {
		// Solves t in L·p + t = (x, y), where L is the matrix's 2×2 part; e.g. for a 90° rotation
		// (scaleX 0, skewX -1, skewY 1, scaleY 0), local (100,50) maps to (-50,100), so target
		// (300,400) needs t = (350,300).
		float[] values = new float[9];
		float[] result = new float[2];
		m.getValues(values);
		float distXFromCenter = x
				- (values[Matrix.MSCALE_X] * mCurrentX + values[Matrix.MSKEW_X]
						* mCurrentY);
		float distYFromCenter = y
				- (values[Matrix.MSKEW_Y] * mCurrentX + values[Matrix.MSCALE_Y]
						* mCurrentY);
		values[2] = distXFromCenter;
		values[5] = distYFromCenter;
		m.setValues(values);
		result[0] = distXFromCenter;
		result[1] = distYFromCenter;
		return result;
	}

	// Maps a point around (selectedPreX, selectedPreY) through the inverse rotation of m
	public float[] mapPointThroughMatrix(float[] eventMapped,
			float selectedPreX, float selectedPreY, Matrix m) {
		float[] values = new float[9];
		float[] result = new float[2];
		m.getValues(values);
		// The offset from the center is multiplied by the transposed 2×2 part (skews negated); for
		// a 90° rotation an offset of (10,0) becomes (0,-10).
		float distXFromCenter = eventMapped[0] - selectedPreX;
		float distYFromCenter = eventMapped[1] - selectedPreY;
		result[0] = values[Matrix.MSCALE_X] * distXFromCenter
				+ values[Matrix.MSKEW_X] * -1 * distYFromCenter + selectedPreX;
		result[1] = values[Matrix.MSKEW_Y] * -1 * distXFromCenter
				+ values[Matrix.MSCALE_Y] * distYFromCenter + selectedPreY;
		return result;
	}

	/**
	 * 获取两点间的距离
	 * 
	 * @param i
	 * @param j
	 * @param k
	 * @param l
	 * @return
	 */
	private float distance(float i, float j, float k, float l) {
		final float x = i - k;
		final float y = j - l;
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * 把当前选中的图片至于顶层
	 * 
	 * @param e
	 */
	public void bringTouchedToFront(MotionEvent e) {
		// Walks children from the last drawn (visually top) down, so the first hit is the image
		// the user sees under the finger.
		for (int index = getChildCount() - 1; index > -1; index--) {
			MyImageView child = (MyImageView) getChildAt(index);

			float x = e.getX();
			float y = e.getY();
			float[] mappedPoint = new float[2];
			float[] touchPoint = new float[2];
			touchPoint[0] = x;
			touchPoint[1] = y;
			// The touch is mapped into bitmap coordinates, where the hit test is a plain 0..width
			// by 0..height check.
			Matrix inverse = new Matrix();
			if (child.getImageMatrix().invert(inverse)) {
				inverse.mapPoints(mappedPoint, touchPoint);
			}

			float[] valuesActivity = new float[9];
			child.getImageMatrix().getValues(valuesActivity);

			boolean isHit = mappedPoint[0] >= 0
					&& mappedPoint[0] <= child.getmWidth()
					&& mappedPoint[1] >= 0
					&& mappedPoint[1] <= child.getmHeight();
			if (isHit) {
				// Each image ranked above the hit one drops one place; e.g. priorities 0,1,2 with
				// the 0 hit become 0,1 for the others and 2 for the hit image, so ranks stay
				// 0..n-1.
				for (int i = getChildCount() - 1; i > -1; i--) {
					MyImageView tempView = (MyImageView) getChildAt(i);
					/**
					 * view的优先级大，则往下移动
					 */
					if (tempView.getPiority() > child.getPiority()) {
						tempView.setPiority(tempView.getPiority()-1);
					}
					tempView.invalidate();
				}
				// Removing and re-adding moves the view to the end of the child list, so it draws
				// on top.
				removeView(child);
				addView(child);
				child.setPiority(getChildCount()-1);
				return;
			}
		}
	}

	/**
	 * Applies the flag to every child and redraws it; the setters below follow the same pattern
	 * for shadow, border colour, width and visibility.
	 */
	public void setAllEditable(boolean isEditable) {
		for (int index = 0; index < getChildCount(); index++) {
			MyImageView child = (MyImageView) getChildAt(index);
			child.setIsEditable(isEditable);
			child.invalidate();
		}
	}

	public void setShadow(boolean isAddShadow) {
		for (int index = 0; index < getChildCount(); index++) {
			MyImageView child = (MyImageView) getChildAt(index);
			child.setIsAddShadow(isAddShadow);
			child.invalidate();
		}
	}

	public void setBorderColor(int color) {
		for (int index = 0; index < getChildCount(); index++) {
			MyImageView child = (MyImageView) getChildAt(index);
			child.setColor(color);
			child.invalidate();
		}
	}

	public void setBorderWidth(int borderWidth) {

		for (int index = 0; index < getChildCount(); index++) {
			final MyImageView child = (MyImageView) getChildAt(index);
			child.setBorderWidth(borderWidth);
			child.invalidate();
		}
	}

	public void setDrawBorder(boolean isAddBorder) {

		for (int index = 0; index < getChildCount(); index++) {
			final MyImageView child = (MyImageView) getChildAt(index);
			child.setDrawBorder(isAddBorder);
			child.invalidate();
		}
	}

	public void setImages(ImageItem[] images) {
		// Null is ignored; each non-null call adds views alongside any already present.
		if (images == null)
			return;
		else
			this.images = images;
		addImageViews(this.images);

		ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
		minFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
		// The maximum caps the velocity computed when a swipe ends.
		maxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
	}

	/**
	 * Picks the child with the highest priority above 0, falling back to index 0; e.g. priorities
	 * [1,0,2] give index 2. Only that child is left editable.
	 */
	private MyImageView findTopmostImage() {
		int priority = 0;
		int position = 0;

		for (int index = 0; index < getChildCount(); index++) {
			MyImageView child = (MyImageView) getChildAt(index);

			if (child.getPiority() > priority) {
				priority = child.getPiority();
				position = index;
			}
		}

		for (int index = 0; index < getChildCount(); index++) {
			MyImageView child = (MyImageView) getChildAt(index);
			if (index == position) {
				child.setIsEditable(true);
			} else {
				child.setIsEditable(false);
			}
		}

		return (MyImageView) getChildAt(position);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The tracker is created on demand, fed every event, and recycled and nulled in the up
		// case.
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(event);
		// Masking strips the pointer index so secondary finger down and up events match their
		// cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN: {
			// Reset on each down; handleTouchDown clears it when the touch misses every image.
			touchHit = true;
			handleTouchDown(event);
		}
			break;
		case MotionEvent.ACTION_MOVE:
			if(handleTouchMove(event)){
				return true;
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// Lifting one of two fingers ends the whole gesture, including any drag; returns
			// before the matrix is pushed to the view.
			selectedImage.setMood(3);
			gestureActive = false;
			firstScale = true;
			return true;
		case MotionEvent.ACTION_POINTER_DOWN:
			// Snapshots the matrix and the second finger's start, which the mood 2 move threshold
			// compares against.
			selectedImage.getSavedMatrix().set(selectedImage.getmMatrix());
			secondFingerStart[0] = event.getX(1);
			secondFingerStart[1] = event.getY(1);
			// mood 2: two-finger scale/rotate
			selectedImage.setMood(2);
			break;
		case MotionEvent.ACTION_UP: {

			// Only touches that missed every image count as page swipes.
			if(!touchHit){
				VelocityTracker velocityTrack = velocityTracker;
				// Velocity is in pixels per second, capped at maxFlingVelocity.
				velocityTrack.computeCurrentVelocity(1000, maxFlingVelocity);
				float velocityX = velocityTrack.getXVelocity();
				// Fast swipes beyond 200 px/s choose the direction by sign alone.
				if (Math.abs(velocityX) > 200) {
					Intent i = new Intent();
					i.setAction("moku_change_viewpager");
					if (velocityX > 0) {
						i.putExtra("move_direction", "right");
					} else {
						i.putExtra("move_direction", "left");
					}
					context.sendBroadcast(i);
				} else {
					float upX = event.getX();
					float upY = event.getY();
					// Slow swipes need mostly horizontal travel of more than half the width; e.g.
					// width 1080, down 900, up 300 gives 600 > 540 and "left".
					if (Math.abs(upX - downX) > Math.abs(upY - downY)) {
						if ((upX - downX) > (getWidth() / 2)) {
							Intent i = new Intent();
							i.setAction("moku_change_viewpager");
							i.putExtra("move_direction", "right");
							context.sendBroadcast(i);
						} else if ((downX - upX) > (getWidth() / 2)) {
							Intent i = new Intent();
							i.setAction("moku_change_viewpager");
							i.putExtra("move_direction", "left");
							context.sendBroadcast(i);
						}
					}
				}
			}
			velocityTracker.recycle();
			velocityTracker = null;
			// Clears the grab offset and ends the gesture so the next down starts fresh.
			offsetX = 0;
			offsetY = 0;
			selectedImage.setMood(4);
			gestureActive = false;
			firstScale = true;
			return true;
		}

		}

		// Ensure the image matrix is set and show the result
		selectedImage.setImageMatrix(selectedImage.getmMatrix());
		invalidate();

		return true;
	}

	private float computeSpan(MotionEvent event) {
		float x = (event.getX(0) - event.getX(1));
		float y = (event.getY(0) - event.getY(1));
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Gives the finger line's angle in degrees within 0..180; dx=dy=10 yields acos(10/14.14)=45,
	 * while dx=10, dy=-10 yields 135.
	 */
	private float computeAngle(MotionEvent event) {
		double angle;

		if ((event.getX(0) - event.getX(1))
				* (event.getY(0) - event.getY(1)) > 0) {
			angle = (float) (Math.acos(Math.abs(event.getX(0)
					- event.getX(1)) / computeSpan(event)));
			return (float) (180 * (angle / Math.PI));
		}
		if ((event.getX(0) - event.getX(1))
				* (event.getY(0) - event.getY(1)) < 0) {
			angle = (float) (Math.acos(-Math.abs(event.getX(0)
					- event.getX(1)) / computeSpan(event)));
			return (float) (180 * (angle / Math.PI));
		} else {
			// When dx*dy is zero, a vertical line gives 90 and a horizontal one 0.
			if (event.getX(0) - event.getX(1) == 0) {
				return 90f;
			} else if (event.getY(0) - event.getY(1) == 0)
				return 0f;
			else
				return 45f;
		}
	}

	/**
	 *  滑动事件
	 * @param event
	 * @return 是否由此方法处理完成
	 */
	private boolean handleTouchMove(MotionEvent event){

		// mood 1: dragging the image with one finger
		if (gestureActive && selectedImage.getMood() == 1) {

			// Moves under 5 px from the last handled point are dropped, and returning true skips
			// the redraw in onTouchEvent.
			if (distance(event.getX(0), event.getY(0),
					firstFingerStart[0], firstFingerStart[1]) < 5) {
				return true;
			}

			firstFingerStart[0] = event.getX(0);
			firstFingerStart[1] = event.getY(0);

			touchX = event.getX();
			touchY = event.getY();
			// Restarts from the matrix saved at down, then moves the center to touch plus the grab
			// offset; e.g. center (300,400), down (320,410), offset (-20,-10), finger at (420,460)
			// puts the center at (400,450).
			selectedImage.getmMatrix().set(selectedImage.getSavedMatrix());
			firstFingerMapped = mapPointThroughMatrix((new float[] {touchX, touchY}),
					selectedImage.getPreX(), selectedImage.getPreY(), selectedImage.getmMatrix());
			float mCurrentL = selectedImage.getmWidth() / 2f;
			float mCurrentH = selectedImage.getmHeight() / 2f;
			pivotPoint = setRotatedTranslation(mCurrentL, mCurrentH,
					touchX + offsetX, touchY + offsetY, selectedImage.getmMatrix());
			float prevMPreX = selectedImage.getPreX();
			float prevMPreY = selectedImage.getPreY();
			selectedImage.setPreX(touchX + offsetX);
			selectedImage.setPreY(touchY + offsetY);

			// The frame is moved by the same change in center.
			selectedImage.translateFrame(selectedImage.getPreX() - prevMPreX, selectedImage.getPreY() - prevMPreY);
		}

		// Handle two finger gesture
		if (selectedImage.getMood() == 2) {
			// Skipped only when both fingers moved under 5 px.
			if (distance(event.getX(0), event.getY(0),
					firstFingerStart[0], firstFingerStart[1]) < 5
					&& distance(event.getX(1), event.getY(1),
					secondFingerStart[0], secondFingerStart[1]) < 5) {
				return true;
			}

			firstFingerStart[0] = event.getX(0);
			firstFingerStart[1] = event.getY(0);
			secondFingerStart[0] = event.getX(1);
			secondFingerStart[1] = event.getY(1);

			firstFingerMapped = mapPointThroughMatrix(new float[] { event.getX(0), event.getY(0) },
					selectedImage.getPreX(), selectedImage.getPreY(), selectedImage.getmMatrix());
			secondFingerMapped = mapPointThroughMatrix(new float[] { event.getX(1), event.getY(1) },
					selectedImage.getPreX(), selectedImage.getPreY(), selectedImage.getmMatrix());

			boolean const1 = Math.abs(firstFingerMapped[0] - selectedImage.getPreX()) < selectedImage.getmWidth() / 2f;
			boolean const2 = Math.abs(firstFingerMapped[1] - selectedImage.getPreY()) < selectedImage.getmHeight() / 2f;
			boolean const3 = Math.abs(secondFingerMapped[0] - selectedImage.getPreX()) < selectedImage.getmWidth() / 2f;
			boolean const4 = Math.abs(secondFingerMapped[1] - selectedImage.getPreY()) < selectedImage.getmHeight() / 2f;

			if (firstScale) {
				startSpan = computeSpan(event);
				prevAngle = computeAngle(event);
				firstScale = false;
			}
			currentSpan = computeSpan(event);
			currentAngle = computeAngle(event);

			// 设定缩放重绘大小
			float mCurrentL = selectedImage.getmWidth();
			float mCurrentH = selectedImage.getmHeight();

			// 参照手势中心缩放
			if (currentSpan - startSpan != 0) {
				// Incremental factor, since startSpan is advanced each move; e.g. span 200 to 250
				// gives 50/250+1 = 1.2, applied about the image center.
				float scaleCenter = (float) ((currentSpan - startSpan) / currentSpan) + 1;
				selectedImage.getmMatrix().postScale(scaleCenter, scaleCenter, selectedImage.getPreX(), selectedImage.getPreY());
				selectedImage.resetFrame(scaleCenter);
			}

			// 参照手势中心旋转
			if (Math.abs(currentAngle) > 5 && Math.abs(currentAngle) < 177
					&& Math.abs(currentAngle - prevAngle) < 15) {
				// postRotate turns about the origin, so the next call puts the bitmap center back
				// on (preX, preY).
				selectedImage.getmMatrix().postRotate(currentAngle - prevAngle);
				setRotatedTranslation(mCurrentL / 2, mCurrentH / 2,
						selectedImage.getPreX(), selectedImage.getPreY(), selectedImage.getmMatrix());
				selectedImage.rotateFrame(mCurrentL, mCurrentH);
			}

			prevAngle = currentAngle;

			startSpan = currentSpan;

		}
		// mood 6: dragging the corner handle to scale and rotate
		if (gestureActive && selectedImage.getMood() == 6) {

			float x_0 = selectedImage.getPreX();
			float y_0 = selectedImage.getPreY();
			float mCurrentL = selectedImage.getmWidth() / 2f;
			float mCurrentH = selectedImage.getmHeight() / 2f;
			// Law of cosines on the triangle center, previous touch, current touch; e.g. center
			// (0,0), previous (100,0), current (0,200) gives cos 0, so 90°.
			double layoutToOld = Math.sqrt((downX - x_0) * (downX - x_0) + (downY - y_0) * (downY - y_0));
			double touchToOld = Math.sqrt((downX - event.getX()) * (downX - event.getX())
					+ (downY - event.getY()) * (downY - event.getY()));
			double layoutToCurrent = Math.sqrt((event.getX() - x_0) * (event.getX() - x_0)
					+ (event.getY() - y_0) * (event.getY() - y_0));
			double angle_0 = (layoutToOld * layoutToOld + layoutToCurrent * layoutToCurrent - touchToOld * touchToOld)
					/ (2 * layoutToOld * layoutToCurrent);
			// Rounding can push the cosine past 1, which would make acos return NaN.
			if (angle_0 >= 1)
				angle_0 = 1.0;
			double angleCos = Math.acos(angle_0);
			currentAngle = (float) (angleCos * 180 / Math.PI);
			float xx0 = downX - x_0;float yy0 = downY- y_0;
			float xx1 = event.getX()-x_0;
			float yy1 = event.getY()-y_0;

			// The 2D cross product sets the sign; in the example 100·200 − 0·0 > 0 keeps +90.
			if(xx0*yy1 - xx1 * yy0 < 0){
				currentAngle = -currentAngle;
			}

			float currentDistance = distance(event.getX(), event.getY(), x_0,
					y_0);
			float previousDistance = distance(x_0, y_0, downX, downY);
			// Ratio of the current to the previous distance from the center, 200/100 = 2 in the
			// example.
			float scaleCenterXY = currentDistance / previousDistance;
			selectedImage.getmMatrix().postScale(scaleCenterXY, scaleCenterXY,
					selectedImage.getPreX(),
					selectedImage.getPreY());
			selectedImage.resetFrame(scaleCenterXY);
			selectedImage.getmMatrix().postRotate(currentAngle);
			setRotatedTranslation(mCurrentL, mCurrentH,
					selectedImage.getPreX(), selectedImage.getPreY(), selectedImage.getmMatrix());
			selectedImage.rotateFrame(mCurrentL * 2, mCurrentH * 2);
			// Advancing the reference point makes each move's scale and angle relative to the
			// previous move.
			downX = event.getX(); downY = event.getY();
		}
		return false;
	}

	private boolean handleTouchDown(MotionEvent event){
		// Raising the hit image first lets findTopmostImage return it, or the old topmost image
		// when nothing is hit.
		bringTouchedToFront(event);
		selectedImage = findTopmostImage();

		touchX = event.getX();
		touchY = event.getY();
		downX = event.getX();
		downY = event.getY();
		boolean isInsideOfImage = selectedImage.containsPoint(touchX, touchY);
		boolean isInsideOfCorner = selectedImage.isInsideHandle(touchX,touchY);
		// A touch on the handle selects mood 6 whether or not containsPoint accepts it; elsewhere
		// inside the image gives mood 1.
		if (isInsideOfImage) {
			if(isInsideOfCorner){
				selectedImage.setMood(6);
			}else {
				selectedImage.setMood(1);
			}
			// Offset from the touch to the image center, kept so a drag does not snap the center
			// under the finger.
			offsetX = selectedImage.getPreX() - event.getX();
			offsetY = selectedImage.getPreY() - event.getY();
			selectedImage.getSavedMatrix().set(selectedImage.getmMatrix());
			gestureActive = true;
			firstFingerStart[0] = event.getX();
			firstFingerStart[1] = event.getY();
			return true;
		} else {
			if(isInsideOfCorner){
				gestureActive = true;
				offsetX = selectedImage.getPreX() - event.getX();
				offsetY = selectedImage.getPreY() - event.getY();
				selectedImage.getSavedMatrix().set(selectedImage.getmMatrix());
				firstFingerStart[0] = event.getX();
				firstFingerStart[1] = event.getY();
				selectedImage.setMood(6);
				return true;
			}
		}
		// A miss leaves no gesture active and marks the swipe for the up case.
		touchHit = false;
		gestureActive = false;
		selectedImage.setIsEditable(false);
		selectedImage.invalidate();
		return false;
	}

	/**
	 * Zeroes only the translation, keeping scale, skew and rotation.
	 */
	public void setToO(Matrix matrix) {
		float[] values = new float[9];
		matrix.getValues(values);
		values[Matrix.MTRANS_Y] = 0;
		values[Matrix.MTRANS_X] = 0;
		matrix.setValues(values);
	}

}
