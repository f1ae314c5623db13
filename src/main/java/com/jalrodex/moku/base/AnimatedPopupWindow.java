/*
 * Popup whose content animates in and out. The content layout must contain views with the ids
 * pop_back_view and pop_pre_view: the first is faded and the second is slid vertically by offset.
 * showAsDropDown starts the entrance animation before the window shows. dismiss posts a
 * DismissAnimationTask instead of closing at once, and dismissImmediately goes straight to
 * PopupWindow's own dismiss.
 */
package com.jalrodex.moku.base;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.PopupWindow;

import com.jalrodex.moku.R;

public class AnimatedPopupWindow extends PopupWindow {

  int animDuration = 300; // PopupWindow的动画时间，可供两个入场，退场动画使用
  private int offset;

  public AnimatedPopupWindow(View contentView, int width, int height, int offset) {
    this(contentView, width, height);
    this.offset = offset;
    // Style 0 turns off the window's built-in animation, so only the view animators play.
    AnimatedPopupWindow.this.setAnimationStyle(0);
  }

  /**
   * offset stays 0 with this constructor, so the slide runs from 0 to 0 and only the fade is
   * visible.
   */
  public AnimatedPopupWindow(View contentView, int width, int height) {
    super(contentView, width, height);
  }

  private void showAnimation(View backView, View preView, int offset) {
    backView.clearAnimation();
    preView.clearAnimation();

    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(backView, "alpha", 0, 1);
    ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(preView, "translationY", -1 * offset, 0);
    AnimatorSet set = new AnimatorSet();
    set.setDuration(this.animDuration);
    set.setInterpolator(new AccelerateDecelerateInterpolator());
    set.play(alphaAnimator).with(translationAnimator);
    set.start();
    set.addListener(new ShowAnimationListener(this));
  }

  @Override
  public void dismiss() {
    // Dismiss弹出框
    View backView = getContentView().findViewById(R.id.pop_back_view);
    View preView = getContentView().findViewById(R.id.pop_pre_view);
    this.dismissAnimation(backView, preView, this.offset);
  }

  public void dismissImmediately() {
    // 立即消失
    super.dismiss();
  }

  @Override
  public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
    anchor.clearAnimation();
    // PopUpWindow被show出来
    AnimatedPopupWindow.this.showAnimation(getContentView().findViewById(R.id.pop_back_view),
        getContentView().findViewById(R.id.pop_pre_view), this.offset);
    if (Build.VERSION.SDK_INT >= 24) {
      Rect rect = new Rect();
      anchor.getGlobalVisibleRect(rect);
      // The height becomes the space from the anchor's bottom to the screen bottom. For example, a
      // 1920 px screen with the anchor bottom at 300 gives 1620.
      int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
      setHeight(h);
    }
    super.showAsDropDown(anchor, xoff, yoff, gravity);
  }

  private void dismissAnimation(View backView, View preView, int offset) {
    getContentView().post(new DismissAnimationTask(this, backView, preView, offset));
  }
}
