/*
 * Wraps the text element in a focusable layer with mirror and remove buttons, so a tag on the page
 * can be focused, flipped, deleted or edited. createView builds the inherited text view first,
 * then inflates the layer, binds the buttons and puts the text view inside it. Raw touches decide
 * when a press counts as a click; a click only requests focus. A tap on the focused layer is sent
 * by position to mirror, remove or the text editor. The edited text comes back through
 * onActivityResult and goes into both the view and the item, and the mirror button writes the
 * arrow direction to the item.
 */
package com.jalrodex.moku.template.pagestyle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrodex.moku.R;
import com.jalrodex.moku.activity.TextEditActivity;
import com.jalrodex.moku.template.MatItemDetail;
import com.jalrodex.moku.template.pagestyle.view.MatLayerLayout;

/**
 * Focus controls the editing state: while the layer is focused its buttons and border show, and
 * taps act on it.
 */
public class MatTagElement extends MatTextElement implements View.OnClickListener, View.OnFocusChangeListener,
        View.OnTouchListener, MatLayerLayout.Delegate, MatLayerLayout.OnTapCallback {

    @BindView(R.id.content_parent)
    ViewGroup container;
    @BindView(R.id.btn_tag_mirror)
    View mTagMirror;
    @BindView(R.id.btn_tag_remove)
    View mTagRemove;
    /**
     * Display metrics used to convert the dip sizes in onTap; they are filled once in createView.
     */
    DisplayMetrics dm = null;

    int mXResive = 0;
    int mYResive = 0;

    MatTagElement(MatItemDetail matItem) {
        super(matItem);
    }

    @Override
    public void createView(Context mContext) {
        // The parent call creates mTextView and makes it the current view, and the lines below
        // override its color, size and click handling.
        super.createView(mContext);
        if (dm == null) {
            dm = mContext.getResources().getDisplayMetrics();
        }
        mTextView.setTextColor(0xffffffff);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f);
        mTextView.setOnClickListener(null);
        // The touch listener replaces the plain click listener, so a press only counts as a click
        // if it does not move (see onTouch).
        mTextView.setOnTouchListener(this);
        // Any direction other than "right" gets the default background, the same rule that
        // onMirrorClick uses.
        if (TextUtils.equals(getMatItem().direction, "right")) {
            mTextView.setBackgroundResource(R.drawable.bgimg_tag_right);
        } else {
            mTextView.setBackgroundResource(R.drawable.bgimg_tag);
        }

        MatLayerLayout layoutView = (MatLayerLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.mk_layout_tag, null);
        // Binding has to come before setContent, because the delegate's setContent adds the view
        // into the bound container, which is still null until then.
        ButterKnife.bind(this, layoutView);
        layoutView.setDelegate(this);
        // getView() still returns the text view here, because setView below has not yet replaced
        // it with the layer.
        layoutView.setContent(getView());
        layoutView.setOnTapCallback(this);
        layoutView.setFocusable(true);
        layoutView.setFocusableInTouchMode(true);
        layoutView.setOnFocusChangeListener(this);

        setView(layoutView);

        mXResive = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, dm);
        mYResive = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, dm);
    }

    @Override
    public void measure(int maxWidth, int maxHeight) {
        super.measure(maxWidth, maxHeight);
        // The parent measures only the text view, so the whole layer, with its buttons and
        // padding, is measured again under the same AT_MOST bounds.
        getView().requestLayout();
        getView().measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST));
    }

    @Override
    public void setPosition(Float x, Float y, Float width, Float height) {
        // The parent centers the measured layer on x; the left margin is then cut by the layer's
        // left padding.
        super.setPosition(x, y, width, height);
        ((FrameLayout.LayoutParams)getView().getLayoutParams()).leftMargin -= getView().getPaddingLeft();
    }

    @Override
    public void setViewPager(ViewGroup vp) {
        ((MatLayerLayout) getView()).setViewPgaer(vp);
    }

    @Override
    public void setContent(ViewGroup parent, View view) {
        // The given view is centered in the bordered container at its natural size.
        container.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public Rect getHintRect(Point offset) {
        // The offset is the page's negative global origin, so the container's global rectangle
        // comes back in page coordinates.
        Rect rect = new Rect();
        container.getGlobalVisibleRect(rect);
        rect.offset(offset.x, offset.y);
        return rect;
    }

    @OnClick(R.id.btn_tag_remove)
    public void onDeleteClick(View view) {
        ((MokuPageLayout) getView().getParent()).removeMatElement(this);
    }

    @OnClick(R.id.btn_tag_mirror)
    public void onMirrorClick(View view) {
        // The new direction is written back to the item, so the arrow side is kept with the tag
        // data and picked up again by createView.
        if (TextUtils.equals(getMatItem().direction, "right")) {
            getMatItem().direction = "left";
            mTextView.setBackgroundResource(R.drawable.bgimg_tag);
        } else {
            getMatItem().direction = "right";
            mTextView.setBackgroundResource(R.drawable.bgimg_tag_right);
        }
    }

    @Override
    public void onClick(View v) {
        // Only requests focus; onFocusChange then shows the controls.
        if (v == getView() && !getView().isFocused()) {
            getView().requestFocus();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == getView()) {
            if (hasFocus) {
                mTagMirror.setVisibility(View.VISIBLE);
                mTagRemove.setVisibility(View.VISIBLE);
                container.setBackgroundResource(R.drawable.hint_border);
            } else {
                // INVISIBLE rather than GONE keeps the buttons' space, so the layer does not
                // change size as focus comes and goes.
                mTagMirror.setVisibility(View.INVISIBLE);
                mTagRemove.setVisibility(View.INVISIBLE);
                container.setBackgroundDrawable(null);
            }
        }
    }

    @Override
    public void onTap(View view, MotionEvent event) {
        if (getView().isFocused()) {
            // The hot zones are 25dip squares at the top corners, for example 50 px at density 2.
            int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, dm);
            Rect rectContent = new Rect();
            view.getGlobalVisibleRect(rectContent);
            // Moving the rectangle to the origin lets it be compared with the event's view-local
            // coordinates; with a 300 px wide view the mirror zone is x 250 to 299 and y 0 to 49.
            rectContent.offsetTo(0, 0);
            Rect removeOffset = new Rect(rectContent.left, rectContent.top, rectContent.left + w, rectContent.top + w);
            Rect mirrorOffset = new Rect(rectContent.right - w, rectContent.top, rectContent.right, rectContent.top + w);

            int x = (int) event.getX(), y = (int) event.getY();

            if (mirrorOffset.contains(x, y)) {
                onMirrorClick(mTagMirror);
            } else if (removeOffset.contains(x, y)) {
                onDeleteClick(mTagRemove);
            } else {
                // A tap outside both corners opens the text editor, and its result comes back
                // through onActivityResult.
                TextEditActivity.startForResult((Activity) getContext(), getCurrentRequestCode(), mTextView.getText().toString());
            }
        } else {
            // The first tap on an unfocused tag only focuses it.
            getView().requestFocus();
        }
        // The host is told about the element in both the focused and unfocused cases.
        if (getContext() != null) {
            if (getContext() instanceof MatElement.ActingCallback) {
                ((MatElement.ActingCallback) getContext()).onActing(this);
            }
        }
    }

    /**
     * The press start point and whether the current press still counts as a click.
     */
    private float oldx = -1, oldy = -1;
    private boolean handleActionDown = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {

                oldx = event.getX();
                oldy = event.getY();
                handleActionDown = true;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float locationx = event.getX();
                float locationy = event.getY();
                float xdis = Math.abs(oldx - locationx);
                float ydis = Math.abs(oldy - locationy);
                // Moving more than 10 px on either axis turns the press into a drag; for example,
                // down at (100,100) and move to (105,112) gives ydis 12, so no click follows.
                if (xdis > 10 || ydis > 10) {
                    handleActionDown = false;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            // CANCEL is handled like UP; when no click is pending, control falls out of the switch
            // and false is returned.
            case MotionEvent.ACTION_UP: {
                if (handleActionDown) {
                    handleActionDown = false;
                    onClick(getView());
                    // Returning true consumes only the UP or CANCEL that ended a click.
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void onActivityResult(Context activity, int requestCode, Intent data) {
        // A null intent is ignored, leaving the current text.
        if (data != null) {
            String text = data.getStringExtra("_text_reslt");
            mTextView.setText(text);
            getMatItem().text = text;
        }
    }
}
