/*
 * Decides what tapping a template does in OrderTemplateActivity. Each path ends in one of four
 * outcomes: downloading the template when templateManager lacks it, opening the editor when it has
 * it, showing the login dialog, or showing a VipPurchaseDialog with the sell price, VIP price, id
 * and template type. Free templates skip every check. Any other template needs a login and is then
 * allowed only if its id is in templateUrls or, for VIP users, if its VIP price is the text 0.00.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.ImageView;

import com.jalrodex.moku.Adapter.TemplateAdapter;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.Utils.LoginDialogHelper;
import com.jalrodex.moku.Utils.VipPurchaseDialog;
import com.jalrodex.moku.bean.TemplatesBean;
import com.jalrodex.moku.view.PieProgress;

class TemplateItemActionListener implements TemplateAdapter.TemplateClickListener {
    final OrderTemplateActivity activity;

    TemplateItemActionListener(OrderTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(TemplatesBean.TemplateBean template, int position, PieProgress progress, View parentView, ImageView img) {
        // chargeMode is compared as a string and must be exactly FREE; a null chargeMode falls
        // through to the paid path.
        if ("FREE".equals(template.chargeMode)) {
            if (!activity.templateManager.hasTemplate(template.id)) {
                activity.downloadTemplate(template, progress, parentView, img);
            } else {
                activity.openEditor(template);
            }
            return;
        }
        // A logged-out user gets only the login dialog, and no download or purchase prompt
        // follows.
        if (!AppConfig.isLoggedIn()) {
            LoginDialogHelper.showLoginDialog(activity.activity);
            return;
        }
        // An id found in templateUrls is opened or downloaded with no VIP or price check.
        if (activity.templateUrls.contains(template.id)) {
            if (!activity.templateManager.hasTemplate(template.id)) {
                activity.downloadTemplate(template, progress, parentView, img);
            } else {
                activity.openEditor(template);
            }
            return;
        }
        if (AppConfig.isVip()) {
            // This is an exact text match, so a VIP price written as 0 or 0.0 does not count as
            // free and shows the purchase dialog.
            if ("0.00".equals(template.vipPrice)) {
                if (!activity.templateManager.hasTemplate(template.id)) {
                    activity.downloadTemplate(template, progress, parentView, img);
                } else {
                    activity.openEditor(template);
                }
            } else {
                new VipPurchaseDialog(activity.activity).show(template.sellPrice, template.vipPrice, template.id, activity.templateType);
            }
        } else {
            new VipPurchaseDialog(activity.activity).show(template.sellPrice, template.vipPrice, template.id, activity.templateType);
        }
    }
}
