/*
 * Callback interface with three methods, each receiving a page position.
 */
package com.jalrodex.moku.callback;

public interface PageListener {
  public void onPageSelected(int position);

  public void onPageRemoved(int position);

  public void onPageMoved(int position);
}
