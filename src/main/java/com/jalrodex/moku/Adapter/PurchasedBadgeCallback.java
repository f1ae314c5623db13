/*
 * Shows the purchased badge on an item's image once the purchased feeds are loaded.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;
import android.widget.ImageView;

import com.jalrodex.moku.R;
import com.jalrodex.moku.Utils.BuyFeedsRepository;
import com.jalrodex.moku.bean.BuyFeedsBean;

import java.util.List;

class PurchasedBadgeCallback implements BuyFeedsRepository.BuyFeedsCallback {
    final PersonalWaterMarketItem item;
    final int position;
    final ImageView view;

    PurchasedBadgeCallback(PersonalWaterMarketItem item, int position, ImageView view) {
        this.item = item;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onLoaded(BuyFeedsBean body) {
        List<String> sticker = body.sticker;
        // Matching uses the decimal text of position, so position 5 matches the entry "5"; without
        // a match the view is left as it was and never hidden.
        if (sticker.contains(String.valueOf(position))) {
            view.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.drawable.icon_purchased);
        }
    }
}
