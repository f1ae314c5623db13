/*
 * Applies the user's purchased template ids, loaded from the buy-feed repository, to the template
 * screen: it saves them on the activity, refreshes the pager when exclusive templates exist, and
 * pushes the ids into every page adapter.
 */
package com.jalrodex.moku.activity;

import com.jalrodex.moku.Adapter.TemplateAdapter;
import com.jalrodex.moku.Utils.BuyFeedsRepository;
import com.jalrodex.moku.bean.BuyFeedsBean;

import java.util.ArrayList;
import java.util.List;

class TemplateLoadListener implements BuyFeedsRepository.BuyFeedsCallback {
    final TemplateHandler handler;

    TemplateLoadListener(TemplateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onLoaded(BuyFeedsBean data) {
        // The list is cast to ArrayList, so the repository must return that concrete type or a
        // ClassCastException is thrown.
        List<String> template = data.template;
        handler.activity.purchasedIds = (ArrayList<String>) template;
        // The pager is only refreshed when there is at least one exclusive template.
        if (handler.activity.exclusiveTemplates.size() != 0) {
            handler.activity.pagerAdapter.notifyDataSetChanged();
        }
        // Each adapter gets the chosen ids and a refresh; with no adapters the loop does nothing.
        for (int i = 0; i < handler.activity.adapters.size(); i++) {
            // The last adapter alone also receives the exclusive template list, before its ids are
            // set.
            if (i == handler.activity.adapters.size() - 1) {
                ((TemplateAdapter) handler.activity.adapters.get(i)).setTemplates(handler.activity.exclusiveTemplates);
            }
            ((TemplateAdapter) handler.activity.adapters.get(i)).setChosenIds(handler.activity.purchasedIds);
            ((TemplateAdapter) handler.activity.adapters.get(i)).notifyDataSetChanged();
        }
    }
}
