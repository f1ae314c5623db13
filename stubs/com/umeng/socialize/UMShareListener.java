// Stand-in for the Umeng share SDK (not served): the share result callback. Here every share ends
// in onError. The code implements it in two generations, one naming the platform SHARE_MEDIA and an
// older one naming it c, so each implementer overrides only its own methods.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.c.c;

public interface UMShareListener {
    default void onStart(SHARE_MEDIA platform) {
    }

    default void onResult(SHARE_MEDIA platform) {
    }

    default void onError(SHARE_MEDIA platform, Throwable t) {
    }

    default void onCancel(SHARE_MEDIA platform) {
    }

    default void onResult(c platform) {
    }

    default void onError(c platform, Throwable t) {
    }

    default void onCancel(c platform) {
    }
}
