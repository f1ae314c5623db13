/*
 * Binds a MsgListAdapter.ViewHolder to six views of one message row. Each view is looked up by id
 * under source, checked against its field's type and stored in the holder. No listeners are set
 * here. unbind nulls the same six fields and throws if the binding was already cleared.
 */
package com.jalrodex.moku.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class MsgListAdapter$ViewHolder_ViewBinding<T extends MsgListAdapter.ViewHolder> implements Unbinder {
  private T target;

  public MsgListAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each lookup throws when the id is missing from source, and castView throws when the view is
    // not of the named class. A mismatched row layout therefore fails while the holder is built.
    view = Utils.findRequiredView(source, R.id.msg_type, "field 'msgTpyeLayout'");
    target.msgTpyeLayout = (LinearLayout) Utils.castView(view, R.id.msg_type, "field 'msgTpyeLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.msglist_typeimg, "field 'typeImg'");
    target.typeImg = (ImageView) Utils.castView(view, R.id.msglist_typeimg, "field 'typeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.msglist_typename, "field 'typeName'");
    target.typeName = (TextView) Utils.castView(view, R.id.msglist_typename, "field 'typeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msglist_message, "field 'msgTex'");
    target.msgTex = (TextView) Utils.castView(view, R.id.msglist_message, "field 'msgTex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.msglist_image, "field 'msgImg'");
    target.msgImg = (ImageView) Utils.castView(view, R.id.msglist_image, "field 'msgImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.msglist_time, "field 'msgTime'");
    target.msgTime = (TextView) Utils.castView(view, R.id.msglist_time, "field 'msgTime'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target doubles as the cleared flag, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.msgTpyeLayout = null;
    target.typeImg = null;
    target.typeName = null;
    target.msgTex = null;
    target.msgImg = null;
    target.msgTime = null;
  }
}
