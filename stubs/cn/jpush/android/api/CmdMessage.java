// Stand-in for the JPush SDK (not served): a command result. With no push service none is made.
package cn.jpush.android.api;

public class CmdMessage {
}
