/*
 * Stand-in for the GuideView library (not served): the guide. Shown, it lays a full-window
 * overlay on the activity's decor view that dims all but a hole around the target and places each
 * component's view beside it; dismissed, it takes the overlay away and tells the listener.
 */
package com.blog.www.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class g {
    private final h cfg;
    private boolean inWindow = true;
    private Overlay overlay;

    g(h cfg) {
        this.cfg = cfg;
    }

    /**
     * Whether the target is located in window coordinates (the overlay's own, as it fills the
     * window) or in screen coordinates.
     */
    public void a(boolean inWindow) {
        this.inWindow = inWindow;
    }

    /** Shows the guide over the activity. */
    public void a(Activity activity) {
        if (overlay != null) {
            return;
        }
        View target = cfg.target != null ? cfg.target : activity.findViewById(cfg.targetId);
        overlay = new Overlay(activity, target);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component c : cfg.components) {
            View v = c.getView(inflater);
            if (v == null) {
                continue;
            }
            if (v.getLayoutParams() == null) {
                v.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            overlay.addView(v);
            overlay.parts.add(c);
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(overlay,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (cfg.listener != null) {
            cfg.listener.onShown();
        }
    }

    /** An action taken in a component: closes the guide. */
    public void onAction() {
        dismiss();
    }

    public void dismiss() {
        final Overlay o = overlay;
        if (o == null) {
            return;
        }
        overlay = null;
        final ViewGroup parent = (ViewGroup) o.getParent();
        if (parent != null) {
            if (cfg.exitAnimation != 0) {
                // The overlay leaves the hierarchy now and is drawn until the animation ends.
                Animation anim = AnimationUtils.loadAnimation(o.getContext(), cfg.exitAnimation);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        parent.endViewTransition(o);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                parent.startViewTransition(o);
                o.startAnimation(anim);
            }
            parent.removeView(o);
        }
        if (cfg.listener != null) {
            cfg.listener.onDismiss();
        }
    }

    private final class Overlay extends FrameLayout {
        final List<Component> parts = new ArrayList<>();
        final View target;
        final RectF hole = new RectF();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final Path path = new Path();
        final float density;

        Overlay(Context context, View target) {
            super(context);
            this.target = target;
            density = context.getResources().getDisplayMetrics().density;
            paint.setColor(Color.argb(cfg.alpha, 0, 0, 0));
            setWillNotDraw(false);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            hole.setEmpty();
            if (target != null) {
                int[] at = new int[2];
                if (inWindow) {
                    target.getLocationInWindow(at);
                } else {
                    target.getLocationOnScreen(at);
                }
                float p = cfg.padding * density;
                hole.set(at[0] - p, at[1] - p, at[0] + target.getWidth() + p, at[1] + target.getHeight() + p);
            }
            for (int i = 0; i < getChildCount(); i++) {
                place(getChildAt(i), parts.get(i));
            }
        }

        private void place(View child, Component c) {
            int w = child.getMeasuredWidth();
            int ht = child.getMeasuredHeight();
            float x;
            float y;
            switch (c.getAnchor()) {
                case Component.ANCHOR_LEFT:
                    x = hole.left - w;
                    y = fit(hole.top, hole.bottom, ht, c.getFitPosition());
                    break;
                case Component.ANCHOR_RIGHT:
                    x = hole.right;
                    y = fit(hole.top, hole.bottom, ht, c.getFitPosition());
                    break;
                case Component.ANCHOR_TOP:
                    x = fit(hole.left, hole.right, w, c.getFitPosition());
                    y = hole.top - ht;
                    break;
                case Component.ANCHOR_BOTTOM:
                    x = fit(hole.left, hole.right, w, c.getFitPosition());
                    y = hole.bottom;
                    break;
                default:
                    x = fit(hole.left, hole.right, w, c.getFitPosition());
                    y = fit(hole.top, hole.bottom, ht, c.getFitPosition());
                    break;
            }
            int l = Math.round(x + c.getXOffset() * density);
            int t = Math.round(y + c.getYOffset() * density);
            child.layout(l, t, l + w, t + ht);
        }

        private float fit(float start, float end, int size, int fit) {
            if (fit == Component.FIT_START) {
                return start;
            }
            if (fit == Component.FIT_END) {
                return end - size;
            }
            return start + (end - start - size) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!hole.isEmpty()) {
                if (cfg.style == 1) {
                    path.addCircle(hole.centerX(), hole.centerY(),
                            Math.max(hole.width(), hole.height()) / 2f, Path.Direction.CW);
                } else {
                    float r = cfg.corner * density;
                    path.addRoundRect(hole, r, r, Path.Direction.CW);
                }
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            if (cfg.outsideTouchable) {
                if (cfg.autoDismiss && action == MotionEvent.ACTION_DOWN) {
                    dismiss();
                }
                return false;
            }
            if (cfg.autoDismiss && action == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }
    }
}
