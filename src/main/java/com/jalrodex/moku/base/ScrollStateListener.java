/*
 * Pauses Glide requests for the fragment's context while the list coasts after a fling, and
 * resumes them when the user drags or scrolling stops. BaseListFragment attaches it only when
 * loadMoreEnabled is true.
 */
package com.jalrodex.moku.base;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

class ScrollStateListener extends RecyclerView.OnScrollListener {
  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // Settling after a fling calls pauseRequests(). Dragging and idle both call resumeRequests(), so only settling differs.
    switch (newState) {
      // 手指没有接触屏幕，靠惯性滚动
      case RecyclerView.SCROLL_STATE_SETTLING:
        Glide.with(ScrollStateListener.this.fragment.context).pauseRequests();
        break;
      // 用户用手指滚动
      case RecyclerView.SCROLL_STATE_DRAGGING:
        Glide.with(ScrollStateListener.this.fragment.context).resumeRequests();
        break;
      // 停止滚动
      case RecyclerView.SCROLL_STATE_IDLE:
        Glide.with(ScrollStateListener.this.fragment.context).resumeRequests();
        break;
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
  }

  /**
   * Its context is the one stored in BaseFragment.onAttach, so the fragment must be attached when
   * scroll events arrive.
   */
  final BaseListFragment fragment;
  ScrollStateListener(BaseListFragment fragment) {
    this.fragment = fragment;
  }
}
