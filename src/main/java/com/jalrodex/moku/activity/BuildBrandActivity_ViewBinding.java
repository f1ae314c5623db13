/*
 * Fills twenty-two view fields of a BuildBrandActivity from its layout: text inputs, header views,
 * containers, delete icons, a scroll view, a video player and plain views. Unbind nulls the same
 * fields. No listeners are attached, so this binding only stores references. Each lookup uses a
 * required-view helper, so a missing id or a view of the wrong class stops construction with an
 * exception that names the field.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.HeaderViews;
import com.jalrodex.moku.view.ScrollViewX;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerSimple;

public class BuildBrandActivity_ViewBinding implements Unbinder {
  private BuildBrandActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  @UiThread
  public BuildBrandActivity_ViewBinding(BuildBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildBrandActivity_ViewBinding(BuildBrandActivity target, View source) {
    this.target = target;

    // Field names do not always match ids: ivLogo comes from icon_logo, delGain and delProduct
    // from icon_del1 and icon_del2, etText1 from textView2, and etText2 from et_product. Renaming
    // an id therefore means changing it here too.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.icon_logo, "field 'ivLogo'", ImageView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.headerViews1 = Utils.findRequiredViewAsType(source, R.id.headerViews1, "field 'headerViews1'", HeaderViews.class);
    target.headerViews2 = Utils.findRequiredViewAsType(source, R.id.headerViews2, "field 'headerViews2'", HeaderViews.class);
    target.headerViews3 = Utils.findRequiredViewAsType(source, R.id.headerViews3, "field 'headerViews3'", HeaderViews.class);
    target.etGain = Utils.findRequiredViewAsType(source, R.id.et_gain, "field 'etGain'", EditText.class);
    target.etGoods = Utils.findRequiredViewAsType(source, R.id.et_goods, "field 'etGoods'", EditText.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.et_brand_introduce, "field 'etIntroduce'", EditText.class);
    target.llGain = Utils.findRequiredViewAsType(source, R.id.ll_gain, "field 'llGain'", LinearLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
    target.delGain = Utils.findRequiredViewAsType(source, R.id.icon_del1, "field 'delGain'", ImageView.class);
    target.delProduct = Utils.findRequiredViewAsType(source, R.id.icon_del2, "field 'delProduct'", ImageView.class);
    target.etText1 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'etText1'", EditText.class);
    target.etText2 = Utils.findRequiredViewAsType(source, R.id.et_product, "field 'etText2'", EditText.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'sv'", ScrollViewX.class);
    target.videoViewIntroduce = Utils.findRequiredViewAsType(source, R.id.videoview_introduce, "field 'videoViewIntroduce'", JCVideoPlayerSimple.class);
    target.rlDel = Utils.findRequiredViewAsType(source, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    // view1, view2 and view are kept as plain View with no type check, so any widget at those ids
    // is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.naocan = Utils.findRequiredViewAsType(source, R.id.naocan, "field 'naocan'", ImageView.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BuildBrandActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of nulling fields on an activity
    // that was already released.
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity stops referencing its
    // views after unbind; a field added above must also be cleared here.
    target.ivLogo = null;
    target.etTitle = null;
    target.etContent = null;
    target.headerViews1 = null;
    target.headerViews2 = null;
    target.headerViews3 = null;
    target.etGain = null;
    target.etGoods = null;
    target.etIntroduce = null;
    target.llGain = null;
    target.llProduct = null;
    target.delGain = null;
    target.delProduct = null;
    target.etText1 = null;
    target.etText2 = null;
    target.sv = null;
    target.videoViewIntroduce = null;
    target.rlDel = null;
    target.view1 = null;
    target.view2 = null;
    target.naocan = null;
    target.view = null;
  }
}
