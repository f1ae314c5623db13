/*
 * Finds the four child views of an EmptyTipView by id and assigns them to its fields; a missing
 * view or one of the wrong type makes the lookup throw. unbind clears those fields and the target
 * so the views can be released.
 */
package com.jalrodex.moku.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class EmptyTipView_ViewBinding implements Unbinder {
    private EmptyTipView target;

    @UiThread
    public EmptyTipView_ViewBinding(EmptyTipView target) {
        // The view itself is the root searched for the ids.
        this(target, target);
    }

    @UiThread
    public EmptyTipView_ViewBinding(EmptyTipView target, View source) {
        this.target = target;

        target.mImageTip = Utils.findRequiredViewAsType(source, R.id.iv_tip, "field 'mImageTip'", ImageView.class);
        target.mTextTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTextTip'", TextView.class);
        target.tvBuild = Utils.findRequiredViewAsType(source, R.id.tv_build, "field 'tvBuild'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmptyTipView target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImageTip = null;
        target.mTextTip = null;
        target.tvBuild = null;
        target.tvLogin = null;
    }
}
