// Stand-in for the Umeng share SDK (not served): the share board click callback. No board is shown
// here, so it is never called.
package com.umeng.socialize.utils;

import com.umeng.socialize.c.c;
import com.umeng.socialize.shareboard.a_2;

public interface ShareBoardlistener {
    void onclick(a_2 snsPlatform, c platform);
}
