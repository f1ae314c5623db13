// Stand-in for the JPush SDK (not served): a custom (in-app) message; message is its text, extra
// its extras JSON.
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
}
