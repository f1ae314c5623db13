/*
 * Forwards a template row's click to the adapter's clickListener, passing the bound bean, the
 * holder's position, and its progress, cover and loading views.
 */
package com.jalrodex.moku.Adapter;

import android.view.View;

import com.jalrodex.moku.bean.TemplatesBean;

class TemplateExclusiveItemClickListener implements View.OnClickListener {
    final TemplatesBean.TemplateBean bean;
    final TemplateExclusiveAdapter.TemplateExclusiveViewHolder holder;
    final TemplateExclusiveAdapter adapter;
    TemplateExclusiveItemClickListener(TemplateExclusiveAdapter adapter, TemplatesBean.TemplateBean bean, TemplateExclusiveAdapter.TemplateExclusiveViewHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }
    @Override
    public void onClick(View v) {
        // The position is read at click time, so it reflects moves made since binding. A removed
        // row reports RecyclerView.NO_POSITION.
        adapter.clickListener.onItemClick(bean, holder.getAdapterPosition(), holder.progressView, holder.cover, holder.loadingIcon);
    }
}
