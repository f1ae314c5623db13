/*
 * Connects PostTopSettingActivity to its layout by finding each annotated view by id and storing
 * it in the matching field of the activity. It also routes clicks on the rule text and the pay
 * button to onViewClicked. unbind reverses all of this, clearing the fields and listeners so the
 * views no longer point back into the activity.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;
import com.jalrodex.moku.view.StateButton;

public class PostTopSettingActivity_ViewBinding implements Unbinder {
  private PostTopSettingActivity target;

  private View viewTvRule;

  private View viewTvPay;

  @UiThread
  public PostTopSettingActivity_ViewBinding(PostTopSettingActivity target) {
    // Binds against the window's decor view, so it must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostTopSettingActivity_ViewBinding(final PostTopSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so layout changes fail at bind time.
    target.tvPostTitle = Utils.findRequiredViewAsType(source, R.id.tv_post_title, "field 'tvPostTitle'", TextView.class);
    target.tvPostContent = Utils.findRequiredViewAsType(source, R.id.tv_post_content, "field 'tvPostContent'", TextView.class);
    target.tvPostAuthor = Utils.findRequiredViewAsType(source, R.id.tv_post_author, "field 'tvPostAuthor'", TextView.class);
    target.tvPostComment = Utils.findRequiredViewAsType(source, R.id.tv_post_comment, "field 'tvPostComment'", TextView.class);
    target.ivPostPic = Utils.findRequiredViewAsType(source, R.id.iv_post_pic, "field 'ivPostPic'", ImageView.class);
    target.tvFirstDate = Utils.findRequiredViewAsType(source, R.id.tv_first_date, "field 'tvFirstDate'", TextView.class);
    target.mFirstGridView = Utils.findRequiredViewAsType(source, R.id.gv_first_time, "field 'mFirstGridView'", GridView.class);
    target.tvSecondDate = Utils.findRequiredViewAsType(source, R.id.tv_second_date, "field 'tvSecondDate'", TextView.class);
    target.mSecondGridView = Utils.findRequiredViewAsType(source, R.id.gv_second_time, "field 'mSecondGridView'", GridView.class);
    target.llSecondPart = Utils.findRequiredViewAsType(source, R.id.ll_second_part, "field 'llSecondPart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    viewTvRule = view;
    // The debouncing listener drops a click that arrives before the previous one has been
    // released, which keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", StateButton.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PostTopSettingActivity target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPostTitle = null;
    target.tvPostContent = null;
    target.tvPostAuthor = null;
    target.tvPostComment = null;
    target.ivPostPic = null;
    target.tvFirstDate = null;
    target.mFirstGridView = null;
    target.tvSecondDate = null;
    target.mSecondGridView = null;
    target.llSecondPart = null;
    target.tvRule = null;
    target.tvPay = null;

    // Clicks are detached before the references are dropped, so a late tap cannot reach the
    // activity.
    viewTvRule.setOnClickListener(null);
    viewTvRule = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
