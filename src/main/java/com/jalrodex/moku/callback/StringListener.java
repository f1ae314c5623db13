/*
 * Callback interface for a string result: success data, a failure code and message, or a plain
 * message.
 */
package com.jalrodex.moku.callback;

public interface StringListener {

  public void onSuccess(String data);

  public void onFailure(int code, String msg);

  public void onMessage(String msg);
}
