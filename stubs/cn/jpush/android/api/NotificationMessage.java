// Stand-in for the JPush SDK (not served): a notification; notificationExtras is its extras JSON.
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
}
