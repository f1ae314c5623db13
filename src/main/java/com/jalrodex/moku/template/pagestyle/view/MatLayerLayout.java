/*
 * Wraps one content view in a frame that can be dragged to a new position and tapped. setContent
 * installs the child, either through a Delegate or with default padding and centring.
 * dispatchTouchEvent handles each touch itself. Down and move keep the pager set by setViewPgaer
 * from intercepting, and moves shift the frame with layout(). An up or cancel stores the position
 * in the margins, releases the pager and may report a tap.
 */
package com.jalrodex.moku.template.pagestyle.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalrodex.moku.util.Ln;

/**
 * Layer that can be dragged around and tapped.
 */
public class MatLayerLayout extends FrameLayout
{

	final static int STATUS_IDLE = 256;
	final static int STATUS_MOVE = 257;
	
	/**
	 * Set to STATUS_MOVE on down and to STATUS_IDLE on up or cancel; moves reposition the frame
	 * only while it is STATUS_MOVE.
	 */
	int currentStatus;

	View mContent;
	float downx = 0;
	float downy = 0;
	/**
	 * oldx/oldy hold the last move position and oldx1/oldy1 the one before it; the move filter
	 * compares against the older pair.
	 */
	float oldx = 0;
	float oldy = 0;
	float oldx1 = 0;
	float oldy1 = 0;

	/**
	 * Frame's top-left in parent pixels, seeded from the layout margins on down and written back
	 * to them on up.
	 */
	int posx = 0, posy = 0;

	Rect mRect = new Rect();

	public MatLayerLayout(Context context)
	{
		super(context);
	}

	public MatLayerLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MatLayerLayout(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	Delegate mDelegate;

	public void setDelegate(Delegate d)
	{
		mDelegate = d;
	}
	
	public interface Delegate
	{
		void setContent(ViewGroup parent, View content);
	}
	
	OnTapCallback mOnTapCallback;
	public void setOnTapCallback(OnTapCallback callback)
	{
		mOnTapCallback = callback;
	}
	
	public interface  OnTapCallback
	{
		void onTap(View v, MotionEvent event);
	}
	
	ViewGroup mPager;
	public void setViewPgaer(ViewGroup pager)
	{
		
		mPager = pager;
	}
	
	/**
	 * 设置内容
	 * @param content
	 */
	public void setContent(View content)
	{
		mContent = content;
		setClickable(true);
		setLongClickable(true);
		
		// With a delegate set, adding the content to this layout is left entirely to the delegate;
		// otherwise the content becomes a centred wrap-content child inside 3dp of padding.
		if( mDelegate != null )
		{
			mDelegate.setContent(this,  content);
		}else{
			int p = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getContext().getResources().getDisplayMetrics());
			setPadding(p, p,p, p);
			addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,Gravity.CENTER));
		}
		
	}

	public View getContent()
	{

		return mContent;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// Down and move return true so the rest of the gesture keeps arriving here;
		// super.dispatchTouchEvent is never called, so children receive none of these events.
		boolean dealed = false;
		final int action = ev.getAction();
		float x = ev.getX();
		float y = ev.getY();
		Ln.d("tag move event(%f, %f)", x, y);
		switch (action & MotionEvent.ACTION_MASK)
		{
		case MotionEvent.ACTION_DOWN:
			downx = x;
			downy = y;
			currentStatus = STATUS_MOVE;

			oldx = x;
			oldy = y;
			
			// The cast requires the parent to supply FrameLayout.LayoutParams.
			LayoutParams lp = (LayoutParams )getLayoutParams();
			
			posx = lp.leftMargin;
			posy = lp.topMargin;
			
			if( mPager != null )
			{
				mPager.requestDisallowInterceptTouchEvent(true);
			}
			
			
			dealed = true;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:{
			
			// Up and cancel both count as a tap when they land within 5 px of the down point on
			// both axes, e.g. down (20,30) and up (23,33).
			if( Math.abs(downx - x) < 5 && Math.abs(downy - y) < 5)
			{
				//click
				if( mOnTapCallback != null )
				{
					mOnTapCallback.onTap(MatLayerLayout.this, ev);
				}
			}
			currentStatus = STATUS_IDLE;
			
			if( mPager != null )
			{
				mPager.requestDisallowInterceptTouchEvent(false);
			}
			// Writing posx/posy into the margins keeps the dragged spot through the next layout
			// pass, which places children from their margins.
			LayoutParams elp = (LayoutParams )getLayoutParams();
			elp.leftMargin = posx;
			elp.topMargin = posy;
			dealed = super.onTouchEvent(ev);
		}
			break;
		case MotionEvent.ACTION_MOVE:
			if( mPager != null )
			{
				mPager.requestDisallowInterceptTouchEvent(true);
			}
			// Repositions only when both integer coordinates differ from two events back; e.g. x
			// 26.4 against oldx1 26.9 (both 26) just shifts the history.
			if( (int)x != (int)oldx1 && (int)y != (int)oldy1)
			{
				if( currentStatus == STATUS_MOVE )
				{
					float dx = x - downx;
					float dy = y - downy;
					// Deltas are measured in view coordinates. These are relative to the view,
					// which moves with the finger, so each step uses the offset from the down
					// point.
					posx = (int) (dx + posx);
					posy = (int) (dy + posy);
					
					ViewGroup parent = (ViewGroup)getParent();
					
					// Example: down at x 20 with posx 100, next move at x 26 gives posx 106; the
					// frame shifts 6 px, so the finger reads about x 20 again.
					layout(posx, posy, posx + getMeasuredWidth(), posy + getMeasuredHeight());
					
					oldx1 = oldx;
					oldy1 = oldy;
					oldx = x;
					oldy = y;
				}
			}else{
				oldx1 = oldx;
				oldy1 = oldy;
				oldx = x;
				oldy = y;
				dealed=  true;
			}
			
			dealed = true;
			break;
		default:
			break;
		}
		
		return dealed;
	}
}
