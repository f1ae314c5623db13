/*
 * Activity with no members of its own; all of its behaviour is inherited from
 * WBShareCallBackActivity.
 */
package com.jalrodex.moku.wbapi;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
