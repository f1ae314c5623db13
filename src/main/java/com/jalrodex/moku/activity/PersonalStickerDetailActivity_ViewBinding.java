/*
 * Binds the seven detail-screen fields (name, description, download button, progress bar, both
 * prices and the thumbnail grid) to views found by id. By default the search runs from the
 * window's decor view. Each lookup throws if the id is absent or the view is not of the expected
 * type, so the sticker_detail layout must provide all of them. unbind nulls every bound field and
 * the target reference.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class PersonalStickerDetailActivity_ViewBinding implements Unbinder {
  private PersonalStickerDetailActivity target;

  @UiThread
  public PersonalStickerDetailActivity_ViewBinding(PersonalStickerDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalStickerDetailActivity_ViewBinding(PersonalStickerDetailActivity target,
      View source) {
    this.target = target;

    // tvipPrice is bound to the view with id tv_vp_price, so field and id names differ.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvDownLoad = Utils.findRequiredViewAsType(source, R.id.tv_downLoad, "field 'tvDownLoad'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vp_price, "field 'tvipPrice'", TextView.class);
    target.entry = Utils.findRequiredViewAsType(source, R.id.entry, "field 'entry'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalStickerDetailActivity target = this.target;
    // A repeated unbind throws because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDescription = null;
    target.tvDownLoad = null;
    target.pb = null;
    target.tvPrice = null;
    target.tvipPrice = null;
    target.entry = null;
  }
}
