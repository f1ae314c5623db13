// Stand-in for the Umeng push click handler (not served): subclasses override dealWithCustomAction;
// with no push service no notification is ever clicked.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.a.a_2;

public class UmengNotificationClickHandler {
    public void dealWithCustomAction(Context context, a_2 message) {
    }
}
