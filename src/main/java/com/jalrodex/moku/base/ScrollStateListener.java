package com.jalrodex.moku.base;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.d_2;

/**
 * Registered only when loadMoreEnabled is set.
 */
class ScrollStateListener extends RecyclerView.OnScrollListener {
  @Override
  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // Settling after a fling calls j(). Dragging and idle both call l(), so only settling differs.
    switch (newState) {
      // 手指没有接触屏幕，靠惯性滚动
      case RecyclerView.SCROLL_STATE_SETTLING:
        d_2.c(ScrollStateListener.this.fragment.context).j();
        break;
      // 用户用手指滚动
      case RecyclerView.SCROLL_STATE_DRAGGING:
        d_2.c(ScrollStateListener.this.fragment.context).l();
        break;
      // 停止滚动
      case RecyclerView.SCROLL_STATE_IDLE:
        d_2.c(ScrollStateListener.this.fragment.context).l();
        break;
    }
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
  }

  final BaseListFragment fragment;
  ScrollStateListener(BaseListFragment fragment) {
    this.fragment = fragment;
  }
}
