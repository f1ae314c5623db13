/*
 * Applies the loaded purchase feed to TemplateFragment. Purchased template ids are stored and
 * given to every page adapter as its chosen ids. The last adapter also receives the exclusive
 * templates, and each adapter is refreshed. The pager is refreshed only when exclusive templates
 * exist.
 */
package com.jalrodex.moku.fragment;

import com.jalrodex.moku.Utils.BuyFeedsRepository;
import com.jalrodex.moku.bean.BuyFeedsBean;

import java.util.ArrayList;

class TemplateBuyCallback implements BuyFeedsRepository.BuyFeedsCallback {
    final TemplateMessageHandler handler;

    TemplateBuyCallback(TemplateMessageHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onLoaded(BuyFeedsBean buyFeedsBean) {
        handler.fragment.purchasedIds = (ArrayList<String>) buyFeedsBean.template;
        if (handler.fragment.exclusiveTemplates.size() != 0) {
            handler.fragment.pagerAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < handler.fragment.adapters.size(); i++) {

            if (i == handler.fragment.adapters.size() - 1) {
                handler.fragment.adapters.get(i).setTemplates(handler.fragment.exclusiveTemplates);
            }
            handler.fragment.adapters.get(i).setChosenIds(handler.fragment.purchasedIds);

            handler.fragment.adapters.get(i).notifyDataSetChanged();
        }
    }
}
