/*
 * Handles taps on a font list row. Rows already selected, or rows whose progress pie is showing,
 * are ignored. A downloaded font is applied, and any other font is either downloaded or sent to
 * login or purchase, depending on its charge mode, the login and VIP state, and the user's
 * purchase list. Downloads go through the activity's downloadFont, which gets the row's progress
 * pie and image so progress shows on the tapped row.
 */
package com.jalrodex.moku.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.LoginDialogHelper;
import com.jalrodex.moku.Utils.VipPurchaseDialog;
import com.jalrodex.moku.Utils.AppConfig;
import com.jalrodex.moku.bean.Font;
import com.jalrodex.moku.view.PieProgress;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final ToolActivity activity;

    FontItemClickListener(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
        PieProgress progressBar = view.findViewById(R.id.progress_bar);
        ImageView ivItem = view.findViewById(R.id.iv_item);
        Font font = activity.fonts.get(i);
        // The visible progress pie also stops a second download of the same row from starting
        // while one is running.
        if (!font.isSelected() && progressBar.getVisibility() != View.VISIBLE) {
            if (font.isDownloaded()) {
                activity.selectFont(i, font);
            } else if ("CHARGE".equals(font.getChargeMode())) {
                if (!AppConfig.isLoggedIn()) {
                    LoginDialogHelper.showLoginDialog(activity.activity);
                } else if (activity.purchasedFonts.contains(String.valueOf(font.getFontId()))) {
                    activity.downloadFont("http://media.example/" + font.getFontUrl(), progressBar, font, ivItem, i);
                } else if (AppConfig.isVip()) {
                    // For a VIP, only a VIP price of exactly the text 0.00 counts as free; any
                    // other string, such as 0 or 0.0, opens the purchase dialog.
                    if ("0.00".equals(font.getVipPrice())) {
                        activity.downloadFont("http://media.example/" + font.getFontUrl(), progressBar, font, ivItem, i);
                    } else {
                        VipPurchaseDialog purchaseDialog = new VipPurchaseDialog(activity.activity);
                        purchaseDialog.show(font.getSellPrice(), font.getVipPrice(), String.valueOf(font.getFontId()), "FONT");
                    }
                } else {
                    VipPurchaseDialog purchaseDialog = new VipPurchaseDialog(activity.activity);
                    purchaseDialog.show(font.getSellPrice(), font.getVipPrice(), String.valueOf(font.getFontId()), "FONT");
                }
            } else {
                activity.downloadFont("http://media.example/" + font.getFontUrl(), progressBar, font, ivItem, i);
            }
        }
    }
}
