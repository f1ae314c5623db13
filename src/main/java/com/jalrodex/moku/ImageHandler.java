/*
 * Drives the home banner's automatic rotation: each MSG_UPDATE_IMAGE moves the fragment's
 * ViewPager on one page and queues the next MSG_UPDATE_IMAGE MSG_DELAY ms later, so the loop keeps
 * itself going. Other messages pause it, restart it, or resync the page index after a manual
 * swipe. The fragment is held only weakly, so once it is collected, messages are dropped and the
 * loop ends.
 */
package com.jalrodex.moku;

import android.os.Handler;
import android.os.Message;

import com.jalrodex.moku.fragment.MokuHomeFragment;

import java.lang.ref.WeakReference;

/**
 * 处理首页Banner轮播时的消息handler
 *
 */
public class ImageHandler extends Handler {

    /**
     * 请求更新显示的View
     */
    public static final int MSG_UPDATE_IMAGE = 1;
    /**
     * 请求暂停轮播
     */
    public static final int MSG_KEEP_SILENT = 2;
    /**
     * 请求继续轮播
     */
    protected static final int MSG_BREAK_SILENT = 3;
    /**
     * 页面切换
     */
    public static final int MSG_PAGE_CHANGED = 4;
    /**
     * 轮播间隔时间
     */
    public static final long MSG_DELAY = 5000;


    /**
     * Page the next tick starts from; e.g. after MSG_PAGE_CHANGED with arg1 = 7, the next
     * MSG_UPDATE_IMAGE shows page 8.
     */
    private int currentItem = 0;

    //使用弱引用避免Handler泄露.这里的泛型参数可以不是Activity，也可以是Fragment等
    private WeakReference<MokuHomeFragment> weakReference;

    public ImageHandler(WeakReference<MokuHomeFragment> wk) {
        this.weakReference = wk;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        MokuHomeFragment mFragment = weakReference.get();
        if (mFragment == null) {
            //Fragment已经回收，无需再处理UI了...
            return;
        }
        //检查消息队列并移除未发的消息，这主要是避免在复杂环境下消息出现重复等问题。
        if (mFragment.handler.hasMessages(MSG_UPDATE_IMAGE)) {
            mFragment.handler.removeMessages(MSG_UPDATE_IMAGE);
        }
        // Pending updates were just cleared, so MSG_KEEP_SILENT, which has no case here, stops
        // rotation until MSG_BREAK_SILENT schedules a fresh tick.
        switch (msg.what) {
            case MSG_UPDATE_IMAGE:
                currentItem++;
                mFragment.bannerViewPager.setCurrentItem(currentItem);
                //准备下次播放
                mFragment.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                break;

            case MSG_BREAK_SILENT:
                mFragment.handler.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                break;

            case MSG_PAGE_CHANGED:
                //记录当前的页号，避免播放的时候页面显示不正确。
                currentItem = msg.arg1;
                break;
        }
    }

}
