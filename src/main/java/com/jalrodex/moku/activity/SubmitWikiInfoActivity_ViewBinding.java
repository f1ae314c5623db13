/*
 * Wires SubmitWikiInfoActivity's view fields to views found under a layout root and routes taps on
 * the submit button to SubmitWikiInfoClickListener. Every lookup is required, so construction
 * fails if the layout lacks any of the ids. The activity's content view must therefore already be
 * set. unbind nulls the fields and detaches the click listener, and it can run only once.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.StateButton;

public class SubmitWikiInfoActivity_ViewBinding implements Unbinder {
  private SubmitWikiInfoActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view after the target's field has
   * been cleared.
   */
  private View viewBtnSubmitWikiInfo;

  @UiThread
  public SubmitWikiInfoActivity_ViewBinding(SubmitWikiInfoActivity target) {
    // Uses the window's decor view as the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitWikiInfoActivity_ViewBinding(final SubmitWikiInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tvClassifyName = Utils.findRequiredViewAsType(source, R.id.tv_classify_name, "field 'tvClassifyName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llShowWikiClassify = Utils.findRequiredViewAsType(source, R.id.ll_show_wiki_classify, "field 'llShowWikiClassify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_wiki_info, "field 'btnSubmitWikiInfo' and method 'onClick'");
    target.btnSubmitWikiInfo = Utils.castView(view, R.id.btn_submit_wiki_info, "field 'btnSubmitWikiInfo'", StateButton.class);
    viewBtnSubmitWikiInfo = view;
    view.setOnClickListener(new SubmitWikiInfoClickListener(this, target));
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_classify, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitWikiInfoActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassifyName = null;
    target.ivArrow = null;
    target.llShowWikiClassify = null;
    target.btnSubmitWikiInfo = null;
    target.mListView = null;

    viewBtnSubmitWikiInfo.setOnClickListener(null);
    viewBtnSubmitWikiInfo = null;
  }
}
