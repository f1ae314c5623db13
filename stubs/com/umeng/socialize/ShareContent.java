// Stand-in for the Umeng share SDK (not served): a share board's content entry; nothing is shared.
package com.umeng.socialize;

public class ShareContent {
}
