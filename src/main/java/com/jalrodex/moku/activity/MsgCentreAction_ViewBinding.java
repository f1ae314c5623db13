/*
 * Fills MsgCentreAction's message list, update tip text and empty-state layout from the source
 * view. Each lookup fails when the id is missing or the view has another type. unbind clears the
 * three fields once.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class MsgCentreAction_ViewBinding<T extends MsgCentreAction> implements Unbinder {
    /**
     * Held until unbind sets it to null; a second unbind then throws.
     */
    private T target;

    /**
     * No click listeners are set here, so unbind has only the three fields to clear.
     */
    public MsgCentreAction_ViewBinding(T target, View source) {
            this.target = target;
            target.msgRefreshListView = Utils.castView((View) Utils.findRequiredView(source, R.id.msg_list, "field 'msgRefreshListView'"), R.id.msg_list, "field 'msgRefreshListView'", ListView.class);
            target.tipText = Utils.castView((View) Utils.findRequiredView(source, R.id.msg_update_tips, "field 'tipText'"), R.id.msg_update_tips, "field 'tipText'", TextView.class);
            target.relativeLayout = Utils.castView((View) Utils.findRequiredView(source, R.id.empty, "field 'relativeLayout'"), R.id.empty, "field 'relativeLayout'", RelativeLayout.class);
  }

    @Override
    public void unbind() {
          T target = this.target;
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.target = null;
          target.msgRefreshListView = null;
          target.tipText = null;
          target.relativeLayout = null;
  }
}
