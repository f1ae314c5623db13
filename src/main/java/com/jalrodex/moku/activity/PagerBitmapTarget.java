/*
 * Takes a Bitmap loaded by Glide and places it on the pager as a bubble sticker. The loading
 * dialog opens when the load starts and closes on ready, failure or clear, so every way a load can
 * end closes it. All state it reads is reached through the GlideLoadRunnable passed to the
 * constructor.
 */
package com.jalrodex.moku.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jalrodex.moku.Utils.LoadingDialogUtils;
import com.jalrodex.moku.view.PagerItemView;

class PagerBitmapTarget extends SimpleTarget<Bitmap> {

  /**
   * 图片数据的资源加载就绪之后，执行操作
   */
  @Override
  public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
    LoadingDialogUtils.dismiss();
    // One id is made per loaded bitmap, so when the toggle is checked every page gets a sticker
    // with that same id.
    String text = activity.activity.generateUuid();
    //只给当前Page 或者 所有Page添加
    if (activity.activity.toggleButton.isChecked()) {
      for (int i = 0; i < activity.activity.pagerItems.size(); i++) {
        ((PagerItemView) activity.activity.pagerItems.get(i))
            .addBubbleSticker(resource, text, 8);//8是类型
      }
    } else {
      activity.activity.currentItemView
          .addBubbleSticker(resource, text, 8);
    }
  }

  /**
   * 加载完成之前，执行操作
   */
  @Override
  public void onLoadStarted(Drawable placeholder) {
    LoadingDialogUtils.show(activity.activity.activity);
  }

  @Override
  public void onLoadFailed(Drawable errorDrawable) {
    LoadingDialogUtils.dismiss();
  }

  @Override
  public void onLoadCleared(Drawable placeholder) {
    LoadingDialogUtils.dismiss();
  }


  PagerBitmapTarget(GlideLoadRunnable activity) {
    this.activity = activity;
  }

  final GlideLoadRunnable activity;
}
