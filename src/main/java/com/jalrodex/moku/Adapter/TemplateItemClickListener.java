/*
 * Forwards a click on a template row to TemplateAdapter's clickListener. It passes the template
 * bean, the row's position and the row's progress, cover and loading views, so the callback can
 * update that row directly.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.bean.TemplatesBean;

class TemplateItemClickListener implements View.OnClickListener {
    final TemplateAdapter adapter;
    final TemplatesBean.TemplateBean bean;
    final TemplateAdapter.TemplateViewHolder holder;

    TemplateItemClickListener(TemplateAdapter templateAdapter, TemplatesBean.TemplateBean templateBean, TemplateAdapter.TemplateViewHolder templateViewHolder) {
        this.adapter = templateAdapter;
        this.bean = templateBean;
        this.holder = templateViewHolder;
    }

    @Override
    public void onClick(View view) {
        TemplateAdapter.TemplateClickListener templateClickListener = adapter.clickListener;
        TemplatesBean.TemplateBean templateBean = bean;
        // Read at click time rather than bind time, so it follows moves. RecyclerView returns
        // NO_POSITION (-1) while the row is waiting for a layout update.
        int adapterPosition = holder.getAdapterPosition();
        TemplateAdapter.TemplateViewHolder templateViewHolder = holder;
        templateClickListener.onItemClick(templateBean, adapterPosition, templateViewHolder.progressView, templateViewHolder.cover, templateViewHolder.loadingIcon);
    }
}
