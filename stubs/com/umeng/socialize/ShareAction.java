// Stand-in for the Umeng share SDK (not served): the content is taken and dropped, and share() or
// open() reports through the callback, later on the main thread, that the share could not
// complete. open() shows no board; it reports for the first listed platform. Nothing reaches the
// network.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.c.c;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private Object platform; // a SHARE_MEDIA, or a c for the older calls
    private Object[] displayList;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setPlatform(c platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setDisplayList(c... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** One listener a listed platform; the first is the one reported to. */
    public ShareAction setListenerList(UMShareListener... listeners) {
        listener = listeners.length > 0 ? listeners[0] : null;
        return this;
    }

    public ShareAction setContentList(ShareContent... contents) {
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener boardListener) {
        return this;
    }

    public ShareAction withTitle(String title) {
        return this;
    }

    public ShareAction withText(String text) {
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        return this;
    }

    public ShareAction withMedia(BaseMediaObject media) {
        return this;
    }

    public void share() {
        fail(platform);
    }

    public void open() {
        fail(displayList != null && displayList.length > 0 ? displayList[0] : null);
    }

    private void fail(final Object p) {
        final UMShareListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Throwable t = new UnsupportedOperationException("Umeng share is not available here");
                if (p instanceof c) {
                    l.onError((c) p, t);
                } else {
                    l.onStart((SHARE_MEDIA) p);
                    l.onError((SHARE_MEDIA) p, t);
                }
            }
        });
    }
}
