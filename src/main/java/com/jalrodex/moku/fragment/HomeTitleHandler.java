/*
 * Rotates the home hot-title switcher: each what 0 message shows the next hot entry, then
 * schedules another what 0 message on the fragment's handler three seconds later.
 */
package com.jalrodex.moku.fragment;

import android.os.Handler;
import android.os.Message;

import com.jalrodex.moku.bean.Titles;

class HomeTitleHandler extends Handler {
    final HomeFragment fragment;

    HomeTitleHandler(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

@Override
public void handleMessage(Message msg){
    super.handleMessage(msg);
    switch (msg.what){
        case 0:
            // An empty list stops the cycle, because nothing is rescheduled.
            if (fragment.hotList.size()==0){
                return;
            }
            // The index wraps by modulo, so with three titles a currentIndex going from 4 to 5
            // shows entry 2.
            fragment.currentIndex++;
            fragment.hotSwitcher.setText(((Titles.HotBean) fragment.hotList.get(fragment.currentIndex%fragment.hotList.size())).hotText);

            Message message=fragment.handler.obtainMessage();
            message.what=0;
            fragment.handler.sendMessageDelayed(message,3000);
            break;
    }
}
}
