/*
 * Receives the purchased-items feed and keeps the tool screen's font list in step. The purchased
 * fonts are always stored, and they are pushed into the font adapter only if that adapter already
 * exists.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Utils.BuyFeedsRepository;
import com.jalrodex.moku.bean.BuyFeedsBean;

/**
 * 更新购买的字体
 */

class ToolFontCallback implements BuyFeedsRepository.BuyFeedsCallback {
    final ToolActivity activity;

    ToolFontCallback(ToolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(BuyFeedsBean bean) {
        activity.purchasedFonts = bean.font;
        if (activity.fontAdapter != null) {
            activity.fontAdapter.setPurchasedIds(activity.purchasedFonts);
        }
    }
}
