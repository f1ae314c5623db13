package com.jalrodex.moku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jalrodex.moku.R;

/**
 * Every id is looked up as required, so a layout that lacks one of them fails at bind time.
 */
public class MsgListAdapter$ViewHolder$$ViewBinder<T extends MsgListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_type, "field 'msgTpyeLayout'");
    // castView fails if the view found under the id is not of the field's type.
    target.msgTpyeLayout = (LinearLayout) finder.castView(view, R.id.msg_type, "field 'msgTpyeLayout'");
    view = finder.findRequiredView(source, R.id.msglist_typeimg, "field 'typeImg'");
    target.typeImg = (ImageView) finder.castView(view, R.id.msglist_typeimg, "field 'typeImg'");
    view = finder.findRequiredView(source, R.id.msglist_typename, "field 'typeName'");
    target.typeName = (TextView) finder.castView(view, R.id.msglist_typename, "field 'typeName'");
    view = finder.findRequiredView(source, R.id.msglist_message, "field 'msgTex'");
    target.msgTex = (TextView) finder.castView(view, R.id.msglist_message, "field 'msgTex'");
    view = finder.findRequiredView(source, R.id.msglist_image, "field 'msgImg'");
    target.msgImg = (ImageView) finder.castView(view, R.id.msglist_image, "field 'msgImg'");
    view = finder.findRequiredView(source, R.id.msglist_time, "field 'msgTime'");
    target.msgTime = (TextView) finder.castView(view, R.id.msglist_time, "field 'msgTime'");
  }

  /**
   * Clears the view fields so the holder no longer keeps the row's views.
   */
  @Override public void unbind(T target) {
    target.msgTpyeLayout = null;
    target.typeImg = null;
    target.typeName = null;
    target.msgTex = null;
    target.msgImg = null;
    target.msgTime = null;
  }
}
