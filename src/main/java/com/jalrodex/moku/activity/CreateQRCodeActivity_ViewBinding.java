/*
 * Binds CreateQRCodeActivity's views. The constructor looks up the required views under the given
 * root, assigns them to the activity's fields and attaches click listeners to the image, the info
 * text and the create button. It keeps those three views so that unbind can detach the listeners
 * and null the fields; a second unbind throws.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrodex.moku.R;

public class CreateQRCodeActivity_ViewBinding implements Unbinder {
    private CreateQRCodeActivity target;

    private View qrcodeImageView;
    private View createBtnView;
    private View tvInfoView;

    @UiThread
    public CreateQRCodeActivity_ViewBinding(CreateQRCodeActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateQRCodeActivity_ViewBinding(final CreateQRCodeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the root. The description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.qrcode_image, "field 'qrcodeImage' and method 'onClick'");
        target.qrcodeImage = Utils.castView(view, R.id.qrcode_image, "field 'qrcodeImage'", ImageView.class);
        qrcodeImageView = view;
        // The image view gets its own listener class, while tv_info and create_btn each get a
        // separate instance of CreateQRCodeClickListener.
        view.setOnClickListener(new CreateQRCodeImageClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.tv_info, "field 'tvInfo' and method 'onClick'");
        target.tvInfo = Utils.castView(view, R.id.tv_info, "field 'tvInfo'", TextView.class);
        tvInfoView = view;
        view.setOnClickListener(new CreateQRCodeClickListener(this, target));
        target.qrcodeBg = Utils.findRequiredViewAsType(source, R.id.qrcode_bg, "field 'qrcodeBg'", LinearLayout.class);
        target.typeLinear = Utils.findRequiredViewAsType(source, R.id.type_linear, "field 'typeLinear'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.create_btn, "method 'onClick'");
        createBtnView = view;
        view.setOnClickListener(new CreateQRCodeClickListener(this, target));
    }

    @CallSuper
    @Override
    public void unbind() {
        CreateQRCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call fails at the check above.
        this.target = null;

        target.qrcodeImage = null;
        target.tvInfo = null;
        target.qrcodeBg = null;
        target.typeLinear = null;

        // Listeners are detached from the kept views before those references are dropped.
        qrcodeImageView.setOnClickListener(null);
        qrcodeImageView = null;
        tvInfoView.setOnClickListener(null);
        tvInfoView = null;
        createBtnView.setOnClickListener(null);
        createBtnView = null;
    }
}
