// Stand-in for the Umeng share SDK's Weibo callback screen (not served): no Weibo share is ever
// made here, so it has nothing to deliver and closes at once.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
