package com.jalrodex.moku.Utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slide animations for showing and hiding the editor's menus; each moves a view by its own size.
 */
public class AnimationFactory {

    private static final long DURATION = 300;

    /**
     * Slides a view down out of its place.
     */
    public static Animation slideOutAnimation() {
        return slide(0, 0, 0, 1);
    }

    /**
     * Slides a view down into its place from one height above.
     */
    public static Animation slideDownAnimation() {
        return slide(0, 0, -1, 0);
    }

    public static Animation slideOutToLeftAnimation() {
        return slide(0, -1, 0, 0);
    }

    public static Animation slideInFromLeftAnimation() {
        return slide(-1, 0, 0, 0);
    }

    private static Animation slide(float fromX, float toX, float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }
}
