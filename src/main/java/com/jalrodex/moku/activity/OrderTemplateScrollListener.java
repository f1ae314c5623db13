/*
 * Loads the next page of a template category when its list stops scrolling at the bottom, guarded
 * by the activity's shared pageLoading flag.
 */
package com.jalrodex.moku.activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrodex.moku.Adapter.TemplateAdapter;

class OrderTemplateScrollListener extends RecyclerView.OnScrollListener {
    final OrderTemplateActivity activity;
    final Integer categoryIndex;

    OrderTemplateScrollListener(OrderTemplateActivity activity, Integer categoryIndex) {
        this.activity = activity;
        this.categoryIndex = categoryIndex;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // canScrollVertically(1) is false once the list can move no further down, so this branch
        // runs only when scrolling settles at the end.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
            TemplateAdapter adapter = (TemplateAdapter) recyclerView.getAdapter();
            int itemCount = adapter.getItemCount();
            // A full page holds 10 items; only then can there be more to load
            if (itemCount != 0 && itemCount % 10 == 0 && !activity.pageLoading) {
                // The flag is set before the request, so more idle events at the bottom cannot
                // start duplicate loads until the response listener clears it.
                activity.pageLoading = true;
                int position = adapter.getPosition();
                // The category's id and the adapter's stored next page number select the page, and
                // false marks this as a load-more rather than a refresh.
                activity.requestTemplatePage(activity.allCategories.get(categoryIndex).id, position, categoryIndex, false);
            }
        }
    }
}
