/*
 * Empty activity; all of its WeChat callback handling comes from the Umeng WXCallbackActivity it
 * extends.
 */
package com.jalrodex.moku.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
