// Stand-in for the Umeng share SDK (not served): what media to share have in common. It is only
// held; nothing is sent.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
    private UMImage thumb;

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
