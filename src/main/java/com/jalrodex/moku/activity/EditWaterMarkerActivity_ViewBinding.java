/*
 * Binds the watermark screen's ImageView and ListView fields by id and clears them again on
 * unbind.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class EditWaterMarkerActivity_ViewBinding implements Unbinder {
  private EditWaterMarkerActivity target;

  @UiThread public EditWaterMarkerActivity_ViewBinding(EditWaterMarkerActivity target) {
    // Without a source view, the binding searches the activity window's decor view, so it has to
    // run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public EditWaterMarkerActivity_ViewBinding(EditWaterMarkerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or belongs to another
    // view type, and the message names the field.
    target.iv_water_config = Utils.findRequiredViewAsType(source, R.id.iv_water_config, "field 'iv_water_config'", ImageView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override @CallSuper public void unbind() {
    EditWaterMarkerActivity target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_water_config = null;
    target.listView = null;
  }
}
